// Stand-in for MPAndroidChart 1.x's DataSet (com.github.mikephil.charting): the entries of one
// series and the colours used for them (entry i gets colour i, repeating); the label is not drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {

    private final List<T> yVals;
    private List<Integer> colors = new ArrayList<Integer>();

    public DataSet(List<T> yVals, String label) {
        this.yVals = yVals;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getYVals() { return yVals; }

    public void setColors(List<Integer> colors) { this.colors = colors; }

    public void setColors(int[] colors) {
        this.colors = new ArrayList<Integer>();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    /** The colour of entry index, cycling through the colours. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
