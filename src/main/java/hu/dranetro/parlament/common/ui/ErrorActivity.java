/*
 * Displays an error report built from up to four optional string extras of the launching intent
 * (cause, device info, exception type and stack trace), and closes itself when the confirm button
 * is clicked. Whoever starts this activity must put the extras under the key constants declared
 * here. An absent extra leaves its text view as the layout defines it. The
 * AndroidAnnotations-generated subclass binds the view fields and the click handler.
 */
package hu.dranetro.parlament.common.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import hu.dranetro.parlament.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ErrorActivity extends Activity {

    /**
     * Keys for the intent extras read in onCreate. Each value must be a String, because onCreate
     * reads it with getStringExtra.
     */
    public static final String CAUSE_ARG = "cause-arg";
    public static final String DEVICE_INFO_ARG = "devinf-arg";
    public static final String EXCEPTION_TYPE_ARG = "extype-arg";
    public static final String STACKTRACE_ARG = "strack-arg";

    @ViewById(R.id.errorConforimButton)
    Button errorConfirmButton;

    @ViewById(R.id.errorCauseTextView)
    TextView errorCauseTextView;

    @ViewById(R.id.errorDeviceInfoTextView)
    TextView errorDeviceInfoTextView;

    @ViewById(R.id.errorExceptionTypeTextView)
    TextView errorExceptionTypeTextView;

    @ViewById(R.id.errorStactTraceTextView)
    TextView errorStackTraceTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the text views are used: the generated subclass injects the
        // @ViewById fields when the content view is set, so they are still null before this call.
        setContentView(R.layout.activity_error);
        if (getIntent().hasExtra(CAUSE_ARG)) {
            errorCauseTextView.setText(getIntent().getStringExtra(CAUSE_ARG));
        }
        if (getIntent().hasExtra(DEVICE_INFO_ARG)) {
            errorDeviceInfoTextView.setText(getIntent().getStringExtra(DEVICE_INFO_ARG));
        }
        if (getIntent().hasExtra(EXCEPTION_TYPE_ARG)) {
            errorExceptionTypeTextView.setText(getIntent().getStringExtra(EXCEPTION_TYPE_ARG));
        }
        if (getIntent().hasExtra(STACKTRACE_ARG)) {
            errorStackTraceTextView.setText(getIntent().getStringExtra(STACKTRACE_ARG));
        }
    }

    /**
     * The annotation binds this method to the confirm button, so a click finishes the activity.
     */
    @Click(R.id.errorConforimButton)
    public void confirmException() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.error, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is reported as handled but triggers nothing.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
