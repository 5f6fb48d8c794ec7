/*
 * Extends ContactActivity with the wiring its annotations ask for. onCreate makes this activity's
 * own OnViewChangedNotifier current, injects the event bus and registers itself as a view
 * listener, runs the parent onCreate and then restores the previous notifier. Each setContentView
 * overload notifies after the parent has set the layout, so onViewChanged binds the three card
 * fields and calls afterViews only once views exist. IntentBuilder_ starts this screen.
 */
package hu.dranetro.parlament.contact;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.ui.ViewFinder;

import it.gmariotti.cardslib.library.view.CardView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactActivity_
    extends ContactActivity
    implements OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Beans, extras and view listeners are in place before the activity's own onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // registerOnViewChangedListener in init_ attaches to whichever notifier is current, so
        // this call must come after the swap above.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps listeners registered later by other objects off
        // this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        parlamentEventBus = ParlamentEventBus_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // A layout that lacks one of the card ids leaves that field null.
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

    public static ContactActivity_.IntentBuilder_ intent(Context context) {
        return new ContactActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        cardContact = ((CardView) hasViews.findViewById(R.id.cardContact));
        cardToc = ((CardView) hasViews.findViewById(R.id.cardToc));
        cardParlament = ((CardView) hasViews.findViewById(R.id.cardParlament));
        afterViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The parent's own handling wins; only an item it leaves unhandled is checked against the
        // Up button, and any other item returns false.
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

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ContactActivity_.IntentBuilder_>
    {


        public IntentBuilder_(Context context) {
            super(context, ContactActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // From an Activity the result comes back to it under requestCode; from any other
            // Context the activity just starts and requestCode is dropped.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

    }

}
