/*
 * Renders one parliamentary vote as a scrollable stack of cards: a detail card, a link card to the
 * related document, one chart card per recognised group, and name-list cards grouped by how each
 * representative voted. Data arrives as a SzavazasUpdateUIEvent on the event bus, and
 * onEventMainThread passes it to setSzavazas. setSzavazas builds the detail and link cards, routes
 * each group vote to its chart card by group name, and then sorts the individual votes on a
 * background thread before setAdapters shows them on the UI thread. The host drives the lifecycle:
 * onUseCaseResume and onUseCasePause register and unregister this view on the bus and forward the
 * call to the use case, and onUseCaseInitialize hands szavazasIdopont to the use case as the vote
 * id. Scroll events animate the chart cards that are currently visible.
 */
package hu.dranetro.parlament.szavazas;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.EventListener;
import hu.dranetro.parlament.common.adapters.IromanyBenyujtoAdapter;
import hu.dranetro.parlament.common.beans.ParlamentEventBus;
import hu.dranetro.parlament.common.beans.ResourceBean;
import hu.dranetro.parlament.common.cards.NevSzerintSzavazatCard;
import hu.dranetro.parlament.common.cards.SzavazasChartCard;
import hu.dranetro.parlament.common.cards.SzavazasDetailCard;
import hu.dranetro.parlament.common.util.ParlamentConfig;
import hu.dranetro.parlament.common.widget.ObservableScrollView;
import hu.dranetro.parlament.model.KepviseloCsoportSzavazatDTO;
import hu.dranetro.parlament.model.KepviseloSzavazatDTO;
import hu.dranetro.parlament.model.SzavazasDTO;
import hu.dranetro.parlament.szavazas.events.SzavazasContentReadyEvent;
import hu.dranetro.parlament.szavazas.events.SzavazasUpdateUIEvent;

import hugo.weaving.DebugLog;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.view.CardView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * View class based on Presenter approach of architecture. It's holds the UI
 * presentation logic and root view.
 */
