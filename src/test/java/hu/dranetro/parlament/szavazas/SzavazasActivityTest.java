/*
 * Robolectric tests of the vote detail screen. Most tests start SzavazasActivity_ with a vote id,
 * wait until its SzavazasView is visible and filled, then walk the view tree to check the detail
 * card, the per-group pie charts, the five name lists and where taps lead. The helpers rows, ids
 * and pie search a view tree recursively, so nothing depends on exact nesting. Other tests bypass
 * the activity: one fills a SzavazasView built in a bare Activity from hand-made DTOs, one reuses
 * a row of the name adapter, and one watches the event bus while a vote fails to load.
 */
package hu.dranetro.parlament.szavazas;

import static hu.dranetro.parlament.TestSupport.findText;
import static hu.dranetro.parlament.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.TestSupport;
import hu.dranetro.parlament.common.adapters.KepviseloNevSzerintSzavazatAdapter;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.iromany.IromanyActivity_;
import hu.dranetro.parlament.kepviselo.KepviseloActivity_;
import hu.dranetro.parlament.model.KepviseloListDTO;
import hu.dranetro.parlament.model.KepviseloSzavazatDTO;
import hu.dranetro.parlament.model.SzavazasDTO;
import hu.dranetro.parlament.szavazas.events.SzavazasContentReadyEvent;

