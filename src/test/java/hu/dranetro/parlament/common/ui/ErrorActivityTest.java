/*
 * Builds ErrorActivity from the intent its generated builder makes, with three extras set, and
 * checks that each lands in its text view, that the options menu inflates, and that the confirm
 * button finishes the screen.
 */
package hu.dranetro.parlament.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;

import hu.dranetro.parlament.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ErrorActivityTest {

    @Test
    public void errorScreenShowsItsExtrasAndItsButtonClosesIt() {
        // The builder's get() returns an intent aimed at the generated ErrorActivity_, and the
        // extras are added to it before the activity is built.
        Intent intent = ErrorActivity_.intent(RuntimeEnvironment.getApplication()).get()
                .putExtra(ErrorActivity.CAUSE_ARG, "Hálózati hiba")
                .putExtra(ErrorActivity.DEVICE_INFO_ARG, "Robolectric SDK 35")
                .putExtra(ErrorActivity.EXCEPTION_TYPE_ARG, "java.io.IOException");
        ErrorActivity activity = Robolectric.buildActivity(ErrorActivity_.class, intent).setup().get();
        assertEquals("Hálózati hiba", activity.errorCauseTextView.getText().toString());
        assertEquals("Robolectric SDK 35", activity.errorDeviceInfoTextView.getText().toString());
        assertEquals("java.io.IOException", activity.errorExceptionTypeTextView.getText().toString());
        // No stack trace extra is given, so that view shows "-".
        assertEquals("-", activity.errorStackTraceTextView.getText().toString());
        // RoboMenu gives onCreateOptionsMenu a menu to inflate into, so the item's title can be
        // read back.
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals("Beállítások", menu.findItem(R.id.action_settings).getTitle().toString());

        activity.errorConfirmButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
