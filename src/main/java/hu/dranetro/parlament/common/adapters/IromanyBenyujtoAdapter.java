/*
 * Lists KepviseloListDTO entries as rows of list_item_iromany_detail_benyutok, each with the name
 * as text and the picture from KepUrl loaded by Picasso. Every list operation, getItem included,
 * goes straight to kepviselok, the list passed to the constructor.
 */
package hu.dranetro.parlament.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.model.KepviseloListDTO;

import java.util.List;

public class IromanyBenyujtoAdapter extends ArrayAdapter<KepviseloListDTO> {

    //List of KepviseloListDTO
    List<KepviseloListDTO> kepviselok;
    Context context;

    public IromanyBenyujtoAdapter(Context context, int resource, List<KepviseloListDTO> objects) {
        super(context, resource, objects);
        this.context = context;
        this.kepviselok = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        KepviseloListDTO current = getItem(position);
        if (convertView == null) {
            // Created with a null parent, so the row is not attached and parent layout params are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_iromany_detail_benyutok, null);
            viewHolder = new ViewHolder();
            viewHolder.hintImageView = (ImageView) convertView.findViewById(R.id.iromanyBenyujtoImageView);
            viewHolder.hintTextView = (TextView) convertView.findViewById(R.id.iromanyBenyujtoTextView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.hintTextView.setText(current.getNev());

        // Runs on every bind, so a recycled row's image view gets the current entry's picture.
        Picasso.with(context).load(current.getKepUrl()).into(viewHolder.hintImageView);

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; there is no stable per-entry id.
        return position;
    }

    @Override
    public int getCount() {
        return kepviselok.size();
    }

    @Override
    public void add(KepviseloListDTO object) {
        kepviselok.add(object);
    }

    @Override
    public int getPosition(KepviseloListDTO item) {
        // Returns -1 for an entry not in the list, comparing with equals.
        return kepviselok.indexOf(item);
    }

    @Override
    public KepviseloListDTO getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return kepviselok.get(position);
    }

    @Override
    public void remove(KepviseloListDTO object) {
        kepviselok.remove(object);
    }

    @Override
    public void clear() {
        // Clears the caller's own list, since kepviselok is that reference.
        kepviselok.clear();
    }

    static class ViewHolder {
        ImageView hintImageView;
        TextView hintTextView;
    }
}
