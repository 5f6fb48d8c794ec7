/*
 * Pie chart card for a FelszolalasStatisztikaDTO in a recyclable card stack, drawn with
 * MPAndroidChart. The constructor turns the DTO's two counts into two chart entries, two colours,
 * two x labels and two ChartHint rows, all kept in the same order. applyTo runs when the stack
 * binds a view; it looks up the chart, title and grid in that view and feeds them the prepared
 * data. Failures in either step are logged to Crashlytics and not rethrown.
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
import hu.dranetro.parlament.model.FelszolalasStatisztikaDTO;

import java.util.ArrayList;
import java.util.List;

public class FelszolalasokChartStackCard  extends RecyclableCard {
    private PieChart pieGraph;

    /**
     * Read once in the constructor from the platform holo palette; blue marks the first slice and
     * its hint, green the second.
     */
    int holoBlue;
    int holoGreen;

    /**
     * Static, so one counter serves every instance. Each applyTo call on any card takes the next
     * value as the chart's view id: the first bind gets 100, the next 101, and the counter is
     * never reset.
     */
    private static int INSTANCES = 100;

    private TextView titleTextView;
    private GridView gridView;

    Context context;
    PieData pieData;

    ArrayList<String> xVals;
    ArrayList<Entry> yVals1;
    ArrayList<Integer> colors;

    PieDataSet set1;

    List<ChartHint> chartHints;

    FelszolalasStatisztikaDTO felszolalas;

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
    public FelszolalasokChartStackCard(FelszolalasStatisztikaDTO felszolalas,Context context) {
        this.felszolalas = felszolalas;
        this.context = context;

        holoBlue = context.getResources().getColor(android.R.color.holo_blue_light);
        holoGreen = context.getResources().getColor(android.R.color.holo_green_light);

        try{
            xVals = new ArrayList<String>();
            yVals1 = new ArrayList<Entry>();
            colors = new ArrayList<Integer>();
            chartHints = new ArrayList<ChartHint>();
            //onalló
            float feldarab = felszolalas.getFelszolalasDb();
            ChartHint chartHint = new ChartHint(holoBlue,context.getString(R.string.onallo_db_felszolalas) + " (" + (int) feldarab + ")");
            chartHints.add(chartHint);

            // X index 0 ties this entry to the first label in xVals and the first colour in
            // colors, so the three lists must be filled in the same order.
            Entry entry = new Entry(feldarab, 0);
            yVals1.add(entry);
            colors.add(holoBlue);
            xVals.add(context.getString(R.string.onallo_db_felszolalas) + " (" + (int) feldarab + ")");

            //technikai
            float feltechdb = felszolalas.getTechnikaiDb();
            ChartHint chartHint2 = new ChartHint(holoGreen,context.getString(R.string.technikai_db_felszolalas) + " (" + (int) feltechdb + ")");
            chartHints.add(chartHint2);

            Entry entry2 = new Entry(feltechdb, 1);
            yVals1.add(entry2);
            colors.add(holoGreen);
            xVals.add(context.getString(R.string.technikai_db_felszolalas) + " (" + (int) feltechdb + ")");

            set1 = new PieDataSet(yVals1, "");
            set1.setSliceSpace(3f);
            set1.setColors(colors);
        }catch(Exception e){
            // The exception is logged and the card is still created; set1 stays null if the
            // failure came before it was built.
            Crashlytics.logException(e);
        }
    }

    @Override
    protected void applyTo(View convertView) {
        // The views are looked up again on every bind because the stack may pass in a recycled
        // convertView.
        pieGraph = (PieChart)convertView.findViewById(R.id.chartCardPieGraph);
        titleTextView =(TextView)convertView.findViewById(R.id.chartCardTitle);
        gridView = (GridView) convertView.findViewById(R.id.chartCardGridView);
        try {
            pieGraph.setDrawXValues(false);
            pieGraph.setDrawYValues(false);
            pieGraph.setUsePercentValues(false);
            pieGraph.setRotationAngle(0f);
            pieGraph.setDrawHoleEnabled(true);
            // The hole is enabled, while rotation here and touch below are switched off, so the
            // chart is static.
            pieGraph.setRotationEnabled(false);
            pieGraph.setId(INSTANCES++);
            pieGraph.setTouchEnabled(false);
            // Each bind builds a new PieData from the xVals and set1 prepared in the constructor,
            // so rebinding a recycled view shows the same data.
            PieData data = new PieData(xVals, set1);
            pieGraph.setData(data);
            // The legend is styled here, but setDrawLegend(false) below hides it; the grid of
            // ChartHint rows shows the labels and colours instead.
            Legend l = pieGraph.getLegend();
            l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
            l.setXEntrySpace(7f);
            l.setYEntrySpace(5f);
            l.setTextSize(TextUtil.getScaleIndependentSize(context, 7));
            pieGraph.setDrawLegend(false);
            pieGraph.setDescription("");

            // Clears any highlighted slice before invalidate redraws the chart.
            pieGraph.highlightValues(null);
            pieGraph.invalidate();
            ChartHintAdapter adapter = new ChartHintAdapter(context,R.layout.card_chart_list_item,chartHints);

            gridView.setAdapter(adapter);

            titleTextView.setText(felszolalas.getCiklus());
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
