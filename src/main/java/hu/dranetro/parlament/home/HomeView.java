/*
 * Renders the home screen: once views are bound, it configures the representative slider,
 * pull-to-refresh and three cards that open the list screens. Lifecycle calls go through
 * HomeUseCase to the presenter, and each resume also asks it to show the first-start dialogs.
 * Loaded data arrives as bus events on the main thread; the handlers rebuild the slider or the
 * last-votes card stack and post a HomeContentReadyEvent that the activity uses to reveal its
 * content. A slider click recovers the representative stored on that slide and passes its id back
 * to the presenter.
 */
package hu.dranetro.parlament.home;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.baoyz.widget.PullRefreshLayout;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.fima.cardsui.objects.CardStack;
import com.fima.cardsui.views.CardUI;
import com.nirhart.parallaxscroll.views.ParallaxScrollView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.EventListener;
import hu.dranetro.parlament.common.beans.ParlamentEventBus;
import hu.dranetro.parlament.common.cards.SzavazasCard;
import hu.dranetro.parlament.common.util.ScrollUtils;
import hu.dranetro.parlament.home.events.HomeContentReadyEvent;
import hu.dranetro.parlament.home.events.HomeKepviseloDataLoadedEvent;
import hu.dranetro.parlament.home.events.HomeSzavazasDataLoadedEvent;
import hu.dranetro.parlament.model.KepviseloListDTO;
import hu.dranetro.parlament.model.SzavazasListDTO;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.view.CardView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.activity_home)
public class HomeView extends RelativeLayout implements EventListener, SliderLayout.ImageSlidedListener, BaseSliderView.OnSliderClickListener {
    @Bean(HomePresenter.class)
    HomeUseCase homeUseCase;

    @ViewById(R.id.homeParallaxScrollView)
    ParallaxScrollView homeParallaxScrollView;

    @ViewById(R.id.homeSwipeRefreshLayout)
    PullRefreshLayout homePullRefreshLayout;

    @ViewById(R.id.highlightImageSlider)
    SliderLayout highlightImageSlider;

    @ViewById(R.id.cardViewLastSzavazasok)
    CardUI cardViewLastSzavazasok;

    @ViewById(R.id.cardKepviselok)
    CardView kepviselokCard;

    @ViewById(R.id.cardIromanyok)
    CardView iromanyokCard;

    @ViewById(R.id.cardSzavazasok)
    CardView szavazasokCard;

    /**
     * Hold the latest loaded data; each handler clears and refills its list, so a reload replaces
     * entries rather than appending them.
     */
    ArrayList<KepviseloListDTO> kepviseloArrayList = new ArrayList<>();
    ArrayList<SzavazasListDTO> szavazasArrayList = new ArrayList<>();

    @Bean
    ParlamentEventBus parlamentEventBus;

