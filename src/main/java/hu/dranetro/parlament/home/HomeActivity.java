/*
 * Hosts the home screen: onCreate builds a HomeView, sets it as the content and keeps it hidden
 * until a HomeContentReadyEvent arrives on the main thread. Lifecycle callbacks register or
 * unregister this activity on the event bus and are passed to the view, which forwards them to its
 * presenter. The options menu offers up-navigation and a contact screen. Crash reporting is
 * switched on here from a stored consent flag.
 */
package hu.dranetro.parlament.home;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.EventListener;
import hu.dranetro.parlament.common.beans.Navigator;
import hu.dranetro.parlament.common.beans.ParlamentDatabase;
import hu.dranetro.parlament.common.ui.BaseActivity;
import hu.dranetro.parlament.home.events.HomeContentReadyEvent;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@EActivity
@OptionsMenu(R.menu.contact)
public class HomeActivity extends BaseActivity implements EventListener {

    @Bean
    Navigator navigator;

    HomeView homeView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeView = HomeView_.build(this);
        setContentView(homeView);
        // Registering before initializing lets the ready event, posted after loading, reach this
        // activity; onResume calls this again as well.
        onUseCaseResume();
        onUseCaseInitialize();
        setContentShown(false, true);

        // Crash reporting starts only when the "CrashlyticsEnabled" entry holds true, which the
        // first-start consent dialog writes on "Igen".
        if (Boolean.TRUE.equals(ParlamentDatabase.getValue(ParlamentDatabase.PrefKeys.CrashlyticsEnabled))) {
            Crashlytics.start(this);
            Crashlytics.getInstance().setDebugMode(true);
        }
    }

    @OptionsItem(android.R.id.home)
    void homeSelected() {
        // Up and back both use the static Navigator.navigateUp, while the contact item uses the
        // injected navigator bean.
        Navigator.navigateUp(this);
    }

    @OptionsItem(R.id.menu_contact)
    void showContact() {
        navigator.navigateToContact();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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

    @Override
    public void onUseCaseResume() {
        parlamentEventBus.register(this);
        homeView.onUseCaseResume();
    }

    @Override
    public void onUseCasePause() {
        parlamentEventBus.unregister(this);
        homeView.onUseCasePause();
    }

    @Override
    public void onUseCaseInitialize() {
        homeView.onUseCaseInitialize();
    }


    //region EventBus
    public void onEventMainThread(HomeContentReadyEvent event) {
        // Both branches show the content, so a failed load also ends the hidden state instead of
        // leaving the screen empty.
        if (event != null && event.isReady()) {
            setContentShown(true, true);
        } else {
            setContentShown(true, true);
        }
    }
    //endregion

}
