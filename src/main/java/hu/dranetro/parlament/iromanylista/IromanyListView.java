/*
 * A custom RelativeLayout that shows a parallax list of items, with pull-to-refresh and a search
 * field. The presenter behind IromanyListUseCase loads data and posts an IromanyListUpdateUIEvent
 * on the event bus. onEventMainThread then builds a paging adapter and posts
 * IromanyListContentReady. Search text longer than three characters goes to a DelayedTextWatcher
 * whose listener is this view, and onTextChange runs performQuery on the "searched" background
 * thread. Results reach the list through setAdapterResults on the UI thread. The event bus
 * registration is held only between onUseCaseResume and onUseCasePause, and setSearchView must be
 * called before initSearchView.
 */
package hu.dranetro.parlament.iromanylista;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baoyz.widget.PullRefreshLayout;
import com.nirhart.parallaxscroll.views.ParallaxListView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.EventListener;
import hu.dranetro.parlament.common.adapters.DelayedTextWatcher;
import hu.dranetro.parlament.common.adapters.IromanyAdapter;
import hu.dranetro.parlament.common.adapters.IromanyEndlessAdapter;
import hu.dranetro.parlament.common.api.ConnectivityUtil;
import hu.dranetro.parlament.common.beans.ParlamentEventBus;
import hu.dranetro.parlament.common.ui.BaseActivity;
import hu.dranetro.parlament.common.usecase.DelayedTextWatcherListener;
import hu.dranetro.parlament.common.util.ParlamentConfig;
import hu.dranetro.parlament.common.util.SoftKeyboardStateHelper;
import hu.dranetro.parlament.iromanylista.events.IromanyListContentReady;
import hu.dranetro.parlament.iromanylista.events.IromanyListUpdateUIEvent;
import hu.dranetro.parlament.model.IromanyListDTO;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.BackgroundExecutor;
import org.apache.commons.lang3.StringUtils;

@EViewGroup(R.layout.activity_iromany_list)
public class IromanyListView extends RelativeLayout implements EventListener, DelayedTextWatcherListener {
    /**
     * A query needs more than this many characters: "adó" (3) is not searched, "adót" (4) is.
     */
    private static final int MIN_QUERY_SIZE = 3;
    @Bean
    ParlamentEventBus parlamentEventBus;
    @Bean(IromanyListPresenter.class)
    IromanyListUseCase iromanyListUseCase;
    @InjectView(R.id.iromanyListView)
    ParallaxListView iromanyListView;
    @InjectView(R.id.iromanyListSwipeRefreshLayout)
    PullRefreshLayout iromanyListSwipeRefreshLayout;
    @InjectView(R.id.iromanyListRootView)
    RelativeLayout iromanyListRootView;
    @ViewById
    ListView listView;
    ImageView imageView;
    ConnectivityUtil connectivityUtil;
    /**
     * Holds a copy of the list from the last successful update and is refilled on each one.
     */
    ArrayList<IromanyListDTO> backupIromanyList = new ArrayList<>();
    List<IromanyListDTO> iromanyok;
    IromanyAdapter iromanyListAdapter;
    IromanyEndlessAdapter iromanyEndlessAdapter;
    IromanyAdapter searchResultAdapter;
    DelayedTextWatcher queryTextWatcher;
    private String lastSearchedString = "";
    private SearchView searchView;
    private boolean firstStart = true;
    /**
     * Passed to every cancelAll call, so cancelling may also interrupt a search that is already
     * running.
     */
    boolean mayInterruptIfRunning = true;
    private Context context;
    SoftKeyboardStateHelper softKeyboardStateHelper;

    public SearchView getSearchView() {
        return searchView;
    }

    public void setSearchView(SearchView searchView) {
        this.searchView = searchView;
    }

    public IromanyListView(Context context) {
        super(context);
        this.context = context;
    }

