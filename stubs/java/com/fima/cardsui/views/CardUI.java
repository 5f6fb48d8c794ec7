// Stand-in for the cardsui library's CardUI (com.fima.cardsui): a vertical list of card stacks.
// It does not scroll itself; refresh() builds the child views from the stacks and their cards.
package com.fima.cardsui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fima.cardsui.objects.CardStack;
import com.fima.cardsui.objects.RecyclableCard;

import java.util.ArrayList;
import java.util.List;

public class CardUI extends LinearLayout {

    private final List<CardStack> stacks = new ArrayList<CardStack>();
    /** The cards of stacks.get(i) are in cards.get(i). */
    private final List<List<RecyclableCard>> cards = new ArrayList<List<RecyclableCard>>();

    public CardUI(Context context) {
        this(context, null);
    }

    public CardUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addStack(CardStack stack) {
        stacks.add(stack);
        cards.add(new ArrayList<RecyclableCard>());
    }

    /** Adds the card to the last stack, creating an untitled stack first if there is none. */
    public void addCardToLastStack(RecyclableCard card) {
        if (stacks.isEmpty()) {
            addStack(new CardStack());
        }
        cards.get(cards.size() - 1).add(card);
    }

    /** Removes all stacks, their cards and the shown views. */
    public void clearCards() {
        stacks.clear();
        cards.clear();
        removeAllViews();
    }

    /** Rebuilds the child views: each stack's title (if any), then each of its cards' views. */
    public void refresh() {
        removeAllViews();
        int gap = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < stacks.size(); i++) {
            String title = stacks.get(i).getTitle();
            if (title != null && title.length() > 0) {
                TextView titleView = new TextView(getContext());
                titleView.setText(title);
                titleView.setTextSize(16);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setTextColor(Color.rgb(66, 66, 66));
                titleView.setPadding(gap, gap, gap, 0);
                addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            for (RecyclableCard card : cards.get(i)) {
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.topMargin = gap;
                addView(card.getView(getContext()), params);
            }
        }
    }
}
