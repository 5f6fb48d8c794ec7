/*
 * Hosts the Szavazas list screen. It builds a SzavazasListView, keeps content hidden until a
 * SzavazasListContentReadyEvent reports it ready, and hands the action-bar SearchView to the view.
 * Lifecycle calls are passed on to the view as use-case calls, and the activity registers on the
 * shared event bus when resumed and unregisters when paused. Home and back both navigate up.
 */
package hu.dranetro.parlament.szavazaslista;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.Menu;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.EventListener;
import hu.dranetro.parlament.common.beans.Navigator;
import hu.dranetro.parlament.common.ui.BaseActivity;
import hu.dranetro.parlament.szavazaslista.events.SzavazasListContentReadyEvent;

import hugo.weaving.DebugLog;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@EActivity
@OptionsMenu(R.menu.szavazasok_list)
public class SzavazasListActivity extends BaseActivity implements EventListener {

    SzavazasListView szavazasListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        szavazasListView = SzavazasListView_.build(this);
        setContentView(szavazasListView);
        // Content starts hidden; onEventMainThread reveals it once the list reports that it is
        // ready.
        setContentShown(false, true);
        // Registering before initializing means the activity is already listening when the initial
        // load posts its events.
        onUseCaseResume();
        onUseCaseInitialize();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search item must exist in the menu resource; the view gets the SearchView before
        // initSearchView so it has one to set up.
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        initSearchView(searchView);
        szavazasListView.setSearchView(searchView);
        szavazasListView.initSearchView();
        return super.onCreateOptionsMenu(menu);
    }


    @OptionsItem(android.R.id.home)
    void homeSelected() {
        Navigator.navigateUp(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Navigation up also follows the default back handling.
        Navigator.navigateUp(this);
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

    /**
     * The bus delivers this on the main thread; ready true shows the content, and false hides it
     * again.
     */
    @DebugLog
    public void onEventMainThread(SzavazasListContentReadyEvent contentReadyEvent) {
        if (contentReadyEvent.isReady()) {
            setContentShown(true, true);
        } else {
            setContentShown(false, true);
        }
    }

    @Override
    public void onUseCaseResume() {
        parlamentEventBus.register(this);
        szavazasListView.onUseCaseResume();
    }

    @Override
    public void onUseCasePause() {
        parlamentEventBus.unregister(this);
        szavazasListView.onUseCasePause();
    }

    @Override
    public void onUseCaseInitialize() {
        szavazasListView.onUseCaseInitialize();
    }
}
