/*
 * Feeds a list widget with one row per SzavazasListDTO, showing its title, time, mode, an optional
 * reason line and a five-bar chart of its vote counts. The backing list is the one passed to the
 * constructor, and clear, addItem and addAll change it in place without calling
 * notifyDataSetChanged, so the caller must trigger a refresh after them. getView reuses rows
 * through a ViewHolder kept as the row's tag. It sets up the chart again and rebuilds its data
 * from getBarChartData on every bind, so a recycled row never keeps an older item's bars.
 */
package hu.dranetro.parlament.common.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.XLabels;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.widget.BabushkaText;
import hu.dranetro.parlament.model.SzavazasListDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SzavazasLightAdapter extends BaseAdapter {
    /**
     * This is the caller's list object itself, assigned rather than copied, so changes made
     * through either reference are seen by both.
     */
    List<SzavazasListDTO> szavazasLightList;
    Context context;

    public SzavazasLightAdapter(List<SzavazasListDTO> szavazasList, Context context) {
        this.szavazasLightList = szavazasList;
        this.context = context;
    }

    public void clear() {
        this.szavazasLightList.clear();
    }

    public void addItem(SzavazasListDTO szavazas) {
        this.szavazasLightList.add(szavazas);
    }

    public void addAll(List<SzavazasListDTO> szavazasListDTOs) {
        this.szavazasLightList.addAll(szavazasListDTOs);
    }

    @Override
    public int getCount() {
        return szavazasLightList.size();
    }

    @Override
    public SzavazasListDTO getItem(int position) {
        return szavazasLightList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the DTO's own id rather than the position, and falls back to -1 only when the
        // list is empty.
        return szavazasLightList.size() > 0 ? szavazasLightList.get(position).getId() : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SzavazasListDTO current = getItem(position);

        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent ignores the layout params declared on the item layout's
            // root view.
            convertView = LayoutInflater.from(context).inflate(R.layout.szavazas_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.szavazasModTextView = (TextView) convertView.findViewById(R.id.szavazasModTextView);
            viewHolder.szavazasIdoPontTextView = (TextView) convertView.findViewById(R.id.szavazasIdoPontTextView);
            viewHolder.szavazasTitleTextView = (TextView) convertView.findViewById(R.id.szavazasTitleTextView);
            viewHolder.szavazasBenyujtoTextView = (BabushkaText) convertView.findViewById(R.id.benyujtoTextView);
            viewHolder.szavazasOkTextView = (TextView) convertView.findViewById(R.id.szavazasOkTextView);
            viewHolder.chart = (BarChart) convertView.findViewById(R.id.chart);
            // Storing the holder as the tag lets the else branch skip every findViewById lookup
            // when the list hands back a recycled row.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //set text
        if (current.getCim() != null) {
            viewHolder.szavazasTitleTextView.setText(current.getCim());
        } else {
            // Cleared explicitly because a recycled row would otherwise keep the previous item's
            // title.
            viewHolder.szavazasTitleTextView.setText("");
        }

        // Calls reset, addPiece and display in that order on every bind, so the recycled view is
        // rebuilt for this item rather than extended.
        viewHolder.szavazasBenyujtoTextView.reset();
        viewHolder.szavazasBenyujtoTextView
                .addPiece(new BabushkaText.Piece.Builder("").textColor(Color.parseColor("#414141"))
                        .build());
        viewHolder.szavazasBenyujtoTextView.display();

        // isNotBlank treats null, empty and whitespace-only reasons alike, so a reason of "  "
        // hides the line. GONE also removes the space the line would take.
        if (StringUtils.isNotBlank(current.getSzavazasOk())) {
            viewHolder.szavazasOkTextView
                    .setText(context.getString(R.string.szavazas_list_ok) + " " + current.getSzavazasOk());
            viewHolder.szavazasOkTextView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.szavazasOkTextView.setVisibility(View.GONE);
        }
        viewHolder.szavazasIdoPontTextView.setText(current.getIdopont());
        viewHolder.szavazasModTextView.setText(current.getSzavazasMod());

        // These chart settings are applied on every bind, before setData, so a recycled chart ends
        // up configured the same way as a fresh one.
        viewHolder.chart.setDescription("");
        viewHolder.chart.setDrawVerticalGrid(false);
        viewHolder.chart.setDrawGridBackground(false);
        viewHolder.chart.setValueTextColor(Color.BLACK);
        viewHolder.chart.set3DEnabled(true);
        viewHolder.chart.setDrawHorizontalGrid(false);
        viewHolder.chart.setDrawLegend(false);

        XLabels xl = viewHolder.chart.getXLabels();
        xl.setCenterXLabelText(true);
        xl.setPosition(XLabels.XLabelPosition.BOTTOM);

        viewHolder.chart.getYLabels().setLabelCount(5);

        // With Y labels off, only the bars and the bottom X labels are drawn.
        viewHolder.chart.setDrawYLabels(false);
        viewHolder.chart.setData(getBarChartData(current));
        // The 700 ms rise animation replays each time a row is bound, including when scrolling
        // brings it back into view.
        viewHolder.chart.animateY(700);

        return convertView;
    }

    /**
     * Builds one data set of five bars in a fixed order. Entry i uses x index i, color i and label
     * i, so the three lists must stay aligned. For example, getNem is placed at index 1, drawn
     * with the second color and labelled "Nem".
     */
    private BarData getBarChartData(SzavazasListDTO current) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(current.getIgen(), 0));
        entries.add(new BarEntry(current.getNem(), 1));
        entries.add(new BarEntry(current.getTart(), 2));
        entries.add(new BarEntry(current.getIgtavol(), 3));
        entries.add(new BarEntry(current.getTavol(), 4));

        BarDataSet d = new BarDataSet(entries, "Szavazás");
        // Leaves 20 percent of each bar's slot as a gap between neighbouring bars.
        d.setBarSpacePercent(20f);
        d.setColors(new int[]{
                Color.parseColor("#27ae60"),
                Color.parseColor("#e74c3c"),
                Color.parseColor("#3498db"),
                Color.parseColor("#f1c40f"),
                Color.parseColor("#2c3e50"),
        });
        d.setBarShadowColor(Color.rgb(255, 255, 255));

        ArrayList<BarDataSet> sets = new ArrayList<>();
        sets.add(d);

        ArrayList<String> m = new ArrayList<>();
        m.add("Igen");
        m.add("Nem");
        m.add("Tart.");
        m.add("Ig. távol");
        m.add("Távol");

        // Pairs the five x labels with the single data set, so the label count must match the
        // entry count.
        return new BarData(m, sets);
    }

    /**
     * Caches the six child views of one row so that rebinding does not search the view tree.
     */
    static class ViewHolder {
        TextView szavazasModTextView;
        TextView szavazasIdoPontTextView;
        TextView szavazasTitleTextView;
        BabushkaText szavazasBenyujtoTextView;
        TextView szavazasOkTextView;
        BarChart chart;
    }
}
