package hu.dranetro.parlament.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import hu.dranetro.parlament.common.beans.Navigator_;
import hu.dranetro.parlament.common.beans.ParlamentEventBus;

import org.androidannotations.annotations.Bean;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Common base of the app's screens: up arrow in the action bar, the registered default font,
 * a progress indicator in place of the content, and the Navigator's current activity.
 */
public class BaseActivity extends ActionBarActivity {

    /**
     * Injected by the generated subclasses.
     */
    @Bean
    protected ParlamentEventBus parlamentEventBus;

    private ProgressBar progressView;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The font registered in ParlamentApplication reaches the views only through this wrapper.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator_.getInstance_(this).setCurrentActivityOnScreen(this);
    }

    /**
     * Shows the content views, or hides them behind a centred progress indicator.
     */
    public void setContentShown(boolean shown, boolean animate) {
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        if (progressView == null || progressView.getParent() != content) {
            progressView = new ProgressBar(this);
            content.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            boolean visible = (child == progressView) != shown;
            if (visible && animate && child.getVisibility() != View.VISIBLE) {
                child.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
            }
            child.setVisibility(visible ? View.VISIBLE : child == progressView ? View.GONE : View.INVISIBLE);
        }
    }

    /**
     * Sets the search hint; the view work is posted to the UI thread, as list views call this from
     * background threads too.
     */
    public void initSearchView(final SearchView searchView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (searchView != null) {
                    searchView.setQueryHint("Keresés");
                }
            }
        });
    }
}
