/*
 * Builds a card with a pie chart of six parliamentary groups' active-member counts and a tappable
 * grid of colored labels underneath. The list constructor counts each group with countPartyMembers
 * and fills four parallel lists (labels, pie entries, slice colors and grid hints) in one fixed
 * group order. setupInnerViewElements, run when the card's view is built, binds these lists to the
 * PieChart and to a ChartHintAdapter on the grid. Tapping a grid item passes its ChartHint to the
 * listener set through setChartHintItemListener, if one is set.
 */
package hu.dranetro.parlament.common.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import hu.dranetro.parlament.common.util.ParlamentConfig;
import hu.dranetro.parlament.common.util.TextUtil;
import hu.dranetro.parlament.common.widget.ExpandableHeightGridView;
import hu.dranetro.parlament.model.KepviseloCsoportDTO;

import it.gmariotti.cardslib.library.internal.Card;

import java.util.ArrayList;
import java.util.List;

public class KepviselokCard extends Card {

    /**
     * Static counter shared by every instance of this class, starting at 500; each call to
     * setupInnerViewElements takes the next value as the chart's view id, so each chart built gets
     * a different id.
     */
    private static int INSTANCES = 500;

    PieData pieData;

    private PieChart pieGraph;

    private TextView titleTextView;

    private ExpandableHeightGridView gridView;

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public PieChart getPieGraph() {
        return pieGraph;
    }

    public ExpandableHeightGridView getGridView() {
        return gridView;
    }

    /**
     * The next four lists are parallel: index i of chartHints, xVals, yVals1 and colors all
     * describe the same group, and set1 wraps yVals1 together with colors.
     */
    List<ChartHint> chartHints;
    ArrayList<String> xVals;
    ArrayList<Entry> yVals1;
    ArrayList<Integer> colors;
    PieDataSet set1;

    Context context;
    ResourceBean resourceBean;
    List<KepviseloCsoportDTO> kepviselok;

    /**
     * Callback for taps on the grid items below the chart; it receives the tapped ChartHint.
     */
    public static interface ChartHintItemTitleClickListener {
        public void onChartItemClickListener(ChartHint hint);
    }

    ChartHintItemTitleClickListener chartHintItemListener;

    public void setChartHintItemListener(ChartHintItemTitleClickListener chartHintItemListener) {
        this.chartHintItemListener = chartHintItemListener;
    }

    public ChartHintItemTitleClickListener getChartHintItemListener() {
        return chartHintItemListener;
    }

    public KepviselokCard(List<KepviseloCsoportDTO> kepviselok, Context context, ResourceBean resourceBean) {
        super(context, R.layout.chart_pie_kepviselok_layout);

        this.resourceBean = resourceBean;
        this.context = context;
        this.kepviselok = kepviselok;


        // Each group block below follows the same steps: count the members, then add a hint, a pie
        // entry whose x-index is the block's position (0 to 5), a color and a label. The x-index
        // must match the label's position in xVals so that each slice lines up with its label.
        try {
            chartHints = new ArrayList<>();

            xVals = new ArrayList<>();
            yVals1 = new ArrayList<>();
            colors = new ArrayList<>();

            // Fidesz
            Long tempCount = countPartyMembers(kepviselok, ParlamentConfig.Party.FIDESZ);
            // The grid hint and the chart label use the same text. For example, a count of 117
            // gives "Fidesz (117)".
            chartHints.add(new ChartHint(resourceBean.getFideszColor(), "Fidesz (" + tempCount + ")"));
            yVals1.add(new Entry(tempCount, 0));
            colors.add(resourceBean.getFideszColor());
            xVals.add("Fidesz (" + tempCount + ")");

            // MSZP
            tempCount = countPartyMembers(kepviselok, ParlamentConfig.Party.MSZP);
            chartHints.add(new ChartHint(resourceBean.getMszpColor(), "MSZP (" + tempCount + ")"));
            yVals1.add(new Entry(tempCount, 1));
            colors.add(resourceBean.getMszpColor());
            xVals.add("MSZP (" + tempCount + ")");

            // Fuggetlen
            tempCount = countPartyMembers(kepviselok, ParlamentConfig.Party.FUGGETLEN);
            chartHints.add(new ChartHint(resourceBean.getFuggetlenColor(), "független (" + tempCount + ")"));
            yVals1.add(new Entry(tempCount, 2));
            colors.add(resourceBean.getFuggetlenColor());
            xVals.add("független (" + tempCount + ")");

            // Jobbik
            tempCount = countPartyMembers(kepviselok, ParlamentConfig.Party.JOBBIK);
            chartHints.add(new ChartHint(resourceBean.getJobbikColor(), "Jobbik (" + tempCount + ")"));
            yVals1.add(new Entry(tempCount, 3));
            colors.add(resourceBean.getJobbikColor());
            xVals.add("Jobbik (" + tempCount + ")");

            // Lmp
            tempCount = countPartyMembers(kepviselok, ParlamentConfig.Party.LMP);
            chartHints.add(new ChartHint(resourceBean.getLmpColor(), "LMP (" + tempCount + ")"));
            yVals1.add(new Entry(tempCount, 4));
            colors.add(resourceBean.getLmpColor());
            xVals.add("LMP (" + tempCount + ")");

            // Kdnp
            tempCount = countPartyMembers(kepviselok, ParlamentConfig.Party.KDNP);
            chartHints.add(new ChartHint(resourceBean.getKdnpColor(), "KDNP (" + tempCount + ")"));
            yVals1.add(new Entry(tempCount, 5));
            colors.add(resourceBean.getKdnpColor());
            xVals.add("KDNP (" + tempCount + ")");

            // The empty label leaves the data set unnamed. The built-in legend is turned off in
            // setupInnerViewElements anyway.
            set1 = new PieDataSet(yVals1, "");
            set1.setSliceSpace(3f);
            set1.setColors(colors);

        } catch (Exception ex) {
            // The exception is only logged and the card is still constructed. Lists filled before
            // the failure keep their entries, and set1 stays null if the failure comes before it
            // is built.
            Crashlytics.logException(ex);
        }

    }

