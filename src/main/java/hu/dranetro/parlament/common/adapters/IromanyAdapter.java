/*
 * Shows IromanyListDTO items in iromanylight_list_item rows. Each row has the title, the Fotipus
 * in a light blue color, and details of the first KepviseloListDTO entry: a three-piece
 * BabushkaText line giving the name and, in parentheses, the party group in its color, plus that
 * person's picture loaded by Picasso. The adapter extends BaseAdapter over the list given to the
 * constructor. addItem, addAll and clear change only that list and do not call
 * notifyDataSetChanged.
 */
package hu.dranetro.parlament.common.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.util.ParlamentConfig;
import hu.dranetro.parlament.common.widget.BabushkaText;
import hu.dranetro.parlament.model.IromanyListDTO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class IromanyAdapter extends BaseAdapter {

    List<IromanyListDTO> iromanyList;
    Context context;

    public IromanyAdapter(List<IromanyListDTO> iromanyList, Context context) {
        this.iromanyList = iromanyList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return iromanyList.size();
    }

    @Override
    public IromanyListDTO getItem(int position) {
        return iromanyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the DTO's own id; -1 is returned only when the list is empty.
        return (iromanyList.size() > 0) ? iromanyList.get(position).getId() : -1;
    }

    public void addItem(IromanyListDTO iromany) {
        iromanyList.add(iromany);
    }

    public void addAll(List<IromanyListDTO> iromanyList) {
        // Appends the given items to the held list instead of replacing it.
        this.iromanyList.addAll(iromanyList);
    }

    public void clear() {
        iromanyList.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        IromanyListDTO current = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.iromanylight_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.iromanyBenyujtoTextView = (BabushkaText) convertView.findViewById(R.id.iromanyBenyujtoTextView);
            viewHolder.iromanyAllTextView = (TextView) convertView.findViewById(R.id.iromanyAllapotTextView);
            viewHolder.iromanyTitleTextView = (TextView) convertView.findViewById(R.id.iromanyTitleTextView);
            viewHolder.hintImageView = (ImageView) convertView.findViewById(R.id.iromanyListBenyujtoImageView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A null title or type is shown as empty text, so a recycled row never keeps the previous
        // item's values.
        if (current.getCim() != null) {
            viewHolder.iromanyTitleTextView.setText(current.getCim());
        } else {
            viewHolder.iromanyTitleTextView.setText("");
        }

        if (current.getFotipus() != null) {
            viewHolder.iromanyAllTextView.setText(current.getFotipus());
        } else {
            viewHolder.iromanyAllTextView.setText("");
        }
        // The type color is set on every bind, whether or not a type is present.
        viewHolder.iromanyAllTextView.setTextColor(context.getResources().getColor(android.R.color.holo_blue_light));


        // Only the first submitter is shown, even when the list holds several.
        if (current.getKepviseloListDTOList() != null && current.getKepviseloListDTOList().size() > 0) {
            try {
                viewHolder.iromanyBenyujtoTextView.reset();
                // The fuggetlen color is the default and is kept when the group matches none of
                // the ParlamentConfig.Party constants.
                int partColor = context.getResources().getColor(R.color.fuggetlen);
                // With a null group, the equals calls below throw NullPointerException, which the
                // catch prints; the image still loads afterwards.
                String part = current.getKepviseloListDTOList().get(0).getKepviseloCsoportTagsags();
                String nev = current.getKepviseloListDTOList().get(0).getNev();
                // party color of the first submitter
                if (part.equals(ParlamentConfig.Party.FIDESZ)) {
                    partColor = context.getResources().getColor(R.color.fidesz);
                } else if (part.equals(ParlamentConfig.Party.FUGGETLEN)) {
                    partColor = context.getResources().getColor(R.color.fuggetlen);
                } else if (part.equals(ParlamentConfig.Party.MSZP)) {
                    partColor = context.getResources().getColor(R.color.mszp);
                } else if (part.equals(ParlamentConfig.Party.LMP)) {
                    partColor = context.getResources().getColor(R.color.lmp);
                } else if (part.equals(ParlamentConfig.Party.JOBBIK)) {
                    partColor = context.getResources().getColor(R.color.jobbik);
                } else if (part.equals(ParlamentConfig.Party.KDNP)) {
                    partColor = context.getResources().getColor(R.color.kdnp);
                }

                // The pieces render in order: "name(" in a fixed color, the capitalized group in
                // partColor, then ")"; for example, name X with group g gives X(G).
                viewHolder.iromanyBenyujtoTextView.addPiece(new BabushkaText.Piece.Builder(nev + "(")
                        .textColor(Color.parseColor("#414141"))
                        .build());
                viewHolder.iromanyBenyujtoTextView.addPiece(new BabushkaText.Piece.Builder(StringUtils.capitalize(part))
                        .textColor(partColor)
                        .build());
                viewHolder.iromanyBenyujtoTextView.addPiece(new BabushkaText.Piece.Builder(")")
                        .textColor(Color.parseColor("#414141"))
                        .build());

                // display is called once per bind, after all three pieces are added.
                viewHolder.iromanyBenyujtoTextView.display();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Visibility is restored here because the else branch hides the image on rows without
            // submitters, and rows are recycled.
            viewHolder.hintImageView.setVisibility(View.VISIBLE);

            // Picasso loads the first submitter's KepUrl into the recycled image view on each
            // bind.
            Picasso.with(context).load(current.getKepviseloListDTOList().get(0).getKepUrl()).into(viewHolder.hintImageView);
        } else {
            viewHolder.iromanyBenyujtoTextView.reset();

            viewHolder.iromanyBenyujtoTextView.setText("");
            viewHolder.iromanyBenyujtoTextView.display();

            // INVISIBLE hides the image but keeps its space in the layout.
            viewHolder.hintImageView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        BabushkaText iromanyBenyujtoTextView;
        TextView iromanyAllTextView;
        TextView iromanyTitleTextView;
        ImageView hintImageView;
    }
}
