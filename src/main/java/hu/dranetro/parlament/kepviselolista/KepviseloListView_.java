/*
 * Subclass that carries out the wiring and thread switching that the annotations on
 * KepviseloListView ask for. The constructor injects the event bus, presenter and resource
 * singletons, and inflation binds the three views and then calls afterViews. UI-thread methods are
 * re-posted to a main-looper Handler, and background methods are submitted to BackgroundExecutor,
 * each running the superclass body. build constructs an instance and runs onFinishInflate at once,
 * so its views are bound before it is returned.
 */
package hu.dranetro.parlament.kepviselolista;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.baoyz.widget.PullRefreshLayout;
import com.nirhart.parallaxscroll.views.ParallaxListView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.ui.ViewFinder;
import hu.dranetro.parlament.common.beans.ResourceBean_;
import hu.dranetro.parlament.model.KepviseloCsoportDTO;
import hu.dranetro.parlament.model.KepviseloListDTO;

import hugo.weaving.DebugLog;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KepviseloListView_
        extends KepviseloListView
        implements OnViewChangedListener {

    /**
     * Makes repeated onFinishInflate calls inflate and bind only once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Posting through this handler defers each UI-thread body, even when the caller is already on
     * the main thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());


    public KepviseloListView_(Context context) {
        super(context);
        init_();
    }

    public static KepviseloListView build(Context context) {
        KepviseloListView_ instance = new KepviseloListView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.activity_main, this);
            // Calls onViewChanged on the listener registered in init_, which is this view, so
            // fields are bound before super.onFinishInflate.
            onViewChangedNotifier_.notifyViewChanged(new ViewFinder(this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is swapped in only while registering, so the listener lands on
        // it; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier =
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        parlamentEventBus = ParlamentEventBus_.getInstance_(getContext());
        kepviseloListUseCase = KepviseloListPresenter_.getInstance_(getContext());
        resourceBean = ResourceBean_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        kepviseloListRootView = (RelativeLayout) hasViews.findViewById(R.id.kepviseloListRootView);
        mplListView = (ParallaxListView) hasViews.findViewById(R.id.mplListView);
        kepviseloListSwipeRefreshLayout = (PullRefreshLayout) hasViews.findViewById(R.id.kepviseloListSwipeRefreshLayout);
        // Runs only after all three fields above are assigned, since afterViews uses them.
        afterViews();
    }

    @Override
    public void setAdapterResults(final List<KepviseloListDTO> templist) {
        // The list reference is captured, so changes made to it before the posted body runs are
        // visible to it.
        handler_.post(new Runnable() {
            @Override
            public void run() {
            KepviseloListView_.super.setAdapterResults(templist);
            }
        });
    }

    @Override
    @DebugLog
    public void setFinishRefresh() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
            KepviseloListView_.super.setFinishRefresh();
            }
        });
    }

    @Override
    public void resetAdapter() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
            KepviseloListView_.super.resetAdapter();
            }
        });
    }

    @Override
    @DebugLog
    public void initHeaderCardView(final List<KepviseloCsoportDTO> aktivKepviseloCsoportCountList) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
            KepviseloListView_.super.initHeaderCardView(aktivKepviseloCsoportCountList);
            }
        });
    }

    @Override
    public void onUseCaseInitialize() {
        // Posted with a 500 ms delay, matching @UiThread(delay = 500L).
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
            KepviseloListView_.super.onUseCaseInitialize();
            }
        }, 500L);
    }

    @Override
    @DebugLog
    public void performQuery(final String query, final boolean fromKepviseloCsoport) {
        // Empty id, no delay and serial "searched": tasks on the same serial run one after
        // another. Any Throwable is handed to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "searched") {
            @Override
            public void execute() {
                try {
                    KepviseloListView_.super.performQuery(query, fromKepviseloCsoport);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void getAktivKepviseloCsoportList() {
        // Empty serial, so this task is outside the "searched" queue and cancelAll("searched")
        // does not affect it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    KepviseloListView_.super.getAktivKepviseloCsoportList();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