    /**
     * setupInnerViewElements reads context, xVals, set1 and chartHints. Only the list constructor
     * fills them with groups; here they stay empty.
     */
    public KepviselokCard(Context context, int innerLayout) {
        super(context, innerLayout);
        this.context = context;
        // yVals1 and colors stay null here. Only the fields that setupInnerViewElements reads are
        // created.
        init();
    }

    private void init() {
        chartHints = new ArrayList<>();
        xVals = new ArrayList<>();
        // Gives the chart a data set with no entries, so the chart has data even though nothing is
        // drawn.
        set1 = new PieDataSet(new ArrayList<Entry>(), "");
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        // The views are looked up through parent, not through the view argument.
        pieGraph = (PieChart) parent.findViewById(R.id.chartCardPieGraph);
        titleTextView = (TextView) parent.findViewById(R.id.chartCardTitle);
        gridView = (ExpandableHeightGridView) parent.findViewById(R.id.chartCardGridView);

        titleTextView.setText(context.getString(R.string.title_parlament_eloszlas));

        // Slice labels and values are not drawn on the chart; the grid of hints serves as its
        // legend.
        pieGraph.setDrawXValues(false);
        pieGraph.setDrawYValues(false);
        pieGraph.setUsePercentValues(false);
        pieGraph.setRotationAngle(0);
        pieGraph.setDrawHoleEnabled(true);
        pieGraph.setRotationEnabled(false);
        pieGraph.setId(INSTANCES++);
        pieGraph.setTouchEnabled(false);

        PieData data = new PieData(xVals, set1);
        pieGraph.setData(data);

        Legend l = pieGraph.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
        // The legend text is sized at 9 units converted by TextUtil. The legend is still
        // configured, although drawing it is switched off below.
        l.setTextSize(TextUtil.getScaleIndependentSize(context, 9));

        pieGraph.setDrawLegend(false);
        pieGraph.setDescription("");

        // undo all highlights
        pieGraph.highlightValues(null);

        // Requests a redraw so that the newly set data and the cleared highlights are shown.
        pieGraph.invalidate();


        // The adapter shows the same chartHints list, so the grid order matches the slice order.
        ChartHintAdapter adapter = new ChartHintAdapter(context, R.layout.card_chart_list_item, chartHints);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item comes from the adapter, so it is the ChartHint at that grid position.
                ChartHint hint = (ChartHint) parent.getItemAtPosition(position);

                // Without a listener the tap is ignored.
                if (chartHintItemListener != null) {
                    chartHintItemListener.onChartItemClickListener(hint);
                }

            }
        });

        gridView.setExpanded(true);
    }

    /**
     * Returns the group's reported active-member count, not a count of list entries. Names must
     * match exactly and case-sensitively. If several entries match, the last one wins. It returns
     * 0 when nothing matches, either argument is null or the matched count is null.
     * Example: [("Fidesz", 117), ("fidesz", 5)] with "Fidesz" gives 117.
     */
    private Long countPartyMembers(List<KepviseloCsoportDTO> csoportok, String party) {
        Long count = 0L;
        if (party != null && csoportok != null) {
            for (KepviseloCsoportDTO csoport : csoportok) {
                // Calling equals on party means a group with a null name simply does not match.
                if (party.equals(csoport.getNev())) {
                    count = csoport.getAktivtagokSzama() != null ? csoport.getAktivtagokSzama() : 0L;
                }
            }
        }
        return count;
    }

    @Override
    public int getType() {
        return CardConfig.KEPVISELOK_CARD;
    }
}
