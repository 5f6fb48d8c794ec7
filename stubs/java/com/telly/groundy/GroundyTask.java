// Stand-in for the Groundy background task library (com.telly.groundy): the task base class.
// doInBackground runs on a background thread started by Groundy.queueUsing.
package com.telly.groundy;

import android.content.Context;

import com.telly.groundy.annotations.OnProgress;

import java.util.Collections;
import java.util.Map;

public abstract class GroundyTask {
    static final String KEY_PROGRESS = "com.telly.groundy.key.PROGRESS";

    private Context context;
    private Map<String, String> args;
    private Groundy groundy;
    volatile boolean quitting;

    void attach(Context context, Map<String, String> args, Groundy groundy) {
        this.context = context;
        this.args = args;
        this.groundy = groundy;
    }

    protected abstract TaskResult doInBackground();

    public String getStringArg(String key) {
        return args.get(key);
    }

    /** Delivers the progress to the callbacks' @OnProgress methods on the main thread. */
    public void updateProgress(int progress) {
        groundy.deliver(OnProgress.class, Collections.<String, Object>singletonMap(KEY_PROGRESS, progress));
    }

    protected TaskResult succeeded() {
        return new TaskResult(true);
    }

    protected TaskResult failed() {
        return new TaskResult(false);
    }

    public boolean isQuitting() {
        return quitting;
    }

    public Context getContext() {
        return context;
    }
}
