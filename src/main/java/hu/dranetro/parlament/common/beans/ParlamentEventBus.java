/*
 * Thin singleton over the default greenrobot EventBus. register and unregister check isRegistered
 * first, so a repeated or unmatched call returns quietly instead of reaching the bus.
 */
package hu.dranetro.parlament.common.beans;

import de.greenrobot.event.EventBus;

import hugo.weaving.DebugLog;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class ParlamentEventBus {

    @DebugLog
    public void register(Object o) {
        if (isRegistered(o)) {
            return;
        } else {
            EventBus.getDefault().register(o);
        }
    }

    @DebugLog
    public void unregister(Object o) {
        if (isRegistered(o)) {
            EventBus.getDefault().unregister(o);
        } else {
            return;
        }
    }

    public void post(Object o) {
        // Delivered to every subscriber registered on the default bus, including subscribers
        // registered without this wrapper.
        EventBus.getDefault().post(o);
    }

    public boolean isRegistered(Object o) {
        return EventBus.getDefault().isRegistered(o);
    }

}
