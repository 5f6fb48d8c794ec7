/*
 * Robolectric tests of the bill page. Each test opens the activity with a bill id in its intent
 * and waits until the view is filled. It then checks the detail card, the submitter grid, the two
 * event lists, the navigation started by tapping a submitter, and that a failed load leaves the
 * page hidden. `setUp` resets the app through `TestSupport.freshApp` before every test.
 */
package hu.dranetro.parlament.iromany;

import static hu.dranetro.parlament.TestSupport.findText;
import static hu.dranetro.parlament.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import de.greenrobot.event.EventBus;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.TestSupport;
import hu.dranetro.parlament.iromany.events.IromanyDataFailedEvent;
import hu.dranetro.parlament.kepviselo.KepviseloActivity_;
import hu.dranetro.parlament.model.KepviseloListDTO;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IromanyActivityTest {

    /**
     * Registered on the default EventBus, so `onEvent` may run on whatever thread posts the event.
     * The flag is volatile so the `waitFor` lambda on the test thread sees the write.
     */
    public static class FailureListener {
        volatile boolean failed;

        public void onEvent(IromanyDataFailedEvent event) {
            failed = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
    }

    /**
     * The generated `IromanyActivity_` builder puts the id into the intent, and `setup()` drives
     * the activity to resumed. This returns before any data arrives, so every caller waits on the
     * view afterwards.
     */
    private IromanyView open(long id) throws Exception {
        Intent intent = IromanyActivity_.intent(RuntimeEnvironment.getApplication()).iromanyId(id).get();
        return Robolectric.buildActivity(IromanyActivity_.class, intent).setup().get().iromanyView;
    }

    @Test
    public void pageShowsDetailsSubmittersEventsAndCommitteeEvents() throws Exception {
        IromanyView view = open(1);
        // Visibility alone is not enough to wait for; the detail card must also already hold a
        // submitter's name before its text is read.
        waitFor(() -> view.getVisibility() == View.VISIBLE && findText(view.cardIromanyDetail, "Kozma Ádám") != null);
        assertNotNull(findText(view.cardIromanyDetail, "Magyarország 2015. évi központi költségvetéséről szóló törvényjavaslat"));
        String detail = findText(view.cardIromanyDetail, "Főtípus: ").getText().toString();
        for (String line : new String[]{"Főtípus: törvényjavaslat", "Típus: törvényjavaslat", "Benyújtva: 2014.05.04",
                "Állapot: általános vita folyik", "Tárgyalási mód: sürgős"}) {
            // Appending `"\n"` requires each label-value pair to end its own line, so a value that
            // is only a prefix of longer text would fail.
            assertTrue(detail, detail.contains(line + "\n"));
        }
        GridView grid = view.cardIromanyDetail.findViewById(R.id.chartCardGridView);
        // The grid holds three submitters; two of them are checked by name below.
        assertEquals(3, grid.getAdapter().getCount());
        assertNotNull(findText(grid, "Szabó Ferenc"));
        assertNotNull(findText(grid, "Székely Bence"));

        assertEquals(1, view.iromanyEsemenyekList.getChildCount());
        assertNotNull(findText(view.iromanyEsemenyekList, "2014.05.04"));
        assertNotNull(findText(view.iromanyEsemenyekList, "benyújtva"));
        assertEquals(2, view.iromanyBizottsagiEsemenyekList.getChildCount());
        View first = view.iromanyBizottsagiEsemenyekList.getChildAt(0);
        assertNotNull(findText(first, "Igazságügyi bizottság"));
        assertNotNull(findText(first, "módosító javaslat"));
        assertNotNull(findText(view.iromanyBizottsagiEsemenyekList.getChildAt(1), "Gazdasági bizottság"));
    }

    @Test
    public void tapOnSubmitterOpensThatRepresentative() throws Exception {
        IromanyView view = open(1);
        waitFor(() -> view.getVisibility() == View.VISIBLE);
        GridView grid = view.cardIromanyDetail.findViewById(R.id.chartCardGridView);
        // Grid position 1 is expected to hold representative 45, which lets the click below be
        // checked against a known id.
        assertEquals(45L, ((KepviseloListDTO) grid.getAdapter().getItem(1)).getId().longValue());
        grid.performItemClick(null, 1, 1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KepviseloActivity_.class.getName(), started.getComponent().getClassName());
        // The id travels under the `"pAzonosito"` extra as a Long, so it is compared with `45L`.
        assertEquals(45L, started.getSerializableExtra("pAzonosito"));
    }

    @Test
    public void billThatCannotBeLoadedKeepsContentHidden() throws Exception {
        FailureListener listener = new FailureListener();
        EventBus.getDefault().register(listener);
        IromanyView view = open(999);
        // Waiting for the failure event alone could assert too early. The looper is then idled for
        // 500 ms so any UI work queued after the failure runs before the view is checked for still
        // being invisible and empty.
        waitFor(() -> listener.failed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertEquals(0, view.cardIromanyDetail.getChildCount());
    }
}
