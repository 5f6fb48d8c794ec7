/*
 * Sets the context and the Navigator singleton, then overrides the two threaded methods.
 * registerGcm runs through BackgroundExecutor and notifyRegistrationResult is posted to the main
 * looper; each one calls the GcmBean body.
 */
package hu.dranetro.parlament.common.beans;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import hugo.weaving.DebugLog;

import org.androidannotations.api.BackgroundExecutor;

public final class GcmBean_
    extends GcmBean
{

    private Handler handler_ = new Handler(Looper.getMainLooper());
    private Context context_;

    private GcmBean_(Context context) {
        context_ = context;
        init_();
    }

    public static GcmBean_ getInstance_(Context context) {
        return new GcmBean_(context);
    }

    private void init_() {
        context = context_;
        navigator = Navigator_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    @DebugLog
    public void registerGcm() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    GcmBean_.super.registerGcm();
                } catch (final Throwable e) {
                    // A failure in the background body goes to the default uncaught handler, so it
                    // surfaces as if thrown on that thread instead of being dropped by the
                    // executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void notifyRegistrationResult(final String msg) {
        // The body is always queued, even when this is called from the main thread.
        handler_.post(new Runnable() {


            public void run() {
                GcmBean_.super.notifyRegistrationResult(msg);
            }

        });
    }

}
