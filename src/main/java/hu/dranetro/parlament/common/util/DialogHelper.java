/*
 * Shows a CustomDialog with a title, body text and one "OK" button, building and displaying it in
 * a single call.
 */
package hu.dranetro.parlament.common.util;

import android.content.Context;

import uk.me.lewisdeane.ldialogs.CustomDialog;

public class DialogHelper {

    public static void showDefaultDialog(Context ctx, String title, String content){
        CustomDialog.Builder builder = new CustomDialog.Builder(ctx, title, "OK");
        builder.content(content);

        CustomDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * This builds and shows the same dialog as showDefaultDialog, with the same title, content and
     * OK label.
     */
    public static void showDefaultCancellableDialog(Context ctx, String title, String content){
        CustomDialog.Builder builder = new CustomDialog.Builder(ctx, title, "OK");
        builder.content(content);

        CustomDialog dialog = builder.build();
        dialog.show();
    }


}
