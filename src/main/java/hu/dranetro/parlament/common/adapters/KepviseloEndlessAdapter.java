/*
 * Adds paging to a MoPAdapter of members through the CWAC endless list. When the end of the list
 * is reached, cacheInBackground fetches page currentPage of up to DEFAULT_LIMIT KepviseloListDTO
 * items from the use case into moreElement. appendCachedData then appends that batch to the
 * wrapped MoPAdapter. currentPage advances only after a non-empty page, and callers can read or
 * reset it. A spinning throbber row stands in for the next page while it loads.
 */
package hu.dranetro.parlament.common.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;

import com.commonsware.cwac.endless.EndlessAdapter;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.util.ParlamentConfig;
import hu.dranetro.parlament.kepviselolista.KepviseloListUseCase;
import hu.dranetro.parlament.model.KepviseloListDTO;

import java.util.List;

public class KepviseloEndlessAdapter extends EndlessAdapter{
	
	MoPAdapter moPAdapter;
    private RotateAnimation rotate=null;
    private Integer currentPage;
    
    KepviseloListUseCase kepviseloListUseCase;
    List<KepviseloListDTO> moreElement;

    private View pendingView=null;
    private int limit=ParlamentConfig.DEFAULT_LIMIT;
	
	public KepviseloEndlessAdapter(MoPAdapter arrayAdapter, KepviseloListUseCase kepviseloListUseCase) {
		super(arrayAdapter);
		this.kepviseloListUseCase=kepviseloListUseCase;
        moPAdapter=arrayAdapter;
        currentPage=0;
		rotate=new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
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

        // A null or empty page returns false, which tells the endless adapter to stop loading.
        // Loading pages 0 and 1 leaves currentPage at 2.
        moreElement = kepviseloListUseCase.loadMoreData(currentPage, limit);
        if (moreElement != null && moreElement.size() > 0) {
            result = true;
            currentPage++;
        }

        return (result);
    }

	@Override
	protected void appendCachedData() {
		if(moreElement !=null){
            // Adds the whole batch in one call to the list that MoPAdapter shares with its
            // creator.
            moPAdapter.addAll(moreElement);
		}
	}


	@Override
	protected View getPendingView(ViewGroup parent) {
		View row=LayoutInflater.from(parent.getContext())
								.inflate(R.layout.endless_row, null);
		// The row's text1 is hidden and the throbber is shown. pendingView ends up pointing at the
		// throbber, so startProgressAnimation spins that view.
		pendingView=row.findViewById(android.R.id.text1);
		pendingView.setVisibility(View.GONE);
		pendingView=row.findViewById(R.id.throbber);
		pendingView.setVisibility(View.VISIBLE);
		
		startProgressAnimation();
		return(row);
	}

		void startProgressAnimation() {
		if (pendingView != null) {
			pendingView.startAnimation(rotate);
		}
	}
	
	
}
