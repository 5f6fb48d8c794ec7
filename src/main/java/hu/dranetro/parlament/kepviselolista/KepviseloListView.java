/*
 * Shows the list of representatives in a pull-to-refresh parallax list with a pie-chart header
 * card, and forwards lifecycle calls, refreshes, row taps and searches to the injected use case.
 * Data reaches the view as event-bus callbacks. A list-update event installs a paging adapter over
 * the received list and posts a content-ready event. A group-update event builds the chart header.
 * Searches run off the UI thread in the "searched" serial queue and swap the list's adapter for a
 * plain results adapter, or back to a paging adapter over the first cached page; afterViews must
 * have run before any of these touch the list or header.
 */
package hu.dranetro.parlament.kepviselolista;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baoyz.widget.PullRefreshLayout;
import com.crashlytics.android.Crashlytics;
import com.github.mikephil.charting.charts.PieChart;
import com.nirhart.parallaxscroll.views.ParallaxListView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.EventListener;
import hu.dranetro.parlament.common.adapters.KepviseloEndlessAdapter;
import hu.dranetro.parlament.common.adapters.MoPAdapter;
import hu.dranetro.parlament.common.api.ConnectivityUtil;
import hu.dranetro.parlament.common.beans.ParlamentEventBus;
import hu.dranetro.parlament.common.beans.ResourceBean;
import hu.dranetro.parlament.common.cards.KepviselokCard;
import hu.dranetro.parlament.common.domain.ChartHint;
import hu.dranetro.parlament.common.ui.BaseActivity;
import hu.dranetro.parlament.common.util.ParlamentConfig;
import hu.dranetro.parlament.common.util.SoftKeyboardStateHelper;
import hu.dranetro.parlament.kepviselolista.events.KepviseloListContentReadyEvent;
import hu.dranetro.parlament.kepviselolista.events.KepviseloListKepviseloCsoportUpdateUIEvent;
import hu.dranetro.parlament.kepviselolista.events.KepviseloListUpdateUIEvent;
import hu.dranetro.parlament.model.KepviseloCsoportDTO;
import hu.dranetro.parlament.model.KepviseloListDTO;

import hugo.weaving.DebugLog;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.view.CardView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.BackgroundExecutor;

