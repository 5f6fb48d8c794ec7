/*
 * Robolectric tests of the paged vote list. setUp opens SzavazasListActivity_ and waits for the
 * first 20 votes and a visible view; ids() then reads vote ids back through whatever adapter the
 * ListView holds. The tests cover the first page's rows and bar charts, paging by scrolling,
 * pull-to-refresh, search and its cancellation, and tapping a vote. Scrolling works through the
 * EndlessAdapter's pending row, and pulling down through the PullRefreshLayout; both are stubs in
 * this build.
 */
package hu.dranetro.parlament.szavazaslista;

import static hu.dranetro.parlament.TestSupport.pullDown;
import static hu.dranetro.parlament.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.TestSupport;
import hu.dranetro.parlament.common.adapters.SzavazasEndlessAdapter;
import hu.dranetro.parlament.common.adapters.SzavazasLightAdapter;
import hu.dranetro.parlament.model.SzavazasListDTO;
import hu.dranetro.parlament.szavazas.SzavazasActivity_;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SzavazasListActivityTest {

    private SzavazasListView view;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        Intent intent = SzavazasListActivity_.intent(RuntimeEnvironment.getApplication()).get();
        view = Robolectric.buildActivity(SzavazasListActivity_.class, intent).setup().get().szavazasListView;
        waitFor(() -> ids().size() == 20 && view.getVisibility() == View.VISIBLE);
    }

    /**
     * The ListView's adapter wraps the real one to add the header. The header and the pending row
     * (whose item is null) are not SzavazasListDTO, so the instanceof check skips them. A null
     * adapter gives an empty list.
     */
    private List<Long> ids() {
        List<Long> ids = new ArrayList<>();
        ListAdapter adapter = view.szavazasokListView.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof SzavazasListDTO) {
                ids.add(((SzavazasListDTO) adapter.getItem(i)).getId());
            }
        }
        return ids;
    }

    /**
     * Both ends are included: range(1, 20) has 20 values.
     */
    private static List<Long> range(long from, long to) {
        List<Long> list = new ArrayList<>();
        for (long i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private void scrollToEnd() {
        ListView list = view.szavazasokListView;
        // The last row (the loading row) cannot be selected, so the one above it is.
        list.setSelection(list.getCount() - 2);
        // Idling the main looper lets the list lay out, which requests the pending row and starts
        // the next load. With 1 header, 20 votes and the pending row, getCount() is 22, so
        // position 20 (the last vote) is selected.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstPageShowsHeaderAndVotesWithTheirBars() throws Exception {
        ListView list = view.szavazasokListView;
        assertEquals(range(1, 20), ids());
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals(R.drawable.szavazas_header, shadowOf(view.imageView.getDrawable()).getCreatedFromResId());

        // Position 0 is the header, so position 1 is the first vote.
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("A nemzeti köznevelésről szóló törvény módosításáról – általános vita lezárása",
                ((TextView) first.findViewById(R.id.szavazasTitleTextView)).getText().toString());
        assertEquals("2014.06.02 10:13", ((TextView) first.findViewById(R.id.szavazasIdoPontTextView)).getText().toString());
        assertEquals("Név szerinti", ((TextView) first.findViewById(R.id.szavazasModTextView)).getText().toString());
        TextView ok = (TextView) first.findViewById(R.id.szavazasOkTextView);
        assertEquals(View.VISIBLE, ok.getVisibility());
        assertEquals("Ok: Kétharmados többség", ok.getText().toString());
        List<Float> bars = new ArrayList<>();
        for (BarEntry e : ((BarChart) first.findViewById(R.id.chart)).getData().getDataSets().get(0).getYVals()) {
            bars.add(e.getVal());
        }
        // The bars are the vote's five totals, the same 28/133/20/11/13 that the detail screen
        // shows for vote 1.
        assertEquals(Arrays.asList(28f, 133f, 20f, 11f, 13f), bars);

        View noReason = list.getAdapter().getView(4, null, list);
        assertEquals("A bírósági végrehajtásról – tárgysorozatba vétel",
                ((TextView) noReason.findViewById(R.id.szavazasTitleTextView)).getText().toString());
        // When a vote has no reason, its reason line is hidden rather than left empty.
        assertEquals(View.GONE, noReason.findViewById(R.id.szavazasOkTextView).getVisibility());
    }

    @Test
    public void scrollingLoadsTheNextPagesAndPullingDownReloads() throws Exception {
        scrollToEnd();
        // Pages hold 20 votes: 20 become 40, and then a third page adds only 10.
        waitFor(() -> ids().size() == 40);
        assertEquals(range(1, 40), ids());
        scrollToEnd();
        waitFor(() -> ids().size() == 50);
        scrollToEnd();
        SzavazasEndlessAdapter endless = view.szavazasEndlessAdapter;
        // A count of 50 with 50 votes means the pending row is gone, so appending has stopped.
        waitFor(() -> endless.getCount() == 50);
        assertEquals(range(1, 50), ids());

        // The list is scrolled to the top because a pull only starts while the child cannot scroll
        // up.
        view.szavazasokListView.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        pullDown(view.szavazasokSwipeRefreshLayout);
        // A reload replaces the endless adapter with a new instance; the wait also needs the
        // spinner to stop, and then only the first page is left.
        waitFor(() -> view.szavazasEndlessAdapter != endless && !view.szavazasokSwipeRefreshLayout.isRefreshing());
        assertEquals(range(1, 20), ids());
    }

    @Test
    public void searchListsMatchingVotesAndAShortQueryRestoresTheList() throws Exception {
        waitFor(() -> view.getSearchView() != null);
        // Typed and sent with Enter at once
        view.getSearchView().setQuery("költségvetés", true);
        // Search results are shown through SzavazasLightAdapter, so the change of wrapped adapter
        // shows that the search has finished.
        waitFor(() -> view.szavazasokListView.getAdapter() != null
                && ((HeaderViewListAdapter) view.szavazasokListView.getAdapter()).getWrappedAdapter() instanceof SzavazasLightAdapter);
        assertEquals(Arrays.asList(22L, 29L, 36L, 43L, 50L), ids());

        // Shortening the query without submitting brings back the endless list with its first
        // page.
        view.getSearchView().setQuery("köl", false);
        waitFor(() -> ((HeaderViewListAdapter) view.szavazasokListView.getAdapter()).getWrappedAdapter() instanceof SzavazasEndlessAdapter);
        assertEquals(range(1, 20), ids());
    }

    @Test
    public void aShortenedQueryDropsTheSearchStillWaitingToRun() throws Exception {
        waitFor(() -> view.getSearchView() != null);
        CountDownLatch earlier = new CountDownLatch(1);
        // This task blocks the "searched" serial until the latch opens. BackgroundExecutor runs
        // tasks with the same serial one after another, so a search queued on that serial cannot
        // start yet.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("earlier", 0, "searched") {
            @Override
            public void execute() {
                try {
                    earlier.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        view.getSearchView().setQuery("költségvetés", false);
        // Advancing the main looper 400 ms lets delayed work posted by the text change run while
        // the blocker is still holding the serial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        view.getSearchView().setQuery("köl", false);
        earlier.countDown();
        // About a second of both looper time and real time lets the unblocked background work
        // finish and post its results.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // The list must still show the endless adapter's first page, not the results of the
        // dropped search.
        assertTrue(((HeaderViewListAdapter) view.szavazasokListView.getAdapter()).getWrappedAdapter() instanceof SzavazasEndlessAdapter);
        assertEquals(range(1, 20), ids());
    }

    @Test
    public void tapOpensTheVote() throws Exception {
        ListView list = view.szavazasokListView;
        // Position 3 is the third vote (id 3) because the header is at position 0.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, list.getAdapter().getItemId(3));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SzavazasActivity_.class.getName(), started.getComponent().getClassName());
        assertEquals(3L, started.getSerializableExtra("szavazasIdopont"));
        // The flag is tested with a mask, so other flags may also be set.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
