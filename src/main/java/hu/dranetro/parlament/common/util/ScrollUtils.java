/*
 * Helper for running code once a view has been laid out.
 */
package hu.dranetro.parlament.common.util;

import android.view.View;
import android.view.ViewTreeObserver;

public class ScrollUtils {

    /**
     * Runs the runnable once, after the view's next layout pass.
     */
    public static void addOnGlobalLayoutListener(final View view, final Runnable runnable) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it one-shot; otherwise the runnable would run
                // again on every later layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                runnable.run();
            }
        });
    }
}
