/*
 * Robolectric tests of a representative's page. They check every information card, the pay text,
 * the chart stacks, pull-to-refresh, a refresh made against an unreachable server, and the two
 * outcomes of tapping an asset declaration: a PDF download and view, or a toast. Pages are opened
 * the way the app does it, through the home activity and the Navigator. The presenter's pay
 * formatting is also tested directly with hand-built objects.
 */
package hu.dranetro.parlament.kepviselo;

import static hu.dranetro.parlament.TestSupport.findText;
import static hu.dranetro.parlament.TestSupport.pullDown;
import static hu.dranetro.parlament.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.TestSupport;
import hu.dranetro.parlament.api.AppApi;
import hu.dranetro.parlament.common.PdfActivity;
import hu.dranetro.parlament.common.beans.Navigator_;
import hu.dranetro.parlament.home.HomeActivity_;
import hu.dranetro.parlament.model.JavadalomStatisztikaDTO;
import hu.dranetro.parlament.model.KepviseloDTO;

import it.gmariotti.cardslib.library.view.CardView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KepviseloActivityTest {

    private Application app;
    /**
     * Kept so tests that point `AppApi` at an unreachable address can restore the real server
     * afterwards.
     */
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        baseUrl = TestSupport.freshApp().getBaseUrl();
        app = RuntimeEnvironment.getApplication();
    }

    /** Starts the app, opens the representative through the Navigator and waits for the page. */
    private KepviseloView open(long id) throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(HomeActivity_.class, launch).setup();
        Navigator_.getInstance_(app).navigateToKepviseloDetail(id);
        // The Navigator only starts an intent. The test takes that intent from the shadow
        // application and builds the representative activity from it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(KepviseloActivity_.class.getName(), intent.getComponent().getClassName());
        KepviseloView view = Robolectric.buildActivity(KepviseloActivity_.class, intent).setup().get().kepviseloView;
        // Visibility and a non-empty name are both required, so every card has been filled before
        // the caller inspects it.
        waitFor(() -> view.getVisibility() == View.VISIBLE && view.kepviseloNevTextView.getText().length() > 0);
        return view;
    }

    @Test
    public void aFailedRefreshKeepsTheRepresentativeForTheNextOpen() throws Exception {
        KepviseloView view = open(1);
        // Nothing is expected to answer on port 9 of the loopback address, so the refresh fails.
        AppApi.setBasePath("http://127.0.0.1:9/");
        pullDown(view.kepviseloSwipeRefreshLayout);
        waitFor(() -> !view.kepviseloSwipeRefreshLayout.isRefreshing());
        // The real server is restored before the second open; the reopened page must still show
        // the representative's name.
        AppApi.setBasePath(baseUrl);
        assertEquals("Szabó Ferenc", open(1).kepviseloNevTextView.getText().toString());
    }

    private void assertCard(CardView card, String title, String... rows) {
        assertEquals(View.VISIBLE, card.getVisibility());
        assertNotNull(title, findText(card, title));
        for (String row : rows) {
            // The expected text doubles as the assertion message, so a failure names the missing
            // row.
            assertNotNull(row, findText(card, row));
        }
    }

    private void tapDeclaration(KepviseloView view, int row) {
        ViewGroup list = (ViewGroup) view.cardVagyonnyilatkozatok.findViewById(R.id.carddemo_googlenow_main_inner_list);
        // The click goes to the row's `listRootView` child, not the row itself.
        list.getChildAt(row).findViewById(R.id.listRootView).performClick();
    }

    @Test
    public void pageShowsEveryCardAndPullToRefreshReloadsIt() throws Exception {
        KepviseloView view = open(1);
        assertEquals("Szabó Ferenc", view.kepviseloNevTextView.getText().toString());
        assertCard(view.cardKepviseloCsoportTagsag, app.getString(R.string.title_kepviselo_csoport_tagsag), "Fidesz", "2010.05.14");
        assertCard(view.cardBizottsagok, app.getString(R.string.title_bizottsagtagsagok),
                "Költségvetési bizottság", "Törvényalkotási bizottság");
        assertCard(view.cardKepviseloCsoportTisztsegek, app.getString(R.string.title_kepviselocsoporttisztsegek), "frakcióvezető-helyettes");
        assertCard(view.cardTisztsegek, app.getString(R.string.title_tisztsegek), "az Országgyűlés alelnöke");
        assertCard(view.cardNyelvismeret, app.getString(R.string.title_nyelvismeret), "angol", "felsőfok", "német");
        assertCard(view.cardValasztasok, app.getString(R.string.title_valasztasok), "Pest megye 3. sz. OEVK", "2014-2018");
        assertCard(view.cardIskolak, app.getString(R.string.title_iskolak), "Eötvös Loránd Tudományegyetem");
        assertCard(view.cardVagyonnyilatkozatok, "Vagyonnyilatkozatok", "Vagyonnyilatkozat 2015", "Vagyonnyilatkozat 2014");
        assertTrue(view.kepviseloJavadalmazasTextView.getText().toString().contains("1 234 567 Ft"));
        // two stack titles, then one pie card per term in each stack
        assertEquals(6, view.kepviseloChartCardUI.getChildCount());
        // `findText` with an empty string is used to take the card's title text. Children 0 and 3
        // are the two stack titles, followed by two term cards in each stack.
        assertEquals(app.getString(R.string.title_felszolalasok), findText(view.kepviseloChartCardUI.getChildAt(0), "").getText().toString());
        assertEquals(app.getString(R.string.title_inditvanyok), findText(view.kepviseloChartCardUI.getChildAt(3), "").getText().toString());
        assertNotNull(findText(view.kepviseloChartCardUI.getChildAt(1), "2014-2018"));
        assertNotNull(findText(view.kepviseloChartCardUI.getChildAt(5), "2010-2014"));

        // The name is cleared first so the check after the refresh proves the refresh wrote it
        // again.
        view.kepviseloNevTextView.setText("");
        pullDown(view.kepviseloSwipeRefreshLayout);
        assertTrue(view.kepviseloSwipeRefreshLayout.isRefreshing());
        waitFor(() -> !view.kepviseloSwipeRefreshLayout.isRefreshing());
        assertEquals("Szabó Ferenc", view.kepviseloNevTextView.getText().toString());
        ViewGroup declarations = (ViewGroup) view.cardVagyonnyilatkozatok.findViewById(R.id.carddemo_googlenow_main_inner_list);
        // After the reload the declaration list and chart area have the same counts as before:
        // rows are not appended twice.
        assertEquals(2, declarations.getChildCount());
        assertEquals(6, view.kepviseloChartCardUI.getChildCount());
    }

    @Test
    public void kindsWithoutDataAreHiddenAndLanguagesSayNone() throws Exception {
        // Representative 4 has only a group membership, so every other card must be GONE.
        KepviseloView view = open(4);
        assertEquals("Zöld Tamás", view.kepviseloNevTextView.getText().toString());
        assertCard(view.cardKepviseloCsoportTagsag, app.getString(R.string.title_kepviselo_csoport_tagsag), "LMP");
        // With no languages, the language card shows a "speaks none" message instead of
        // disappearing.
        assertCard(view.cardNyelvismeret, app.getString(R.string.mop_not_speak_any_language));
        for (CardView card : Arrays.asList(view.cardBizottsagok, view.cardKepviseloCsoportTisztsegek, view.cardTisztsegek,
                view.cardValasztasok, view.cardIskolak, view.cardVagyonnyilatkozatok)) {
            assertEquals(View.GONE, card.getVisibility());
        }
        assertEquals("", view.kepviseloJavadalmazasTextView.getText().toString());
        // Only two children remain, which under the layout above are the two stack titles with no
        // term cards.
        assertEquals(2, view.kepviseloChartCardUI.getChildCount());
    }

    @Test
    public void activeDeclarationIsDownloadedAndOpenedAsPdf() throws Exception {
        KepviseloView view = open(1);
        tapDeclaration(view, 0);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent pdfIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), pdfIntent.getComponent().getClassName());
        // Building `PdfActivity` starts the download, and a ProgressDialog stays up until the
        // activity finishes itself.
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, pdfIntent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog);
        waitFor(pdf::isFinishing);
        assertFalse(dialog.isShowing());
        Intent viewIntent = shadowOf(pdf).getNextStartedActivity();
        File file = new File(Environment.getExternalStorageDirectory(), "parlament.pdf");
        assertEquals(Intent.ACTION_VIEW, viewIntent.getAction());
        assertEquals("application/pdf", viewIntent.getType());
        assertEquals(Uri.fromFile(file).getPath(), viewIntent.getData().getPath());
        // The file starts with the PDF magic "%PDF". ISO-8859-1 maps each byte to one char, so any
        // binary content decodes safely.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void inactiveDeclarationShowsToast() throws Exception {
        KepviseloView view = open(1);
        // Row 1 is an inactive declaration: it gives a toast and starts no activity.
        tapDeclaration(view, 1);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("A vagyonnyilatkozat megtekintése nem sikerült!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void payTextSeparatesThousandsAndPrintsZeroForMissingAmounts() {
        KepviseloPresenter presenter = KepviseloPresenter_.getInstance_(app);
        JavadalomStatisztikaDTO pay = new JavadalomStatisztikaDTO();
        pay.setIdoszak("2015");
        pay.setBruttoTiszteletdij(1234567);
        pay.setLakhatasiTamogatas(120000);
        KepviseloDTO kepviselo = new KepviseloDTO();
        kepviselo.setJavadalomStatisztikas(Arrays.asList(pay));
        // 1234567 is grouped as "1 234 567", while the housing allowance of 120000 stays
        // ungrouped. The missing district allowance prints as "0 Ft".
        assertEquals("\n\nIdőszak: 2015\n\nBruttó tiszteletdíj: 1 234 567 Ft\n\nLakhatási támogatás: 120000 Ft"
                + "\n\nVálasztókerületi pótlék: 0 Ft\n\n", presenter.getJavadalmazasFormattedString(kepviselo));
        // A null gross fee leaves its label with no value, and a blank period prints nothing after
        // its label.
        pay.setBruttoTiszteletdij(null);
        pay.setIdoszak(" ");
        assertTrue(presenter.getJavadalmazasFormattedString(kepviselo).startsWith("\n\nIdőszak: \n\nBruttó tiszteletdíj: \n\n"));
        kepviselo.setJavadalomStatisztikas(null);
        // A null pay list yields an empty string rather than labels with no values.
        assertEquals("", presenter.getJavadalmazasFormattedString(kepviselo));
    }
}
