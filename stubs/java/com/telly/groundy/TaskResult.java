// Stand-in for the Groundy background task library (com.telly.groundy): a task's outcome and the
// values handed to the callbacks by @Param key.
package com.telly.groundy;

import java.util.HashMap;
import java.util.Map;

public class TaskResult {
    final boolean success;
    final Map<String, Object> values = new HashMap<String, Object>();

    TaskResult(boolean success) {
        this.success = success;
    }

    public TaskResult add(String key, String value) {
        values.put(key, value);
        return this;
    }
}
