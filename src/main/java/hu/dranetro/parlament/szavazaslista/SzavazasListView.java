/*
 * Shows SzavazasListDTO items in a pull-to-refresh parallax list with an image header, and
 * switches the list to search results as the user types. Successful update events from the event
 * bus replace the adapters and report that content is ready. Refresh, paging, item clicks and
 * search all go through the SzavazasListUseCase. Search text flows from the SearchView through a
 * DelayedTextWatcher to onTextChange, then to performQuery as a background task with id
 * "searched", then to setAdapterResults on the UI thread; short or blank text cancels those tasks
 * and restores the cached list. setSearchView must precede initSearchView, and events arrive only
 * between onUseCaseResume and onUseCasePause.
 */
package hu.dranetro.parlament.szavazaslista;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baoyz.widget.PullRefreshLayout;
import com.nirhart.parallaxscroll.views.ParallaxListView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.EventListener;
import hu.dranetro.parlament.common.adapters.DelayedTextWatcher;
import hu.dranetro.parlament.common.adapters.SzavazasEndlessAdapter;
import hu.dranetro.parlament.common.adapters.SzavazasLightAdapter;
import hu.dranetro.parlament.common.api.ConnectivityUtil;
import hu.dranetro.parlament.common.beans.ParlamentEventBus;
import hu.dranetro.parlament.common.ui.BaseActivity;
import hu.dranetro.parlament.common.usecase.DelayedTextWatcherListener;
import hu.dranetro.parlament.common.util.ParlamentConfig;
import hu.dranetro.parlament.common.util.SoftKeyboardStateHelper;
import hu.dranetro.parlament.model.SzavazasListDTO;
import hu.dranetro.parlament.szavazaslista.events.SzavazasListContentReadyEvent;
import hu.dranetro.parlament.szavazaslista.events.SzavazasListUpdateUIEvent;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.api.BackgroundExecutor;
import org.apache.commons.lang3.StringUtils;

@EViewGroup(R.layout.activity_szavazasok_list)
public class SzavazasListView extends RelativeLayout implements EventListener, DelayedTextWatcherListener {

    @InjectView(R.id.szavazasokListView)
    ParallaxListView szavazasokListView;

    @InjectView(R.id.szavazasListRootView)
    RelativeLayout szavazasListRootView;

    /**
     * Filled with the SzavazasListPresenter bean; every data request of this view (reload, paging,
     * search, cache, clicks) goes through it.
     */
    @Bean(SzavazasListPresenter.class)
    SzavazasListUseCase szavazasListUseCase;

    @InjectView(R.id.szavazasokSwipeRefreshLayout)
    PullRefreshLayout szavazasokSwipeRefreshLayout;

    /**
     * Wraps szavazasLightAdapter so further pages load through the use case; it is rebuilt on each
     * successful update and each reset, starting at page 1.
     */
    SzavazasEndlessAdapter szavazasEndlessAdapter;
    SzavazasLightAdapter szavazasLightAdapter;

    /**
     * Holds the latest search results and stays the list's adapter until resetAdapter or an update
     * event replaces it.
     */
    SzavazasLightAdapter searchResultAdapter;

    @Bean
    ParlamentEventBus parlamentEventBus;
    /**
     * Stops the keyboard listener from being registered a second time if afterViews runs again on
     * the same instance.
     */
    private boolean firstStart = true;
    /**
     * Holds a copy of the last successfully loaded list; it is cleared and refilled on each
     * successful update event.
     */
    ArrayList<SzavazasListDTO> backupSzavazasList = new ArrayList<SzavazasListDTO>();

    SoftKeyboardStateHelper softKeyboardStateHelper;

    /**
     * Header image, removed while the soft keyboard is open and added back when it closes.
     */
    ImageView imageView;

    private SearchView searchView;

    ConnectivityUtil connectivityUtil;

    DelayedTextWatcher queryTextWatcher;


   public SearchView getSearchView() {
        return searchView;
    }

