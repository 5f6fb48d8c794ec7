/*
 * Shows the fields of one SzavazasDTO on a card. The constructor keeps the DTO; when the card
 * library calls setupInnerViewElements, the card finds its title, detail-text and grid views in
 * the parent and fills the first two from that DTO. The title shows the cim of the first iromany,
 * or is hidden. The detail text is built as labelled pieces for ok, mód, időpont, elfogadás and
 * megjegyzés, then displayed. A listener taking a kepviseloId can be stored and read back.
 */
package hu.dranetro.parlament.common.cards;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.adapters.IromanyBenyujtoAdapter;
import hu.dranetro.parlament.common.util.ColorUtil;
import hu.dranetro.parlament.common.widget.BabushkaText;
import hu.dranetro.parlament.common.widget.ExpandableHeightGridView;
import hu.dranetro.parlament.model.SzavazasDTO;

import it.gmariotti.cardslib.library.internal.Card;

import org.apache.commons.lang3.StringUtils;

public class SzavazasDetailCard extends Card {

	public TextView getTitleTextView() {
		return titleTextView;
	}

	public BabushkaText getDetailTextView() {
		return detailTextView;
	}

	public ExpandableHeightGridView getGridView() {
		return gridView;
	}

	private Context mContext;

	private BabushkaText detailTextView;
	private TextView titleTextView;
	private ExpandableHeightGridView gridView;
	IromanyBenyujtoAdapter iromanyBenyujtoAdapter;

	private SzavazasDTO szavazas;

	IromanyKepviseloItemClickListener iromanyKepviseloItemClickListener;

	/**
	 * Keeps the DTO that setupInnerViewElements reads on every bind. The inner layout is fixed to
	 * card_iromany_detail.
	 */
	public SzavazasDetailCard(Context context, SzavazasDTO szavazas) {
		super(context, R.layout.card_iromany_detail);

		this.szavazas = szavazas;

		mContext = context;
	}

	public SzavazasDetailCard(Context context, int innerLayout) {
		super(context, innerLayout);

		// Init
		init();
	}

	public IromanyKepviseloItemClickListener getIromanyKepviseloItemClickListener() {
		return iromanyKepviseloItemClickListener;
	}

	public void setIromanyKepviseloItemClickListener(
			IromanyKepviseloItemClickListener iromanyKepviseloItemClickListener) {
		this.iromanyKepviseloItemClickListener = iromanyKepviseloItemClickListener;
	}

	/**
	 * Init
	 */
	private void init() {
	}

	/**
	 * Looks the views up on parent rather than on view, then rebuilds the title and the detail
	 * text from szavazas each time the card is bound.
	 */
	@Override
	public void setupInnerViewElements(ViewGroup parent, View view) {
		detailTextView = (BabushkaText) parent
				.findViewById(R.id.cardIromanyDetailTextView);
		titleTextView = (TextView) parent.findViewById(R.id.chartCardTitle);
		gridView = (ExpandableHeightGridView) parent
				.findViewById(R.id.chartCardGridView);

		// Clearing the pieces first keeps a second bind from appending the same rows after the
		// earlier ones.
		getDetailTextView().reset();
		//Iromany cime(dimenzio)
		if((szavazas.getIromanys() != null) && (szavazas.getIromanys().size() > 0)){
			getTitleTextView().setText(szavazas.getIromanys().get(0).getCim());
			getTitleTextView().setVisibility(View.VISIBLE);
		} else {
			getTitleTextView().setText("");
			getTitleTextView().setVisibility(View.GONE);
		}
		// Each row is two pieces: a gray label drawn 1.1 times larger, then the value in a random
		// dark color, ending with a newline that starts the next row.
		getDetailTextView().addPiece(
				new BabushkaText.Piece.Builder("Ok: ").textColor(
						Color.parseColor("#414141")).textSizeRelative(1.1f)
						.build());
		// Only the ok value is blank-checked, so a null or blank ok shows as an empty value.
		getDetailTextView().addPiece(
				new BabushkaText.Piece.Builder((
						StringUtils.isNotBlank(szavazas.getSzavazasOk()) ? szavazas.getSzavazasOk() : "") + "\n")
				.textColor(ColorUtil.getRandomDarkColor()).build());
		getDetailTextView().addPiece(
				new BabushkaText.Piece.Builder("Szavazas mód: ").textColor(
						Color.parseColor("#414141")).textSizeRelative(1.1f)
						.build());
		// These values are concatenated as they are, so a null getter result prints as the text
		// null and any non-String is shown through its string form.
		getDetailTextView().addPiece(
				new BabushkaText.Piece.Builder(szavazas.getSzavazasMod() + "\n").textColor(
						ColorUtil.getRandomDarkColor()).build());
		getDetailTextView().addPiece(
				new BabushkaText.Piece.Builder("Időpont: ").textColor(
						Color.parseColor("#414141")).textSizeRelative(1.1f)
						.build());
		getDetailTextView().addPiece(
				new BabushkaText.Piece.Builder(szavazas.getIdopont() + "\n").textColor(
						ColorUtil.getRandomDarkColor()).build());
		getDetailTextView().addPiece(
				new BabushkaText.Piece.Builder("Elfogadás: ").textColor(
						Color.parseColor("#414141")).textSizeRelative(1.1f)
						.build());
		getDetailTextView().addPiece(
				new BabushkaText.Piece.Builder(szavazas.getElfogadas() + "\n").textColor(
						ColorUtil.getRandomDarkColor()).build());
		getDetailTextView().addPiece(
				new BabushkaText.Piece.Builder("Megjegyzés: ").textColor(
						Color.parseColor("#414141")).textSizeRelative(1.1f)
						.build());
		getDetailTextView().addPiece(
				new BabushkaText.Piece.Builder(szavazas.getMegjegyzes() + "\n").textColor(
						ColorUtil.getRandomDarkColor()).build());

		//Flush babushka-text
		getDetailTextView().display();
	}

	@Override
	public int getType() {
		//Return here always 0!
		return 0;
	}

	/**
	 * Callback that takes a kepviseloId as a Long. The card keeps it through the setter and
	 * returns it from the getter.
	 */
	public interface IromanyKepviseloItemClickListener {
		void onIromanyDetailKepviseloClickListener(Long kepviseloId);
	}
}
