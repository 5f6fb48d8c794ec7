/*
 * Subclass of VagyonNyilatkozatAdapter that sets up its context and client and moves its annotated
 * methods onto the right threads. fetchVagyonNyilatkozat is queued on BackgroundExecutor, and the
 * success and error callbacks are posted to a main-looper Handler before the parent bodies run.
 * Instances come from getInstance_, whose init_ runs afterInjects so the list exists before use.
 */
package hu.dranetro.parlament.common.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import hu.dranetro.parlament.common.api.ParlamentClient_;

import org.androidannotations.api.BackgroundExecutor;

public final class VagyonNyilatkozatAdapter_
    extends VagyonNyilatkozatAdapter
{

    private Context context_;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread posts
     * them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private VagyonNyilatkozatAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static VagyonNyilatkozatAdapter_ getInstance_(Context context) {
        return new VagyonNyilatkozatAdapter_(context);
    }

    private void init_() {
        this.context = context_;
        parlamentClient = ParlamentClient_.getInstance_(context_);
        // Called last, after context and parlamentClient are set.
        afterInjects();
    }

    public void rebind(Context context) {
        context_ = context;
        // Running init_ again also reruns afterInjects, which replaces stockList with a new empty
        // list.
        init_();
    }

    @Override
    public void onVagyonNyilatkozatSuccess(final String url) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                VagyonNyilatkozatAdapter_.super.onVagyonNyilatkozatSuccess(url);
            }

        });
    }

    @Override
    public void onVagyonNyilatkozatError() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                VagyonNyilatkozatAdapter_.super.onVagyonNyilatkozatError();
            }

        });
    }

    @Override
    public void fetchVagyonNyilatkozat(final Long id) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    VagyonNyilatkozatAdapter_.super.fetchVagyonNyilatkozat(id);
                } catch (Throwable e) {
                    // Any Throwable from the fetch, including unchecked ones the parent does not
                    // catch, is passed to the default uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
