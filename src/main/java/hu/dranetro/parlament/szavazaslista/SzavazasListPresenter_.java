/*
 * Concrete SzavazasListPresenter tied to a Context. init_ fills the inherited context, navigator,
 * event bus and resource bean, and creates a new SzavazasListInteractor_. rebind repeats this for
 * a new Context. reloadData is overridden to run the parent's body as a BackgroundExecutor task,
 * so the call returns at once and the fetch happens off the calling thread.
 */
package hu.dranetro.parlament.szavazaslista;

import android.content.Context;

import hu.dranetro.parlament.common.beans.Navigator_;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.beans.ResourceBean_;

import hugo.weaving.DebugLog;

import org.androidannotations.api.BackgroundExecutor;

public final class SzavazasListPresenter_
    extends SzavazasListPresenter
{

    private Context context_;

    private SzavazasListPresenter_(Context context) {
        context_ = context;
        init_();
    }

    public static SzavazasListPresenter_ getInstance_(Context context) {
        return new SzavazasListPresenter_(context);
    }

    private void init_() {
        context = context_;
        navigator = Navigator_.getInstance_(context_);
        parlamentEventBus = ParlamentEventBus_.getInstance_(context_);
        resourceBean = ResourceBean_.getInstance_(context_);
        szavazasListInteractor = SzavazasListInteractor_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @DebugLog
    @Override
    public void reloadData() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    // This calls the superclass body directly, because calling reloadData() here
                    // would schedule another task instead of doing the work.
                    SzavazasListPresenter_.super.reloadData();
                } catch (Throwable e) {
                    // The parent already catches Exception, so only Errors or exceptions from the
                    // fallback loadData reach this point. They are handed to the default
                    // uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
