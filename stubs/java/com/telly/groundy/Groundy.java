// Stand-in for the Groundy background task library (com.telly.groundy): builds and queues a task.
// The task runs on its own background thread; progress, success and failure are delivered to the
// callback objects' annotated methods on the main thread.
package com.telly.groundy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telly.groundy.annotations.OnFailure;
import com.telly.groundy.annotations.OnProgress;
import com.telly.groundy.annotations.OnSuccess;
import com.telly.groundy.annotations.Param;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Groundy {
    static final String KEY_ERROR = "com.telly.groundy.key.ERROR";
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final Class<? extends GroundyTask> taskClass;
    private final List<Object> callbacks = new ArrayList<Object>();
    private final Map<String, String> args = new HashMap<String, String>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GroundyTask task;

    private Groundy(Class<? extends GroundyTask> taskClass) {
        this.taskClass = taskClass;
    }

    public static Groundy create(Class<? extends GroundyTask> task) {
        return new Groundy(task);
    }

    public Groundy callback(Object... callbacks) {
        this.callbacks.addAll(Arrays.asList(callbacks));
        return this;
    }

    public Groundy arg(String key, String value) {
        args.put(key, value);
        return this;
    }

    public TaskHandler queueUsing(Context context) {
        try {
            task = taskClass.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot instantiate " + taskClass, e);
        }
        task.attach(context, args, this);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                TaskResult result;
                try {
                    result = task.doInBackground();
                } catch (Exception e) {
                    result = new TaskResult(false).add(KEY_ERROR, e.getMessage());
                }
                boolean ok = result != null && result.success;
                deliver(ok ? OnSuccess.class : OnFailure.class,
                        result != null ? result.values : Collections.<String, Object>emptyMap());
            }
        }, "Groundy-" + taskClass.getSimpleName());
        thread.start();
        return new TaskHandler(task, thread, NEXT_ID.getAndIncrement());
    }

    void deliver(final Class<? extends Annotation> kind, final Map<String, Object> values) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (task.quitting) {
                    return;
                }
                for (Object callback : callbacks) {
                    for (Method m : callback.getClass().getDeclaredMethods()) {
                        if (handles(m, kind)) {
                            invoke(callback, m, values);
                        }
                    }
                }
            }
        });
    }

    private boolean handles(Method m, Class<? extends Annotation> kind) {
        Annotation a = m.getAnnotation(kind);
        if (a == null) {
            return false;
        }
        Class<?>[] tasks = a instanceof OnProgress ? ((OnProgress) a).value()
                : a instanceof OnSuccess ? ((OnSuccess) a).value() : ((OnFailure) a).value();
        return Arrays.asList(tasks).contains(taskClass);
    }

    private static void invoke(Object callback, Method m, Map<String, Object> values) {
        Class<?>[] types = m.getParameterTypes();
        Annotation[][] annotations = m.getParameterAnnotations();
        Object[] params = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object value = null;
            for (Annotation a : annotations[i]) {
                if (a instanceof Param) {
                    value = values.get(((Param) a).value());
                }
            }
            if (types[i] == int.class || types[i] == Integer.class) {
                params[i] = value instanceof String ? Integer.valueOf((String) value)
                        : value != null ? value : (types[i] == int.class ? 0 : null);
            } else if (types[i] == String.class) {
                params[i] = value != null ? String.valueOf(value) : null;
            } else {
                params[i] = value;
            }
        }
        try {
            m.setAccessible(true);
            m.invoke(callback, params);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException("Groundy callback " + m + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
