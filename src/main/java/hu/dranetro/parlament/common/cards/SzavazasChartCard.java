/*
 * Builds a card showing how one parliamentary group voted. It has a pie chart of six counts (igen,
 * nem, tart, igtavol, tavol and frakcioEllen), a list of colored labels, the group's name as title
 * and its decision beneath. The constructor turns each nullable count into a number, using 0 for
 * null, and fills parallel lists of labels, entries, colors and hints in that order.
 * setupInnerViewElements binds these lists to the chart and to a ChartHintAdapter, then starts a
 * 1500 ms animation on both axes. Exceptions in either step are logged to Crashlytics and not
 * rethrown.
 */
package hu.dranetro.parlament.common.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Legend;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.adapters.ChartHintAdapter;
import hu.dranetro.parlament.common.beans.ResourceBean;
import hu.dranetro.parlament.common.domain.ChartHint;
import hu.dranetro.parlament.common.widget.StockListLayout;
import hu.dranetro.parlament.model.KepviseloCsoportSzavazatDTO;

import it.gmariotti.cardslib.library.internal.Card;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SzavazasChartCard extends Card {

    /**
     * Static counter starting at 300; each setup takes the next value as the chart's view id.
     */
    private static int INSTANCES = 300;

    KepviseloCsoportSzavazatDTO szavazat;

    PieData pieData;

    private PieChart pieGraph;

    private TextView titleTextView;

    private StockListLayout gridView;

    TextView chartCardFrakcioAllaspont;

    /**
     * Cleared by animate() after its first run, so later calls to animate() do nothing.
     */
    private boolean animateOnlyOnce = true;


    public TextView getTitleTextView() {
        return titleTextView;
    }

    public PieChart getPieGraph() {
        return pieGraph;
    }

    public StockListLayout getGridView() {
        return gridView;
    }

    List<ChartHint> chartHints;
    ArrayList<String> xVals;
    ArrayList<Entry> yVals1;
    ArrayList<Integer> colors;
    PieDataSet set1;

    Context context;


    public SzavazasChartCard(KepviseloCsoportSzavazatDTO szavazat, Context context, ResourceBean resourceBean) {
        super(context, R.layout.chart_pie_card_szavazas);

        this.szavazat = szavazat;
        this.context = context;

        try {
            chartHints = new ArrayList<>();

            xVals = new ArrayList<>();
            yVals1 = new ArrayList<>();
            colors = new ArrayList<>();

            // tempCount is reused by every block below. Each block after the first resets it to 0
            // when its count is null, so no count carries over into the next block.
            Integer tempCount = 0;

            // igen
            if (szavazat.getIgen() != null) {
                tempCount = szavazat.getIgen();
            }

            chartHints.add(new ChartHint(resourceBean.getIgenColor(), context.getString(R.string.igen) + " (" + tempCount + ")"));
            // The entries here have x-indices 1 to 6, while the six labels sit at positions 0 to 5
            // of xVals.
            yVals1.add(new Entry(tempCount, 1));
            colors.add(resourceBean.getIgenColor());
            xVals.add(context.getString(R.string.igen) + " (" + tempCount + ")");

            // nem
            if (szavazat.getNem() != null) {
                tempCount = szavazat.getNem();
            } else {
                tempCount = 0;
            }
            yVals1.add(new Entry(tempCount, 2));
            colors.add(resourceBean.getNemColor());
            xVals.add(context.getString(R.string.nem) + " (" + tempCount + ")");

            // The hint is added after the entry but uses the same label text, so the grid and the
            // chart list the counts in the same order.
            chartHints.add(new ChartHint(resourceBean.getNemColor(), context.getString(R.string.nem) + " (" + tempCount + ")"));

            // tartozkodik
            if (szavazat.getTart() != null) {
                tempCount = szavazat.getTart();
            } else {
                tempCount = 0;
            }
            yVals1.add(new Entry(tempCount, 3));
            colors.add(resourceBean.getTartColor());
            xVals.add(context.getString(R.string.tartozkodik) + " (" + tempCount + ")");

            chartHints.add(new ChartHint(resourceBean.getTartColor(), context.getString(R.string.tartozkodik) + " (" + tempCount + ")"));

            // igtavol
            if (szavazat.getIgtavol() != null) {
                tempCount = szavazat.getIgtavol();
            } else {
                tempCount = 0;
            }
            yVals1.add(new Entry(tempCount, 4));
            colors.add(resourceBean.getIgtavColor());
            xVals.add(context.getString(R.string.igtavol) + " (" + tempCount + ")");

            chartHints.add(new ChartHint(resourceBean.getIgtavColor(), context.getString(R.string.igtavol) + " (" + tempCount + ")"));

            // nemigtavol
            if (szavazat.getTavol() != null) {
                tempCount = szavazat.getTavol();
            } else {
                tempCount = 0;
            }
            yVals1.add(new Entry(tempCount, 5));
            colors.add(resourceBean.getTavolColor());
            xVals.add(context.getString(R.string.nemigtavol) + " (" + tempCount + ")");

            chartHints.add(new ChartHint(resourceBean.getTavolColor(), context.getString(R.string.nemigtavol) + " (" + tempCount + ")"));

            // frakcio ellen
            if (szavazat.getFrakcioEllen() != null) {
                tempCount = szavazat.getFrakcioEllen();
            } else {
                tempCount = 0;
            }
            yVals1.add(new Entry(tempCount, 6));
            colors.add(resourceBean.getFrakEllenColor());
            xVals.add(context.getString(R.string.frakellen) + " (" + tempCount + ")");

            chartHints.add(new ChartHint(resourceBean.getFrakEllenColor(), context.getString(R.string.frakellen) + " (" + tempCount + ")"));

            set1 = new PieDataSet(yVals1, "");
            set1.setSliceSpace(3f);
            set1.setColors(colors);

        } catch (Exception ex) {
            // The failure is only logged. set1 stays null if the failure comes before it is built,
            // and the lists keep whatever entries were already added.
            Crashlytics.logException(ex);
        }
    }

    public KepviseloCsoportSzavazatDTO getSzavazat() {
        return szavazat;
    }

    /**
     * pieGraph is assigned only in setupInnerViewElements, so this method must run after the
     * card's view has been set up.
     */
    public void animate() {
        if (animateOnlyOnce) {
            pieGraph.animateXY(1500, 1500);
            animateOnlyOnce = false;
        }
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View convertView) {
        // The views are looked up through parent, as in KepviselokCard.
        pieGraph = (PieChart) parent.findViewById(R.id.chartCardPieGraph);
        titleTextView = (TextView) parent.findViewById(R.id.chartCardTitle);
        gridView = (StockListLayout) parent.findViewById(R.id.chartCardGridView);

        chartCardFrakcioAllaspont = (TextView) parent.findViewById(R.id.chartCardFrakcioAllaspont);

        try {

            pieGraph.setDrawXValues(false);
            pieGraph.setDrawYValues(false);
            pieGraph.setUsePercentValues(false);
            pieGraph.setRotationAngle(0);
            pieGraph.setDrawHoleEnabled(true);
            pieGraph.setRotationEnabled(false);
            // Each setup takes a new id from the shared counter.
            pieGraph.setId(INSTANCES++);
            pieGraph.setTouchEnabled(false);

            // The labels and the data set come from the constructor; the chart itself draws
            // neither labels nor values.
            PieData data = new PieData(xVals, set1);
            pieGraph.setData(data);

            Legend l = pieGraph.getLegend();
            l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
            l.setXEntrySpace(7f);
            l.setYEntrySpace(5f);

            pieGraph.setDrawLegend(false);
            pieGraph.setDescription("");

            // undo all highlights
            pieGraph.highlightValues(null);
            // Requests a redraw so that the new data and the cleared highlights are shown.
            pieGraph.invalidate();

            // This animation runs on every setup, whatever the value of animateOnlyOnce; that flag
            // only controls animate().
            pieGraph.animateXY(1500, 1500);

            ChartHintAdapter adapter = new ChartHintAdapter(context, R.layout.card_chart_list_item, chartHints);
            gridView.setAdapter(adapter);
            // capitalize upper-cases only the first character, so "fidesz" becomes "Fidesz". A
            // null group object throws here, and the catch below handles it.
            titleTextView.setText(StringUtils.capitalize(szavazat.getKepviseloCsoportDTO().getNev()));

            // When the decision is null, the text view is left unchanged, so it may still hold
            // text it was given earlier.
            if (szavazat.getDontes() != null) {
                chartCardFrakcioAllaspont.setText(StringUtils.capitalize(szavazat.getDontes()));
            }

        } catch (Exception ex) {
            // The exception is printed and logged but not rethrown, so the card may show with some
            // views left unset.
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }

    }

    @Override
    public int getType() {
        // The type comes from CardConfig, like KepviselokCard's.
        return CardConfig.SZAVAZAS_CHART_CARD;
    }
}
