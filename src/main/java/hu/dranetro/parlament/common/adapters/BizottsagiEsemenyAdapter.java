/*
 * Binds BizottsagiEsemenyDTO items to rows of the list_item_iskola layout, showing the date, the
 * Bizottsag's Megnevezes and the Leiras, with the fourth text view blanked. The constructor's list
 * is kept as stockList. add, remove, getPosition and getCount work on stockList directly, while
 * getItem comes from ArrayAdapter.
 */
package hu.dranetro.parlament.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.model.BizottsagiEsemenyDTO;

import java.util.List;

public class BizottsagiEsemenyAdapter extends ArrayAdapter<BizottsagiEsemenyDTO> {

    List<BizottsagiEsemenyDTO> stockList;

    public BizottsagiEsemenyAdapter(Context context, List<BizottsagiEsemenyDTO> objects) {
        // Resource id 0 is never inflated by ArrayAdapter, because getView is overridden and
        // inflates its own layout.
        super(context, 0, objects);
        stockList = objects;
    }

    @Override
    public int getViewTypeCount() {
        // There is one view type because every row has the same layout, so a recycled view always
        // carries a ViewHolder tag.
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BizottsagiEsemenyDTO item = getItem(position);

        ViewHolder holder = null;
        View view = convertView;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Concatenating with an empty string turns the value into text; a null value shows as the
        // word null.
        holder.textView2.setText("" + item.getBizottsag().getMegnevezes());
        holder.textView3.setText("" + item.getLeiras());
        // Cleared on every bind so a recycled row never keeps old text.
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
    public void add(BizottsagiEsemenyDTO object) {
        stockList.add(object);
    }

    @Override
    public long getItemId(int i) {

        // The id is the row position, not a DTO field.
        return i;
    }

    @Override
    public int getPosition(BizottsagiEsemenyDTO item) {
        return stockList.indexOf(item);
    }

    @Override
    public void remove(BizottsagiEsemenyDTO object) {
        stockList.remove(object);
    }

    @Override
    public int getCount() {
        return stockList.size();
    }
}
