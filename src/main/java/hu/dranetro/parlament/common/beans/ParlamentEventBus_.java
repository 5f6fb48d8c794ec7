/*
 * Application-wide singleton of ParlamentEventBus: the first getInstance_ builds it on the
 * application context with the view-change notifier cleared, and every later call returns that
 * same object, so all screens share one bus.
 */
package hu.dranetro.parlament.common.beans;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ParlamentEventBus_
    extends ParlamentEventBus
{

    private static ParlamentEventBus_ instance_;
    private Context context_;

    private ParlamentEventBus_(Context context) {
        context_ = context;
    }

    public static ParlamentEventBus_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ParlamentEventBus_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Empty because the bus has no dependencies to inject.
     */
    private void init_() {
    }

}
