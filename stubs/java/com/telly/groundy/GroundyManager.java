// Stand-in for the Groundy background task library (com.telly.groundy): holds the cancel listener type.
package com.telly.groundy;

public class GroundyManager {
    public interface SingleCancelListener {
        /** result is 1 when a running task was interrupted, 0 when it had already finished. */
        void onCancelResult(long id, int result);
    }
}
