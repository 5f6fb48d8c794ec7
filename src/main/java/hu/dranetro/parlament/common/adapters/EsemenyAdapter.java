/*
 * Binds EsemenyDTO items to list_item_iskola rows, showing only the date and the Leiras and
 * blanking the other two text views. The constructor's list is kept as stockList. add, remove,
 * getPosition and getCount act on stockList directly, and getItem comes from ArrayAdapter.
 */
package hu.dranetro.parlament.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.model.EsemenyDTO;

import java.util.List;

public class EsemenyAdapter extends ArrayAdapter<EsemenyDTO> {

    List<EsemenyDTO> stockList;

    public EsemenyAdapter(Context context, List<EsemenyDTO> objects) {
        // Resource 0 goes unused, since getView inflates its own layout.
        super(context, 0, objects);
        stockList = objects;
    }

    @Override
    public int getViewTypeCount() {
        // A single row layout means every recycled view holds a ViewHolder tag.
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        EsemenyDTO item = getItem(position);

        ViewHolder holder = null;
        View view = convertView;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing the parent without attaching gives the row proper layout params, and the
            // list view attaches the row itself.
            view = inflater.inflate(R.layout.list_item_iskola, parent, false);

            holder = new ViewHolder();
            holder.textView1 = (TextView) view.findViewById(R.id.textView1);
            holder.textView2 = (TextView) view.findViewById(R.id.textView2);
            holder.textView3 = (TextView) view.findViewById(R.id.textView3);
            holder.textView4 = (TextView) view.findViewById(R.id.textView4);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.textView1.setText(item.getDatum());
        holder.textView2.setText("" + item.getLeiras());
        // The two unused fields are cleared on each bind, so recycled rows show no stale text.
        holder.textView3.setText("");
        holder.textView4.setText("");

        return view;
    }

    static class ViewHolder {
        TextView textView1;
        TextView textView2;
        TextView textView3;
        TextView textView4;
    }

    @Override
    public void add(EsemenyDTO object) {
        stockList.add(object);
    }

    @Override
    public long getItemId(int i) {

        return i;
    }

    @Override
    public int getPosition(EsemenyDTO item) {
        // Returns -1 when the item is not in the list.
        return stockList.indexOf(item);
    }

    @Override
    public void remove(EsemenyDTO object) {
        stockList.remove(object);
    }

    @Override
    public int getCount() {
        return stockList.size();
    }
}
