// Stand-in for the cardslib library's Card (it.gmariotti.cardslib): a card model with an optional
// header, an optional inner layout of the app and a click listener. CardView shows it.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import it.gmariotti.cardslib.library.view.CardView;

public class Card {

    public interface OnCardClickListener {
        void onClick(Card card, View view);
    }

    private final Context context;
    private final int innerLayout;
    private CardHeader cardHeader;
    private OnCardClickListener onClickListener;
    private int type;
    private CardView cardView;

    public Card(Context context) {
        this(context, 0);
    }

    /** innerLayout is a layout resource id of the app, or 0 for no inner layout. */
    public Card(Context context, int innerLayout) {
        this.context = context;
        this.innerLayout = innerLayout;
    }

    public Context getContext() { return context; }

    public int getInnerLayout() { return innerLayout; }

    public void addCardHeader(CardHeader cardHeader) { this.cardHeader = cardHeader; }

    public CardHeader getCardHeader() { return cardHeader; }

    public void setOnClickListener(OnCardClickListener listener) { this.onClickListener = listener; }

    public OnCardClickListener getOnClickListener() { return onClickListener; }

    /** Called by CardView.setCard right after the inner layout is inflated. Subclasses bind their views here. */
    public void setupInnerViewElements(ViewGroup parent, View view) {
    }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    /** Overridden by cards that carry a title of their own. */
    public String getTitle() { return null; }

    /** The CardView this card was last set on, or null. */
    public CardView getCardView() { return cardView; }

    /** Called by CardView.setCard. */
    public void setCardView(CardView cardView) { this.cardView = cardView; }
}
