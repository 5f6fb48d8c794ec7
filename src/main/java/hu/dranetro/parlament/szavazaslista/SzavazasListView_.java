/*
 * Creates a SzavazasListView, inflates its layout once, supplies its beans and calls afterViews
 * once the views exist. Methods that must run on the UI thread are posted to a main-looper
 * Handler, with onUseCaseInitialize delayed by 500 ms. performQuery runs as a BackgroundExecutor
 * task, so every caller returns at once. Instances come from build, which triggers the inflation.
 */
package hu.dranetro.parlament.szavazaslista;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.ui.ViewFinder;
import hu.dranetro.parlament.model.SzavazasListDTO;

import hugo.weaving.DebugLog;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SzavazasListView_ extends SzavazasListView
    implements OnViewChangedListener {

  private boolean alreadyInflated_ = false;

  /**
   * Runnables posted here run in order on the UI thread, whatever thread posted them.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public SzavazasListView_(Context context) {
    super(context);
    init_();
  }

  public static SzavazasListView build(Context context) {
    SzavazasListView_ instance = new SzavazasListView_(context);
    // Called by hand because a view created in code gets no onFinishInflate from an inflater, and
    // without it no views or afterViews would exist.
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    // The flag stops a second call from inflating the layout again; super is still called every
    // time.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.activity_szavazasok_list, this);
      // Fires onViewChanged on this view, the listener registered in init_, which runs afterViews.
      onViewChangedNotifier_.notifyViewChanged(new ViewFinder(this));
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Swaps in this view's own notifier so the registration below attaches to it, then restores
    // the previous one so other views are unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
        .replaceNotifier(onViewChangedNotifier_);
    szavazasListUseCase = SzavazasListPresenter_.getInstance_(getContext());
    parlamentEventBus = ParlamentEventBus_.getInstance_(getContext());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    afterViews();
  }

  @DebugLog
  @Override
  public void setFinishRefresh() {
    handler_.post(new Runnable() {
      @Override
      public void run() {
        SzavazasListView_.super.setFinishRefresh();
      }
    });
  }

  @Override
  public void resetAdapter() {
    handler_.post(new Runnable() {
      @Override
      public void run() {
        SzavazasListView_.super.resetAdapter();
      }
    });
  }

  @Override
  public void setAdapterResults(final List<SzavazasListDTO> szavazas) {
    handler_.post(new Runnable() {
      @Override
      public void run() {
        SzavazasListView_.super.setAdapterResults(szavazas);
      }
    });
  }

  @DebugLog
  @Override
  public void onUseCaseInitialize() {
    handler_.postDelayed(new Runnable() {
      @Override
      public void run() {
        SzavazasListView_.super.onUseCaseInitialize();
      }
    }, 500);
  }

  @DebugLog
  @Override
  public void performQuery(final String s) {
    // Id "searched", no delay, serial "searched": tasks run one at a time in order.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("searched", 0, "searched") {
      @Override
      public void execute() {
        try {
          SzavazasListView_.super.performQuery(s);
        } catch (Throwable e) {
          // An error from the search goes to the default uncaught handler instead of disappearing
          // on the worker thread.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
