package hu.dranetro.parlament.common.util;

import android.graphics.Color;

import hu.dranetro.parlament.common.ParlamentApplication;

import java.util.Random;

public class ColorUtil {

    /**
     * A random colour whose components stay below 128, so it reads well on a light background.
     */
    public static int getRandomDarkColor() {
        Random random = ParlamentApplication.getParlamentRandom();
        return Color.rgb(random.nextInt(128), random.nextInt(128), random.nextInt(128));
    }
}
