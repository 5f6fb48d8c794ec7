/*
 * Binds three views from the given source onto an IromanyListView by resource ID, casting each to
 * its widget type: the parallax list, the pull-to-refresh layout and the root layout. Each lookup
 * passes a text naming the field, which Butter Knife uses in its error when the view is missing.
 */
package hu.dranetro.parlament.iromanylista;

import android.view.View;

import butterknife.ButterKnife;

import hu.dranetro.parlament.R;

// Generated code from Butter Knife. Do not modify!
public class IromanyListView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final hu.dranetro.parlament.iromanylista.IromanyListView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iromanyListView, "field 'iromanyListView'");
    target.iromanyListView = (com.nirhart.parallaxscroll.views.ParallaxListView) view;

    view = finder.findRequiredView(source, R.id.iromanyListSwipeRefreshLayout, "field 'iromanyListSwipeRefreshLayout'");
    target.iromanyListSwipeRefreshLayout = (com.baoyz.widget.PullRefreshLayout) view;

    view = finder.findRequiredView(source, R.id.iromanyListRootView, "field 'iromanyListRootView'");
    target.iromanyListRootView = (android.widget.RelativeLayout) view;
  }

  /**
   * Clears the same three fields that inject sets, so the target holds no references to the views.
   */
  public static void reset(hu.dranetro.parlament.iromanylista.IromanyListView target) {
    target.iromanyListView = null;
    target.iromanyListSwipeRefreshLayout = null;
    target.iromanyListRootView = null;
  }
}
