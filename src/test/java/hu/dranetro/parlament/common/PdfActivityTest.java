/*
 * Drives PdfActivity against the local API server that TestSupport.freshApp prepares before each
 * test, covering the fallback to the embedded view, a rotation during the download and a failed
 * download. Each test calls launchPdfActivity on the application, takes the intent Robolectric
 * recorded as the next started activity and builds the screen from it, so the screen gets exactly
 * the extras the launcher put in. The outcome is read from ShadowDialog's latest dialog and by
 * polling with waitFor, which keeps running the main looper while the background work goes on.
 */
package hu.dranetro.parlament.common;

import static hu.dranetro.parlament.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.res.Configuration;

import hu.dranetro.parlament.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {

    private Application app;
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        baseUrl = TestSupport.freshApp().getBaseUrl();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * launchPdfActivity only records a start on the shadow application, so the activity has to be
     * built from that recorded intent; getNextStartedActivity also takes it off the queue.
     */
    private PdfActivity launch(String url) {
        PdfActivity.launchPdfActivity(app, url);
        return Robolectric.buildActivity(PdfActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void pdfIsShownInEmbeddedViewWhenNoViewerAnswers() throws Exception {
        // With checkActivities on, starting an intent that no installed activity resolves throws
        // instead of being recorded, so no outside viewer can take the PDF and the test expects
        // the screen to show it itself.
        shadowOf(app).checkActivities(true);
        PdfActivity pdf = launch(baseUrl + "vagyonnyilatkozatok/101/pdf");
        waitFor(() -> pdf.pdfView.getText().length() > 0);
        assertTrue(pdf.pdfView.getText().toString().startsWith("parlament.pdf\n"));
        assertFalse(pdf.isFinishing());
        // The latest dialog is the one the screen opened during setup; it must be closed once the
        // text has arrived, and the screen must stay open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void turningTheScreenDuringTheDownloadKeepsTheSameScreen() throws Exception {
        shadowOf(app).checkActivities(true);
        PdfActivity.launchPdfActivity(app, baseUrl + "vagyonnyilatkozatok/101/pdf");
        ActivityController<PdfActivity> controller =
                Robolectric.buildActivity(PdfActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        PdfActivity pdf = controller.get();
        Configuration turned = new Configuration(pdf.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange keeps the same instance only when the activity handles the
        // orientation change itself; if Robolectric recreated it, assertSame would fail.
        controller.configurationChange(turned);
        assertSame(pdf, controller.get());
        waitFor(() -> pdf.pdfView.getText().length() > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedDownloadClosesPdfScreen() throws Exception {
        // Without checkActivities an outside viewer intent would simply be recorded, and the last
        // assertion checks that none was started; path 102 is expected to fail on the server.
        PdfActivity pdf = launch(baseUrl + "vagyonnyilatkozatok/102/pdf");
        // The dialog is captured before waiting because ShadowDialog keeps only the latest one,
        // and this must be the one opened at start.
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(pdf::isFinishing);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(pdf).getNextStartedActivity());
    }
}