@EViewGroup(R.layout.activity_main)
public class KepviseloListView extends RelativeLayout implements View.OnClickListener, SearchView.OnQueryTextListener,
                                                                 KepviselokCard.ChartHintItemTitleClickListener, EventListener {

    public SearchView getSearchView() {
        return searchView;
    }

    public void setSearchView(SearchView searchView) {
        this.searchView = searchView;
    }

    /**
     * Not injected; it must be set through setSearchView before initSearchView or a search uses
     * it.
     */
    SearchView searchView;

    @ViewById(R.id.mplListView)
    ParallaxListView    mplListView;
    @ViewById(R.id.kepviseloListSwipeRefreshLayout)
    PullRefreshLayout   kepviseloListSwipeRefreshLayout;
    @ViewById(R.id.kepviseloListRootView)
    RelativeLayout      kepviseloListRootView;
    /**
     * Created in afterViews; performQuery dereferences it, so a search before the views are bound
     * fails.
     */
    ConnectivityUtil    connectivityUtil;

    /**
     * Inner adapter wrapped by kepviseloEndlessAdapter; both are replaced together on every list
     * update and every reset.
     */
    MoPAdapter              moPAdapter;
    KepviseloEndlessAdapter kepviseloEndlessAdapter;

    KepviselokCard kepviselokCard;
    Card           partyChartCard;

    @Bean(KepviseloListPresenter.class)
    public KepviseloListUseCase kepviseloListUseCase;

    /**
     * Holds its own list of the last successfully received items, emptied and refilled on each
     * update.
     */
    ArrayList<KepviseloListDTO> backupMopList = new ArrayList<>();
    MoPAdapter                  searchResultAdapter;

    @Bean
    ParlamentEventBus parlamentEventBus;

    CardView mopPieGraph;

    View headerView;
    @Bean
    ResourceBean resourceBean;

    List<KepviseloCsoportDTO> kepviseloCsoportDTOList;

    public KepviseloListView(Context context) {
        super(context);
    }

    /**
     * Runs on the UI thread half a second after the call; registration is skipped when already
     * active, so repeated initialization does not register twice.
     */
    @Override
    @UiThread(delay = 500L)
    public void onUseCaseInitialize() {
        if (!parlamentEventBus.isRegistered(this)) {
            parlamentEventBus.register(this);
        }

        kepviseloListUseCase.onUseCaseInitialize();
    }

    /**
     * Resume and pause register and unregister this view, so bus events reach it only while it is
     * resumed or after initialization.
     */
    @Override
    public void onUseCaseResume() {
        parlamentEventBus.register(this);
        kepviseloListUseCase.onUseCaseResume();
    }

    @Override
    public void onUseCasePause() {
        parlamentEventBus.unregister(this);
        kepviseloListUseCase.onUseCasePause();
    }

    List<KepviseloListDTO>     kepviseloList;

    /**
     * Called by the bus on the main thread. On success with a list, both adapters are rebuilt,
     * paging restarts at page 1 and ready=true is posted; otherwise ready=false is posted and the
     * current adapter stays. Either way a running refresh indicator is stopped.
     */
    @DebugLog
    public void onEventMainThread(KepviseloListUpdateUIEvent updateUiEvent) {
        if (updateUiEvent.getKepviseloList() != null && updateUiEvent.isSuccess()) {
            kepviseloList = updateUiEvent.getKepviseloList();

            backupMopList.clear();

            backupMopList.addAll(kepviseloList);

            moPAdapter = new MoPAdapter(kepviseloList, getContext());

            kepviseloEndlessAdapter = new KepviseloEndlessAdapter(moPAdapter, kepviseloListUseCase);

            kepviseloEndlessAdapter.setCurrentPage(1);

            try {
                mplListView.setAdapter(kepviseloEndlessAdapter);

                // The keyboard listener is attached only on the first successful update:
                // firstStart starts false and becomes true here, so later updates skip this block.
                if (!firstStart) {
                    SoftKeyboardStateHelper keyboardStateHelper =
                            new SoftKeyboardStateHelper(kepviseloListRootView);
                    keyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper
                            .SoftKeyboardStateListener() {

                        @Override
                        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                            // The chart header card is hidden while the soft keyboard is open and
                            // shown again when it closes.
                            mopPieGraph.setVisibility(GONE);
                        }

                        @Override
                        public void onSoftKeyboardClosed() {
                            mopPieGraph.setVisibility(VISIBLE);
                        }
                    });

                    firstStart = true;
                }
            }
            catch (Exception e) {
                // A failure while installing the adapter or listener is printed and reported to
                // Crashlytics; ready=true is still posted below.
                e.printStackTrace();

                Crashlytics.logException(e);
            }

            parlamentEventBus.post(new KepviseloListContentReadyEvent(true));
        }
        else {
            parlamentEventBus.post(new KepviseloListContentReadyEvent(false));
        }

        // Ends a pull-to-refresh started in afterViews, whether the reload succeeded or not.
        if (kepviseloListSwipeRefreshLayout.isRefreshing()) {
            setFinishRefresh();
        }
    }

    @DebugLog
    public void onEventMainThread(KepviseloListKepviseloCsoportUpdateUIEvent updateUiEvent) {
        if (updateUiEvent.getKepviseloList() != null && updateUiEvent.isSuccess()) {
            initHeaderCardView(updateUiEvent.getKepviseloList());
        }
    }

    @DebugLog
    @AfterViews
    void afterViews() {
        // Inflated without a parent and attached as the list's parallax header; mopPieGraph must
        // be found here because the header methods and keyboard callbacks use it.
        headerView = LayoutInflater.from(getContext())
                                   .inflate(R.layout.main_header_layout, null);

        headerView.setMinimumHeight(0);

        mopPieGraph = (CardView)headerView.findViewById(R.id.mopGraphPie);

        mplListView.addParallaxedHeaderView(headerView);

        kepviseloListSwipeRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only asks for a reload; the indicator is cleared when the resulting list-update
                // event arrives.
                kepviseloListUseCase.reloadData();
            }
        });

        mplListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KepviseloListDTO clicked = (KepviseloListDTO) parent.getItemAtPosition(position);

                // Hands the use case the tapped item, that row's image view and the item's image
                // URL.
                kepviseloListUseCase.onKepviseloListItemClick(clicked, (ImageView) view.findViewById(R.id
                        .mopListImageView), clicked.getKepUrl());
            }
        });

        connectivityUtil = new ConnectivityUtil(getContext());
    }

    @DebugLog
    @UiThread
    void setFinishRefresh() {
        // Resets paging to the first page along with the refresh indicator, once a list is shown.
        if (kepviseloEndlessAdapter != null) {
            kepviseloEndlessAdapter.setCurrentPage(1);
        }

        kepviseloListSwipeRefreshLayout.setRefreshing(false);
    }

    // Queries shorter than three characters restore the full list
    @DebugLog
    public void initSearchView() {
        // Both callbacks turn queries of 0 to 2 characters into an empty one: "ab" becomes "",
        // which performQuery answers by resetting to the first cached page, while "abc" is
        // searched as typed. Returning true marks the event as handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (s.length() > 2) {
                    performQuery(s, false);
                }
                else {
                    performQuery("", false);
                }

                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (s.length() > 2) {
                    performQuery(s, false);
                }
                else {
                    performQuery("", false);
                }

                return true;
            }
        });
    }

    @DebugLog
    @Background(serial = "searched")
    void performQuery(String query, boolean fromKepviseloCsoport) {

        // Lets the hosting activity set up the search view whenever the context is a BaseActivity.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).initSearchView(searchView);
        }

        if (connectivityUtil.isConnected()) {
            if (query.length() > 2) {

                BackgroundExecutor.cancelAll("searched", mayInterruptIfRunning);

                ArrayList<KepviseloListDTO> templist = new ArrayList<>();

                if (fromKepviseloCsoport) {
                    templist.addAll(kepviseloListUseCase.searchKepviselo(query));
                }
                else {
                    templist.addAll(kepviseloListUseCase.searchKepviselo(query));
                }

                setAdapterResults(templist);
            }
            else {
                resetAdapter();
            }
        }
    }

    /**
     * Passed to cancelAll, so a search task that is already running is interrupted, not left to
     * finish.
     */
    boolean mayInterruptIfRunning = true;

    @UiThread
    void resetAdapter() {
        // Paging restarts from the use case cache, offset 0 and DEFAULT_LIMIT items, not from
        // backupMopList.
        moPAdapter = new MoPAdapter(kepviseloListUseCase.getFromCache(0, ParlamentConfig.DEFAULT_LIMIT), getContext
                ());

        kepviseloEndlessAdapter = new KepviseloEndlessAdapter(moPAdapter, kepviseloListUseCase);

        kepviseloEndlessAdapter.setCurrentPage(1);

        mplListView.setAdapter(kepviseloEndlessAdapter);
    }

    @UiThread
    void setAdapterResults(List<KepviseloListDTO> templist) {
        // Results use a bare MoPAdapter, not wrapped by the paging adapter.
        searchResultAdapter = new MoPAdapter(templist, getContext());

        mplListView.setAdapter(searchResultAdapter);
    }

    /**
     * These listener methods pass the raw text; performQuery itself applies the three-character
     * rule.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        performQuery(s, false);

        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        performQuery(s, false);

        return true;
    }

    @Override
    public void onClick(View v) {
        // Tapping the pie chart runs an empty query, which restores the first cached page, and
        // clears the highlighted slice before redrawing.
        if (v instanceof PieChart) {
            performQuery("", true);

            ((PieChart) v).highlightValues(null);

            v.invalidate();
        }
    }

    @DebugLog
    @UiThread
    void initHeaderCardView(List<KepviseloCsoportDTO> aktivKepviseloCsoportCountList) {
        // A new card is built from the group counts on each call; this view then receives both
        // chart taps and hint-title taps.
        kepviselokCard = new KepviselokCard(aktivKepviseloCsoportCountList, getContext(), resourceBean);

        mopPieGraph.setCard(kepviselokCard);

        kepviselokCard.getPieGraph().setOnClickListener(this);

        kepviselokCard.setChartHintItemListener(this);
    }

    @Override
    @DebugLog
    public void onChartItemClickListener(ChartHint hintItem) {
        // Searches by the first space-separated word of the hint, lowercased: "Alpha 12" searches
        // "alpha". A hint of only spaces splits into no words and is ignored, and a leading space
        // gives an empty first word, which resets the list.
        if (hintItem != null) {
            String[] s = hintItem.getHintText()
                                 .split(" ");

            if (s.length > 0) {
                performQuery(s[0].toLowerCase(), true);
            }
        }
    }

    @Background
    void getAktivKepviseloCsoportList() {
        // Fetched on a background thread and kept in the field; the header itself is built on the
        // UI thread by initHeaderCardView.
        kepviseloCsoportDTOList = kepviseloListUseCase.getKepviseloCsoportList();

        initHeaderCardView(kepviseloCsoportDTOList);
    }

    /**
     * False until the first successful list update attaches the keyboard listener.
     */
    boolean firstStart = false;
}
