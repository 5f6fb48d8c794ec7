// Stand-in for the cardslib library's CardView (it.gmariotti.cardslib): a white vertical box that
// shows a Card's header title and its inflated inner layout, and forwards clicks to the card.
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.gmariotti.cardslib.library.internal.Card;

/**
 * Builds the card in code as a padded white vertical LinearLayout holding a bold title TextView
 * and the inflated inner layout. Cardslib's CardView instead inflates its own card layout, with
 * header, thumbnail and expand parts. In this stub, header buttons, thumbnails and expansion never
 * appear.
 */
public class CardView extends LinearLayout {

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    /**
     * Replaces the shown content with the given card. The inner layout is inflated and
     * card.setupInnerViewElements runs before this returns.
     */
    public void setCard(final Card card) {
        removeAllViews();
        card.setCardView(this);
        if (card.getCardHeader() != null) {
            addText(card.getCardHeader().getTitle());
        }
        int innerLayout = card.getInnerLayout();
        if (innerLayout != 0) {
            FrameLayout contentFrame = new FrameLayout(getContext());
            View innerView = LayoutInflater.from(getContext()).inflate(innerLayout, contentFrame, false);
            contentFrame.addView(innerView);
            addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            card.setupInnerViewElements(contentFrame, innerView);
        }
        final Card.OnCardClickListener listener = card.getOnClickListener();
        if (listener != null) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(card, CardView.this);
                }
            });
        } else {
            setOnClickListener(null);
            setClickable(false);
        }
    }

    private void addText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(16);
        textView.setTextColor(Color.rgb(33, 33, 33));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
