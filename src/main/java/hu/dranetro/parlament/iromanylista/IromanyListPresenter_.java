/*
 * Extends IromanyListPresenter with its dependencies and moves both data loads onto
 * BackgroundExecutor. getInstance_ makes a new presenter on each call, and init_ fills the context
 * and the four beans from the stored context; rebind repeats that with a new context. loadData and
 * reloadData return at once and run the parent's version on a worker thread.
 */
package hu.dranetro.parlament.iromanylista;

import android.content.Context;

import hu.dranetro.parlament.common.beans.Navigator_;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.beans.ResourceBean_;

import hugo.weaving.DebugLog;

import org.androidannotations.api.BackgroundExecutor;

public final class IromanyListPresenter_
    extends IromanyListPresenter
{

    private Context context_;

    private IromanyListPresenter_(Context context) {
        context_ = context;
        init_();
    }

    public static IromanyListPresenter_ getInstance_(Context context) {
        return new IromanyListPresenter_(context);
    }

    private void init_() {
        context = context_;
        parlamentEventBus = ParlamentEventBus_.getInstance_(context_);
        navigator = Navigator_.getInstance_(context_);
        resourceBean = ResourceBean_.getInstance_(context_);
        iromanyListInteractor = IromanyListInteractor_.getInstance_(context_);
    }

    /**
     * Every bean is fetched again from the new context, not only the context field.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void loadData() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    IromanyListPresenter_.super.loadData();
                } catch (Throwable e) {
                    // A failure in the worker is passed to the default uncaught exception handler,
                    // on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * DebugLog sees only the call that queues the task, not the reload itself.
     */
    @DebugLog
    @Override
    public void reloadData() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    IromanyListPresenter_.super.reloadData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
