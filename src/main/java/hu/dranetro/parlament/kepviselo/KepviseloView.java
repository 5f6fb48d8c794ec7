/*
 * Fills one representative's screen and drives it through the use case. onUseCaseInitialize hands
 * the stored id to the use case, and between onUseCaseResume and onUseCasePause the view listens
 * on the event bus for KepviseloUpdateUIEvent. A good update rebuilds every card and both chart
 * stacks; each update, good or not, posts a KepviseloContentReadyEvent and stops the
 * pull-to-refresh indicator. Pulling to refresh asks the use case to reload.
 */
package hu.dranetro.parlament.kepviselo;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.fima.cardsui.objects.CardStack;
import com.fima.cardsui.views.CardUI;
import com.squareup.picasso.Picasso;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.EventListener;
import hu.dranetro.parlament.common.beans.ParlamentEventBus;
import hu.dranetro.parlament.common.cards.GoogleNowStockCard;
import hu.dranetro.parlament.common.cards.IskolaCard;
import hu.dranetro.parlament.kepviselo.events.KepviseloContentReadyEvent;
import hu.dranetro.parlament.kepviselo.events.KepviseloUpdateUIEvent;
import hu.dranetro.parlament.model.KepviseloDTO;

import it.gmariotti.cardslib.library.view.CardView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * One representative's page: name, photo and a card for each kind of data, filled by the use case
 * when a KepviseloUpdateUIEvent arrives. Instances come from KepviseloView_.build.
 */
@EViewGroup(R.layout.activity_kepviselo)
public class KepviseloView extends RelativeLayout implements EventListener {

    @Bean
    ParlamentEventBus parlamentEventBus;

    /**
     * Declared as the use case interface but injected as KepviseloPresenter.
     */
    @Bean(KepviseloPresenter.class)
    KepviseloUseCase kepviseloUseCase;

    @ViewById(R.id.kepviseloSwipeRefreshLayout)
    PullRefreshLayout kepviseloSwipeRefreshLayout;
    @ViewById(R.id.kepviseloImageView)
    ImageView kepviseloImageView;
    @ViewById(R.id.kepviseloNevTextView)
    TextView kepviseloNevTextView;
    @ViewById(R.id.cardKepviseloCsoportTagsag)
    CardView cardKepviseloCsoportTagsag;
    @ViewById(R.id.cardBizottsagok)
    CardView cardBizottsagok;
    @ViewById(R.id.cardKepviseloCsoportTisztsegek)
    CardView cardKepviseloCsoportTisztsegek;
    @ViewById(R.id.cardTisztsegek)
    CardView cardTisztsegek;
    @ViewById(R.id.cardNyelvismeret)
    CardView cardNyelvismeret;
    @ViewById(R.id.cardValasztasok)
    CardView cardValasztasok;
    @ViewById(R.id.cardIskolak)
    CardView cardIskolak;
    @ViewById(R.id.kepviseloJavadalmazasTextView)
    TextView kepviseloJavadalmazasTextView;
    @ViewById(R.id.cardVagyonnyilatkozatok)
    CardView cardVagyonnyilatkozatok;
    @ViewById(R.id.kepviseloChartCardUI)
    CardUI kepviseloChartCardUI;

    /**
     * Held only until onUseCaseInitialize passes it on, so setP_azon must come first.
     */
    private Long p_azon;

    public KepviseloView(Context context) {
        super(context);
    }

    public void setP_azon(Long p_azon) {
        this.p_azon = p_azon;
    }

