// Stand-in for MPAndroidChart 1.x's ChartData (com.github.mikephil.charting): the x labels and
// data sets a chart draws.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    private final List<String> xVals;
    private final List<T> dataSets;

    public ChartData(List<String> xVals, List<T> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() { return xVals; }

    public List<T> getDataSets() { return dataSets; }
}
