/*
 * Extends HomeActivity: onCreate makes its own OnViewChangedNotifier current, injects the event
 * bus and navigator, runs the parent onCreate and restores the previous notifier. Each
 * setContentView overload, after the layout is set, notifies the listeners registered on that
 * notifier while it was current. The options menu comes from R.menu.contact, and IntentBuilder_
 * starts this screen.
 */
package hu.dranetro.parlament.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.beans.Navigator_;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.ui.ViewFinder;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeActivity_
    extends HomeActivity
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Beans, extras and view listeners are in place before the activity's own onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the earlier notifier stops later registrations by other objects from reaching
        // this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        parlamentEventBus = ParlamentEventBus_.getInstance_(this);
        navigator = Navigator_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Without this call, view listeners on onViewChangedNotifier_ would not learn that a
        // layout now exists.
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

    public static HomeActivity_.IntentBuilder_ intent(Context context) {
        return new HomeActivity_.IntentBuilder_(context);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The menu is inflated before the parent's onCreateOptionsMenu, whose result decides
        // whether the menu is shown.
        menuInflater.inflate(R.menu.contact, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The parent's handling wins; otherwise Up calls homeSelected, the contact item calls
        // showContact, and any other item returns false.
        boolean handled = super.onOptionsItemSelected(item);
        if (handled) {
            return true;
        }
        int itemId_ = item.getItemId();
        if (itemId_ == android.R.id.home) {
            homeSelected();
            return true;
        }
        if (itemId_ == R.id.menu_contact) {
            showContact();
            return true;
        }
        return false;
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<HomeActivity_.IntentBuilder_>
    {


        public IntentBuilder_(Context context) {
            super(context, HomeActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // requestCode is used only when the context is an Activity; from another Context the
            // screen starts without a result.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

    }

}
