// Stand-in for MPAndroidChart 1.x's YLabels (com.github.mikephil.charting): how many value steps
// a bar chart's y axis labels (and horizontal grid) have.
package com.github.mikephil.charting.utils;

public class YLabels {

    private int labelCount = 6;

    public void setLabelCount(int count) { labelCount = Math.max(1, count); }

    public int getLabelCount() { return labelCount; }
}
