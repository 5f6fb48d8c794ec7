/*
 * Concrete IromanyPresenter that fills in the context, resource, event bus, navigator and
 * interactor beans, and runs reloadData on a background executor. getInstance_ returns a new
 * instance on every call, so each caller holds its own id and iromany state. rebind replaces the
 * context and fills in every bean again.
 */
package hu.dranetro.parlament.iromany;

import android.content.Context;

import hu.dranetro.parlament.common.beans.Navigator_;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.beans.ResourceBean_;

import hugo.weaving.DebugLog;

import org.androidannotations.api.BackgroundExecutor;

public final class IromanyPresenter_
        extends IromanyPresenter
{

    private Context context_;

    private IromanyPresenter_(Context context) {
        context_ = context;
        init_();
    }

    public static IromanyPresenter_ getInstance_(Context context) {
        return new IromanyPresenter_(context);
    }

    private void init_() {
        context = context_;
        resourceBean = ResourceBean_.getInstance_(context_);
        parlamentEventBus = ParlamentEventBus_.getInstance_(context_);
        navigator = Navigator_.getInstance_(context_);
        iromanyInteractor = IromanyInteractor_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @DebugLog
    public void reloadData() {
        // The call returns at once; the reload runs on a worker thread, and its outcome is known
        // only through the events it posts.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    // This calls the parent's reloadData, which does the actual fetch; calling
                    // this class's own reloadData would only queue another task.
                    IromanyPresenter_.super.reloadData();
                } catch (Throwable e) {
                    // Throwables that are not Exceptions, which the parent's catch lets through,
                    // go to the default uncaught handler instead of being lost on the worker
                    // thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
