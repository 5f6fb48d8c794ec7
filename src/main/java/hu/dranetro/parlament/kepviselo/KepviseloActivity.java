/*
 * Shows a KepviseloView for the identifier passed in as an extra. onCreate builds the view,
 * registers the activity and view with the event bus, hands the view the identifier and hides the
 * content. On the main thread, a KepviseloContentReadyEvent then decides whether the content is
 * shown. The activity and view are registered on resume and unregistered on pause. Back and home
 * both end by navigating up.
 */
package hu.dranetro.parlament.kepviselo;

import android.os.Bundle;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.EventListener;
import hu.dranetro.parlament.common.beans.Navigator;
import hu.dranetro.parlament.common.ui.BaseActivity;
import hu.dranetro.parlament.kepviselo.events.KepviseloContentReadyEvent;

import hugo.weaving.DebugLog;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@EActivity
@OptionsMenu(R.menu.mps_list)
public class KepviseloActivity extends BaseActivity implements EventListener {
    public static final String EXTRA_IMAGE = "KepviseloActivity:image";

    KepviseloView kepviseloView;
    @Extra
    Long pAzonosito;

    /*
        Activity methods
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kepviseloView = KepviseloView_.build(this);
        setContentView(kepviseloView);
        // Registration comes before onUseCaseInitialize, so the activity and view are already
        // listening when the view starts its work.
        onUseCaseResume();
        onUseCaseInitialize();
        // Content stays hidden until a ready event with isReady true arrives.
        setContentShown(false, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Navigator.navigateUp(this);
    }

    @OptionsItem(android.R.id.home)
    void homeSelected() {
        // handle home button press
        finish();
        Navigator.navigateUp(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onUseCaseResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onUseCasePause();
    }

    /*
        EventListener
     */
    @Override
    public void onUseCaseResume() {
        // The view registers itself as well, so both receive bus events while the activity is
        // active.
        parlamentEventBus.register(this);
        kepviseloView.onUseCaseResume();
    }

    @Override
    public void onUseCasePause() {
        parlamentEventBus.unregister(this);
        kepviseloView.onUseCasePause();
    }

    @DebugLog
    public void onEventMainThread(KepviseloContentReadyEvent contentReadyEvent) {
        // A not-ready event hides the content again, so the screen follows each event rather than
        // only the first.
        if (contentReadyEvent.isReady()) {
            setContentShown(true, true);
        } else {
            setContentShown(false, true);
        }
    }

    @Override
    public void onUseCaseInitialize() {
        // AndroidAnnotations fills pAzonosito from the launching intent's extra, and it must reach
        // the view before the view's initialize step.
        kepviseloView.setP_azon(pAzonosito);
        kepviseloView.onUseCaseInitialize();
    }
}
