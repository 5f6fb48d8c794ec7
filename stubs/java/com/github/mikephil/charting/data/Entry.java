// Stand-in for MPAndroidChart 1.x's Entry (com.github.mikephil.charting): one value (the x index is not used: entries are drawn in list order).
package com.github.mikephil.charting.data;

public class Entry {

    private final float val;

    public Entry(float val, int xIndex) {
        this.val = val;
    }

    public float getVal() { return val; }
}
