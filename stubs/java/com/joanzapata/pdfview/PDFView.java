// Stand-in for the AndroidPdfViewer library's PDFView (com.joanzapata.pdfview): no PDF rendering;
// load() shows the file's name, size and the chosen page as text.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;

public class PDFView extends TextView {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.WHITE);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private int page = 1;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            this.page = page;
            return this;
        }

        /** No effect: there are no rendered pages to show a minimap of. */
        public Configurator showMinimap(boolean show) {
            return this;
        }

        /** No effect: there are no rendered pages to swipe between. */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public void load() {
            setText(file.getName() + "\n" + file.length() + " bytes\npage " + page);
        }
    }
}
