/*
 * Screen that hosts an IromanyListView, registers itself on the parlament event bus while active,
 * and forwards the use-case lifecycle calls (resume, pause, initialize) to that view. It starts
 * with its content hidden and shows or hides it as IromanyListContentReady events arrive. The
 * options menu supplies the SearchView that the list view needs for searching. Both the home
 * button and back navigate up.
 */
package hu.dranetro.parlament.iromanylista;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.Menu;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.EventListener;
import hu.dranetro.parlament.common.beans.Navigator;
import hu.dranetro.parlament.common.ui.BaseActivity;
import hu.dranetro.parlament.iromanylista.events.IromanyListContentReady;

import hugo.weaving.DebugLog;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@EActivity
@OptionsMenu(R.menu.iromany_list)
public class IromanyListActivity extends BaseActivity implements EventListener {

    IromanyListView iromanyListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view must exist before onUseCaseResume and onUseCaseInitialize run below, because
        // both dereference iromanyListView.
        iromanyListView = IromanyListView_.build(this);
        setContentView(iromanyListView);

        // Registering on the bus before initializing means an IromanyListContentReady event posted
        // during initialization can already reach onEventMainThread.
        onUseCaseResume();
        onUseCaseInitialize();

        setContentShown(false, true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        onUseCaseResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onUseCasePause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Relies on the inflated menu having an item with id search whose action view is a
        // SearchView; the view gets it before its own initSearchView is called.
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        initSearchView(searchView);
        iromanyListView.setSearchView(searchView);
        iromanyListView.initSearchView();

        return super.onCreateOptionsMenu(menu);
    }

    @OptionsItem(android.R.id.home)
    void homeSelected() {
        Navigator.navigateUp(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Navigator.navigateUp(this);
    }

    @Override
    public void onUseCaseResume() {
        parlamentEventBus.register(this);

        iromanyListView.onUseCaseResume();
    }

    @Override
    public void onUseCasePause() {
        parlamentEventBus.unregister(this);

        iromanyListView.onUseCasePause();
    }

    @Override
    public void onUseCaseInitialize() {
        iromanyListView.onUseCaseInitialize();
    }

    @DebugLog
    public void onEventMainThread(IromanyListContentReady contentReady) {

        if (contentReady.isReady()) {
            setContentShown(true, true);
        } else {
            setContentShown(false, true);
        }
    }
}
