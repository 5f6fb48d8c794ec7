/*
 * Subclass of ErrorActivity that binds its views and click handler and provides an intent builder
 * for starting it. Every setContentView variant notifies onViewChangedNotifier_, which calls
 * onViewChanged with a ViewFinder over this activity; onViewChanged then fills the view fields and
 * attaches the confirm listener. The listener is registered in init_ during onCreate, so binding
 * happens only for content set from onCreate onwards.
 */
package hu.dranetro.parlament.common.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import hu.dranetro.parlament.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ErrorActivity_
    extends ErrorActivity
    implements OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Beans, extras and view listeners are in place before the activity's own onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs first so this activity is registered with onViewChangedNotifier_ before
        // super.onCreate, where the layout is usually set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the notifier that was current before, so this activity's notifier does not stay
        // active after onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the hierarchy exists, so findViewById in onViewChanged sees the new
        // views.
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
     * Entry point for starting this screen; the returned builder carries the intent until start or
     * startForResult is called.
     */
    public static ErrorActivity_.IntentBuilder_ intent(Context context) {
        return new ErrorActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the current layout leaves its field null.
        errorConfirmButton = ((Button) hasViews.findViewById(R.id.errorConforimButton));
        errorCauseTextView = ((TextView) hasViews.findViewById(R.id.errorCauseTextView));
        errorDeviceInfoTextView = ((TextView) hasViews.findViewById(R.id.errorDeviceInfoTextView));
        errorExceptionTypeTextView = ((TextView) hasViews.findViewById(R.id.errorExceptionTypeTextView));
        errorStackTraceTextView = ((TextView) hasViews.findViewById(R.id.errorStactTraceTextView));
        {
            View view = hasViews.findViewById(R.id.errorConforimButton);
            // The click listener is attached only when the button exists in the layout.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Each click is forwarded to confirmException of the superclass.
                        ErrorActivity_.this.confirmException();
                    }

                });
            }
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ErrorActivity_.IntentBuilder_>
    {


        public IntentBuilder_(Context context) {
            super(context, ErrorActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // Only an Activity can receive a result; from any other context the request code is
            // dropped and the screen is started plainly.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

    }

}
