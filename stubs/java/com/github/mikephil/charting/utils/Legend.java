// Stand-in for MPAndroidChart 1.x's Legend (com.github.mikephil.charting): position, spacing and
// text size of a chart's legend. Sizes are given in dp and kept in pixels.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public class Legend {

    public enum LegendPosition { BELOW_CHART_CENTER, RIGHT_OF_CHART }

    private LegendPosition position = LegendPosition.BELOW_CHART_CENTER;
    private float xEntrySpace = dp(6f);
    private float yEntrySpace = dp(5f);
    private float textSize = dp(9f);

    private static float dp(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }

    public void setPosition(LegendPosition position) { this.position = position; }

    public LegendPosition getPosition() { return position; }

    /** The space between a colour box and its label, in dp. */
    public void setXEntrySpace(float space) { xEntrySpace = dp(space); }

    public float getXEntrySpace() { return xEntrySpace; }

    /** The space between legend lines, in dp. */
    public void setYEntrySpace(float space) { yEntrySpace = dp(space); }

    public float getYEntrySpace() { return yEntrySpace; }

    /** The label text size in dp, kept between 6 and 24. */
    public void setTextSize(float size) { textSize = dp(Math.max(6f, Math.min(24f, size))); }

    public float getTextSize() { return textSize; }
}
