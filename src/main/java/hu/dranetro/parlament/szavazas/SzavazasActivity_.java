/*
 * Activity subclass that, before the base onCreate, supplies the event bus and copies the
 * szavazasIdopont extra into its field. It then binds view-dependent code whenever setContentView
 * runs. Two base methods are rerouted by thread: showContent is posted to the main looper, and
 * sleepMethod runs on BackgroundExecutor. Each reroute then calls the superclass body.
 * IntentBuilder_ creates the launching Intent, and its szavazasIdopont setter stores the Long
 * extra that injectExtras_ reads back.
 */
package hu.dranetro.parlament.szavazas;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.ui.ViewFinder;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SzavazasActivity_
    extends SzavazasActivity
{

    /**
     * Gathers listeners registered during onCreate; the setContentView overrides fire it with a
     * ViewFinder over this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls
     * showContent.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Beans, extras and view listeners are in place before the activity's own onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        parlamentEventBus = ParlamentEventBus_.getInstance_(this);
        // Runs before super.onCreate, so the base onCreate already sees szavazasIdopont.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after super, once the layout is attached and ids resolve.
        onViewChangedNotifier_.notifyViewChanged(new ViewFinder(this));
    }

    @Override
    public void setContentView(View view, LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(new ViewFinder(this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(new ViewFinder(this));
    }

    /**
     * Fluent builder entry; chain szavazasIdopont and then start or startForResult.
     */
    public static SzavazasActivity_.IntentBuilder_ intent(Context context) {
        return new SzavazasActivity_.IntentBuilder_(context);
    }

    private void injectExtras_() {
        // getExtras returns null when the intent carries no extras; the field then keeps its prior
        // value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Only a present key overwrites the field; a value of a type other than Long under
            // this key throws ClassCastException.
            if (extras_.containsKey("szavazasIdopont")) {
                szavazasIdopont = ((Long) extras_.getSerializable("szavazasIdopont"));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base class handles items first; only unhandled ones reach the home check.
        boolean handled = super.onOptionsItemSelected(item);
        if (handled) {
            return true;
        }
        int itemId_ = item.getItemId();
        if (itemId_ == android.R.id.home) {
            homeSelected();
            return true;
        }
        return false;
    }

    @Override
    public void showContent(final boolean isReady) {
        // post always queues the call for a later loop pass, even when already on the main thread,
        // so the base showContent never runs inside its caller's stack.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                // The qualified super call reaches the base body; calling showContent here would
                // post again without end.
                SzavazasActivity_.super.showContent(isReady);
            }

        });
    }

    @Override
    public void sleepMethod(final boolean isReady) {
        // Queued right away, with an empty id and serial and a delay of 0.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    // The base sleepMethod runs on a background thread, so it must not touch views
                    // directly.
                    SzavazasActivity_.super.sleepMethod(isReady);
                } catch (Throwable e) {
                    // Any Throwable goes to the default uncaught handler, so a failure reaches the
                    // app's crash handling rather than ending silently in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SzavazasActivity_.IntentBuilder_>
    {


        public IntentBuilder_(Context context) {
            super(context, SzavazasActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // startActivityForResult needs an Activity; for any other Context the activity is
            // started plainly and no result is delivered.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

        /**
         * Stores the Long under the same key that injectExtras_ reads and returns this builder for
         * chaining.
         */
        public SzavazasActivity_.IntentBuilder_ szavazasIdopont(Long szavazasIdopont) {
            return super.extra("szavazasIdopont", szavazasIdopont);
        }

    }

}