@EViewGroup(R.layout.activity_szavazas_detail)
public class SzavazasView extends RelativeLayout implements EventListener,
        SzavazasDetailCard.IromanyKepviseloItemClickListener, ObservableScrollView.ScrollViewListener {

    // Dependency injections
    // ******************************************************

    @Bean
    ParlamentEventBus parlamentEventBus;

    /**
     * The instance is a SzavazasPresenter. Clicks on the related-document card and on a submitting
     * representative are forwarded to it, and it receives the lifecycle calls.
     */
    @Bean(SzavazasPresenter.class)
    SzavazasUseCase szavazasUseCase;

    /**
     * Handed to every SzavazasChartCard constructor.
     */
    @Bean
    ResourceBean resourceBean;

    // View/Card binders
    // ******************************************************
    @ViewById(R.id.cardSzavazasTavolSzavazatokCard)
    CardView cardSzavazasTavolSzavazatokCard;
    @ViewById(R.id.cardSzavazasIgenSzavazatokCard)
    CardView cardSzavazasIgenSzavazatokCard;
    /**
     * Each name-list card is created only when its bucket of votes is non-empty, so it stays null
     * for an empty bucket.
     */
    private NevSzerintSzavazatCard nemListCard;
    private NevSzerintSzavazatCard tavolListCard;
    private NevSzerintSzavazatCard tartozkodikListCard;
    private NevSzerintSzavazatCard igenListCard;
    private NevSzerintSzavazatCard igtavolListCard;
    private IromanyBenyujtoAdapter iromanyBenyujtoAdapter;
    @ViewById(R.id.cardSzavazasFideszChartCard)
    CardView cardSzavazasFideszChartCard;
    @ViewById(R.id.cardSzavazasMszpChartCard)
    CardView cardSzavazasMszpChartCard;
    @ViewById(R.id.cardSzavazasKDNPChartCard)
    CardView cardSzavazasKDNPChartCard;
    @ViewById(R.id.cardSzavazasLMPChartCard)
    CardView cardSzavazasLMPChartCard;
    @ViewById(R.id.cardSzavazasJobbikChartCard)
    CardView cardSzavazasJobbikChartCard;
    @ViewById(R.id.cardSzavazasFuggetlenChartCard)
    CardView cardSzavazasFuggetlenChartCard;
    @ViewById(R.id.cardIromanyView)
    CardView cardIromanyView;
    @ViewById(R.id.cardSzavazasInditvanyCard)
    CardView cardSzavazasInditvanyCard;
    @ViewById(R.id.cardSzavazasIgazoltanTavolCard)
    CardView cardSzavazasIgazoltanTavolCard;
    @ViewById(R.id.szavazasScrollView)
    ObservableScrollView szavazasScrollView;
    @ViewById(R.id.cardSzavazasTartozkodikCard)
    CardView cardSzavazasTartozkodikCard;
    @ViewById(R.id.cardSzavazasNemSzavazatokCard)
    CardView cardSzavazasNemSzavazatokCard;
    /**
     * Id of the first document listed on the vote. initSzavazasCard sets it, and the link card's
     * click listener reads it at click time, so it follows the latest vote shown.
     */
    private Long szavazasIromanyId;
    /**
     * Each chart card field stays null until a group vote with the matching name is seen. A later
     * vote with the same group replaces it.
     */
    private SzavazasChartCard chartCardFidesz;
    private SzavazasChartCard chartCardMszp;
    private SzavazasChartCard jobbikChartCard;
    private SzavazasChartCard lmpChartCard;
    private SzavazasChartCard kdnpChartCard;
    private SzavazasChartCard fuggetlenChartCard;

    public Long getSzavazasIdopont() {
        return szavazasIdopont;
    }

    public void setSzavazasIdopont(Long szavazasIdopont) {
        this.szavazasIdopont = szavazasIdopont;
    }

    /**
     * onUseCaseInitialize passes this to setSzavazasId. Set it before that call, or the use case
     * receives null.
     */
    private Long szavazasIdopont;
    private SzavazasDetailCard szavazatDetailCard;
    private SzavazasChartCard chartCardOsszes;

    /**
     * First lifecycle method of view
     */
    @AfterViews
    @DebugLog
    void afterViews() {
        // Init scrollview listener
        szavazasScrollView.setScrollViewListener(this);

    }

    /**
     * Links only to the first entry of getIromanys. When that list is null or empty, the link card
     * is set to GONE and szavazasIromanyId keeps its previous value.
     */
    @DebugLog
    void initSzavazasCard(final SzavazasDTO szavazas) {
        if (szavazas.getIromanys() != null && szavazas.getIromanys().size() > 0) {
            szavazasIromanyId = szavazas.getIromanys().get(0).getId();

            // Irományra irányuló Card létrehozás.
            Card card = new Card(getContext());
            CardHeader header = new CardHeader(getContext());
            header.setTitle("Kapcsolódó iromány megtekintése");
            card.addCardHeader(header);
            card.setType(3);
            card.setOnClickListener(new Card.OnCardClickListener() {
                @Override
                public void onClick(Card card, View view) {
                    // Guards the click in case the id was never assigned.
                    if (szavazasIromanyId != null) {
                        szavazasUseCase.onIromanyCardClick(szavazasIromanyId);
                    }
                }
            });
            cardIromanyView.setCard(card);
        } else {
            cardIromanyView.setVisibility(GONE);
        }
    }

    /**
     * Each init method below builds a fresh chart card from one group's vote, keeps it in a field
     * for the scroll animation, and puts it into that group's container card.
     */
    void initSzavazasFideszChartCard(final KepviseloCsoportSzavazatDTO szavazat) {
        chartCardFidesz = new SzavazasChartCard(szavazat, getContext(), resourceBean);
        cardSzavazasFideszChartCard.setCard(chartCardFidesz);
    }

    void initSzavazasMszpChartCard(final KepviseloCsoportSzavazatDTO szavazat) {
        chartCardMszp = new SzavazasChartCard(szavazat, getContext(), resourceBean);
        cardSzavazasMszpChartCard.setCard(chartCardMszp);
    }

    void initJobbikChartCard(final KepviseloCsoportSzavazatDTO szavazat) {
        jobbikChartCard = new SzavazasChartCard(szavazat, getContext(), resourceBean);
        cardSzavazasJobbikChartCard.setCard(jobbikChartCard);
    }

    void initKdnpChartCard(final KepviseloCsoportSzavazatDTO szavazat) {
        kdnpChartCard = new SzavazasChartCard(szavazat, getContext(), resourceBean);
        cardSzavazasKDNPChartCard.setCard(kdnpChartCard);
    }

    void initLMPChartCard(final KepviseloCsoportSzavazatDTO szavazat) {
        lmpChartCard = new SzavazasChartCard(szavazat, getContext(), resourceBean);
        cardSzavazasLMPChartCard.setCard(lmpChartCard);
    }

    void initFuggetlenChartCard(final KepviseloCsoportSzavazatDTO szavazat) {
        fuggetlenChartCard = new SzavazasChartCard(szavazat, getContext(), resourceBean);
        cardSzavazasFuggetlenChartCard.setCard(fuggetlenChartCard);
    }

    /**
     * UI thread method to inform UI about refresh done.
     */
    @DebugLog
    @UiThread
    void setFinishRefresh() {

    }

    public SzavazasView(Context context) {
        super(context);
    }

    // ================================
    // UI MODIFICATION THREAD METHODS
    // ================================

    /**
     * Setter method to initialize the voting cards
     *
     * @param szavazas SzavazasDTO class instance to init
     */
    @DebugLog
    @UiThread
    void setSzavazas(final SzavazasDTO szavazas) {
        // Order of work: detail card, document link, chart cards, then name lists. The name lists
        // are built on a background thread and applied later through setAdapters.
        setDetailCard(szavazas);
        initSzavazasCard(szavazas);

        // getKepviseloCsoportSzavazats must not be null, or this loop throws. A group with a null
        // name is skipped. A name that matches none of the six constants gets no card, and its
        // container keeps its layout state.
        for (KepviseloCsoportSzavazatDTO sz : szavazas.getKepviseloCsoportSzavazats()) {
            if (sz.getKepviseloCsoportDTO().getNev() != null) {
                switch (sz.getKepviseloCsoportDTO().getNev()) {
                    // Fidesz
                    case ParlamentConfig.Party.FIDESZ:
                        initSzavazasFideszChartCard(sz);
                        break;
                    // MSZP
                    case ParlamentConfig.Party.MSZP:
                        initSzavazasMszpChartCard(sz);
                        break;
                    // LMP
                    case ParlamentConfig.Party.LMP:
                        initLMPChartCard(sz);
                        break;
                    // KDNP
                    case ParlamentConfig.Party.KDNP:
                        initKdnpChartCard(sz);
                        break;
                    // Jobbik
                    case ParlamentConfig.Party.JOBBIK:
                        initJobbikChartCard(sz);
                        break;
                    // független
                    case ParlamentConfig.Party.FUGGETLEN:
                        initFuggetlenChartCard(sz);
                        break;

                }
            }
        }

        initKepviseloNevSzerintSzavazatok(szavazas);
    }

    /**
     * Sets the detail card of the voting
     */
    @DebugLog
    void setDetailCard(final SzavazasDTO szavazas) {
        // Registers this view as the detail card's item listener, so a click on a submitting
        // representative reaches onIromanyDetailKepviseloClickListener.
        szavazatDetailCard = new SzavazasDetailCard(getContext(), szavazas);
        szavazatDetailCard.setIromanyKepviseloItemClickListener(this);
        cardSzavazasInditvanyCard.setCard(szavazatDetailCard);
    }

    /**
     * Groups the representatives' votes by type and sets the list cards
     */
    @DebugLog
    @Background
    public void initKepviseloNevSzerintSzavazatok(final SzavazasDTO szavazas) {
        // One bucket per vote outcome. Each list is handed whole to setAdapters.
        ArrayList<KepviseloSzavazatDTO> igenSzavazatok = new ArrayList<>();
        ArrayList<KepviseloSzavazatDTO> nemSzavazatok = new ArrayList<>();
        ArrayList<KepviseloSzavazatDTO> tavolSzavazatok = new ArrayList<>();
        ArrayList<KepviseloSzavazatDTO> igTavolSzavazatok = new ArrayList<>();
        ArrayList<KepviseloSzavazatDTO> tartozkodikSzavazatok = new ArrayList<>();
        // For a null or empty vote list, setAdapters is never called, so no list card is either
        // set or hidden.
        if (szavazas.getKepviseloSzavazats() != null && szavazas.getKepviseloSzavazats().size() > 0) {
            for (KepviseloSzavazatDTO nSzSz : szavazas.getKepviseloSzavazats()) {
                // Labels must match exactly. For example, "Igen" goes to the yes bucket, while
                // "Ig. távol" with a space matches no case and is dropped. A null label makes the
                // String switch throw a NullPointerException on the background thread.
                switch (nSzSz.getSzavazat()) {
                    // Nem
                    case "Nem":
                        nemSzavazatok.add(nSzSz);

                        break;
                    // Nem szav.
                    case "Nem szav.":
                        tavolSzavazatok.add(nSzSz);

                        break;
                    // Igen
                    case "Igen":
                        igenSzavazatok.add(nSzSz);
                        break;
                    // Jelen, nem szav.
                    case "Jelen, nem szav.":
                        tartozkodikSzavazatok.add(nSzSz);
                        break;
                    // Ig. távol
                    case "Ig.távol":
                        igTavolSzavazatok.add(nSzSz);
                        break;

                }
            }

            // Runs on the background thread. Because setAdapters is a UI-thread method, the
            // subclass posts it to the main looper.
            setAdapters(igenSzavazatok, nemSzavazatok, tavolSzavazatok, igTavolSzavazatok, tartozkodikSzavazatok);
        }
    }

    /**
     * Each non-empty bucket gets a list card with a fixed heading, and each empty bucket's
     * container is hidden with GONE. For example, a vote with zero abstentions hides
     * cardSzavazasTartozkodikCard. Nothing in this method makes a hidden container visible again.
     */
    @UiThread
    void setAdapters(ArrayList<KepviseloSzavazatDTO> igenSzavazatok, ArrayList<KepviseloSzavazatDTO> nemSzavazatok, ArrayList<KepviseloSzavazatDTO> tavolSzavazatok, ArrayList<KepviseloSzavazatDTO> igTavolSzavazatok, ArrayList<KepviseloSzavazatDTO> tartozkodikSzavazatok) {
        if (tavolSzavazatok.size() > 0) {
            tavolListCard = new NevSzerintSzavazatCard(getContext(), tavolSzavazatok, "Távol maradtak");
            cardSzavazasTavolSzavazatokCard.setCard(tavolListCard);
        } else {
            cardSzavazasTavolSzavazatokCard.setVisibility(GONE);
        }

        if (igTavolSzavazatok.size() > 0) {
            igtavolListCard = new NevSzerintSzavazatCard(getContext(), igTavolSzavazatok, "Igazolt hiányzók");
            cardSzavazasIgazoltanTavolCard.setCard(igtavolListCard);
        } else {
            cardSzavazasIgazoltanTavolCard.setVisibility(GONE);
        }

        if (tartozkodikSzavazatok.size() > 0) {
            tartozkodikListCard = new NevSzerintSzavazatCard(getContext(), tartozkodikSzavazatok, "Tartózkodók");
            cardSzavazasTartozkodikCard.setCard(tartozkodikListCard);
        } else {
            cardSzavazasTartozkodikCard.setVisibility(GONE);
        }

        if (igenSzavazatok.size() > 0) {
            igenListCard = new NevSzerintSzavazatCard(getContext(), igenSzavazatok, "Igen szavazatok");
            cardSzavazasIgenSzavazatokCard.setCard(igenListCard);
        } else {
            cardSzavazasIgenSzavazatokCard.setVisibility(GONE);
        }
        if (nemSzavazatok.size() > 0) {
            nemListCard = new NevSzerintSzavazatCard(getContext(), nemSzavazatok, "Nem szavazatok");
            cardSzavazasNemSzavazatokCard.setCard(nemListCard);
        } else {
            cardSzavazasNemSzavazatokCard.setVisibility(GONE);
        }
    }

    /**
     * Method to update UI, after refresh on daos.
     */
    public void onEventMainThread(SzavazasUpdateUIEvent updateUIEvent) {
        // If the event carries a voting and the success flag is true, then set all necessary view properties.
        if (updateUIEvent != null && updateUIEvent.getSzavazas() != null && updateUIEvent.isSuccess()) {
            // Sets the scroll listener again before the cards are filled.
            afterViews();
            // The subclass posts setSzavazas to the main looper, so the cards are built after this
            // method returns. The ready event below is therefore sent before they exist.
            setSzavazas(updateUIEvent.getSzavazas());
            // Reports success to the bus. Any event that lacks a vote or has isSuccess false
            // reports failure instead.
            parlamentEventBus.post(new SzavazasContentReadyEvent(true));
        } else {
            // The message was unsuccessful, notify the activity.
            parlamentEventBus.post(new SzavazasContentReadyEvent(false));
        }

        // Called for both success and failure. Its body is empty.
        setFinishRefresh();
    }

    // ================================
    // BUSINESS LOGIC METHODS
    // ================================

    @Override
    public void onUseCaseResume() {
        // Register eventbus again
        parlamentEventBus.register(this);
        // The view is registered on the bus before the use case resumes, so update events it posts
        // during or after resume can reach onEventMainThread.
        szavazasUseCase.onUseCaseResume();
    }

    @Override
    public void onUseCasePause() {
        // Unregister eventbus
        parlamentEventBus.unregister(this);
        // After unregistering, update events are no longer delivered while paused.
        szavazasUseCase.onUseCasePause();
    }

    @UiThread
    @Override
    public void onUseCaseInitialize() {
        // The id must be set before onUseCaseInitialize so the use case loads the right vote. The
        // subclass runs this whole method later on the main looper.
        szavazasUseCase.setSzavazasId(szavazasIdopont);
        szavazasUseCase.onUseCaseInitialize();
    }

    // ==============================================
    //           UI Binder listeners
    // ==============================================

    @Override
    public void onIromanyDetailKepviseloClickListener(final Long azonosito) {
        // Passes the clicked representative's id from the detail card on to the use case.
        szavazasUseCase.onBenyujtoKepviseloClick(azonosito);
    }

    @Override
    public void onScrollStartHitted() {

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Animate the chart cards that are visible within the scroll view.
        Rect scrollBounds = new Rect();
        // The Rect starts as the scroll view's bounds in its parent. Each getLocalVisibleRect call
        // then overwrites it with that card's visible area and returns whether any part of the
        // card is on screen.
        scrollView.getHitRect(scrollBounds);
        // A chart field stays null for a group the voting lacks, and its card is skipped. The catch
        // keeps a scroll event from crashing the view.
        try {
            if (chartCardFidesz != null && cardSzavazasFideszChartCard.getLocalVisibleRect(scrollBounds)) {
                // Runs on every scroll event while the Fidesz card is visible, not just the first
                // one.
                chartCardFidesz.animate();
            }
            if (chartCardMszp != null && cardSzavazasMszpChartCard.getLocalVisibleRect(scrollBounds)) {
                chartCardMszp.animate();
            }
            if (jobbikChartCard != null && cardSzavazasJobbikChartCard.getLocalVisibleRect(scrollBounds)) {
                jobbikChartCard.animate();
            }
            if (kdnpChartCard != null && cardSzavazasKDNPChartCard.getLocalVisibleRect(scrollBounds)) {
                kdnpChartCard.animate();
            }
            if (lmpChartCard != null && cardSzavazasLMPChartCard.getLocalVisibleRect(scrollBounds)) {
                lmpChartCard.animate();
            }
            if (fuggetlenChartCard != null && cardSzavazasFuggetlenChartCard.getLocalVisibleRect(scrollBounds)) {
                fuggetlenChartCard.animate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollBottomHitted() {

    }
}
