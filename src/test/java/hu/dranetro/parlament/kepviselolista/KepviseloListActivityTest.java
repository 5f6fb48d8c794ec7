/*
 * Robolectric tests of the representative list. The list is opened from the home card, and tests
 * check the first page of 20, paging until all 205 are loaded, and pull-to-refresh. Other tests
 * cover the cached first page after a failed refresh, search, filtering by a party in the chart
 * legend, and opening a row. Further tests call the presenter, interactor and client directly:
 * Hungarian name sorting, the per-page cache and the events the client posts. Most tests call
 * `start` first, which sets the `view` field the helpers read.
 */
package hu.dranetro.parlament.kepviselolista;

import static hu.dranetro.parlament.TestSupport.findText;
import static hu.dranetro.parlament.TestSupport.pullDown;
import static hu.dranetro.parlament.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.TestSupport;
import hu.dranetro.parlament.api.AppApi;
import hu.dranetro.parlament.common.api.ParlamentClient;
import hu.dranetro.parlament.common.api.ParlamentClient_;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.domain.ChartHint;
import hu.dranetro.parlament.home.HomeActivity_;
import hu.dranetro.parlament.iromany.events.IromanyDataFailedEvent;
import hu.dranetro.parlament.kepviselo.KepviseloActivity_;
import hu.dranetro.parlament.kepviselolista.events.KepviseloListDataFailedEvent;
import hu.dranetro.parlament.kepviselolista.events.KepviseloListDataLoadEvent;
import hu.dranetro.parlament.model.KepviseloListDTO;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KepviseloListActivityTest {

    private Application app;
    private String baseUrl;
    /**
     * Set by `start`; the helpers `ids`, `scrollTo` and `search` all read it.
     */
    private KepviseloListView view;

    @Before
    public void setUp() throws Exception {
        baseUrl = TestSupport.freshApp().getBaseUrl();
        app = RuntimeEnvironment.getApplication();
    }

    /** Opens the list as a user does: the Képviselők card on the home screen; waits for page and chart. */
    private void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity home = Robolectric.buildActivity(HomeActivity_.class, launch).setup().get();
        // Tapping the card only starts an intent, so the list activity is built from the intent
        // recorded by the shadow application.
        home.findViewById(R.id.cardKepviselok).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(KepviseloListActivity_.class.getName(), started.getComponent().getClassName());
        view = Robolectric.buildActivity(KepviseloListActivity_.class, started).setup().get().kepviseloListView;
        // The test waits for 20 ids, the chart card and the search view, because all three appear
        // asynchronously.
        waitFor(() -> ids().size() == 20 && view.kepviselokCard != null && view.searchView != null);
    }

    /** Ids of the representatives the list shows, in order. */
    private List<Long> ids() {
        List<Long> ids = new ArrayList<>();
        ListAdapter adapter = view.mplListView.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // The `instanceof` check skips header rows and any non-representative row such as a
            // loading row. A null adapter gives an empty list.
            if (adapter.getItem(i) instanceof KepviseloListDTO) {
                ids.add(((KepviseloListDTO) adapter.getItem(i)).getId());
            }
        }
        return ids;
    }

    /**
     * Both ends are inclusive, so `range(1, 20)` has 20 ids.
     */
    private static List<Long> range(long from, long to) {
        List<Long> ids = new ArrayList<>();
        for (long i = from; i <= to; i++) {
            ids.add(i);
        }
        return ids;
    }

    /** Scrolls the list so that the given list position is the first row on screen, and returns that row. */
    private View scrollTo(int position) {
        view.mplListView.setSelection(position);
        // Idling lets the list lay out its rows before the child is looked up by its offset from
        // the first visible position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return view.mplListView.getChildAt(position - view.mplListView.getFirstVisiblePosition());
    }

    private void search(String query, List<Long> expected) throws Exception {
        view.searchView.setQuery(query, false);
        // `setQuery` does not submit. The wait passes only when the shown ids equal `expected`
        // exactly, in order.
        waitFor(() -> ids().equals(expected));
    }

    @Test
    public void firstPageShowsTwentyRepresentativesUnderPartyChart() throws Exception {
        start();
        assertEquals(range(1, 20), ids());
        View row = scrollTo(2);
        assertNotNull(findText(row, "Kovács Zoltán"));
        assertEquals(app.getResources().getColor(R.color.mszp), findText(row, "MSZP").getCurrentTextColor());
        ImageView photo = (ImageView) row.findViewById(R.id.mopListImageView);
        waitFor(() -> photo.getDrawable() != null);
        assertEquals(app.getString(R.string.title_parlament_eloszlas), view.kepviselokCard.getTitleTextView().getText().toString());
        List<String> legend = new ArrayList<>();
        for (int i = 0; i < view.kepviselokCard.getGridView().getCount(); i++) {
            legend.add(((ChartHint) view.kepviselokCard.getGridView().getItemAtPosition(i)).getHintText());
        }
        // The counts add up to 115 + 29 + 18 + 23 + 5 + 15 = 205, the number of ids the paging
        // test ends with.
        assertEquals(Arrays.asList("Fidesz (115)", "MSZP (29)", "független (18)", "Jobbik (23)", "LMP (5)", "KDNP (15)"), legend);
        assertNotNull(findText(view.kepviselokCard.getGridView(), "Fidesz (115)"));
    }

    @Test
    public void scrollingToTheEndLoadsPagesUntilDataEndsAndPullingDownReloadsFirstPage() throws Exception {
        start();
        ListView list = view.mplListView;
        scrollTo(list.getCount() - 2);
        waitFor(() -> ids().size() == 40);
        assertEquals(range(1, 40), ids());
        // While the list holds more rows than headers plus representatives, an extra row is still
        // present. Each round waits until more ids arrive or that row disappears, so the loop ends
        // once the data runs out.
        while (list.getCount() > list.getHeaderViewsCount() + ids().size()) {
            int shown = ids().size();
            scrollTo(list.getCount() - 2);
            waitFor(() -> ids().size() > shown || list.getCount() == list.getHeaderViewsCount() + shown);
        }
        // 205 representatives means ten full pages of 20 and a last page of 5.
        assertEquals(range(1, 205), ids());

        scrollTo(0);
        pullDown(view.kepviseloListSwipeRefreshLayout);
        assertTrue(view.kepviseloListSwipeRefreshLayout.isRefreshing());
        waitFor(() -> ids().size() == 20 && !view.kepviseloListSwipeRefreshLayout.isRefreshing());
        assertEquals(range(1, 20), ids());
    }

    @Test
    public void aFailedRefreshKeepsTheCachedFirstPageForTheNextOpen() throws Exception {
        start();
        // The refresh is pointed at an unreachable address so it fails. After the base path is
        // restored, a second `start` must still show ids 1–20.
        AppApi.setBasePath("http://127.0.0.1:9/");
        scrollTo(0);
        pullDown(view.kepviseloListSwipeRefreshLayout);
        waitFor(() -> !view.kepviseloListSwipeRefreshLayout.isRefreshing());
        AppApi.setBasePath(baseUrl);
        start();
        assertEquals(range(1, 20), ids());
    }

    @Test
    public void searchOfThreeOrMoreCharactersListsMatchesAndShorterQueryRestoresList() throws Exception {
        start();
        // "Kovács" finds three people. The two-letter "ko" gives back the first page, and the
        // lower-case "kov" finds the same three, so matching ignores case.
        search("Kovács", Arrays.asList(2L, 150L, 190L));
        search("ko", range(1, 20));
        search("kov", Arrays.asList(2L, 150L, 190L));
    }

    @Test
    public void tapOnGroupInChartLegendListsItsMembers() throws Exception {
        start();
        GridView legend = view.kepviselokCard.getGridView();
        // Legend index 4 is LMP. Clicking it must list exactly the five members that its "(5)"
        // announces.
        int lmp = 4;
        assertEquals("LMP (5)", ((ChartHint) legend.getItemAtPosition(lmp)).getHintText());
        legend.performItemClick(legend.getChildAt(lmp), lmp, legend.getItemIdAtPosition(lmp));
        waitFor(() -> ids().equals(Arrays.asList(4L, 13L, 36L, 72L, 76L)));
    }

    @Test
    public void tapOnRowOpensThatRepresentative() throws Exception {
        start();
        // Header count plus 2 selects the third representative, id 3. Building the page from the
        // started intent must then load her name.
        int position = view.mplListView.getHeaderViewsCount() + 2;
        View row = scrollTo(position);
        view.mplListView.performItemClick(row, position, view.mplListView.getItemIdAtPosition(position));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(KepviseloActivity_.class.getName(), started.getComponent().getClassName());
        assertEquals(3L, started.getSerializableExtra("pAzonosito"));
        Activity kepviselo = Robolectric.buildActivity(KepviseloActivity_.class, started).setup().get();
        TextView nev = (TextView) kepviselo.findViewById(R.id.kepviseloNevTextView);
        waitFor(() -> "Zsolnai Erika".equals(nev.getText().toString()));
    }

    @Test
    public void sortKepviselokOrdersNamesByHungarianAlphabet() throws Exception {
        List<KepviseloListDTO> kepviselok = new ArrayList<>();
        for (String nev : new String[]{"Zsolnai Erika", "Szabó Ferenc", "Csonka Béla", "Zöld Tamás", "Sütő Gábor", "Czakó Ágnes"}) {
            KepviseloListDTO k = new KepviseloListDTO();
            k.setNev(nev);
            kepviselok.add(k);
        }
        KepviseloListUseCase useCase = KepviseloListPresenter_.getInstance_(app);
        // In Hungarian order "Cs", "Sz" and "Zs" sort as letters after C, S and Z. So "Czakó"
        // precedes "Csonka" and "Sütő" precedes "Szabó", whereas a plain char comparison ('s' <
        // 'z', 'ü' > 'z') would give the opposite order for both.
        useCase.sortKepviselok(kepviselok);
        List<String> names = new ArrayList<>();
        for (KepviseloListDTO k : kepviselok) {
            names.add(k.getNev());
        }
        assertEquals(Arrays.asList("Czakó Ágnes", "Csonka Béla", "Sütő Gábor", "Szabó Ferenc", "Zöld Tamás", "Zsolnai Erika"), names);
    }

    @Test
    public void pagesAreCachedPerPageAndLimit() throws Exception {
        start();
        scrollTo(view.mplListView.getCount() - 2);
        waitFor(() -> ids().size() == 40);
        // After two pages are loaded the server is made unreachable. A two-letter search then
        // gives the list back without any new request reaching the server.
        AppApi.setBasePath("http://127.0.0.1:9/");
        search("ab", range(1, 20));
        KepviseloListInteractor interactor = KepviseloListInteractor_.getInstance_(app);
        List<Long> page1 = new ArrayList<>();
        for (KepviseloListDTO k : interactor.getKepviseloListFromCache(1, 20)) {
            page1.add(k.getId());
        }
        // Cache page 1 with limit 20 holds ids 21–40, so page numbers start at 0.
        assertEquals(range(21, 40), page1);
        // The same page with limit 10 is empty, so the limit is part of the cache key.
        assertTrue(interactor.getKepviseloListFromCache(1, 10).isEmpty());
        assertEquals(range(21, 40), idsOf(KepviseloListPresenter_.getInstance_(app).getFromCache(1, 20)));
    }

    private static List<Long> idsOf(List<KepviseloListDTO> kepviselok) {
        List<Long> ids = new ArrayList<>();
        for (KepviseloListDTO k : kepviselok) {
            ids.add(k.getId());
        }
        return ids;
    }

    /**
     * Records the events it receives in order. Handlers named `onEventMainThread` are delivered on
     * the main looper. The bill-failure handler lets the test see if a wrong failure type is
     * posted.
     */
    public static class ClientEvents {
        public final List<Object> received = new ArrayList<>();

        public void onEventMainThread(KepviseloListDataLoadEvent event) {
            received.add(event);
        }

        public void onEventMainThread(KepviseloListDataFailedEvent event) {
            received.add(event);
        }

        public void onEventMainThread(IromanyDataFailedEvent event) {
            received.add(event);
        }
    }

    @Test
    public void clientLoadsTheAskedPageAndReportsFailedGroupsAsAMemberListFailure() throws Exception {
        ClientEvents events = new ClientEvents();
        ParlamentEventBus_.getInstance_(app).register(events);
        ParlamentClient client = ParlamentClient_.getInstance_(app);
        // Page 1 with limit 20 is the second page, so the single load event carries ids 21–40.
        client.getKepviseloListAsync(1, 20);
        waitFor(() -> events.received.size() == 1);
        assertEquals(range(21, 40), idsOf(((KepviseloListDataLoadEvent) events.received.get(0)).getKepviselok()));

        AppApi.setBasePath("http://127.0.0.1:9/");
        // With the server unreachable, the active-members-per-group request must post a
        // member-list failure event, not a bill failure.
        client.getKepviseloCsoportsAktivTagokAsync();
        waitFor(() -> events.received.size() == 2);
        assertTrue(events.received.get(1) instanceof KepviseloListDataFailedEvent);
    }

    @Test
    public void searchWithNoMatchesShowsEmptyListWithoutPaging() throws Exception {
        start();
        // "xqz" matches nobody. The empty result adapter replaces the list, and the list count
        // equals its header count, so no loading row is added and no further page is requested.
        view.searchView.setQuery("xqz", false);
        waitFor(() -> view.searchResultAdapter != null && ids().isEmpty());
        assertSame(view.searchResultAdapter, ((HeaderViewListAdapter) view.mplListView.getAdapter()).getWrappedAdapter());
        assertEquals(view.mplListView.getHeaderViewsCount(), view.mplListView.getCount());
    }
}
