/*
 * Shows three static information cards: the app name and version, a contact card, and a statement
 * about how public parliament data is used. Each is a BabushkaDetailCard whose detail text is
 * assembled from colored text pieces. onCreate sets the layout, and the generated subclass then
 * calls afterViews, which fills the cards once the card views are bound. The home button and the
 * back press both end in Navigator.navigateUp.
 */
package hu.dranetro.parlament.contact;

import android.graphics.Color;
import android.os.Bundle;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.beans.Navigator;
import hu.dranetro.parlament.common.cards.BabushkaDetailCard;
import hu.dranetro.parlament.common.ui.BaseActivity;
import hu.dranetro.parlament.common.widget.BabushkaText;

import it.gmariotti.cardslib.library.view.CardView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

@EActivity

public class ContactActivity extends BaseActivity {

    @ViewById(R.id.cardContact)
    CardView cardContact;

    @ViewById(R.id.cardToc)
    CardView cardToc;

    @ViewById(R.id.cardParlament)
    CardView cardParlament;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        setContentShown(true, true);
    }

    @AfterViews
    void afterViews() {
        initContactCard();
        initTocCard();
        initParlamentCard();
    }

    /**
     * Every init method follows the same sequence: create the card, attach it to its CardView,
     * reset the detail text, set the title, add the pieces in reading order, then call display.
     */
    void initParlamentCard() {
        BabushkaDetailCard card = new BabushkaDetailCard(this);
        cardParlament.setCard(card);

        card.getDetailTextView().reset();
        card.getTitleTextView().setText("Magyar Parlament");

        // Hex #414141 is the plain-text color in all three cards, and other hex colors mark
        // highlighted words.
        card.getDetailTextView().addPiece(new BabushkaText.Piece.Builder("Verzió: ")
                .textColor(Color.parseColor("#414141")).build());

        // The version shown is this literal, not a value read from the package, so it has to be
        // edited by hand when the version changes.
        card.getDetailTextView().addPiece(new BabushkaText.Piece.Builder("1.0.32")
                .textColor(Color.parseColor("#3498db")).build());

        card.getDetailTextView().display();
    }


    void initContactCard() {
        BabushkaDetailCard card = new BabushkaDetailCard(this);
        cardContact.setCard(card);

        card.getDetailTextView().reset();
        card.getTitleTextView().setText("Névjegy");

        // Line breaks live inside the piece strings: the "\n\n" after the brand piece leaves a
        // blank line before the address.
        card.getDetailTextView().addPiece(new BabushkaText.Piece.Builder("Example Company Zrt.\n")
                .textColor(Color.parseColor("#414141")).build());

        card.getDetailTextView().addPiece(new BabushkaText.Piece.Builder("ACME ")
                .textColor(Color.parseColor("#3498db")).build());

        card.getDetailTextView().addPiece(new BabushkaText.Piece.Builder("apps\n\n")
                .textColor(Color.parseColor("#e67e22")).build());

        card.getDetailTextView().addPiece(new BabushkaText.Piece.Builder("H-1000 Budapest Példa utca 1.\n")
                .textColor(Color.parseColor("#414141")).build());

        card.getDetailTextView().addPiece(new BabushkaText.Piece.Builder("apps@company.example")
                .textColor(Color.parseColor("#414141")).build());

        card.getDetailTextView().display();


    }

    void initTocCard() {
        BabushkaDetailCard card = new BabushkaDetailCard(this);
        cardToc.setCard(card);

        card.getDetailTextView().reset();
        card.getTitleTextView().setText("Nyilatkozat");


        // Each piece carries its own trailing space, so the sentence reads correctly only if those
        // spaces are kept when the text is edited.
        card.getDetailTextView().addPiece(new BabushkaText.Piece.Builder("A ")
                .textColor(Color.parseColor("#414141")).build());

        card.getDetailTextView().addPiece(new BabushkaText.Piece.Builder("Magyar Parlament ")
                .textColor(Color.parseColor("#34495e")).build());

        card.getDetailTextView().addPiece(new BabushkaText.Piece.Builder("a ")
                .textColor(Color.parseColor("#414141")).build());

        card.getDetailTextView().addPiece(new BabushkaText.Piece.Builder("www.parlament.hu ")
                .textColor(Color.parseColor("#2ecc71")).build());

        card.getDetailTextView().addPiece(new BabushkaText.Piece.Builder("weboldal nyilvános adatait használja beleértve a szöveges és képi tartalmakat is.\n")
                .textColor(Color.parseColor("#414141")).build());

        card.getDetailTextView().addPiece(new BabushkaText.Piece.Builder("Az adatokat informatív jelleggel mutatjuk be, nem foglalunk állást velük kapcsolatban, nem fűzünk mellé megjegyzéseket.\n")
                .textColor(Color.parseColor("#414141")).build());

        card.getDetailTextView().addPiece(new BabushkaText.Piece.Builder("Jelenleg a Magyar Parlament alkalmazás tesztverzióját használja, amelynek működése során előfordulhatnak apróbb hibák.\n")
                .textColor(Color.parseColor("#414141")).build());

        card.getDetailTextView().addPiece(new BabushkaText.Piece.Builder("A tesztelési időszak alatt ezek mellett a felhasználók véleményét is gyűjtjük, így természetesen az Ön tapasztalataira is kíváncsiak vagyunk, amit itt tud megosztani velünk:\n")
                .textColor(Color.parseColor("#414141")).build());

        // This closing address uses the highlight color #3498db, while the same address on the
        // contact card uses the plain color.
        card.getDetailTextView().addPiece(new BabushkaText.Piece.Builder("apps@company.example")
                .textColor(Color.parseColor("#3498db")).build());

        card.getDetailTextView().display();



    }

    /**
     * The action bar home button is routed to the same up-navigation as the back press below.
     */
    @OptionsItem(android.R.id.home)
    void homeSelected() {
        Navigator.navigateUp(this);

    }




    @Override
    public void onBackPressed() {
        // The default back handling runs first, and Navigator.navigateUp is then called with this
        // activity.
        super.onBackPressed();
        Navigator.navigateUp(this);
    }

}
