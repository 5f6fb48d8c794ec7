/*
 * Subclass that wires IromanyListView. The constructor takes the event bus and presenter
 * singletons for the current context. build then inflates the layout, and notifying the listener
 * calls onViewChanged, which finds listView and runs afterViews. The UI-thread methods are posted
 * to a main-looper handler, and performQuery is queued on BackgroundExecutor under the id and
 * serial "searched".
 */
package hu.dranetro.parlament.iromanylista;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.ui.ViewFinder;
import hu.dranetro.parlament.model.IromanyListDTO;

import hugo.weaving.DebugLog;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IromanyListView_
    extends IromanyListView
    implements OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so each posted runnable runs on the UI thread whatever thread
     * posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public IromanyListView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate itself because a view built in code is never inflated from XML.
     */
    public static IromanyListView build(Context context) {
        IromanyListView_ instance = new IromanyListView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The layout is inflated and listeners notified only once, even if onFinishInflate is
        // called again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.activity_iromany_list, this);
            onViewChangedNotifier_.notifyViewChanged(new ViewFinder(this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this view's notifier only while registering, so the listener attaches to it,
        // then puts back whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        parlamentEventBus = ParlamentEventBus_.getInstance_(getContext());
        iromanyListUseCase = IromanyListPresenter_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.findViewById(R.id.listView));
        afterViews();
    }

    @Override
    @DebugLog
    public void setAdapterResults(final List<IromanyListDTO> iromany) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                IromanyListView_.super.setAdapterResults(iromany);
            }

        });
    }

    @Override
    @DebugLog
    public void resetAdapter() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                IromanyListView_.super.resetAdapter();
            }

        });
    }

    @Override
    public void setFinishRefresh() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                IromanyListView_.super.setFinishRefresh();
            }

        });
    }

    @Override
    public void onUseCaseInitialize() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                IromanyListView_.super.onUseCaseInitialize();
            }

        });
    }

    @Override
    @DebugLog
    public void performQuery(final String s) {
        // Arguments are the task id, a delay of 0 and the serial key. The id lets cancelAll drop
        // the task, and the serial key keeps searches in order.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("searched", 0, "searched") {


            @Override
            public void execute() {
                try {
                    IromanyListView_.super.performQuery(s);
                } catch (Throwable e) {
                    // Sends any failure to the default uncaught-exception handler, so it is not
                    // lost on the background thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
