// Stand-in for MPAndroidChart 1.x's BarDataSet (com.github.mikephil.charting): the bars of a bar chart.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    private float barSpacePercent = 15f;
    private int barShadowColor = Color.rgb(215, 215, 215);

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /** The share of each bar's slot left empty, in percent. */
    public void setBarSpacePercent(float percent) { barSpacePercent = percent; }

    public float getBarSpacePercent() { return barSpacePercent; }

    /** The colour of the full-height shadow drawn behind each bar. */
    public void setBarShadowColor(int color) { barShadowColor = color; }

    public int getBarShadowColor() { return barShadowColor; }
}
