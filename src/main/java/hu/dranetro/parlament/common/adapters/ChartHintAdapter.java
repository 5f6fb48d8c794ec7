/*
 * Shows ChartHint items as rows of card_chart_list_item: a colored image view followed by the hint
 * text. Every list operation, including getItem and clear, reads or changes chartHints directly;
 * chartHints is the list given to the constructor.
 */
package hu.dranetro.parlament.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.domain.ChartHint;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ChartHintAdapter extends ArrayAdapter<ChartHint> {

    //List of ChartHint
    List<ChartHint> chartHints;
    Context context;

    public ChartHintAdapter(Context context, int resource, List<ChartHint> objects) {
        super(context, resource, objects);
        this.context = context;
        this.chartHints = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        ChartHint current = getItem(position);
        if (convertView == null) {
            // Inflated with a null parent, so the row's root layout attributes are not resolved
            // against a parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.card_chart_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.hintImageView = (ImageView) convertView.findViewById(R.id.chartHintImageView);
            viewHolder.hintTextView = (TextView) convertView.findViewById(R.id.chartHintTextView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // capitalize upper-cases only the first character, so "price" becomes "Price"; a null text
        // stays null.
        viewHolder.hintTextView.setText(StringUtils.capitalize(current.getHintText()));
        // The color is drawn as the image view's background, not as an image.
        viewHolder.hintImageView.setBackgroundColor(current.getHintColor());
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are added or removed.
        return position;
    }

    @Override
    public int getCount() {
        return chartHints.size();
    }

    @Override
    public void add(ChartHint object) {
        chartHints.add(object);
    }

    @Override
    public int getPosition(ChartHint item) {
        return chartHints.indexOf(item);
    }

    @Override
    public ChartHint getItem(int position) {
        // Out-of-range positions throw IndexOutOfBoundsException from the list.
        return chartHints.get(position);
    }

    @Override
    public void remove(ChartHint object) {
        chartHints.remove(object);
    }

    @Override
    public void clear() {
        // Empties the caller's own list, since chartHints is that same reference.
        chartHints.clear();
    }

    static class ViewHolder {
        ImageView hintImageView;
        TextView hintTextView;
    }
}
