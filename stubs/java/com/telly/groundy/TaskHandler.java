// Stand-in for the Groundy background task library (com.telly.groundy): handle of a queued task.
package com.telly.groundy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TaskHandler {
    private final GroundyTask task;
    private final Thread thread;
    private final long id;

    TaskHandler(GroundyTask task, Thread thread, long id) {
        this.task = task;
        this.thread = thread;
        this.id = id;
    }

    /** Marks the task quitting (no further callbacks are delivered) and interrupts its thread. */
    public void cancel(Context context, int reason, final GroundyManager.SingleCancelListener listener) {
        task.quitting = true;
        final int result = thread.isAlive() ? 1 : 0;
        thread.interrupt();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancelResult(id, result);
                }
            });
        }
    }
}
