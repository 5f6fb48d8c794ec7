/*
 * Pages SzavazasListDTO items into a SzavazasLightAdapter through the CWAC endless list.
 * cacheInBackground loads page currentPage of at most DEFAULT_LIMIT items into moreElement.
 * appendCachedData then adds them one by one to the wrapped adapter and refreshes it. currentPage
 * is the state shared by those steps and by callers, and only a non-empty page advances it. A
 * spinning throbber row is shown while a page loads.
 */
package hu.dranetro.parlament.common.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;

import com.commonsware.cwac.endless.EndlessAdapter;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.util.ParlamentConfig;
import hu.dranetro.parlament.model.SzavazasListDTO;
import hu.dranetro.parlament.szavazaslista.SzavazasListUseCase;

import java.util.List;

public class SzavazasEndlessAdapter extends EndlessAdapter {

	SzavazasLightAdapter szavazasAdapter;
	private RotateAnimation rotate = null;
	private Integer currentPage;

	SzavazasListUseCase szavazasListUseCase;
	List<SzavazasListDTO> moreElement;

	private View pendingView = null;
	private int limit = ParlamentConfig.DEFAULT_LIMIT;

	public SzavazasEndlessAdapter(SzavazasLightAdapter arrayAdapter, SzavazasListUseCase szavazasListUseCase) {
		
		super(arrayAdapter);
		this.szavazasListUseCase = szavazasListUseCase;
		szavazasAdapter = arrayAdapter;
		currentPage = 0;
		rotate = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(600);
		rotate.setRepeatMode(RotateAnimation.RESTART);
		rotate.setRepeatCount(RotateAnimation.INFINITE);
	}

	public Integer getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(Integer currentPage) {
		this.currentPage = currentPage;
	}

	@Override
	protected boolean cacheInBackground() throws Exception {

		boolean result = false;

		moreElement = szavazasListUseCase.loadMoreData(currentPage, limit);

		// A null or empty result returns false, which tells the endless adapter that no more rows
		// follow, and leaves currentPage as it was. A full first page moves currentPage from 0 to
		// 1.
		if (moreElement != null && moreElement.size() > 0) {
			result = true;
			currentPage++;
		}

		return result;

	}

	@Override
	protected void appendCachedData() {
		
		if(moreElement !=null){
		
			for(int i=0;i<moreElement.size();i++) {
				 szavazasAdapter.addItem(moreElement.get(i));
			}	
		}
		// The refresh is called even when nothing was fetched, so the list redraws either way.
		szavazasAdapter.notifyDataSetChanged();
	}

	@Override
	protected View getPendingView(ViewGroup parent) {
		View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.endless_row, null);
		pendingView = row.findViewById(android.R.id.text1);
		pendingView.setVisibility(View.GONE);
		// pendingView ends on the throbber, which is the view the rotation is started on.
		pendingView = row.findViewById(R.id.throbber);
		pendingView.setVisibility(View.VISIBLE);

		startProgressAnimation();

		return (row);
	}

	void startProgressAnimation() {
		if (pendingView != null) {
			pendingView.startAnimation(rotate);
		}
	}

}
