/*
 * Card with a HoloGraph pie graph, a title and a grid of ChartHint cells. The card library calls
 * setupInnerViewElements when it inflates card_chart_layout; that call binds the three views and
 * attaches the grid's click handler. Only after it may callers add slices or fill the grid. A
 * tapped cell reaches the listener registered through setChartHintItemListener as a ChartHint.
 */
package hu.dranetro.parlament.common.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.echo.holographlibrary.PieGraph;
import com.echo.holographlibrary.PieSlice;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.domain.ChartHint;

import it.gmariotti.cardslib.library.internal.Card;

public class ChartCard extends Card {

    private PieGraph pieGraph;
    private TextView titleTextView;
    private GridView gridView;

    /**
     * Optional; while it is null, grid taps are ignored.
     */
    ChartHintItemTitleClickListener chartHintItemListener;

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public PieGraph getPieGraph() {
        return pieGraph;
    }

    public GridView getGridView() {
        return gridView;
    }

    public void setChartHintItemListener(ChartHintItemTitleClickListener chartHintItemListener) {
        this.chartHintItemListener = chartHintItemListener;
    }

    public ChartHintItemTitleClickListener getChartHintItemListener() {
        return chartHintItemListener;
    }

    //Constructors
    public ChartCard(Context context) {
        super(context, R.layout.card_chart_layout);
    }

    public ChartCard(Context context, int innerLayout) {
        super(context, innerLayout);
        init();
    }

    /**
     * Needs setupInnerViewElements to have run first: pieGraph is null until then, so the call
     * would throw NullPointerException.
     */
    public void addCardSlice(PieSlice pieSlice){
        pieGraph.addSlice(pieSlice);
    }

    //Use this method to customize this object
    private void init(){}

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {

        pieGraph = (PieGraph)parent.findViewById(R.id.chartCardPieGraph);
        titleTextView =(TextView)parent.findViewById(R.id.chartCardTitle);
        gridView = (GridView) parent.findViewById(R.id.chartCardGridView);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes the grid's adapter holds ChartHint items; any other item type
                // throws ClassCastException here, before the listener is reached.
                ChartHint chartHint = (ChartHint) parent.getItemAtPosition(position);
                if (chartHintItemListener != null) {
                    chartHintItemListener.onChartItemClickListener(chartHint);
                }
            }
        });
    }

    /**
     * Callback that receives the ChartHint behind a tapped grid cell.
     */
    public interface ChartHintItemTitleClickListener {
        public void onChartItemClickListener(ChartHint chartHint);
    }
}
