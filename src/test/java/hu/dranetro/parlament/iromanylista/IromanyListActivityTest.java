/*
 * Robolectric tests of the bill list screen. They cover the header image and the first page of 20
 * bills, including how a submitter's name, party colour and photo appear. Further tests cover
 * endless paging to 50 items, pull-to-refresh, the delayed search that swaps the list's adapter,
 * and opening a bill on tap. `setUp` resets the app, builds the activity and waits until the
 * endless adapter exists and the view is visible; every test depends on that state.
 */
package hu.dranetro.parlament.iromanylista;

import static hu.dranetro.parlament.TestSupport.pullDown;
import static hu.dranetro.parlament.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.TestSupport;
import hu.dranetro.parlament.common.adapters.IromanyEndlessAdapter;
import hu.dranetro.parlament.iromany.IromanyActivity_;
import hu.dranetro.parlament.model.IromanyListDTO;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IromanyListActivityTest {

    private IromanyListActivity activity;
    private IromanyListView view;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        activity = Robolectric.buildActivity(IromanyListActivity_.class,
                IromanyListActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        view = activity.iromanyListView;
        waitFor(() -> view.iromanyEndlessAdapter != null && view.getVisibility() == View.VISIBLE);
    }

    /**
     * The list adapter is a `HeaderViewListAdapter` because of the header image, so it is
     * unwrapped. The positions used by `idAt` and `row` therefore count bills only, with no header
     * offset.
     */
    private ListAdapter shown() {
        return ((HeaderViewListAdapter) view.iromanyListView.getAdapter()).getWrappedAdapter();
    }

    private long idAt(int position) {
        return ((IromanyListDTO) shown().getItem(position)).getId();
    }

    /**
     * Builds a fresh row through `getView` with no convert view, so the row's contents can be
     * checked whether or not it is on screen.
     */
    private View row(int position) {
        return shown().getView(position, null, view.iromanyListView);
    }

    /**
     * Advances the paused main looper's clock by `millis`, running every task that falls due,
     * including delayed posts.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Selecting the second-to-last position brings the end of the list into view; the paging test
     * relies on this to trigger the next page load.
     */
    private void scrollToEnd() {
        ListView list = view.iromanyListView;
        list.setSelection(list.getCount() - 2);
    }

    @Test
    public void firstPageShowsHeaderAndTwentyBillsWithFirstSubmitter() throws Exception {
        // Position 0 of the outer, unwrapped adapter is the header, so it must be the view's own
        // `imageView`.
        ImageView header = (ImageView) view.iromanyListView.getAdapter().getView(0, null, view.iromanyListView);
        assertSame(view.imageView, header);
        assertEquals(R.drawable.iromany_header, shadowOf(header.getDrawable()).getCreatedFromResId());
        assertEquals(20, view.iromanyListAdapter.getCount());
        for (int i = 0; i < 20; i++) {
            assertEquals(i + 1, idAt(i));
        }
        View first = row(0);
        assertEquals("Magyarország 2015. évi központi költségvetéséről szóló törvényjavaslat",
                ((TextView) first.findViewById(R.id.iromanyTitleTextView)).getText().toString());
        assertEquals("törvényjavaslat", ((TextView) first.findViewById(R.id.iromanyAllapotTextView)).getText().toString());
        TextView submitter = first.findViewById(R.id.iromanyBenyujtoTextView);
        assertEquals("Szabó Ferenc(Fidesz)", submitter.getText().toString());
        Spanned text = (Spanned) submitter.getText();
        // In "Szabó Ferenc(Fidesz)", "Fidesz" occupies indexes 13–18. The range 14–18 lies inside
        // it, so the span found there colours the party name.
        ForegroundColorSpan[] party = text.getSpans(14, 18, ForegroundColorSpan.class);
        assertEquals(activity.getResources().getColor(R.color.fidesz), party[0].getForegroundColor());
        ImageView photo = first.findViewById(R.id.iromanyListBenyujtoImageView);
        assertEquals(View.VISIBLE, photo.getVisibility());
        // The photo arrives asynchronously; only its visibility is set when the row is built.
        waitFor(() -> photo.getDrawable() != null);

        // The second bill has no submitter, so it gets empty text and an invisible (not gone)
        // photo slot.
        View noSubmitter = row(1);
        assertEquals("", ((TextView) noSubmitter.findViewById(R.id.iromanyBenyujtoTextView)).getText().toString());
        assertEquals(View.INVISIBLE, noSubmitter.findViewById(R.id.iromanyListBenyujtoImageView).getVisibility());
    }

    @Test
    public void scrollingLoadsNextPagesAndPullingDownReloads() throws Exception {
        IromanyEndlessAdapter first = view.iromanyEndlessAdapter;
        scrollToEnd();
        // Pages hold 20 items: the first scroll reaches 40 and the second 50. The data holds 50
        // bills, so the second page to load is short. A third scroll must leave the same adapter
        // at 50 items with page 3.
        waitFor(() -> view.iromanyListAdapter.getCount() == 40);
        scrollToEnd();
        waitFor(() -> view.iromanyListAdapter.getCount() == 50);
        scrollToEnd();
        waitFor(() -> first.getCount() == 50 && first.getCurrentPage() == 3);
        for (int i = 0; i < 50; i++) {
            assertEquals(i + 1, idAt(i));
        }

        // The list is returned to the top and the looper flushed before the pull, because a
        // SwipeRefreshLayout only starts a refresh when its child cannot scroll further up.
        view.iromanyListView.setSelection(0);
        idle(0);
        pullDown(view.iromanyListSwipeRefreshLayout);
        assertTrue(view.iromanyListSwipeRefreshLayout.isRefreshing());
        // A reload installs a new endless adapter instance. Waiting for the instance to change and
        // the spinner to stop ensures the counts below belong to the reloaded first page.
        waitFor(() -> view.iromanyEndlessAdapter != first && !view.iromanyListSwipeRefreshLayout.isRefreshing());
        assertEquals(20, view.iromanyListAdapter.getCount());
        assertEquals(1, idAt(0));
    }

    @Test
    public void searchAfterPauseListsMatchesShortQueryKeepsListAndClearingRestores() throws Exception {
        // The search view exists only after the activity finishes creating it, so the test waits
        // for it.
        waitFor(() -> view.getSearchView() != null);
        SearchView search = view.getSearchView();
        ListAdapter list = shown();
        // "munka" is replaced by "mun" within 100 ms. The looper clock and wall-clock time both
        // advance past the pause, whichever clock the delay uses, and the list adapter must still
        // be the same instance.
        search.setQuery("munka", false);
        idle(100);
        search.setQuery("mun", false);
        idle(400);
        Thread.sleep(500);
        idle(0);
        assertSame(list, shown());

        // After "törvény" is replaced by "költségvetés", the list has not changed yet right after
        // the pause. The search result adapter appears only later, so it is waited for.
        search.setQuery("törvény", false);
        idle(100);
        search.setQuery("költségvetés", false);
        idle(250);
        Thread.sleep(300);
        idle(0);
        assertSame(list, shown());
        waitFor(() -> shown() == view.searchResultAdapter);
        assertEquals(5, view.searchResultAdapter.getCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(i + 1, idAt(i));
        }

        // Clearing the query must put back the endless adapter with the first 20 bills, starting
        // again at id 1.
        search.setQuery("", false);
        waitFor(() -> shown() == view.iromanyEndlessAdapter);
        assertEquals(20, view.iromanyListAdapter.getCount());
        assertEquals(1, idAt(0));
    }

    @Test
    public void tapOnBillOpensItsPage() throws Exception {
        ListView list = view.iromanyListView;
        // Header count plus 2 is the third bill, so the started page must carry id 3 under the
        // `"iromanyId"` extra.
        list.performItemClick(null, list.getHeaderViewsCount() + 2, 0);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(IromanyActivity_.class.getName(), started.getComponent().getClassName());
        assertEquals(3L, started.getSerializableExtra("iromanyId"));
    }
}
