package hu.dranetro.parlament.home;

import static hu.dranetro.parlament.TestSupport.findText;
import static hu.dranetro.parlament.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import hu.dranetro.parlament.TestSupport;
import hu.dranetro.parlament.model.KepviseloListDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity_.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(HomeActivity_.class, launch).setup().get();
    }

    @Test
    public void startShowsNavigationCardsAndTenRandomRepresentatives() throws Exception {
        waitFor(() -> activity.homeView.kepviseloArrayList.size() == 10);
        HomeView view = activity.homeView;
        assertNotNull(findText(view.kepviselokCard, "Képviselők"));
        assertNotNull(findText(view.iromanyokCard, "Irományok"));
        assertNotNull(findText(view.szavazasokCard, "Szavazások"));
        for (KepviseloListDTO k : view.kepviseloArrayList) {
            assertTrue(k.getId() >= 2 && k.getId() <= 198);
            assertTrue(k.getKepUrl().endsWith("kepek/" + k.getId() + ".png"));
        }
        waitFor(() -> view.getVisibility() == View.VISIBLE);
    }
}
