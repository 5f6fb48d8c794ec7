/*
 * Builds a KepviseloPresenter bound to one Context and runs reloadData off the caller's thread.
 * The constructor and rebind both run init_, which sets context and resolves each collaborator
 * from the current Context. getInstance_ returns a new presenter on every call. reloadData submits
 * the base method to BackgroundExecutor and passes any Throwable that escapes it to the default
 * uncaught exception handler.
 */
package hu.dranetro.parlament.kepviselo;

import android.content.Context;

import hu.dranetro.parlament.common.adapters.VagyonNyilatkozatAdapter_;
import hu.dranetro.parlament.common.beans.Navigator_;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.beans.ResourceBean_;

import org.androidannotations.api.BackgroundExecutor;

public final class KepviseloPresenter_
    extends KepviseloPresenter
{

    private Context context_;

    private KepviseloPresenter_(Context context) {
        context_ = context;
        init_();
    }

    public static KepviseloPresenter_ getInstance_(Context context) {
        return new KepviseloPresenter_(context);
    }

    private void init_() {
        context = context_;
        navigator = Navigator_.getInstance_(context_);
        resourceBean = ResourceBean_.getInstance_(context_);
        parlamentEventBus = ParlamentEventBus_.getInstance_(context_);
        vagyonNyilatkozatAdapter = VagyonNyilatkozatAdapter_.getInstance_(context_);
        kepviseloInteractor = KepviseloInteractor_.getInstance_(context_);
    }

    /**
     * Swaps the Context and resolves the collaborators again; kepviselo and p_azon are not touched
     * by init_ and keep their values.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void reloadData() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    KepviseloPresenter_.super.reloadData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                } 
            }


        }
        );
    }
}