    public void setSearchView(SearchView searchView) {
        this.searchView = searchView;
    }

    List<SzavazasListDTO> szavazasok;

    public SzavazasListView(Context context) {
        super(context);
    }


    @DebugLog
    @AfterViews
    void afterViews() {
        // Fills the @InjectView fields by looking their ids up from the top of the view hierarchy;
        // every step below uses those fields.
        ButterKnife.inject(getRootView(),this);
        connectivityUtil = new ConnectivityUtil(getContext());
        /*
            Swipe refresh
         */
        szavazasokSwipeRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                szavazasListUseCase.reloadData();
            }
        });

        imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.szavazas_header);
        imageView.setMaxHeight(200);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        szavazasokListView.addParallaxedHeaderView(imageView);

        if (firstStart) {
            softKeyboardStateHelper = new SoftKeyboardStateHelper(szavazasListRootView);
            softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                @Override
                public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                    // A failure while removing or re-adding the header is printed and does not
                    // propagate out of the keyboard callback.
                    try {
                        if (imageView != null) {
                            szavazasokListView.removeHeaderView(imageView);
                        }
                    } catch (Exception except) {
                        except.printStackTrace();
                    }

                }

                @Override
                public void onSoftKeyboardClosed() {
                    try {
                        if (imageView != null) {
                            szavazasokListView.addParallaxedHeaderView(imageView);
                        }
                    } catch (Exception except) {
                        except.printStackTrace();
                    }
                }
            });
            firstStart = false;
        }

        szavazasokListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    // If the cast fails, e.g. for a row that is not a SzavazasListDTO, or the use
                    // case throws, the error is printed and the click ignored.
                    SzavazasListDTO sz = (SzavazasListDTO) adapterView.getItemAtPosition(position);
                    szavazasListUseCase.onSzavazasListItemClick(sz);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @DebugLog
    public void initSearchView() {
        queryTextWatcher = new DelayedTextWatcher();
        // This view is the watcher's listener, so onTextChange is where the watched text leads to
        // a query.
        queryTextWatcher.setDelayedTextWatcherListener(this);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Running or queued searches are cancelled first, so results from older text are
                // not kept waiting behind the new query.
                BackgroundExecutor.cancelAll("searched", mayInterruptIfRunning);
                // Only text of four or more characters is searched. With "tax" (3) the cached list
                // comes back; with "taxes" (5) the watcher is given the text.
                if (s.length() > 3) {
                    queryTextWatcher.afterTextChanged(Editable.Factory.getInstance().newEditable(s));
                } else {
                    // Drops the pending delayed search message, so a query cannot fire after the
                    // text became short.
                    queryTextWatcher.getHandler().removeMessages(DelayedTextWatcher.TRIGGER_SEARCH);
                    BackgroundExecutor.cancelAll("searched", mayInterruptIfRunning);
                    resetAdapter();
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Applies the same length rule as submit, on every keystroke.
                BackgroundExecutor.cancelAll("searched", mayInterruptIfRunning);
                if (s.length() > 3) {
                    queryTextWatcher.afterTextChanged(Editable.Factory.getInstance().newEditable(s));
                } else {
                    queryTextWatcher.getHandler().removeMessages(DelayedTextWatcher.TRIGGER_SEARCH);
                    BackgroundExecutor.cancelAll("searched", mayInterruptIfRunning);
                    resetAdapter();
                }
                return true;
            }
        });
    }

    /**
     * Passed to every cancelAll call, so a search that is already running may be interrupted, not
     * only queued ones.
     */
    boolean mayInterruptIfRunning = true;


    @DebugLog
    @Background(id = "searched", serial = "searched")
    void performQuery (String s) {

        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).initSearchView(searchView);
        }
        // Without a connection nothing is searched and the current adapter stays as it is.
        if (connectivityUtil.isConnected()) {
            ArrayList<SzavazasListDTO> templist = new ArrayList<>();
            templist.addAll(szavazasListUseCase.searchSzavazasok(s));
            setAdapterResults(templist);
        }
    }


    @UiThread
    void setAdapterResults(List<SzavazasListDTO> szavazas) {
        // Uses a fresh plain adapter per result set, not wrapped in the endless adapter, so search
        // results do not page.
        searchResultAdapter = new SzavazasLightAdapter(szavazas, getContext());
        szavazasokListView.setAdapter(searchResultAdapter);
    }

    @UiThread
    void resetAdapter() {
        // Queued searches are dropped before the cached list is restored.
        BackgroundExecutor.cancelAll("searched", mayInterruptIfRunning);
        // Takes getFromCache(0, DEFAULT_LIMIT) from the use case and wraps it for paging from page
        // 1.
        szavazasLightAdapter = new SzavazasLightAdapter(szavazasListUseCase.getFromCache(0,ParlamentConfig.DEFAULT_LIMIT), getContext());
        szavazasEndlessAdapter = new SzavazasEndlessAdapter(szavazasLightAdapter, szavazasListUseCase);
        szavazasEndlessAdapter.setCurrentPage(1);
        szavazasokListView.setAdapter(szavazasEndlessAdapter);
    }

    @DebugLog
    @UiThread
    void setFinishRefresh() {
        // The page is reset only once a list is shown.
        if (szavazasEndlessAdapter != null) {
            szavazasEndlessAdapter.setCurrentPage(1);
        }
        szavazasokSwipeRefreshLayout.setRefreshing(false);
    }

    @DebugLog
    public void onEventMainThread(SzavazasListUpdateUIEvent szavazasListUpdateUIEvent) {
        // A null or unsuccessful event only posts a false ready event and leaves the current list
        // in place.
        if (szavazasListUpdateUIEvent != null && szavazasListUpdateUIEvent.isSuccess()) {
            szavazasLightAdapter = new SzavazasLightAdapter(szavazasListUpdateUIEvent.getSzavazasok(), getContext());
            backupSzavazasList.clear();
            backupSzavazasList.addAll(szavazasListUpdateUIEvent.getSzavazasok());
            szavazasEndlessAdapter = new SzavazasEndlessAdapter(szavazasLightAdapter, szavazasListUseCase);
            szavazasEndlessAdapter.setCurrentPage(1);
            szavazasokListView.setAdapter(szavazasEndlessAdapter);
            szavazasokSwipeRefreshLayout.setRefreshing(false);
            // Tells other listeners on the bus that list content is available.
            parlamentEventBus.post(new SzavazasListContentReadyEvent(true));
        } else {
            parlamentEventBus.post(new SzavazasListContentReadyEvent(false));
            //TODO error message
        }
        // On the failure path the refresh indicator was not turned off above, so this stops it and
        // resets the page.
        if (szavazasokSwipeRefreshLayout.isRefreshing()) {
            setFinishRefresh();
        }
    }

    @Override
    public void onUseCaseResume() {
        // Registering before the use case resumes lets this view receive events the use case posts
        // while resuming. On pause, unregistering comes first, so no event reaches a paused view.
        parlamentEventBus.register(this);
        szavazasListUseCase.onUseCaseResume();

    }

    @Override
    public void onUseCasePause() {
        parlamentEventBus.unregister(this);
        szavazasListUseCase.onUseCasePause();

    }

    /**
     * Runs on the UI thread 500 ms after the call and then hands initialization to the use case.
     */
    @UiThread(delay = 500)
    @Override
    @DebugLog
    public void onUseCaseInitialize() {
        szavazasListUseCase.onUseCaseInitialize();
    }

    @Override
    @DebugLog
    public void onTextChange(String changedText) {
        // Blank text, including whitespace only, restores the cached list; any other text starts a
        // background search.
        if (StringUtils.isNotBlank(changedText)) {
            performQuery(changedText);
        } else {
            resetAdapter();
        }
    }
}
