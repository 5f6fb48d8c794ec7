/*
 * Builds a card with a title and a per-member vote list shown in a StockListLayout. The
 * three-argument constructor only stores the context, the list and the title.
 * setupInnerViewElements then looks up the views inside the inflated inner layout, gives the list
 * view a new id and attaches an adapter over the stored votes. If the list is null, no adapter is
 * built, and mAdapter keeps its previous value, which is null on the first call.
 */
package hu.dranetro.parlament.common.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.adapters.KepviseloNevSzerintSzavazatAdapter;
import hu.dranetro.parlament.common.widget.StockListLayout;
import hu.dranetro.parlament.model.KepviseloSzavazatDTO;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardHeader;

import java.util.List;

public class NevSzerintSzavazatCard extends Card {

    /**
     * Static counter starting at 600; each setup takes the next value as the list view's id.
     */
    private static int INSTANCES = 600;
    private KepviseloNevSzerintSzavazatAdapter mAdapter;
    private TextView titleTextView;
    private StockListLayout mListView;
    List<KepviseloSzavazatDTO> nevSzerintSzavazatList;
    Context context;
    String title;

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public KepviseloNevSzerintSzavazatAdapter getMAdapter() {
        return mAdapter;
    }

    public StockListLayout getMListView() {
        return mListView;
    }

    public List<KepviseloSzavazatDTO> getNevSzerintSzavazatList() {
        return nevSzerintSzavazatList;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public NevSzerintSzavazatCard(Context context, List<KepviseloSzavazatDTO> nevSzerintSzavazatList, String title) {
        super(context, R.layout.list_item_nev_szerint);
        this.context = context;
        this.nevSzerintSzavazatList = nevSzerintSzavazatList;
        this.title = title;
    }

    /**
     * This constructor leaves context, the vote list and title null, so setup later sets a null
     * title and passes whatever mAdapter holds, null on a first setup, to the list view.
     */
    public NevSzerintSzavazatCard(Context context, int innerLayout) {
        super(context, innerLayout);
        init();
    }

    private void init() {
        // Uses the superclass's getContext() because the context field is not set on this path.
        CardHeader header = new CardHeader(getContext());
        header.setTitle("Stocks today");
        addCardHeader(header);
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        //Setup your custom main content view
        //Retrieve elements
        titleTextView = (TextView) view.findViewById(R.id.carddemo_googlenow_main_inner_lastupdate);
        // Unlike the chart cards, this card looks up its views through the view argument, not
        // through parent.
        mListView = (StockListLayout) view.findViewById(R.id.carddemo_googlenow_main_inner_list);
        mListView.setId(INSTANCES++);

        //Setup custom elements
        if (nevSzerintSzavazatList != null) {
            mAdapter = new KepviseloNevSzerintSzavazatAdapter(context, nevSzerintSzavazatList);
        }

        mListView.setAdapter(mAdapter);

        titleTextView.setText(title);

    }

    @Override
    public int getType() {
        // A fixed type value of 2; the other cards take theirs from CardConfig.
        return 2;
    }

}
