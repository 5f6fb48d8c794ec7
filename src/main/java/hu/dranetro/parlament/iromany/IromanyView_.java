/*
 * Builds a ready IromanyView in two steps. The constructor injects the event bus and use case
 * while this view's own OnViewChangedNotifier is current, registering the view as its listener;
 * build then calls onFinishInflate, which inflates activity_iromany_detail into the view and
 * notifies, so onViewChanged binds the card and the two lists. The view fields stay null until
 * that call.
 */
package hu.dranetro.parlament.iromany;

import android.content.Context;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.ui.ViewFinder;
import hu.dranetro.parlament.common.widget.StockListLayout;

import it.gmariotti.cardslib.library.view.CardView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IromanyView_
    extends IromanyView
    implements OnViewChangedListener
{

    /**
     * Guards against inflating the layout a second time when onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public IromanyView_(Context context) {
        super(context);
        init_();
    }

    public static IromanyView build(Context context) {
        IromanyView_ instance = new IromanyView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.activity_iromany_detail, this);
            onViewChangedNotifier_.notifyViewChanged(new ViewFinder(this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped only for the registration and bean setup, then restored, so
        // registrations by other objects are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        parlamentEventBus = ParlamentEventBus_.getInstance_(getContext());
        iromanyUseCase = IromanyPresenter_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        cardIromanyDetail = ((CardView) hasViews.findViewById(R.id.cardIromanyDetail));
        iromanyEsemenyekList = ((StockListLayout) hasViews.findViewById(R.id.iromanyEsemenyekList));
        iromanyBizottsagiEsemenyekList = ((StockListLayout) hasViews.findViewById(R.id.iromanyBizottsagiEsemenyekList));
    }

}
