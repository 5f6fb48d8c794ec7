/*
 * Concrete KepviseloListPresenter that supplies the context, event bus, navigator, resource bean
 * and interactor from a Context. Each getInstance_ call creates a new presenter with its own new
 * interactor. rebind swaps the context and reassigns all of these fields. reloadData is overridden
 * so that the inherited loading work runs on BackgroundExecutor instead of the calling thread.
 */
package hu.dranetro.parlament.kepviselolista;

import android.content.Context;

import hu.dranetro.parlament.common.beans.Navigator_;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.beans.ResourceBean_;

import hugo.weaving.DebugLog;

import org.androidannotations.api.BackgroundExecutor;

public final class KepviseloListPresenter_
    extends KepviseloListPresenter
{

    private Context context_;

    private KepviseloListPresenter_(Context context) {
        context_ = context;
        init_();
    }

    public static KepviseloListPresenter_ getInstance_(Context context) {
        return new KepviseloListPresenter_(context);
    }

    private void init_() {
        context = context_;
        context = context_;
        parlamentEventBus = ParlamentEventBus_.getInstance_(context_);
        navigator = Navigator_.getInstance_(context_);
        resourceBean = ResourceBean_.getInstance_(context_);
        kepviseloListInteractor = KepviseloListInteractor_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @DebugLog
    public void reloadData() {
        // Any Throwable escaping the inherited reloadData is passed to the default uncaught
        // exception handler together with the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    KepviseloListPresenter_.super.reloadData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
