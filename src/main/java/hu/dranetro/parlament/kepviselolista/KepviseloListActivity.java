/*
 * Hosts the representative list screen: it builds KepviseloListView as its content and forwards
 * lifecycle calls to it. On creation it registers with the event bus, initializes the view and
 * shows the loading state. onResume and onPause then register and unregister both the activity and
 * the view. A KepviseloListContentReadyEvent from the bus switches between the loaded content and
 * the loading state. Up and back presses both end in Navigator.navigateUp.
 */
package hu.dranetro.parlament.kepviselolista;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.Menu;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.EventListener;
import hu.dranetro.parlament.common.beans.Navigator;
import hu.dranetro.parlament.common.ui.BaseActivity;
import hu.dranetro.parlament.kepviselolista.events.KepviseloListContentReadyEvent;

import hugo.weaving.DebugLog;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@EActivity
@OptionsMenu(R.menu.main)
public class KepviseloListActivity extends BaseActivity implements EventListener {
	KepviseloListView kepviseloListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		kepviseloListView = KepviseloListView_.build(this);
		setContentView(kepviseloListView);

		// Bus registration is done before the view is initialized, so it is in place before the
		// view starts loading.
		onUseCaseResume();
		onUseCaseInitialize();
		setContentShown(false, true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The search item's action view is cast to the support SearchView and configured here. It
		// is then handed to the list view before the list view's own initSearchView runs.
		final SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
		initSearchView(searchView);
		
		kepviseloListView.setSearchView(searchView);
		kepviseloListView.initSearchView();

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
	public void onUseCaseResume() {
		parlamentEventBus.register(this);

		kepviseloListView.onUseCaseResume();
	}

	@Override
	public void onUseCasePause() {
		parlamentEventBus.unregister(this);

		kepviseloListView.onUseCasePause();
	}

	@Override
	public void onUseCaseInitialize() {
		kepviseloListView.onUseCaseInitialize();
	}

	@DebugLog
	public void onEventMainThread(KepviseloListContentReadyEvent contentReadyEvent) {
		if (contentReadyEvent.isReady()) {
			setContentShown(true, true);
		} else {
			setContentShown(false, true);
		}
	}
}
