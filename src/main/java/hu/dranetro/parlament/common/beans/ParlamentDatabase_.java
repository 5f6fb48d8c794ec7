/*
 * Lazily creates the single ParlamentDatabase on the application context and opens the store once,
 * through afterInjects, on the first request.
 */
package hu.dranetro.parlament.common.beans;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ParlamentDatabase_
    extends ParlamentDatabase
{

    private static ParlamentDatabase_ instance_;
    private Context context_;

    private ParlamentDatabase_(Context context) {
        context_ = context;
    }

    public static ParlamentDatabase_ getInstance_(Context context) {
        if (instance_ == null) {
            // Detaches the current view notifier during creation and restores it afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ParlamentDatabase_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Assigned before afterInjects, which opens the store with it.
        context = context_;
        afterInjects();
    }

}
