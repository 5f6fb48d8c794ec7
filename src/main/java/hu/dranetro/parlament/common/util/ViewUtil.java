/*
 * Converts dp to whole pixels. It also computes a view's offset inside the content view by summing
 * top or left positions up the parent chain.
 */
package hu.dranetro.parlament.common.util;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public class ViewUtil {

    public static int dpToPx(float dp, Resources resources) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
        // The cast truncates, so 1.5 dp at a density of 1.0 gives 1 px.
        return (int) px;
    }

    public static int getRelativeTop(View myView) {
        // The recursion stops at the view whose id is android.R.id.content and includes that
        // view's own offset. A view outside that subtree eventually has a parent that is not a
        // View, and the cast throws ClassCastException.
        if (myView.getId() == android.R.id.content)
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }

    public static int getRelativeLeft(View myView) {
        if (myView.getId() == android.R.id.content)
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }
}
