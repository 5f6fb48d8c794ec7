/*
 * Tests dialog and layout helpers on a plain activity: the texts and button of the default dialog,
 * GridViewUtil's height from item count and columns, ViewUtil's dp conversion at hdpi, and the
 * view offsets ViewUtil sums up to the content frame.
 */
package hu.dranetro.parlament.common.util;

import static hu.dranetro.parlament.TestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    @Test
    public void defaultDialogShowsTitleContentAndOk() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogHelper.showDefaultDialog(activity, "Magyar Parlament", "A tartalom szövege");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertNotNull(findText(root, "Magyar Parlament"));
        assertNotNull(findText(root, "A tartalom szövege"));
        assertEquals("OK", findText(root, "OK").getText().toString());
    }

    /**
     * The hdpi qualifier sets density 1.5, which the dp assertions below depend on.
     */
    @Test
    @Config(qualifiers = "hdpi")
    public void gridRowsRoundUpAndViewOffsetsAddUpToTheContentFrame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GridView grid = new GridView(activity);
        grid.setLayoutParams(new ViewGroup.LayoutParams(100, 50));
        grid.layout(0, 0, 100, 50);
        // 7 items in 3 columns need 3 rows, and with the grid's 50 px height per row that gives
        // 150; the call with the extra argument 3 gives three times that, 450.
        GridViewUtil.resizeGridView(grid, 7, 3);
        assertEquals(150, grid.getLayoutParams().height);
        GridViewUtil.resizeGridView(grid, 7, 3, 3);
        assertEquals(450, grid.getLayoutParams().height);

        // 10 dp at 1.5 gives 15 px; 0.5 dp gives 0.75 px, which comes out as 0, so the fraction is
        // dropped rather than rounded up.
        assertEquals(15, ViewUtil.dpToPx(10, activity.getResources()));
        assertEquals(0, ViewUtil.dpToPx(0.5f, activity.getResources()));

        FrameLayout content = new FrameLayout(activity);
        content.setId(android.R.id.content);
        LinearLayout box = new LinearLayout(activity);
        View view = new View(activity);
        box.addView(view);
        content.addView(box);
        // Tops add up 5 for the view, 10 for the box and 4 for the frame, 19 in all, and lefts 3,
        // 2 and 1, 6 in all, so the content frame's own offset is counted too.
        content.layout(1, 4, 101, 104);
        box.layout(2, 10, 80, 80);
        view.layout(3, 5, 20, 20);
        assertEquals(19, ViewUtil.getRelativeTop(view));
        assertEquals(6, ViewUtil.getRelativeLeft(view));
    }
}
