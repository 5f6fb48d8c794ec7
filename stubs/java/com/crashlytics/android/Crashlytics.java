// Stand-in for the Crashlytics crash-reporting service (com.crashlytics.android): nothing is sent;
// start and reported exceptions go to the log under the tag "Crashlytics".
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";
    private static final Crashlytics INSTANCE = new Crashlytics();
    private static volatile boolean started;
    private volatile boolean debugMode;

    public static void start(Context context) {
        started = true;
        Log.i(TAG, "Crashlytics started");
    }

    public static Crashlytics getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** Logs at warn level; the message says whether reporting was started and in debug mode. */
    public static void logException(Throwable throwable) {
        Log.w(TAG, (started ? "Reported" : "Not started, not reported")
                + (INSTANCE.debugMode ? " (debug)" : "") + ": " + throwable, throwable);
    }
}
