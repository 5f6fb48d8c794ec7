/*
 * Checks how the representative list and contact screens behave around navigation: offline reads
 * from the day's cache, taps blocked with a notice when the network is gone, and the closing
 * animation on up and back. The network is switched by setting the shadow ConnectivityManager's
 * active network to null and back to the one captured in setUp. Each test starts from
 * TestSupport.freshApp, and tearDown calls it again so the base path changed by the offline test
 * is reset before the next test.
 */
package hu.dranetro.parlament.common.beans;

import static hu.dranetro.parlament.TestSupport.findText;
import static hu.dranetro.parlament.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.TestSupport;
import hu.dranetro.parlament.api.AppApi;
import hu.dranetro.parlament.contact.ContactActivity_;
import hu.dranetro.parlament.model.KepviseloListDTO;
import hu.dranetro.parlament.kepviselo.KepviseloActivity_;
import hu.dranetro.parlament.kepviselolista.KepviseloListActivity_;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {

    private ConnectivityManager connectivity;
    /**
     * The network the device starts with, kept so a test can go back online after going offline.
     */
    private NetworkInfo network;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        network = connectivity.getActiveNetworkInfo();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.freshApp();
    }

    @Test
    public void offlineListComesFromTodaysCacheAfterRestartWithSnackbar() throws Exception {
        List<String> online = loadedNames(Robolectric.buildActivity(KepviseloListActivity_.class).setup().get());

        TestSupport.freshApp();
        // freshApp has just dropped the singletons as on a restart; the base path now points at
        // port 9 on the loopback, where nothing is expected to answer, so any names shown must
        // come from what the online load cached.
        AppApi.setBasePath("http://127.0.0.1:9/");
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity offline = Robolectric.buildActivity(KepviseloListActivity_.class).setup().get();
        // idle runs the queued main-thread work, such as showing the notice, before the view tree
        // is searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(offline.getWindow().getDecorView(), "Nincs internetkapcsolat!"));
        // The offline list must hold the same 20 names, in the same order, as the online load.
        assertEquals(online, loadedNames(offline));
    }

    @Test
    public void offlineTapOnRepresentativeOpensNothingAndShowsSnackbar() throws Exception {
        Activity activity = Robolectric.buildActivity(KepviseloListActivity_.class).setup().get();
        // Waiting for the names makes sure the adapter is filled before row 1 is clicked.
        loadedNames(activity);
        ListView list = (ListView) activity.findViewById(R.id.mplListView);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();

        shadowOf(connectivity).setActiveNetworkInfo(null);
        // performItemClick needs a row view, so getView builds one for position 1; the id passed
        // is 0.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Offline the tap must start nothing; clearNextStartedActivities above removed earlier
        // starts, so only this tap counts.
        assertNull(app.getNextStartedActivity());
        assertNotNull(findText(activity.getWindow().getDecorView(), "A további tartalom eléréséhez"));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        // Back online the same tap must start the representative screen; the test expects the
        // start to be recorded without running the looper.
        Intent started = app.getNextStartedActivity();
        assertEquals(KepviseloActivity_.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void upAndBackCloseTheScreenWithTheBottomSwap() throws Exception {
        Activity list = Robolectric.buildActivity(KepviseloListActivity_.class).setup().get();
        // android.R.id.home is the up button; clickMenuItem returns whether the activity handled
        // it.
        assertTrue(shadowOf(list).clickMenuItem(android.R.id.home));
        assertSwappedOut(list);

        Activity contact = Robolectric.buildActivity(ContactActivity_.class).setup().get();
        contact.onBackPressed();
        assertSwappedOut(contact);
    }

    /**
     * Finishing is not enough: the pending transition must use swap_in_bottom for the screen
     * coming in and swap_out_bottom for the one leaving.
     */
    private static void assertSwappedOut(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.swap_in_bottom, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.swap_out_bottom, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    /** Waits for the first page of representatives and returns their names. */
    private static List<String> loadedNames(Activity activity) throws Exception {
        ListView list = (ListView) activity.findViewById(R.id.mplListView);
        List<String> titles = new ArrayList<>();
        // The names are rebuilt on each poll because the adapter can grow or be replaced between
        // polls; only KepviseloListDTO items count, other rows are skipped, and collecting stops
        // at 20, so the wait ends once the first 20 representatives are in.
        waitFor(() -> {
            titles.clear();
            ListAdapter adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount() && titles.size() < 20; i++) {
                if (adapter.getItem(i) instanceof KepviseloListDTO) {
                    titles.add(((KepviseloListDTO) adapter.getItem(i)).getNev());
                }
            }
            return titles.size() == 20;
        });
        return titles;
    }
}