import it.gmariotti.cardslib.library.view.CardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SzavazasActivityTest {

    /**
     * Both fields are set by open() and stay null in tests that never call it.
     */
    private SzavazasActivity activity;
    private SzavazasView view;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
    }

    /**
     * The generated intent builder stores id as the szavazasIdopont extra; setup() runs the
     * activity through create, start and resume before the view field is read.
     */
    private void open(long id) {
        Intent intent = SzavazasActivity_.intent(RuntimeEnvironment.getApplication()).szavazasIdopont(id).get();
        activity = Robolectric.buildActivity(SzavazasActivity_.class, intent).setup().get();
        view = activity.szavazasView;
    }

    /** The rows (nevSzerintRelativeLayout) of a name-list card, in order. */
    private static List<View> rows(View root) {
        // A pre-order depth-first walk: a matching view is added before its children, and its
        // children are still searched, so the list follows tree order.
        List<View> found = new ArrayList<>();
        if (root.getId() == R.id.nevSzerintRelativeLayout) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(rows(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    /**
     * Row tags are the representatives' ids (Long values, as the checks below show); the set drops
     * duplicates, so a representative listed twice counts once.
     */
    private static Set<Object> ids(CardView card) {
        Set<Object> ids = new HashSet<>();
        for (View row : rows(card)) {
            ids.add(row.getTag());
        }
        return ids;
    }

    /**
     * Returns the first PieChart in depth-first order, or null if there is none; the instanceof
     * test in the loop condition makes the loop skip non-group views.
     */
    private static PieChart pie(View root) {
        if (root instanceof PieChart) {
            return (PieChart) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            PieChart found = pie(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Checks the card's title and decision text, then compares the pie entries' values, in
     * data-set order, to counts; int arguments widen to float, and the title is the failure
     * message so a bad card can be spotted.
     */
    private static void assertGroup(CardView card, String title, String decision, float... counts) {
        assertEquals(title, ((TextView) card.findViewById(R.id.chartCardTitle)).getText().toString());
        assertEquals(decision, ((TextView) card.findViewById(R.id.chartCardFrakcioAllaspont)).getText().toString());
        List<Float> values = new ArrayList<>();
        for (Entry e : pie(card).getData().getDataSet().getYVals()) {
            values.add(e.getVal());
        }
        List<Float> expected = new ArrayList<>();
        for (float c : counts) {
            expected.add(c);
        }
        assertEquals(title, expected, values);
    }

    /**
     * The list card must be visible, its header text must equal title, and it must hold exactly
     * size rows.
     */
    private static void assertList(CardView card, String title, int size) {
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(title, ((TextView) card.findViewById(R.id.carddemo_googlenow_main_inner_lastupdate)).getText().toString());
        assertEquals(title, size, rows(card).size());
    }

    @Test
    public void voteShowsDetailsGroupChartsAndNameListsWhoseTapsOpenBillAndRepresentative() throws Exception {
        open(1);
        // Loading is asynchronous, so the test waits for visibility and for the Nem list to have
        // rows before it asserts anything.
        waitFor(() -> view.getVisibility() == View.VISIBLE && !rows(view.cardSzavazasNemSzavazatokCard).isEmpty());
        View detail = view.cardSzavazasInditvanyCard;
        assertEquals("A nemzeti köznevelésről szóló törvény módosításáról szóló törvényjavaslat",
                ((TextView) detail.findViewById(R.id.chartCardTitle)).getText().toString());
        assertEquals("Ok: Kétharmados többség\nSzavazas mód: Név szerinti\nIdőpont: 2014.06.02 10:13\n"
                        + "Elfogadás: elutasítva\nMegjegyzés: Határozatképtelen\n",
                ((TextView) detail.findViewById(R.id.cardIromanyDetailTextView)).getText().toString());
        assertNotNull(findText(view.cardIromanyView, "Kapcsolódó iromány megtekintése"));

        // igen, nem, tart., ig. távol, távol, frakció ellen
        assertGroup(view.cardSzavazasFideszChartCard, "Fidesz", "Nem", 8, 94, 1, 6, 6, 8);
        assertGroup(view.cardSzavazasMszpChartCard, "MSZP", "Nem", 0, 24, 2, 1, 2, 0);
        assertGroup(view.cardSzavazasJobbikChartCard, "Jobbik", "Igen", 17, 0, 1, 1, 4, 0);
        assertGroup(view.cardSzavazasLMPChartCard, "LMP", "Nem", 1, 3, 0, 0, 1, 1);
        assertGroup(view.cardSzavazasKDNPChartCard, "KDNP", "Nem", 1, 12, 0, 2, 0, 1);
        assertGroup(view.cardSzavazasFuggetlenChartCard, "Független", "Igen", 1, 0, 16, 1, 0, 0);

        assertList(view.cardSzavazasIgenSzavazatokCard, "Igen szavazatok", 28);
        assertList(view.cardSzavazasNemSzavazatokCard, "Nem szavazatok", 133);
        assertList(view.cardSzavazasTartozkodikCard, "Tartózkodók", 20);
        assertList(view.cardSzavazasIgazoltanTavolCard, "Igazolt hiányzók", 11);
        assertList(view.cardSzavazasTavolSzavazatokCard, "Távol maradtak", 13);
        // 28+133+20+11+13 = 205 rows in total; 205 distinct ids means no representative appears in
        // two lists.
        Set<Object> all = new HashSet<>();
        for (CardView card : Arrays.asList(view.cardSzavazasIgenSzavazatokCard, view.cardSzavazasNemSzavazatokCard,
                view.cardSzavazasTartozkodikCard, view.cardSzavazasIgazoltanTavolCard, view.cardSzavazasTavolSzavazatokCard)) {
            all.addAll(ids(card));
        }
        assertEquals(205, all.size());
        // Ids 1 to 5 are each expected in a specific list, which pins down how each vote value is
        // sorted.
        assertTrue(ids(view.cardSzavazasIgenSzavazatokCard).contains(1L));
        assertTrue(ids(view.cardSzavazasTartozkodikCard).contains(2L));
        assertTrue(ids(view.cardSzavazasIgazoltanTavolCard).contains(3L));
        assertTrue(ids(view.cardSzavazasTavolSzavazatokCard).contains(4L));
        assertTrue(ids(view.cardSzavazasNemSzavazatokCard).contains(5L));
        // A row shows the name followed by the group in parentheses.
        assertNotNull(findText(rows(view.cardSzavazasIgenSzavazatokCard).get(0), "Szabó Ferenc (Fidesz)"));

        view.cardIromanyView.performClick();
        // getNextStartedActivity takes the intent off the queue, so the later call returns the
        // representative's intent, not this one.
        Intent bill = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IromanyActivity_.class.getName(), bill.getComponent().getClassName());
        // Tapping the bill card must open the bill with iromanyId 8.
        assertEquals(8L, bill.getSerializableExtra("iromanyId"));

        for (View row : rows(view.cardSzavazasTartozkodikCard)) {
            // Calling equals on the boxed constant means untagged rows (null tags) do not throw
            // and the Long tag is compared by value.
            if (Long.valueOf(2L).equals(row.getTag())) {
                row.performClick();
            }
        }
        Intent kepviselo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KepviseloActivity_.class.getName(), kepviselo.getComponent().getClassName());
        // Tapping the row tagged 2 must open that representative, with 2 as the pAzonosito extra.
        assertEquals(2L, kepviselo.getSerializableExtra("pAzonosito"));
    }

    @Test
    public void votesAreGroupedByTheirExactValuesAndEmptyListsHidden() throws Exception {
        // The view is built in a plain Activity and filled directly, so no loading is involved.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SzavazasView grouping = SzavazasView_.build(host);
        SzavazasDTO szavazas = new SzavazasDTO();
        // Only exact strings are grouped: "igen" (id 5) and "Ig. távol" (id 6) end up in none of
        // the lists checked below.
        String[] values = {"Igen", "Nem", "Nem", "Ig.távol", "igen", "Ig. távol"};
        for (int i = 0; i < values.length; i++) {
            KepviseloListDTO kepviselo = new KepviseloListDTO();
            // Ids are 1 to 6 in the order of values.
            kepviselo.setId(i + 1L);
            kepviselo.setNev("Képviselő " + (i + 1));
            kepviselo.setKepviseloCsoportTagsags("Fidesz");
            KepviseloSzavazatDTO szavazat = new KepviseloSzavazatDTO();
            szavazat.setSzavazat(values[i]);
            szavazat.setKepviseloListDTO(kepviselo);
            szavazas.getKepviseloSzavazats().add(szavazat);
        }
        grouping.initKepviseloNevSzerintSzavazatok(szavazas);
        // No vote is "Távol", so the Távol card turning GONE shows that the grouping has run.
        waitFor(() -> grouping.cardSzavazasTavolSzavazatokCard.getVisibility() == View.GONE);

        assertEquals(new HashSet<Object>(Arrays.asList(1L)), ids(grouping.cardSzavazasIgenSzavazatokCard));
        assertEquals(new HashSet<Object>(Arrays.asList(2L, 3L)), ids(grouping.cardSzavazasNemSzavazatokCard));
        assertEquals(new HashSet<Object>(Arrays.asList(4L)), ids(grouping.cardSzavazasIgazoltanTavolCard));
        // No vote is a tartózkodás either, so that card is hidden too, while a non-empty card
        // stays visible.
        assertEquals(View.GONE, grouping.cardSzavazasTartozkodikCard.getVisibility());
        assertEquals(View.VISIBLE, grouping.cardSzavazasIgenSzavazatokCard.getVisibility());
    }

    @Test
    public void aRecycledNameRowShowsOnlyItsNewRepresentative() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<KepviseloSzavazatDTO> szavazatok = new ArrayList<>();
        for (String[] k : new String[][]{{"Szabó Ferenc", "Fidesz"}, {"Kovács Zoltán", "MSZP"}}) {
            KepviseloListDTO kepviselo = new KepviseloListDTO();
            kepviselo.setId(szavazatok.size() + 1L);
            kepviselo.setNev(k[0]);
            kepviselo.setKepviseloCsoportTagsags(k[1]);
            KepviseloSzavazatDTO szavazat = new KepviseloSzavazatDTO();
            szavazat.setKepviseloListDTO(kepviselo);
            szavazatok.add(szavazat);
        }
        KepviseloNevSzerintSzavazatAdapter adapter = new KepviseloNevSzerintSzavazatAdapter(host, szavazatok);
        ListView parent = new ListView(host);
        // A fresh row for position 0 is passed back as convertView for position 1, as a ListView
        // does when it recycles rows.
        View row = adapter.getView(0, null, parent);
        assertEquals(row, adapter.getView(1, row, parent));
        // Both the text and the row tag must be rewritten; a tag left from the first
        // representative (id 1) would fail here.
        assertEquals("Kovács Zoltán (MSZP)", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
        assertEquals(2L, row.findViewById(R.id.nevSzerintRelativeLayout).getTag());
    }

    /**
     * A bus subscriber: the event bus finds onEventMainThread by its name and calls it on the main
     * thread, recording each ready flag in arrival order.
     */
    public static class ReadyEvents {
        public final List<Boolean> ready = new ArrayList<>();

        public void onEventMainThread(SzavazasContentReadyEvent event) {
            ready.add(event.isReady());
        }
    }

    @Test
    public void aVoteThatCannotBeLoadedKeepsTheContentHidden() throws Exception {
        ReadyEvents events = new ReadyEvents();
        // The subscriber is registered before the activity opens, so the event sent while loading
        // is not missed.
        ParlamentEventBus_.getInstance_(RuntimeEnvironment.getApplication()).register(events);
        // Id 9999 is used as a vote that cannot be loaded.
        open(9999);
        waitFor(() -> !events.ready.isEmpty());
        // The pause and the trivial waitFor give a late second event time to arrive, so the check
        // below would catch a ready=true sent after the false.
        Thread.sleep(300);
        waitFor(() -> true);
        // Exactly one event, with ready false.
        assertEquals(Arrays.asList(false), events.ready);
        assertFalse(view.getVisibility() == View.VISIBLE);
        // After the failed load the detail card has no children and the view has no name rows.
        assertEquals(0, view.cardSzavazasInditvanyCard.getChildCount());
        assertEquals(0, rows(view).size());
    }
}
