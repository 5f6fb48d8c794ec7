/*
 * Application subclass built on MultiDexApplication and AndroidAnnotations. At startup it sets
 * Calligraphy's default font, and it exposes itself and one shared Random through static
 * accessors.
 */
package hu.dranetro.parlament.common;

import android.support.multidex.MultiDexApplication;

import hu.dranetro.parlament.R;

import java.util.Random;

import org.androidannotations.annotations.EApplication;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@EApplication
public class ParlamentApplication extends MultiDexApplication {
    private static ParlamentApplication instance;

    public static Random parlamentRandom = new Random();

    public static Random getParlamentRandom() {
        return parlamentRandom;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CalligraphyConfig.initDefault("fonts/RobotoCondensed-Regular.ttf", R.attr.fontPath);
        // The instance is set only here, so getInstance returns null until onCreate has run,
        // unless setInstance was called first.
        instance = this;
    }

    public static ParlamentApplication getInstance() {
        return instance;
    }

    public static void setInstance(ParlamentApplication instance) {
        ParlamentApplication.instance = instance;
    }
}
