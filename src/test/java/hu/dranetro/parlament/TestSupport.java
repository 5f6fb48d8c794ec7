package hu.dranetro.parlament;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import hu.dranetro.parlament.api.AppApi;
import hu.dranetro.parlament.common.api.ParlamentClient_;
import hu.dranetro.parlament.common.beans.Navigator_;
import hu.dranetro.parlament.common.beans.ParlamentDatabase_;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import parlament.standin.ParlamentApiStandIn;

/**
 * Starts the API stand-in once, points the app's base-path setting at it and gives each test a
 * fresh app: the app-wide singletons and the event bus are dropped, as on a new process start.
 */
public final class TestSupport {

    private static ParlamentApiStandIn server;

    private TestSupport() {
    }

    public static ParlamentApiStandIn freshApp() throws Exception {
        if (server == null) {
            server = ParlamentApiStandIn.start(new File(System.getProperty("parlament.stubs.data", "stubs/data")));
        }
        AppApi.setBasePath(server.getBaseUrl());
        for (Class<?> singleton : new Class<?>[]{Navigator_.class, ParlamentDatabase_.class, ParlamentClient_.class,
                ParlamentEventBus_.class}) {
            setStatic(singleton, "instance_", null);
        }
        setStatic(EventBus.class, "defaultInstance", null);
        return server;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Runs the main looper (advancing its clock) while background work goes on, until the
     * condition holds; fails after 20 s.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /**
     * The first TextView under root, in layout order, whose text contains the given text, or null.
     */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A finger pulling the view down from its top.
     */
    public static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {10, 150, 300, 300};
        for (int i = 0; i < actions.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
    }
}
