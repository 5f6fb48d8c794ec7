/*
 * Sets a GridView's layout height to the number of rows its items fill, multiplied by a per-row
 * height taken from the view's current height.
 */
package hu.dranetro.parlament.common.util;

import android.view.ViewGroup;
import android.widget.GridView;

public class GridViewUtil {

    /**
     * The row count is rounded up, so 7 items in 3 columns give 3 rows. A columnCount of 0 throws
     * ArithmeticException.
     */
    public static void resizeGridView(GridView gridView, int items, int columnCount) {
        ViewGroup.LayoutParams params = gridView.getLayoutParams();

        // getHeight returns 0 before the view has been laid out, which would set the new height to
        // 0, so call this after layout.
        int oneRowHeight = gridView.getHeight();
        int rowNumber = (items + columnCount - 1) / columnCount;

        params.height = rowNumber * oneRowHeight;
        gridView.setLayoutParams(params);
    }

    public static void resizeGridView(GridView gridView, int items, int columnCount, int correction) {
        ViewGroup.LayoutParams params = gridView.getLayoutParams();

        int oneRowHeight = gridView.getHeight();
        // The current height is scaled before the rows are applied: with height 100, correction 2,
        // and 7 items in 3 columns, the result is 3 × 200 = 600.
        oneRowHeight*=correction;
        int rowNumber = (items + columnCount - 1) / columnCount;

        params.height = rowNumber * oneRowHeight;
        gridView.setLayoutParams(params);
    }
}
