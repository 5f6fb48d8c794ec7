// Stand-in for the cwac-endless library's EndlessAdapter (com.commonsware.cwac.endless): wraps a
// ListAdapter and adds a last "pending" row; when that row is shown, cacheInBackground() runs on a
// background thread, then appendCachedData() on the main thread, until it returns false.
package com.commonsware.cwac.endless;

import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

public abstract class EndlessAdapter extends BaseAdapter {
    private final ListAdapter wrapped;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean keepOnAppending = true;
    private boolean loading;
    private View pendingView;

    public EndlessAdapter(ListAdapter wrapped) {
        this.wrapped = wrapped;
        wrapped.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    protected abstract boolean cacheInBackground() throws Exception;

    protected abstract void appendCachedData();

    protected View getPendingView(ViewGroup parent) {
        // The stub always returns a ProgressBar; the library's default needs a pending-view
        // resource passed to its constructor and throws without one, so a subclass using the
        // one-argument constructor has to override this there.
        return new ProgressBar(parent.getContext());
    }

    public ListAdapter getWrappedAdapter() {
        return wrapped;
    }

    private boolean isPending(int position) {
        return keepOnAppending && position == wrapped.getCount();
    }

    @Override
    public int getCount() {
        return wrapped.getCount() + (keepOnAppending ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return isPending(position) ? null : wrapped.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return isPending(position) ? -1 : wrapped.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return isPending(position) ? IGNORE_ITEM_VIEW_TYPE : wrapped.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return wrapped.getViewTypeCount();
    }

    @Override
    public boolean hasStableIds() {
        return wrapped.hasStableIds();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isPending(position) && wrapped.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!isPending(position)) {
            return wrapped.getView(position, convertView, parent);
        }
        if (pendingView == null) {
            pendingView = getPendingView(parent);
        }
        if (!loading) {
            loading = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean more;
                    Exception error = null;
                    try {
                        more = cacheInBackground();
                    } catch (Exception e) {
                        more = false;
                        error = e;
                    }
                    final boolean keep = more;
                    final Exception failure = error;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (failure == null) {
                                appendCachedData();
                            } else {
                                Log.w("EndlessAdapter", "cacheInBackground failed", failure);
                            }
                            keepOnAppending = keep;
                            loading = false;
                            pendingView = null;
                            notifyDataSetChanged();
                        }
                    });
                }
            }, "EndlessAdapter").start();
        }
        return pendingView;
    }
}
