/*
 * Shows cardslib Card objects by inflating a fresh list_item_cardview row for every position and
 * binding the card to its CardView. convertView is never reused, so each call builds a new view.
 */
package hu.dranetro.parlament.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hu.dranetro.parlament.R;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardArrayAdapter;
import it.gmariotti.cardslib.library.view.CardView;

import java.util.List;

public class PCardArrayAdapter  extends CardArrayAdapter {

	Context context;
	public PCardArrayAdapter(Context context, List<Card> cards) {
		super(context, cards);
		this.context=context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		getItemViewType(position);
		Card c=getItem(position);

		View view = LayoutInflater.from(context).inflate(R.layout.list_item_cardview, null);
		CardView cardView = (CardView)view.findViewById(R.id.cardListItemView);

		cardView.setCard(c);
		
		return view;
	}
	
	@Override
	public int getViewTypeCount() {
		// The list view keeps recycled views separately for each type, and the types returned by
		// getItemViewType must fall below this count.
		return 4;
	}
	
}