    @AfterViews
    void afterViews() {
        kepviseloSwipeRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is left to the use case; the indicator stays on until
                // onEventMainThread turns it off.
                kepviseloUseCase.reloadData();
            }
        });
    }

    /**
     * Every card gets a new card object, so a reload replaces the earlier rows; the use case hides
     * the cards of the kinds the representative has no data for.
     */
    void setKepviselo(KepviseloDTO kepviselo) {
        kepviseloNevTextView.setText(kepviselo.getNev());
        Picasso.with(getContext()).load(kepviselo.getKepUrl()).into(kepviseloImageView);

        // Each call gets a fresh stock card from stockCard, already attached and visible, and the
        // use case fills it from the same DTO.
        kepviseloUseCase.initKepviseloCsoportTagsagok(stockCard(cardKepviseloCsoportTagsag), kepviselo);
        kepviseloUseCase.initBizottsagokStockCard(stockCard(cardBizottsagok), kepviselo);
        kepviseloUseCase.initKepviseloCsoportTisztsegekStockCard(stockCard(cardKepviseloCsoportTisztsegek), kepviselo);
        kepviseloUseCase.initTisztsegekStockCard(stockCard(cardTisztsegek), kepviselo);
        kepviseloUseCase.initNyelvismeretStockCard(stockCard(cardNyelvismeret), kepviselo);
        kepviseloUseCase.initValasztasokStockCard(stockCard(cardValasztasok), kepviselo);

        // The schools card is an IskolaCard rather than a stock card, so it is attached and shown
        // here instead of through stockCard.
        IskolaCard iskolaCard = new IskolaCard(getContext());
        cardIskolak.setVisibility(VISIBLE);
        cardIskolak.setCard(iskolaCard);
        kepviseloUseCase.initIskolakStockCard(iskolaCard, kepviselo);

        // The pay text is formatted by the use case and set as plain text, with no card of its
        // own.
        kepviseloJavadalmazasTextView.setText(kepviseloUseCase.getJavadalmazasFormattedString(kepviselo));
        kepviseloUseCase.initVagyonNyilatkozatokStockCard(stockCard(cardVagyonnyilatkozatok), kepviselo);

        // One stack of pie charts per kind: speeches, then motions, one card per term.
        kepviseloChartCardUI.clearCards();
        // Each stack gets its title from string resources and is added to the CardUI before the
        // use case call that adds that kind's charts.
        CardStack felszolalasok = new CardStack();
        felszolalasok.setTitle(getContext().getString(R.string.title_felszolalasok));
        kepviseloChartCardUI.addStack(felszolalasok);
        kepviseloUseCase.initFelszolalasChartStackCard(kepviseloChartCardUI, kepviselo);
        CardStack inditvanyok = new CardStack();
        inditvanyok.setTitle(getContext().getString(R.string.title_inditvanyok));
        kepviseloChartCardUI.addStack(inditvanyok);
        kepviseloUseCase.initInditvanyokChartStackCard(kepviseloChartCardUI, kepviselo);
        // Refresh runs once, after both stacks and their charts are in place.
        kepviseloChartCardUI.refresh();
    }

    private GoogleNowStockCard stockCard(CardView cardView) {
        GoogleNowStockCard card = new GoogleNowStockCard(getContext());
        // Visibility is reset on every call, so a card hidden during an earlier fill shows again
        // unless it is hidden once more.
        cardView.setVisibility(VISIBLE);
        cardView.setCard(card);
        return card;
    }

    public void onEventMainThread(KepviseloUpdateUIEvent updateUIEvent) {
        // A failed update, or a successful one with no representative, leaves the page as it was
        // and reports failure.
        if (updateUIEvent.isSuccess() && updateUIEvent.getKepviselo() != null) {
            setKepviselo(updateUIEvent.getKepviselo());
            parlamentEventBus.post(new KepviseloContentReadyEvent(true));
        } else {
            parlamentEventBus.post(new KepviseloContentReadyEvent(false));
        }
        // Runs on both paths, so a pull to refresh always ends with the indicator off.
        kepviseloSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onUseCaseResume() {
        // Registration comes before the use case resumes, so an update it posts while resuming can
        // reach this view.
        parlamentEventBus.register(this);
        kepviseloUseCase.onUseCaseResume();
    }

    @Override
    public void onUseCasePause() {
        parlamentEventBus.unregister(this);
        kepviseloUseCase.onUseCasePause();
    }

    @Override
    public void onUseCaseInitialize() {
        kepviseloUseCase.setP_azon(p_azon);
        kepviseloUseCase.onUseCaseInitialize();
    }
}
