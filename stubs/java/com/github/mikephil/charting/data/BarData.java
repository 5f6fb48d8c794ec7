// Stand-in for MPAndroidChart 1.x's BarData (com.github.mikephil.charting): x labels and the data
// sets of a bar chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {

    public BarData(List<String> xVals, List<BarDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
