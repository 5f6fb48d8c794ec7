/*
 * Card type whose inner layout the card library inflates; setupInnerViewElements then caches the
 * title and list views, which callers fill through the getters.
 */
package hu.dranetro.parlament.common.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.widget.StockListLayout;

import it.gmariotti.cardslib.library.internal.Card;

/**
 * Card with a title and a non-scrolling list of rows. Both views stay null until the card library
 * calls setupInnerViewElements.
 */
public class GoogleNowStockCard extends Card {

    private TextView titleTextView;
    private StockListLayout mListView;

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public StockListLayout getMListView() {
        return mListView;
    }

    public GoogleNowStockCard(Context context) {
        // The layout resource whose views are looked up by id in setupInnerViewElements.
        super(context, R.layout.google_new_stock_inner_content);
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        titleTextView = (TextView) view.findViewById(R.id.carddemo_googlenow_main_inner_lastupdate);
        mListView = (StockListLayout) view.findViewById(R.id.carddemo_googlenow_main_inner_list);
    }

    @Override
    public int getType() {
        // The card library uses this CardConfig constant to tell card kinds apart when it reuses
        // views.
        return CardConfig.GOOGLE_NEW_STOCK_CARD;
    }
}
