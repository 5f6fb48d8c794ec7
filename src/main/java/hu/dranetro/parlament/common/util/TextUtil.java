package hu.dranetro.parlament.common.util;

import android.content.Context;
import android.util.TypedValue;

public class TextUtil {

    /**
     * The given size in sp, converted to pixels for this device.
     */
    public static float getScaleIndependentSize(Context context, int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
