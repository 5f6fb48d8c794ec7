/*
 * Lazily creates the single Navigator on the application context and makes its two @UiThread
 * snackbar methods post their bodies to the main looper.
 */
package hu.dranetro.parlament.common.beans;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import hugo.weaving.DebugLog;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Navigator_
    extends Navigator
{

    private static Navigator_ instance_;
    private Handler handler_ = new Handler(Looper.getMainLooper());
    private Context context_;

    private Navigator_(Context context) {
        context_ = context;
    }

    public static Navigator_ getInstance_(Context context) {
        if (instance_ == null) {
            // Detaches the current view notifier while the singleton is built, so its init does
            // not register with whichever view triggered creation, then restores it.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Using the application context keeps the singleton from holding on to the calling
            // activity.
            instance_ = new Navigator_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // context must be set before afterInjectReady, which builds ConnectivityUtil from it.
        context = context_;
        afterInjectReady();
    }

    @Override
    @DebugLog
    public void showLoadFromLocalCacheSnackbar() {
        handler_.post(new Runnable() {


            public void run() {
                Navigator_.super.showLoadFromLocalCacheSnackbar();
            }

        });
    }

    @Override
    @DebugLog
    public void showNoInternetSnackBar() {
        handler_.post(new Runnable() {


            public void run() {
                Navigator_.super.showNoInternetSnackBar();
            }

        });
    }

}
