/*
 * Card listing rows in a StockListLayout through an IskolaAdapter. setupInnerViewElements binds
 * the title and list views on every setup and attaches the adapter, which it creates on the first
 * call only. addStockElement appends to that adapter and does nothing until the first setup has
 * run.
 */
package hu.dranetro.parlament.common.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.adapters.IskolaAdapter;
import hu.dranetro.parlament.common.domain.Stock;
import hu.dranetro.parlament.common.widget.StockListLayout;
import hu.dranetro.parlament.model.IskolaDTO;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardHeader;

import java.util.ArrayList;
import java.util.List;

public class IskolaCard extends Card {
    private List<IskolaDTO> iskola;
    private StockListLayout mListView;

    /**
     * Declared as a plain ArrayAdapter; the instance created in setupInnerViewElements is an
     * IskolaAdapter over an initially empty IskolaDTO list.
     */
    private ArrayAdapter mAdapter;

    private TextView titleTextView;

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ArrayAdapter getMAdapter() {
        return mAdapter;
    }

    public StockListLayout getMListView() {
        return mListView;
    }

    public void addStockElement(Stock stock){
        // The adapter is null until the first setupInnerViewElements, so a stock added earlier is
        // dropped, not queued.
        if(mAdapter!=null) {
            mAdapter.add(stock);
        }
    }

    //Constructors
    public IskolaCard(Context context) {
        super(context, R.layout.google_new_stock_inner_content);
        iskola = iskola;
    }

    public IskolaCard(Context context, int innerLayout) {
        // Only this constructor calls init, so only cards built with an explicit inner layout get
        // the header.
        super(context, innerLayout);
        init();
    }

    @Override
    public int getType() {
        return CardConfig.ISKOLA_CARD;
    }

    //Use this method to customize this object
    private void init(){
        // The header title is a fixed literal string, not a string resource.
        CardHeader header = new CardHeader(getContext());
        header.setTitle("Stocks today");
        addCardHeader(header);
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        // Views are looked up in view, not parent; the getters return null until this runs.
        titleTextView = (TextView)view.findViewById(R.id.carddemo_googlenow_main_inner_lastupdate);
        mListView=(StockListLayout)view.findViewById(R.id.carddemo_googlenow_main_inner_list);
        // The adapter is made on the first setup only, so rows added earlier stay after the views
        // are set up again.
        if (mAdapter == null) {
            mAdapter = new IskolaAdapter(super.getContext(),new ArrayList<IskolaDTO>());
        }
        mListView.setAdapter(mAdapter);
    }
}