    @AfterViews
    void afterViews() {
        // Looks the views up from the window's root view, not only from this layout.
        ButterKnife.inject(this.getRootView(), this);
        connectivityUtil = new ConnectivityUtil(getContext());
        imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.iromany_header);
        imageView.setMaxHeight(160);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iromanyListView.addParallaxedHeaderView(imageView);
        iromanyListSwipeRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                iromanyListUseCase.reloadData();
            }
        });

        iromanyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If the cast or the id lookup fails, the error is printed and the click is
                // ignored.
                try{
                IromanyListDTO i = (IromanyListDTO) parent.getItemAtPosition(position);
                iromanyListUseCase.iromanyListClick(i.getId());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
            // Keeps the keyboard listener from being registered twice if afterViews runs again on
            // the same instance.
            if (firstStart) {
                // Hide the parallax header while the soft keyboard is shown
                softKeyboardStateHelper = new SoftKeyboardStateHelper(iromanyListRootView);
                softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                        try {
                            if (imageView != null) {
                                iromanyListView.removeHeaderView(imageView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSoftKeyboardClosed() {
                        try {
                            if (imageView != null) {
                                iromanyListView.addParallaxedHeaderView(imageView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                firstStart = false;
            }
        }

    /**
     * Stops the refresh spinner. The subclass posts this to the main looper, so it may be called
     * from a background thread.
     */
    @UiThread
    void setFinishRefresh() {
        iromanyListSwipeRefreshLayout.setRefreshing(false);
    }


    @DebugLog
    public void initSearchView() {
        // Every time this runs it makes a new watcher and registers this view as its listener, so
        // onTextChange becomes the callback for delayed text.
        queryTextWatcher = new DelayedTextWatcher();
        queryTextWatcher.setDelayedTextWatcherListener(this);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                BackgroundExecutor.cancelAll("searched", mayInterruptIfRunning);
                // Text of 4 or more characters is handed to the delayed watcher as an Editable.
                // Shorter text stops any pending search instead.
                if (s.length() > MIN_QUERY_SIZE) {

                    queryTextWatcher.afterTextChanged(Editable.Factory.getInstance().newEditable(s));
                } else {
                    // Drops a TRIGGER_SEARCH message still queued on the watcher's handler, so a
                    // delayed search for an earlier, longer text does not start.
                    queryTextWatcher.getHandler().removeMessages(DelayedTextWatcher.TRIGGER_SEARCH);
                    BackgroundExecutor.cancelAll("searched", mayInterruptIfRunning);
                    // A search still running checks this when its results arrive.
                    lastSearchedString = s;

                    // Only empty text restores the full list. Text of one to three characters
                    // leaves the current adapter as it is.
                    if (s.length() == 0) {
                        resetAdapter();
                    }
                }

                // Returning true marks the submit as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                BackgroundExecutor.cancelAll("searched", mayInterruptIfRunning);
                if (s.length() > MIN_QUERY_SIZE) {

                    queryTextWatcher.afterTextChanged(Editable.Factory.getInstance().newEditable(s));
                } else {
                    queryTextWatcher.getHandler().removeMessages(DelayedTextWatcher.TRIGGER_SEARCH);
                    BackgroundExecutor.cancelAll("searched", mayInterruptIfRunning);
                    // A search still running checks this when its results arrive.
                    lastSearchedString = s;

                    if (s.length() == 0) {
                        resetAdapter();
                    }
                }

                return true;
            }
        });
    }

    @DebugLog
    @Background(id = "searched", serial = "searched")
    void performQuery(String s) {
        // Recording the text here lets setAdapterResults accept these results, unless the user
        // shortens the text before they arrive.
        lastSearchedString = s;
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity)getContext()).initSearchView(searchView);
        }

        // Without a connection nothing happens and the list keeps its current adapter.
        if (connectivityUtil.isConnected()) {

            if (s.length() == 0) {
                resetAdapter();
            } else {
                // Copies the search result into a new list before passing it to the UI thread.
                ArrayList<IromanyListDTO> tempList = new ArrayList<>();
                tempList.addAll(iromanyListUseCase.searchIromanyok(s));
                setAdapterResults(tempList);
            }
        }
    }

    @DebugLog
    @UiThread
    void setAdapterResults(List<IromanyListDTO> iromany) {
        // Results are shown only while the last searched or shortened text is 4 or more characters
        // long. Search results use a plain adapter, with no paging.
        if (lastSearchedString.length() > MIN_QUERY_SIZE) {
            searchResultAdapter = new IromanyAdapter(iromany, getContext());
            iromanyListView.setAdapter(searchResultAdapter);
        }
    }

    @DebugLog
    @UiThread
    void resetAdapter() {
        // Cancels any queued or running search first, so that late results cannot replace the
        // restored list.
        BackgroundExecutor.cancelAll("searched", mayInterruptIfRunning);
        // Builds the list from the use case cache with arguments 0 and
        // ParlamentConfig.DEFAULT_LIMIT. It is wrapped in an endless adapter whose page counter
        // starts at 1.
        iromanyListAdapter = new IromanyAdapter(iromanyListUseCase.getFromCache(0, ParlamentConfig.DEFAULT_LIMIT),context);
        iromanyEndlessAdapter = new IromanyEndlessAdapter(iromanyListAdapter, iromanyListUseCase);
        iromanyEndlessAdapter.setCurrentPage(1);
        iromanyListView.setAdapter(iromanyEndlessAdapter);
    }


    @DebugLog
    public void onEventMainThread(IromanyListUpdateUIEvent event) {
        if (event.isSuccess()) {
            iromanyok = event.getIromanyList();
            backupIromanyList.clear();
            backupIromanyList.addAll(iromanyok);
            iromanyListAdapter = new IromanyAdapter(iromanyok, context);
            iromanyEndlessAdapter = new IromanyEndlessAdapter(iromanyListAdapter, iromanyListUseCase);
            iromanyEndlessAdapter.setCurrentPage(1);
            iromanyListView.setAdapter(iromanyEndlessAdapter);
            parlamentEventBus.post(new IromanyListContentReady(true));

        } else {
            parlamentEventBus.post(new IromanyListContentReady(false));
        }
        // Ends the spinner started by a pull-to-refresh whether or not the load succeeded.
        if (iromanyListSwipeRefreshLayout.isRefreshing()){
            iromanyListSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onUseCaseResume() {
        // Registers before resuming the use case, so events posted during its resume can reach
        // this view.
        parlamentEventBus.register(this);
        iromanyListUseCase.onUseCaseResume();
    }

    @Override
    public void onUseCasePause() {
        // Unregisters first, so no UI events arrive while the use case pauses.
        parlamentEventBus.unregister(this);
        iromanyListUseCase.onUseCasePause();
    }

    @UiThread
    @Override
    public void onUseCaseInitialize() {
        iromanyListUseCase.onUseCaseInitialize();
    }

    @Override
    public void onTextChange(String changedText) {
        // Blank text, including whitespace such as four spaces that passed the length check,
        // restores the full list. Any other text starts a background query.
        if (StringUtils.isNotBlank(changedText)) {
            performQuery(changedText);
        } else {
            resetAdapter();
        }
    }
}
