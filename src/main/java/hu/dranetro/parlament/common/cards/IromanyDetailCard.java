/*
 * Card with a detail text, a title and an expanding grid of KepviseloListDTO items. When the card
 * library calls setupInnerViewElements on the inflated card_iromany_detail layout, the views are
 * bound and the grid gets a tap handler. The handler passes the tapped item's id to the listener
 * registered through setIromanyKepviseloItemClickListener. The view getters return null until that
 * setup has run.
 */
package hu.dranetro.parlament.common.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.widget.BabushkaText;
import hu.dranetro.parlament.common.widget.ExpandableHeightGridView;
import hu.dranetro.parlament.model.KepviseloListDTO;

import it.gmariotti.cardslib.library.internal.Card;

public class IromanyDetailCard extends Card {

    /**
     * Should be set before the grid is tapped; while it is null, a tap throws inside the handler's
     * try block and the exception is only logged.
     */
    IromanyKepviseloItemClickListener iromanyKepviseloItemClickListener;
    private BabushkaText detailTextView;
    private TextView titleTextView;
    private ExpandableHeightGridView gridView;

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public BabushkaText getDetailTextView() {
        return detailTextView;
    }

    public ExpandableHeightGridView getGridView() {
        return gridView;
    }

    //Constructors
    public IromanyDetailCard(Context context) {
        super(context, R.layout.card_iromany_detail);
    }

    public IromanyDetailCard(Context context, int innerLayout) {
        super(context, innerLayout);
        init();
    }

    public IromanyKepviseloItemClickListener getIromanyKepviseloItemClickListener() {
        return iromanyKepviseloItemClickListener;
    }

    public void setIromanyKepviseloItemClickListener(
            IromanyKepviseloItemClickListener iromanyKepviseloItemClickListener) {
        this.iromanyKepviseloItemClickListener = iromanyKepviseloItemClickListener;
    }

    //Use this method to customize this object
    private void init() {
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        detailTextView = (BabushkaText) parent.findViewById(R.id.cardIromanyDetailTextView);
        titleTextView = (TextView) parent.findViewById(R.id.chartCardTitle);
        gridView = (ExpandableHeightGridView) parent.findViewById(R.id.chartCardGridView);
        gridView.setExpanded(true);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The item must be a KepviseloListDTO. A different type, a null item or a null
                    // listener throws here, and the exception is printed and sent to Crashlytics
                    // instead of propagating.
                    KepviseloListDTO kepviselo = (KepviseloListDTO) parent.getItemAtPosition(position);
                    iromanyKepviseloItemClickListener.onIromanyDetailKepviseloClickListener(
                            kepviselo.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            }
        });
    }

    @Override
    public int getType() {
        // Same type code as BabushkaDetailCard returns.
        return CardConfig.IROMANY_DETAIL_CARD;
    }

    public interface IromanyKepviseloItemClickListener {
        /**
         * Receives the getId value of the tapped KepviseloListDTO.
         */
        public void onIromanyDetailKepviseloClickListener(final Long kepviseloId);
    }
}
