/*
 * Wraps an IromanyAdapter in the CWAC endless list, so that reaching the end of the list loads the
 * next page of IromanyListDTO items. cacheInBackground asks the use case for page currentPage with
 * DEFAULT_LIMIT items and keeps the batch in moreElement. appendCachedData then copies that batch
 * into the wrapped adapter and refreshes it. currentPage is the state those two steps share, and
 * callers can read or reset it. While a page loads, getPendingView shows a spinning throbber row.
 */
package hu.dranetro.parlament.common.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;

import com.commonsware.cwac.endless.EndlessAdapter;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.util.ParlamentConfig;
import hu.dranetro.parlament.iromanylista.IromanyListUseCase;
import hu.dranetro.parlament.model.IromanyListDTO;

import java.util.List;

public class IromanyEndlessAdapter extends EndlessAdapter{
	
	private static int cutting_int=5;
	public static int batch_repeat=0;
	private static int mLastOffset=0;
	
	public int check_batch=0;
	IromanyAdapter iromanyAdapter;
    private RotateAnimation rotate=null;
    private Integer currentPage;
    
    IromanyListUseCase iromanyListUseCase;
    List<IromanyListDTO> moreElement;

    private View pendingView=null;
    private int limit=ParlamentConfig.DEFAULT_LIMIT;
	
	public IromanyEndlessAdapter(IromanyAdapter arrayAdapter, IromanyListUseCase iromanyListUseCase) {
		super(arrayAdapter);
		this.iromanyListUseCase=iromanyListUseCase;
        iromanyAdapter=arrayAdapter;
        currentPage=0;
		// Makes a full turn about the view's own centre every 600 ms and restarts forever, so the
		// throbber spins until the pending row is replaced.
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

        // A null or empty page returns false, which tells the endless adapter that no more data
        // follows. The page counter moves only after a non-empty page, so loading pages 0 and 1
        // leaves currentPage at 2.
        moreElement = iromanyListUseCase.loadMoreData(currentPage, limit);
        if (moreElement != null && moreElement.size() > 0) {
            result = true;
            currentPage++;
        }

        return (result);
    }

	@Override
	protected void appendCachedData() {
		
		if(moreElement !=null){
		IromanyAdapter adapter = (IromanyAdapter)getWrappedAdapter();
			for(int i=0;i<moreElement.size();i++) {
				 adapter.addItem(moreElement.get(i));
			}	
		}
		// The refresh runs even when moreElement was null, so the list redraws either way.
		iromanyAdapter.notifyDataSetChanged();
	}

	@Override
	protected View getPendingView(ViewGroup parent) {
		View row=LayoutInflater.from(parent.getContext())
								.inflate(R.layout.endless_row, null);
		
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
