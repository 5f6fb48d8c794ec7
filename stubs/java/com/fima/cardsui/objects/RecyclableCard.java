// Stand-in for the cardsui library's RecyclableCard (com.fima.cardsui): a card that inflates its
// layout of the app and binds its data onto it in applyTo.
package com.fima.cardsui.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class RecyclableCard {

    private View.OnClickListener onClickListener;

    /** Binds this card's data onto the inflated card view. */
    protected abstract void applyTo(View convertView);

    /** The app layout resource of the card view. */
    protected abstract int getCardLayoutId();

    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    /** Inflates the card layout, binds it with applyTo and sets the click listener if one is set. */
    public View getView(Context context) {
        View view = LayoutInflater.from(context).inflate(getCardLayoutId(), null);
        applyTo(view);
        if (onClickListener != null) {
            view.setOnClickListener(onClickListener);
        }
        return view;
    }
}
