/*
 * Contract to get and set the Activity currently shown on screen.
 */
package hu.dranetro.parlament.common;

import android.app.Activity;

public interface ActivityNavigatorListener {

    public Activity getCurrentActivityOnScreen();

    public void setCurrentActivityOnScreen(Activity activity);
}
