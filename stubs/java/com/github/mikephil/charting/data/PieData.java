// Stand-in for MPAndroidChart 1.x's PieData (com.github.mikephil.charting): x labels and the one
// data set of a pie chart. The set may be null; the chart then draws no slices.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PieData extends ChartData<PieDataSet> {

    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(xVals, dataSet == null ? new ArrayList<PieDataSet>() : Collections.singletonList(dataSet));
    }

    /** The data set, or null if none was given. */
    public PieDataSet getDataSet() {
        return getDataSets().isEmpty() ? null : getDataSets().get(0);
    }
}
