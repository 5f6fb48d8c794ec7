package hu.dranetro.parlament.common.chart;

import android.content.Context;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;

/**
 * Base of the chart rows: holds the chart data and builds the row's view.
 */
public abstract class ChartItem {

    protected ChartData mChartData;

    public ChartItem(ChartData chartData) {
        this.mChartData = chartData;
    }

    public abstract int getItemType();

    public abstract View getView(int position, View convertView, Context c);
}