    @AfterViews
    void onAfterViews() {
        highlightImageSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        highlightImageSlider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        highlightImageSlider.setCustomAnimation(new DescriptionAnimation());
        // Each slide stays for 6000 ms in the automatic cycle.
        highlightImageSlider.setDuration(6000);
        highlightImageSlider.setOnImageSliderListener(this);

        homePullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reruns the presenter's initialization, which reloads the slider; the
                // representative handler stops the spinner on both success and failure.
                homeUseCase.onUseCaseInitialize();
            }
        });

        initKepviseloCard();
        initIromanyCard();
        initSzavazasCard();
    }

    void initIromanyCard() {
        Card card = new Card(getContext());
        CardHeader header = new CardHeader(getContext());
        header.setTitle(getContext().getString(R.string.title_activity_iromany_list));
        card.addCardHeader(header);
        card.setOnClickListener(new Card.OnCardClickListener() {
            @Override
            public void onClick(Card card, View view) {
                homeUseCase.onIromanyListActivityStart();
            }
        });
        MaterialRippleLayout.on(iromanyokCard)
                .rippleColor(Color.parseColor("#80009688"))
                .rippleAlpha(0.5f)
                .rippleHover(true)
                .create();
        iromanyokCard.setCard(card);
    }

    /**
     * Built like the bills card but without a ripple; a click opens the vote list.
     */
    void initSzavazasCard() {
        Card card = new Card(getContext());
        CardHeader header = new CardHeader(getContext());
        header.setTitle(getContext().getString(R.string.title_activity_szavazasok_list));
        card.addCardHeader(header);
        card.setOnClickListener(new Card.OnCardClickListener() {
            @Override
            public void onClick(Card card, View view) {
                homeUseCase.onSzavazasListActivityStart();
            }
        });
        szavazasokCard.setCard(card);
    }

    void initKepviseloCard() {
        Card card = new Card(getContext());
        CardHeader header = new CardHeader(getContext());
        header.setTitle(getContext().getString(R.string.title_activity_kepviselo_list));
        card.addCardHeader(header);
        card.setOnClickListener(new Card.OnCardClickListener() {
            @Override
            public void onClick(Card card, View view) {
                homeUseCase.onKepviseloListActivityStart();
            }
        });

        kepviselokCard.setCard(card);
    }

    /**
     * Clears any previous cards first so repeated loads show a single stack; refresh() then
     * redraws the list with the added cards, and the view is made visible.
     */
    void initLastSzavazasokCardStack(List<SzavazasListDTO> szavazasList) {
        CardStack lastSzavazasokCardStack = new CardStack();
        lastSzavazasokCardStack.setTitle(getContext().getString(R.string.last_10_szavazas));
        cardViewLastSzavazasok.clearCards();
        cardViewLastSzavazasok.addStack(lastSzavazasokCardStack);

        for (SzavazasListDTO sz : szavazasList) {
            SzavazasCard card = new SzavazasCard(getContext(), sz);
            card.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            cardViewLastSzavazasok.addCardToLastStack(card);
        }
        cardViewLastSzavazasok.refresh();
        cardViewLastSzavazasok.setVisibility(VISIBLE);
    }

    @Override
    public void onUseCaseResume() {
        // The view registers before the presenter, and the dialogs are requested on every resume;
        // the presenter decides from stored flags whether to show them.
        parlamentEventBus.register(this);
        homeUseCase.onUseCaseResume();
        homeUseCase.showFirstStartDialogs();
    }

    @Override
    public void onUseCasePause() {
        parlamentEventBus.unregister(this);
        homeUseCase.onUseCasePause();
    }

    @Override
    public void onUseCaseInitialize() {
        homeUseCase.onUseCaseInitialize();
    }

    /**
     * Only a Context constructor exists, so the view is built in code, as HomeActivity does
     * through HomeView_.build.
     */
    public HomeView(Context context) {
        super(context);
    }

    //region Bus Events
    public void onEventMainThread(HomeSzavazasDataLoadedEvent szavazasDataLoadedEvent) {
        // On success, the list is copied into szavazasArrayList and the card stack is rebuilt; a
        // ready event carrying true is posted in both branches.
        if (szavazasDataLoadedEvent != null && szavazasDataLoadedEvent.isSuccess()) {
            szavazasArrayList.clear();
            szavazasArrayList.addAll(szavazasDataLoadedEvent.getSzavazasList());
            initLastSzavazasokCardStack(szavazasArrayList);
            parlamentEventBus.post(new HomeContentReadyEvent(true));
        } else {
            parlamentEventBus.post(new HomeContentReadyEvent(true));
        }
    }

    public void onEventMainThread(HomeKepviseloDataLoadedEvent kepviseloDataLoadedEvent) {
        if (kepviseloDataLoadedEvent != null && kepviseloDataLoadedEvent.isSuccess()) {
            // Removing all slides first makes a reload replace the previous slides instead of
            // adding to them.
            highlightImageSlider.removeAllSliders();
            kepviseloArrayList.clear();
            kepviseloArrayList.addAll(kepviseloDataLoadedEvent.getKepviseloList());
            for (KepviseloListDTO k : kepviseloArrayList) {
                TextSliderView textSliderView = new TextSliderView(getContext());
                textSliderView
                        .description(k.getNev() + " (" + k.getKepviseloCsoportTagsags() + ")")
                        .image(k.getKepUrl())
                        .setScaleType(BaseSliderView.ScaleType.CenterInside)
                        .setOnSliderClickListener(this);
                // Stores the DTO on the slide so onSliderClick can read its id back.
                textSliderView.setDataObject(k);
                highlightImageSlider.addSlider(textSliderView);
            }
            // The one-pixel scroll waits for the next global layout, when the scroll view has
            // measured its new content.
            ScrollUtils.addOnGlobalLayoutListener(homeParallaxScrollView, new Runnable() {
                @Override
                public void run() {
                    homeParallaxScrollView.scrollTo(0, 1);
                }
            });
            parlamentEventBus.post(new HomeContentReadyEvent(true));
        } else {
            // Failure posts false, which the activity still answers by showing its content.
            parlamentEventBus.post(new HomeContentReadyEvent(false));
        }
        // Placed after both branches so the pull-to-refresh spinner stops on success and failure
        // alike.
        homePullRefreshLayout.setRefreshing(false);
    }
    //endregion

    @Override
    public void onImageSliderChanged(int position) {
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The cast holds because the only slides added are the TextSliderViews built in the
        // representative handler, each carrying a KepviseloListDTO.
        KepviseloListDTO k = (KepviseloListDTO) (((TextSliderView) slider)).getDataObject();
        homeUseCase.onKepviseloSliderClick(k.getId());
    }
}
