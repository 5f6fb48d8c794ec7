/*
 * Pie chart card for an InditvanyStatisztikaDTO in a recyclable card stack, drawn with
 * MPAndroidChart. The constructor builds, in matching order, two entries, colours, x labels and
 * ChartHint rows: the getNemOnallo count first and the getOnalloDb count second. applyTo runs on
 * each bind; it finds the chart, title and grid in the given view, applies fixed chart settings
 * and attaches the prepared data. Exceptions in either step go to Crashlytics and are not
 * rethrown.
 */
package hu.dranetro.parlament.common.cards;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.fima.cardsui.objects.RecyclableCard;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Legend;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.adapters.ChartHintAdapter;
import hu.dranetro.parlament.common.domain.ChartHint;
import hu.dranetro.parlament.common.util.TextUtil;
import hu.dranetro.parlament.model.InditvanyStatisztikaDTO;

import java.util.ArrayList;
import java.util.List;

public class InditvanyokChartStackCard  extends RecyclableCard {
    private PieChart pieGraph;

    /**
     * Holo colours fetched in the constructor; blue belongs to the getNemOnallo slice and green to
     * the getOnalloDb slice.
     */
    int holoBlue;
    int holoGreen;

    /**
     * Static counter shared by every instance, starting at 200; each applyTo hands its current
     * value to the chart as a view id and then increments it, so successive binds get 200, 201 and
     * so on.
     */
    private static int INSTANCES = 200;

    private TextView titleTextView;
    private GridView gridView;

    Context context;
    PieData pieData;

    List<ChartHint> chartHints;

    ArrayList<String> xVals;
    ArrayList<Entry> yVals1;
    ArrayList<Integer> colors;

    PieDataSet set1;

    InditvanyStatisztikaDTO inditvany;

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public PieChart getPieGraph() {
        return pieGraph;
    }

    public GridView getGridView() {
        return gridView;
    }

    //Constructors
    public InditvanyokChartStackCard(InditvanyStatisztikaDTO inditvany,Context context) {
        this.inditvany = inditvany;
        this.context = context;

        holoBlue = context.getResources().getColor(android.R.color.holo_blue_light);
        holoGreen = context.getResources().getColor(android.R.color.holo_green_light);

        try{
            chartHints = new ArrayList<ChartHint>();
            xVals = new ArrayList<String>();
            yVals1 = new ArrayList<Entry>();
            colors = new ArrayList<Integer>();

            //nem önalló indítvány
            float nemonalloind = inditvany.getNemOnallo();
            ChartHint chartHint = new ChartHint(holoBlue,context.getString(R.string.nem_onallo_inditvany_db) + " (" +
                                               (int)nemonalloind+")");
            chartHints.add(chartHint);

            // X index 0 must match position 0 of xVals and colors; the second entry uses index 1
            // for the same reason.
            Entry entry = new Entry(nemonalloind, 0);
            yVals1.add(entry);
            colors.add(holoBlue);
            xVals.add(context.getString(R.string.nem_onallo_inditvany_db) + " (" + (int)nemonalloind+")");

            //önalló indítvány
            float onalloind = inditvany.getOnalloDb();
            ChartHint chartHint2 = new ChartHint(holoGreen,
                    context.getString(R.string.onallo_inditvany_db)  +" (" + (int)onalloind+")");
            chartHints.add(chartHint2);

            Entry entry2 = new Entry(onalloind, 1);
            yVals1.add(entry2);
            colors.add(holoGreen);
            xVals.add(context.getString(R.string.onallo_inditvany_db) + " (" + (int)onalloind+")");

            set1 = new PieDataSet(yVals1, "");
            set1.setSliceSpace(3f);
            set1.setColors(colors);
        }catch(Exception e){
            // The card survives a failure here with whatever was built; set1 remains null if the
            // exception came earlier.
            Crashlytics.logException(e);
        }
    }

    @Override
    protected void applyTo(View convertView) {
        // The views are resolved from convertView on every call, since a recycled view may come
        // from another card of this class.
        pieGraph = (PieChart)convertView.findViewById(R.id.chartCardPieGraph);
        titleTextView =(TextView)convertView.findViewById(R.id.chartCardTitle);
        gridView = (GridView) convertView.findViewById(R.id.chartCardGridView);
        try {
            pieGraph.setDrawXValues(false);
            pieGraph.setDrawYValues(false);
            pieGraph.setUsePercentValues(false);
            pieGraph.setRotationAngle(0f);
            pieGraph.setDrawHoleEnabled(true);
            pieGraph.setRotationEnabled(false);
            pieGraph.setId(INSTANCES++);
            pieGraph.setTouchEnabled(false);
            // The data is rebuilt on every bind from lists made once in the constructor, so
            // repeated binds show the same two slices.
            PieData data = new PieData(xVals, set1);
            pieGraph.setData(data);
            // The legend settings take no visible effect once setDrawLegend(false) runs below; the
            // colour-to-label key is drawn by the ChartHintAdapter grid.
            Legend l = pieGraph.getLegend();
            l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
            l.setXEntrySpace(7f);
            l.setYEntrySpace(5f);
            l.setTextSize(TextUtil.getScaleIndependentSize(context, 7));

            pieGraph.setDescription("");
            // Drops any slice highlight left on a reused chart view before the redraw.
            pieGraph.highlightValues(null);
            pieGraph.setDrawLegend(false);
            pieGraph.invalidate();

            ChartHintAdapter adapter = new ChartHintAdapter(context, R.layout.card_chart_list_item, chartHints);

            gridView.setAdapter(adapter);

            // The header text comes from the DTO's getCiklus value.
            titleTextView.setText(inditvany.getCiklus());
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    protected int getCardLayoutId() {
        return R.layout.chart_pie_card_stack_layout;
    }

}
