/*
 * Card with a title and a BabushkaText detail view, built by cardslib: the library calls
 * setupInnerViewElements when it inflates the inner layout, and only after that do the getters
 * return views, so callers can fill the text only once that call has run.
 */
package hu.dranetro.parlament.common.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.widget.BabushkaText;

import it.gmariotti.cardslib.library.internal.Card;

public class BabushkaDetailCard extends Card {

    private BabushkaText detailTextView;
    private TextView titleTextView;

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public BabushkaText getDetailTextView() {
        return detailTextView;
    }

    //Constructors
    public BabushkaDetailCard(Context context) {
        // Inflates the card_babushka_detail layout as the card's inner content.
        super(context, R.layout.card_babushka_detail);
    }

    public BabushkaDetailCard(Context context, int innerLayout) {
        super(context, innerLayout);
        init();
    }

    //Use this method to customize this object
    private void init(){}

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        // Both views are looked up in parent, not in view; a getter returns null before this runs
        // or if its id is missing from the inner layout.
        detailTextView = (BabushkaText) parent.findViewById(R.id.cardIromanyDetailTextView);
        titleTextView = (TextView) parent.findViewById(R.id.chartCardTitle);
    }

    @Override
    public int getType() {
        // Reports CardConfig.IROMANY_DETAIL_CARD (0) as the card type, the same code
        // IromanyDetailCard returns.
        return CardConfig.IROMANY_DETAIL_CARD;
    }
}
