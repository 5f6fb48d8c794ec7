/*
 * Builds the home screen view and wires its dependencies and child views. The constructor injects
 * the presenter and event bus while its own change notifier is briefly installed, so that this
 * instance is registered as that notifier's listener. build() then calls onFinishInflate, which
 * inflates activity_home into this view and notifies the listener with a ViewFinder. onViewChanged
 * binds the card, scroll, refresh and slider fields and then calls onAfterViews, so those fields
 * are set before that hook runs.
 */
package hu.dranetro.parlament.home;

import android.content.Context;

import com.baoyz.widget.PullRefreshLayout;
import com.daimajia.slider.library.SliderLayout;
import com.fima.cardsui.views.CardUI;
import com.nirhart.parallaxscroll.views.ParallaxScrollView;

import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.ui.ViewFinder;

import it.gmariotti.cardslib.library.view.CardView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeView_
        extends HomeView
        implements OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards against inflating twice when onFinishInflate is called more than once, such as by
     * build() and again by a later call.
     */
    private boolean alreadyInflated_ = false;

    public HomeView_(Context context) {
        super(context);
        init_();
    }

    public static HomeView build(Context context) {
        HomeView_ instance = new HomeView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must happen before the notification below, because the ViewFinder looks
            // the child views up inside this layout.
            inflate(getContext(), hu.dranetro.parlament.R.layout.activity_home, this);
            onViewChangedNotifier_.notifyViewChanged(new ViewFinder(this));
        }
        // The superclass hook runs on every call, even when inflation is skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns the notifier that was active before. That notifier is restored
        // afterwards so that later beans do not register on this view's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        homeUseCase = HomePresenter_.getInstance_(getContext());
        parlamentEventBus = ParlamentEventBus_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public void onViewChanged(HasViews hasViews) {
        szavazasokCard = ((CardView) hasViews.findViewById(hu.dranetro.parlament.R.id.cardSzavazasok));
        iromanyokCard = ((CardView) hasViews.findViewById(hu.dranetro.parlament.R.id.cardIromanyok));
        homeParallaxScrollView = ((ParallaxScrollView) hasViews.findViewById(hu.dranetro.parlament.R.id.homeParallaxScrollView));
        kepviselokCard = ((CardView) hasViews.findViewById(hu.dranetro.parlament.R.id.cardKepviselok));
        homePullRefreshLayout = ((PullRefreshLayout) hasViews.findViewById(hu.dranetro.parlament.R.id.homeSwipeRefreshLayout));
        cardViewLastSzavazasok = ((CardUI) hasViews.findViewById(hu.dranetro.parlament.R.id.cardViewLastSzavazasok));
        highlightImageSlider = ((SliderLayout) hasViews.findViewById(hu.dranetro.parlament.R.id.highlightImageSlider));
        // onAfterViews is called only after every view field above has been assigned, so it can
        // use all of them.
        onAfterViews();
    }

}
