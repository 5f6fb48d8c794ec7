/*
 * Downloads a PDF from the URL in the launching intent and then shows it. onCreate opens a
 * cancelable horizontal progress dialog and queues a Groundy DownloadTask, whose callbacks in
 * mCallback update that dialog. On success, loadPdf opens parlament.pdf under the external storage
 * directory in an outside viewer and falls back to the embedded PDFView; on failure the activity
 * finishes. Cancelling the dialog cancels the queued task through mTaskHandler.
 */
package hu.dranetro.parlament.common;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;

import com.joanzapata.pdfview.PDFView;
import com.telly.groundy.Groundy;
import com.telly.groundy.GroundyManager;
import com.telly.groundy.TaskHandler;
import com.telly.groundy.annotations.OnFailure;
import com.telly.groundy.annotations.OnProgress;
import com.telly.groundy.annotations.OnSuccess;
import com.telly.groundy.annotations.Param;

import hu.dranetro.parlament.R;

import java.io.File;

public class PdfActivity extends ActionBarActivity {

    public static final String PDF_ARG = "pdf_arg";

    PDFView pdfView;

    private ProgressDialog mProgressDialog;
    private TaskHandler mTaskHandler;
    /**
     * Honeycomb's API level, the first at which the progress dialog accepts number and percent
     * formats.
     */
    private static final int SDK_HONEYCOMB_API_LEVEL = 11;
    /**
     * Groundy delivers DownloadTask progress, success and failure to the annotated methods of this
     * object, matched by the task class in each annotation.
     */
    private final Object mCallback = new Object() {
        @OnProgress(DownloadTask.class)
        public void onNiceProgress(@Param("com.telly.groundy.key.PROGRESS") int progress) {
            // Integer.MIN_VALUE marks an unknown download size
            if (progress == Integer.MIN_VALUE) {
                mProgressDialog.setIndeterminate(true);
                if (Build.VERSION.SDK_INT >= SDK_HONEYCOMB_API_LEVEL) {
                    // Null formats hide the numeric and percent text, which has no meaning while
                    // the size is unknown.
                    mProgressDialog.setProgressNumberFormat(null);
                    mProgressDialog.setProgressPercentFormat(null);
                }
            } else {
                mProgressDialog.setProgress(progress);
            }
        }

        @OnSuccess(DownloadTask.class)
        public void onBeautifulSuccess() {
            mProgressDialog.dismiss();
            // The dialog is dismissed before loadPdf, which may start another activity and finish
            // this one.
            loadPdf();
        }

        @OnFailure(DownloadTask.class)
        public void onTragedy(@Param(DownloadTask.ERROR_KEY) String error) {
            // The error text is not used: the dialog closes and the activity ends without showing
            // anything.
            mProgressDialog.dismiss();
            finish();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        pdfView = (PDFView) findViewById(R.id.pdfview);
        String pdfurl = getIntent().getStringExtra(PDF_ARG);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (mTaskHandler != null) {
                    // Cancels the task with reason 0; the result callback ignores the outcome.
                    mTaskHandler.cancel(PdfActivity.this, 0, new GroundyManager.SingleCancelListener() {
                        @Override
                        public void onCancelResult(long id, int result) {

                        }
                    });
                }
            }
        });

        mProgressDialog.show();

        // A missing extra passes null.
        mTaskHandler = Groundy.create(DownloadTask.class)
                .callback(mCallback)
                .arg(DownloadTask.URL_ARG, pdfurl)
                .queueUsing(this);
    }

    private void loadPdf() {
        try {
            // The file location is fixed at parlament.pdf under the external storage root and does
            // not depend on the URL.
            File dest = new File(Environment.getExternalStorageDirectory(), "/parlament.pdf");
            Uri path = Uri.fromFile(dest);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "application/pdf");
            // After the outside viewer starts, finish() removes this activity, so Back does not
            // return to it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            try {
                startActivity(intent);
                finish();
            } catch (ActivityNotFoundException e) {
                // no external PDF viewer, show it in the embedded view
                pdfView.fromFile(dest).defaultPage(1)
                        .showMinimap(false)
                        .enableSwipe(true)
                        .load();
            }
        } catch (Exception e) {
            // Any other exception is only printed, and the activity stays open without a document.
            e.printStackTrace();
        }
    }

    public static void launchPdfActivity(Context context, String pdfurl) {
        Intent i = new Intent(context, PdfActivity.class);
        // NEW_TASK lets callers start this activity from a non-Activity context such as the
        // Application.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(PDF_ARG, pdfurl);
        context.startActivity(i);
    }
}
