/*
 * Turns one KepviseloCsoportSzavazatDTO into pie-chart data and shows it in a list item. The
 * constructor reads six counts (igen, nem, tart, igtavol, tavol, frakcioEllen) and treats a null
 * count as 0. For each count it adds an Entry, a color from ResourceBean and a legend label with
 * the count in parentheses, then builds set1 from those lists. getView inflates or recycles the
 * item view, configures the PieChart, wraps xVals and set1 in PieData, and sets the group name as
 * title. Exceptions in both steps are logged to Crashlytics rather than thrown.
 */
package hu.dranetro.parlament.common.chart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Legend;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.beans.ResourceBean;
import hu.dranetro.parlament.common.util.TextUtil;
import hu.dranetro.parlament.model.KepviseloCsoportSzavazatDTO;

import java.util.ArrayList;

/**
 * A SzavazasChartItem shows the votes of a representative group as a pie chart.
 *
 */
public class SzavazasChartItem extends ChartItem {

	/**
	 * Shared by all instances. Each getView call gives the chart the current value as its view id
	 * and then increments it, so ids run 400, 401, 402 and so on.
	 */
	private static int INSTANCES = 400;
	KepviseloCsoportSzavazatDTO szavazat;
	Context context;

    ArrayList<String> xVals;
    ArrayList<Entry> yVals1;
    PieData pieData;
	ArrayList<Integer> colors;
	PieDataSet set1;

	/**
	 * xVals, yVals1 and colors are parallel: position i in each describes the same slice, so the
	 * six blocks below must keep one order.
	 */
	public SzavazasChartItem(ChartData cd, Context c, ResourceBean resourceBean,
	                         KepviseloCsoportSzavazatDTO szavazas) {
		super(cd);

		this.szavazat = szavazas;
		this.context = c;


		try {
			xVals = new ArrayList<String>();
			yVals1 = new ArrayList<Entry>();
			colors = new ArrayList<Integer>();
			// A null count becomes 0, but the slice is still added and labelled; for example, a
			// null igen gives a zero slice whose label ends in (0).
			int ig = 0;
			//IGEN
			if(szavazas.getIgen() != null){
				ig = szavazas.getIgen();
			}

			yVals1.add(new Entry(ig, 1));
			colors.add(resourceBean.getIgenColor());
            xVals.add(c.getString(R.string.igen)+" ("+ig+")");
			//NEM
			int nem = 0;
			if(szavazas.getNem() != null){
				nem = szavazas.getNem();
			}
			yVals1.add(new Entry(nem, 2));
			colors.add(resourceBean.getNemColor());
            xVals.add(c.getString(R.string.nem)+" (" + nem + ")");
			//TART
			int tart = 0;
			if(szavazas.getTart() != null){
				tart = szavazas.getTart();
			}
			yVals1.add(new Entry(tart, 3));
			colors.add(resourceBean.getTartColor());
            xVals.add(c.getString(R.string.tartozkodik)+" (" + tart + ")");
			//IGTAV
			int igtav = 0;
			if(szavazas.getIgtavol() != null){
				igtav = szavazas.getIgtavol();
			}
			yVals1.add(new Entry(igtav, 4));
			colors.add(resourceBean.getIgtavColor());
            xVals.add(c.getString(R.string.igtavol)+" (" + igtav + ")");
			//TAVOL
			int tavol = 0;
			if(szavazas.getTavol() != null){
				tavol = szavazas.getTavol();
			}
			yVals1.add(new Entry(tavol, 5));
			colors.add(resourceBean.getTavolColor());
            xVals.add(c.getString(R.string.nemigtavol)+" (" + tavol + ")");
			//FRAKCIO ELLEN
			int frakcioEllen = 0;
			if(szavazas.getFrakcioEllen() != null){
				frakcioEllen = szavazas.getFrakcioEllen();
			}
			yVals1.add(new Entry(frakcioEllen, 6));
			colors.add(resourceBean.getFrakEllenColor());
            xVals.add(c.getString(R.string.frakellen)+" ("+frakcioEllen+")");

            set1 = new PieDataSet(yVals1, "");
			set1.setSliceSpace(3f);
			set1.setColors(colors);

		} catch (Exception e){
			Crashlytics.logException(e);
		}
	}

	/**
	 * The fixed type 2 matters because getView casts a recycled convertView's tag to this class's
	 * ViewHolder.
	 */
	@Override
	public int getItemType() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, Context c) {
		ViewHolder holder;

		// A view is inflated only when none is recycled. The holder stored as its tag saves both
		// findViewById lookups on reuse.
		if (convertView == null) {

			holder = new ViewHolder();

			convertView = LayoutInflater.from(c).inflate(
					R.layout.chart_pie_card_szavazas, null);
			holder.pieGraph = (PieChart) convertView
					.findViewById(R.id.chartCardPieGraph);
			holder.titleTextView = (TextView) convertView
					.findViewById(R.id.chartCardTitle);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		try {
            // Slices draw no values or labels and touch is off, so the counts reach the user only
            // through the legend labels built in the constructor.
            holder.pieGraph.setDrawXValues(false);
            holder.pieGraph.setDrawYValues(false);
            holder.pieGraph.setUsePercentValues(false);
            holder.pieGraph.setRotationAngle(0);
            holder.pieGraph.setDrawHoleEnabled(true);
            holder.pieGraph.setRotationEnabled(false);
            holder.pieGraph.setId(INSTANCES++);
            holder.pieGraph.setTouchEnabled(false);

            // A new PieData is made on each call from the lists prepared once in the constructor.
            PieData pieData = new PieData(xVals, set1);
            holder.pieGraph.setData(pieData);
            Legend pieGraphLegend = holder.pieGraph.getLegend();
            pieGraphLegend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
            pieGraphLegend.setXEntrySpace(7f);
            pieGraphLegend.setYEntrySpace(5f);
            // The text size uses the context kept at construction, not the c passed into this
            // method.
            pieGraphLegend.setTextSize(TextUtil.getScaleIndependentSize(context, 9));
            holder.pieGraph.setDescription("");
            // Passing null clears any highlighted slice left on a recycled chart before the
            // redraw.
            holder.pieGraph.highlightValues(null);
            holder.pieGraph.invalidate();
            holder.titleTextView
                    .setText(szavazat.getKepviseloCsoportDTO().getNev());

            holder.pieGraph.animateXY(900, 900);
		} catch (Exception e) {
			e.printStackTrace();
			Crashlytics.logException(e);
		}

		return convertView;
	}

	private static class ViewHolder {

		private PieChart pieGraph;
		private TextView titleTextView;

		public TextView getTitleTextView() {
			return titleTextView;
		}

		public PieChart getPieGraph() {
			return pieGraph;
		}
	}
}
