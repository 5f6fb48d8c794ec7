package hu.dranetro.parlament.common.ui;

import android.app.Activity;
import android.view.View;

import org.androidannotations.api.view.HasViews;

/**
 * Hands an activity's or a view's views to the generated view binding. Since API 26 the
 * framework's findViewById is generic (and final in View), so the generated classes can no longer
 * implement HasViews themselves.
 */
public class ViewFinder implements HasViews {

    private final View view;
    private final Activity activity;

    public ViewFinder(View view) {
        this.view = view;
        this.activity = null;
    }

    public ViewFinder(Activity activity) {
        this.view = null;
        this.activity = activity;
    }

    @Override
    public View findViewById(int id) {
        return view != null ? view.findViewById(id) : activity.findViewById(id);
    }
}
