/*
 * Binds the three views a SzavazasListView needs. Each is looked up by its layout id in a source
 * object and stored in the matching field, and reset clears those fields again.
 */
package hu.dranetro.parlament.szavazaslista;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.nirhart.parallaxscroll.views.ParallaxListView;

import hu.dranetro.parlament.R;

public class SzavazasListView$$ViewInjector {
  /**
   * Each lookup is required: the description names the field in the error raised when the id is
   * missing. The cast assumes the layout declares each id with that widget type.
   */
  public static void inject(ButterKnife.Finder finder, final SzavazasListView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.szavazasokListView, "field 'szavazasokListView'");
    target.szavazasokListView = (ParallaxListView) view;
    view = finder.findRequiredView(source, R.id.szavazasListRootView, "field 'szavazasListRootView'");
    target.szavazasListRootView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.szavazasokSwipeRefreshLayout, "field 'szavazasokSwipeRefreshLayout'");
    target.szavazasokSwipeRefreshLayout = (PullRefreshLayout) view;
  }

  public static void reset(SzavazasListView target) {
    target.szavazasokListView = null;
    target.szavazasListRootView = null;
    target.szavazasokSwipeRefreshLayout = null;
  }
}
