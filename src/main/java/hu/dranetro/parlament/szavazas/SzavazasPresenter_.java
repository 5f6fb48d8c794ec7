/*
 * Builds SzavazasPresenter instances bound to a Context and injects the event bus, navigator,
 * resource bean and a new interactor. It also sets the inherited context field. reloadData is
 * overridden so that the inherited body runs on the BackgroundExecutor instead of the caller's
 * thread. Each getInstance_ call creates a new presenter with its own new interactor.
 */
package hu.dranetro.parlament.szavazas;

import android.content.Context;

import hu.dranetro.parlament.common.beans.Navigator_;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.beans.ResourceBean_;

import hugo.weaving.DebugLog;

import org.androidannotations.api.BackgroundExecutor;

public final class SzavazasPresenter_
    extends SzavazasPresenter
{

    private Context context_;

    private SzavazasPresenter_(Context context) {
        context_ = context;
        init_();
    }

    public static SzavazasPresenter_ getInstance_(Context context) {
        return new SzavazasPresenter_(context);
    }

    private void init_() {
        // Copies the context into the field inherited from BasePresenter, so base code sees the
        // same Context as the collaborators.
        context = context_;
        parlamentEventBus = ParlamentEventBus_.getInstance_(context_);
        navigator = Navigator_.getInstance_(context_);
        resourceBean = ResourceBean_.getInstance_(context_);
        szavazasInteractor = SzavazasInteractor_.getInstance_(context_);
    }

    /**
     * Fetching every collaborator again replaces the interactor as well, and that new interactor
     * starts from its own init_.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @DebugLog
    @Override
    public void reloadData() {
        // Returns at once, and the inherited reloadData runs later on an executor thread. A caller
        // must wait for the posted SzavazasUpdateUIEvent rather than read getSzavazas right after
        // this call.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SzavazasPresenter_.super.reloadData();
                } catch (final Throwable e) {
                    // The inherited body catches Exception, so what reaches this line is mainly an
                    // Error. It is passed to the default uncaught-exception handler with the
                    // executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
