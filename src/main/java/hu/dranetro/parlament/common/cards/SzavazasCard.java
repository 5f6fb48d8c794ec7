/*
 * Builds a recyclable card that shows one vote's title, submitter label, reason, time and mode.
 * The constructor only stores the vote and the context. applyTo receives a view inflated from
 * getCardLayoutId, which may be new or reused, and on every call it looks up and sets all five
 * text views from the stored vote, so the texts always come from this card's vote. The overridden
 * setOnClickListener keeps its own copy of the listener in mListener.
 */
package hu.dranetro.parlament.common.cards;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.fima.cardsui.objects.RecyclableCard;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.model.SzavazasListDTO;

public class SzavazasCard extends RecyclableCard {

    MaterialRippleLayout materialRippleLayout;

    SzavazasListDTO szavazas;
    Context context;

    TextView szavazasModTextView;
    TextView szavazasIdoPontTextView;
    TextView szavazasTitleTextView;
    TextView szavazasBenyujtoTextView;
    TextView szavazasOkTextView;

    View.OnClickListener mListener;

    public TextView getSzavazasModTextView() {
        return szavazasModTextView;
    }

    public TextView getSzavazasIdoPontTextView() {
        return szavazasIdoPontTextView;
    }

    public TextView getSzavazasTitleTextView() {
        return szavazasTitleTextView;
    }

    public TextView getSzavazasBenyujtoTextView() {
        return szavazasBenyujtoTextView;
    }

    public TextView getSzavazasOkTextView() {
        return szavazasOkTextView;
    }

    public SzavazasListDTO getSzavazas() {
        return szavazas;
    }

    /**
     * No views exist yet; they are found and filled only in applyTo.
     */
    public SzavazasCard(Context context, SzavazasListDTO szavazas) {
        this.context = context;
        this.szavazas = szavazas;
    }

    /**
     * Stores the listener and hands it to the superclass, which sets it on the card view.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
        super.setOnClickListener(listener);
    }

    @Override
    protected void applyTo(View convertView) {

        // The fields are reassigned on every bind, so the getters return the text views of the
        // most recently bound view.
        szavazasModTextView = (TextView) convertView.findViewById(R.id.szavazasModTextView);
        szavazasIdoPontTextView = (TextView) convertView.findViewById(R.id.szavazasIdoPontTextView);
        szavazasTitleTextView = (TextView) convertView.findViewById(R.id.szavazasTitleTextView);
        szavazasBenyujtoTextView = (TextView) convertView.findViewById(R.id.benyujtoTextView);
        szavazasOkTextView = (TextView) convertView.findViewById(R.id.szavazasOkTextView);

        szavazasTitleTextView.setText(szavazas.getCim());

        String benyujto = context.getString(R.string.szavazas_list_item_benyujto);
        String separator = System.getProperty("line.separator");
        // Only the label is shown, followed by two line separators; no submitter value from the
        // vote is appended. On Android the separator is "\n", so a label "X" becomes "X\n\n".
        szavazasBenyujtoTextView.setText(benyujto + separator + separator);
        // The label and the reason are joined with a space. String concatenation turns a null
        // reason into the text "null".
        szavazasOkTextView.setText(context.getString(R.string.szavazas_list_ok) + " " + szavazas.getSzavazasOk());

        szavazasIdoPontTextView.setText(szavazas.getIdopont());
        szavazasModTextView.setText(szavazas.getSzavazasMod());

        // The view's tag holds the vote's time string, so code reading the tag gets this vote's
        // time.
        convertView.setTag(szavazas.getIdopont());

    }

    @Override
    protected int getCardLayoutId() {
        return R.layout.szavazas_card_item;
    }
}
