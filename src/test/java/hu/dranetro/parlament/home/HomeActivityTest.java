/*
 * Runs the home screen from the launcher intent against the local API server: random
 * representatives, the last votes, the first-start dialogs and consent, navigation from cards and
 * the menu, pull-to-refresh, and a service that does not answer. start builds HomeActivity_ from
 * the intent the package manager gives for the launcher, so the manifest is checked as well.
 * restart takes the activity down, drops the app singletons and the dialog and log records, then
 * starts again, while stored preferences stay. Most checks poll with waitFor because the data
 * arrives from background calls.
 */
package hu.dranetro.parlament.home;

import static hu.dranetro.parlament.TestSupport.findText;
import static hu.dranetro.parlament.TestSupport.pullDown;
import static hu.dranetro.parlament.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.TestSupport;
import hu.dranetro.parlament.api.AppApi;
import hu.dranetro.parlament.common.beans.ParlamentDatabase;
import hu.dranetro.parlament.common.cards.SzavazasCard;
import hu.dranetro.parlament.contact.ContactActivity_;
import hu.dranetro.parlament.iromanylista.IromanyListActivity_;
import hu.dranetro.parlament.kepviselo.KepviseloActivity_;
import hu.dranetro.parlament.kepviselolista.KepviseloListActivity_;
import hu.dranetro.parlament.model.KepviseloListDTO;
import hu.dranetro.parlament.model.SzavazasListDTO;
import hu.dranetro.parlament.szavazaslista.SzavazasListActivity_;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private Application app;
    /**
     * Kept so restart can take the same activity through pause, stop and destroy.
     */
    private ActivityController<HomeActivity_> controller;
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        app = RuntimeEnvironment.getApplication();
    }

    private void start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher is not the generated home activity.
        assertEquals(HomeActivity_.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(HomeActivity_.class, launch).setup();
        activity = controller.get();
    }

    private void restart() throws Exception {
        controller.pause().stop().destroy();
        TestSupport.freshApp();
        // ShadowDialog and ShadowLog keep their records across the restart within a test; clearing
        // them lets the later checks see only the dialogs and log lines of the new start.
        ShadowDialog.reset();
        ShadowLog.clear();
        start();
        // Waiting for the ten representatives lets the new start finish its first load before
        // dialogs and logs are checked.
        waitFor(() -> activity.homeView.kepviseloArrayList.size() == 10);
    }

    @Test
    public void startShowsNavigationCardsAndTenRandomRepresentatives() throws Exception {
        start();
        waitFor(() -> activity.homeView.kepviseloArrayList.size() == 10);
        HomeView view = activity.homeView;
        assertNotNull(findText(view.kepviselokCard, "Képviselők"));
        assertNotNull(findText(view.iromanyokCard, "Irományok"));
        assertNotNull(findText(view.szavazasokCard, "Szavazások"));
        for (KepviseloListDTO k : view.kepviseloArrayList) {
            // Ids must lie between 2 and 198 inclusive, and each image URL must end in kepek/ plus
            // the id plus .png, so id 57 gives kepek/57.png.
            assertTrue(k.getId() >= 2 && k.getId() <= 198);
            assertTrue(k.getKepUrl().endsWith("kepek/" + k.getId() + ".png"));
        }
        // Slider captions end with the group in brackets, so ")" finds the first caption shown.
        assertNotNull(findText(view.highlightImageSlider, ")"));
        // The home view becomes visible only after loading; waitFor fails after 20 s if it stays
        // hidden.
        waitFor(() -> view.getVisibility() == View.VISIBLE);
    }

    @Test
    public void lastVotesShowTheirTitlesAndTakeTaps() throws Exception {
        start();
        // The load of the latest votes is started directly through the presenter behind
        // homeUseCase, and the wait below counts the stack's children.
        HomeView view = activity.homeView;
        ((HomePresenter) view.homeUseCase).getLastSzavazasok();
        // The stack's title, then five cards
        waitFor(() -> view.cardViewLastSzavazasok.getChildCount() == 6);
        assertEquals(View.VISIBLE, view.cardViewLastSzavazasok.getVisibility());
        View first = view.cardViewLastSzavazasok.getChildAt(1);
        assertEquals("A nemzeti köznevelésről szóló törvény módosításáról – általános vita lezárása",
                ((TextView) first.findViewById(R.id.szavazasTitleTextView)).getText().toString());
        // The time shows as year.month.day followed by hours and minutes.
        assertEquals("2014.06.02 10:13", ((TextView) first.findViewById(R.id.szavazasIdoPontTextView)).getText().toString());

        boolean[] tapped = {false};
        // A SzavazasCard built from an empty DTO must still give a view whose clicks reach the
        // listener set on the card.
        SzavazasCard card = new SzavazasCard(activity, new SzavazasListDTO());
        card.setOnClickListener(v -> tapped[0] = true);
        card.getView(activity).performClick();
        assertTrue(tapped[0]);
    }

    @Test
    public void firstStartAsksForTheDisclaimerAndConsentAndHonoursNo() throws Exception {
        start();
        // On first start the disclaimer is the latest dialog; accepting it must store
        // NyilatkozatConfirm as true and open the consent dialog.
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        View disclaimerView = disclaimer.getWindow().getDecorView();
        assertNotNull(findText(disclaimerView, "Magyar Parlament"));
        assertNotNull(findText(disclaimerView, app.getString(R.string.nyilatkozat)));
        findText(disclaimerView, "Elfogadom és megérettem").performClick();
        assertTrue(ParlamentDatabase.getValue("NyilatkozatConfirm"));

        Dialog consent = ShadowDialog.getLatestDialog();
        View consentView = consent.getWindow().getDecorView();
        assertNotNull(findText(consentView, "Hibakövetés"));
        assertNotNull(findText(consentView, "Igen"));
        // Answering "Nem" stores CrashlyticsEnabled as false; after the restart neither dialog may
        // show and no Crashlytics log line may mention "started".
        findText(consentView, "Nem").performClick();
        assertFalse(ParlamentDatabase.getValue("CrashlyticsEnabled"));

        restart();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").stream().noneMatch(l -> l.msg.contains("started")));
    }

    @Test
    public void consentYesStartsCrashReportingOnTheNextStart() throws Exception {
        start();
        // findText matches substrings, so "Elfogadom" is enough to find the accept button.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Elfogadom").performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Igen").performClick();
        restart();
        assertNull(ShadowDialog.getLatestDialog());
        // After the restart, consent given with "Igen" shows up as a "started" line in the
        // Crashlytics log.
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").stream().anyMatch(l -> l.msg.contains("started")));
    }

    @Test
    public void cardsSlideAndMenuOpenTheirScreens() throws Exception {
        start();
        waitFor(() -> activity.homeView.kepviseloArrayList.size() == 10);
        HomeView view = activity.homeView;
        // Each card tap records one started activity, and nextStarted takes it off the queue, so
        // each assertion sees only the intent of its own tap.
        view.kepviselokCard.performClick();
        assertEquals(KepviseloListActivity_.class.getName(), nextStarted().getComponent().getClassName());
        view.iromanyokCard.performClick();
        assertEquals(IromanyListActivity_.class.getName(), nextStarted().getComponent().getClassName());
        view.szavazasokCard.performClick();
        assertEquals(SzavazasListActivity_.class.getName(), nextStarted().getComponent().getClassName());

        // The caption read here belongs to the slider's first page; tapping that page's first
        // child opens the representative whose id comes as the "pAzonosito" extra, and the caption
        // must be that person's name followed by the group in brackets.
        String shown = findText(view.highlightImageSlider, ")").getText().toString();
        ((ViewGroup) view.highlightImageSlider.getChildAt(0)).getChildAt(0).performClick();
        Intent kepviselo = nextStarted();
        assertEquals(KepviseloActivity_.class.getName(), kepviselo.getComponent().getClassName());
        Long id = (Long) kepviselo.getSerializableExtra("pAzonosito");
        for (KepviseloListDTO k : view.kepviseloArrayList) {
            if (k.getId().equals(id)) {
                assertEquals(k.getNev() + " (" + k.getKepviseloCsoportTagsags() + ")", shown);
            }
        }

        // The contact menu item must open the contact screen, which is then built from that intent
        // so its texts, including a version string, can be checked.
        shadowOf(activity).clickMenuItem(R.id.menu_contact);
        Intent contact = nextStarted();
        assertEquals(ContactActivity_.class.getName(), contact.getComponent().getClassName());
        ContactActivity_ contactActivity = Robolectric.buildActivity(ContactActivity_.class, contact).setup().get();
        View contactView = contactActivity.getWindow().getDecorView();
        for (String text : new String[]{"Névjegy", "Nyilatkozat", "Magyar Parlament", "1.0.32"}) {
            assertNotNull(text, findText(contactView, text));
        }
    }

    @Test
    public void pullingDownPicksTenNewRepresentatives() throws Exception {
        start();
        waitFor(() -> activity.homeView.kepviseloArrayList.size() == 10);
        List<KepviseloListDTO> before = new ArrayList<>(activity.homeView.kepviseloArrayList);
        // The pull starts with the content scrolled to the top.
        activity.homeView.homeParallaxScrollView.scrollTo(0, 0);
        pullDown(activity.homeView.homePullRefreshLayout);
        // Refreshing starts during the gesture, and the wait ends when the ten new picks have
        // arrived and the spinner stops.
        assertTrue(activity.homeView.homePullRefreshLayout.isRefreshing());
        waitFor(() -> !activity.homeView.homePullRefreshLayout.isRefreshing());
        assertEquals(10, activity.homeView.kepviseloArrayList.size());
        // assertNotEquals compares the two lists element by element, so the refresh must have
        // changed the picks.
        assertNotEquals(before, activity.homeView.kepviseloArrayList);
    }

    @Test
    public void withTheServiceDownTheCardsStillShowAndTheSpinnerStops() throws Exception {
        // Port 1 on the loopback is set before start so the calls fail; the cards must still show,
        // the refresh must stop, and the list must stay empty.
        AppApi.setBasePath("http://127.0.0.1:1/");
        start();
        HomeView view = activity.homeView;
        waitFor(() -> view.getVisibility() == View.VISIBLE);
        pullDown(view.homePullRefreshLayout);
        assertTrue(view.homePullRefreshLayout.isRefreshing());
        waitFor(() -> !view.homePullRefreshLayout.isRefreshing());
        assertTrue(view.kepviseloArrayList.isEmpty());
        assertNotNull(findText(view.kepviselokCard, "Képviselők"));
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }
}
