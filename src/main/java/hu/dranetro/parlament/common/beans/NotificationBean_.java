/*
 * Builds a new NotificationBean holding the given context on every getInstance_ call; init_
 * injects nothing, so rebind only replaces the stored context.
 */
package hu.dranetro.parlament.common.beans;

import android.content.Context;

public final class NotificationBean_
    extends NotificationBean
{

    private Context context_;

    private NotificationBean_(Context context) {
        context_ = context;
        init_();
    }

    public static NotificationBean_ getInstance_(Context context) {
        return new NotificationBean_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
