/*
 * Runs on Groundy's background worker: it opens the URL argument, refuses any answer other than
 * 200, then streams the body in 8 KB chunks into the destination file and reports progress after
 * each chunk. Every outcome ends as a TaskResult; exceptions become failed results rather than
 * escaping the task.
 */
package hu.dranetro.parlament.common;

import android.os.Environment;

import com.telly.groundy.GroundyTask;
import com.telly.groundy.TaskResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the URL given under URL_ARG to parlament.pdf in the external storage root, where
 * PdfActivity reads it. Progress is reported in percent, or Integer.MIN_VALUE while the size is
 * unknown; a failure carries its cause under ERROR_KEY.
 */
public class DownloadTask extends GroundyTask {

    public static final String URL_ARG = "com.groundy.example.param.URL";
    public static final String ERROR_KEY = "com.telly.groundy.key.ERROR";

    @Override
    protected TaskResult doInBackground() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(getStringArg(URL_ARG)).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return failed().add(ERROR_KEY, "HTTP " + connection.getResponseCode());
            }
            // getContentLength gives -1 when the server sends no length, which selects the
            // unknown-progress value below.
            int length = connection.getContentLength();
            File dest = new File(Environment.getExternalStorageDirectory(), "parlament.pdf");
            // Creates the storage root if it is missing, so FileOutputStream can open the file.
            dest.getParentFile().mkdirs();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(dest);
            try {
                byte[] buffer = new byte[8192];
                long total = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked once per chunk, so a cancel takes effect before the next write.
                    if (isQuitting()) {
                        return failed().add(ERROR_KEY, "cancelled");
                    }
                    out.write(buffer, 0, read);
                    total += read;
                    // With a 200000-byte body, 50000 bytes in gives 50000*100/200000 = 25; total
                    // is a long, so total*100 cannot overflow int on large files.
                    updateProgress(length > 0 ? (int) (total * 100 / length) : Integer.MIN_VALUE);
                }
            } finally {
                // Both streams are closed on every path, the early return on cancel included.
                out.close();
                in.close();
            }
            return succeeded();
        } catch (Exception e) {
            return failed().add(ERROR_KEY, e.toString());
        }
    }
}
