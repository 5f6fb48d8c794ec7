/*
 * Subclass of KepviseloView that wires its collaborators and child views in two stages. The
 * constructor fetches the event bus and presenter beans. The first onFinishInflate inflates the
 * activity_kepviselo layout into this view and hands a ViewFinder to the notifier. The notifier
 * then calls onViewChanged, which copies each child found by id into the superclass fields and
 * runs afterViews. build is the entry point for views created in code, because a view made with
 * new is not inflated from XML and gets no onFinishInflate from the framework.
 */
package hu.dranetro.parlament.kepviselo;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.fima.cardsui.views.CardUI;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.ui.ViewFinder;

import it.gmariotti.cardslib.library.view.CardView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KepviseloView_
    extends KepviseloView
    implements OnViewChangedListener
{

    /**
     * Guards against inflating twice: build calls onFinishInflate directly, and a second call
     * would otherwise add another copy of the children.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Private notifier, so this view's listener receives only the ViewFinder over its own layout.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public KepviseloView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Returns the base type already inflated, with afterViews already run.
     */
    public static KepviseloView build(Context context) {
        KepviseloView_ instance = new KepviseloView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Uses this view as the root, so the layout's children become its direct content and
            // findViewById on it reaches them.
            inflate(getContext(), R.layout.activity_kepviselo, this);
            // Must follow inflate, because onViewChanged looks up ids that exist only once the
            // layout is attached.
            onViewChangedNotifier_.notifyViewChanged(new ViewFinder(this));
        }
        // The superclass hook runs after the fields are bound.
        super.onFinishInflate();
    }

    private void init_() {
        // For the span of setup, the registration below lands on this view's notifier; restoring
        // the previous notifier afterwards leaves other classes' registrations unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        parlamentEventBus = ParlamentEventBus_.getInstance_(getContext());
        kepviseloUseCase = KepviseloPresenter_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        kepviseloSwipeRefreshLayout = ((PullRefreshLayout) hasViews.findViewById(R.id.kepviseloSwipeRefreshLayout));
        kepviseloImageView = ((ImageView) hasViews.findViewById(R.id.kepviseloImageView));
        kepviseloNevTextView = ((TextView) hasViews.findViewById(R.id.kepviseloNevTextView));
        cardKepviseloCsoportTagsag = ((CardView) hasViews.findViewById(R.id.cardKepviseloCsoportTagsag));
        cardBizottsagok = ((CardView) hasViews.findViewById(R.id.cardBizottsagok));
        cardKepviseloCsoportTisztsegek = ((CardView) hasViews.findViewById(R.id.cardKepviseloCsoportTisztsegek));
        cardTisztsegek = ((CardView) hasViews.findViewById(R.id.cardTisztsegek));
        cardNyelvismeret = ((CardView) hasViews.findViewById(R.id.cardNyelvismeret));
        cardValasztasok = ((CardView) hasViews.findViewById(R.id.cardValasztasok));
        cardIskolak = ((CardView) hasViews.findViewById(R.id.cardIskolak));
        kepviseloJavadalmazasTextView = ((TextView) hasViews.findViewById(R.id.kepviseloJavadalmazasTextView));
        cardVagyonnyilatkozatok = ((CardView) hasViews.findViewById(R.id.cardVagyonnyilatkozatok));
        kepviseloChartCardUI = ((CardUI) hasViews.findViewById(R.id.kepviseloChartCardUI));
        // Runs only after every view field above is assigned; calling it earlier would hand it
        // null views.
        afterViews();
    }

}
