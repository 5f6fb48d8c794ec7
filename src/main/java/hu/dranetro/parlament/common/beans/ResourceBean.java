/*
 * Holds color ints for views. The @ColorRes fields are resolved from resources by ResourceBean_
 * when it is built, the other fields are parsed from hex strings at construction, and the getters
 * expose both.
 */
package hu.dranetro.parlament.common.beans;

import android.graphics.Color;

import hu.dranetro.parlament.R;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.res.ColorRes;

@EBean
public class ResourceBean {

    /**
     * These fields stay 0 on a plain ResourceBean; only ResourceBean_'s init_ fills them, and it
     * does so again on each rebind.
     */
    @ColorRes(android.R.color.holo_blue_light)
    int holoBlue;

    @ColorRes(R.color.fuggetlen)
    int fuggetlenColor;

    @ColorRes(R.color.jobbik)
    int jobbikColor;

    @ColorRes(R.color.lmp)
    int lmpColor;

    @ColorRes(android.R.color.holo_green_light)
    int holoGreen;

    @ColorRes(R.color.mszp)
    int mszpColor;

    @ColorRes(R.color.fidesz)
    int fideszColor;

    @ColorRes(R.color.kdnp)
    int kdnpColor;

    /**
     * Color.parseColor turns each #RRGGBB string into an opaque ARGB int; an invalid string would
     * throw IllegalArgumentException during construction.
     */
    int igenColor    = Color.parseColor("#27ae60");
    int nemColor     = Color.parseColor("#e74c3c");
    int tartColor    = Color.parseColor("#3498db");
    int igtavColor   = Color.parseColor("#f1c40f");
    int tavolColor   = Color.parseColor("#2c3e50");
    int frakEllenColor = Color.parseColor("#95a5a6");

    /**
     * The getters return the cached ints, which are not resolved again until rebind.
     */
    public int getFideszColor() {
        return fideszColor;
    }

    public int getJobbikColor() {
        return jobbikColor;
    }

    public int getFuggetlenColor() {
        return fuggetlenColor;
    }

    public int getLmpColor() {
        return lmpColor;
    }

    public int getHoloGreen() {
        return holoGreen;
    }

    public int getHoloBlue() {
        return holoBlue;
    }

    public int getKdnpColor() {
        return kdnpColor;
    }

    public int getMszpColor() {
        return mszpColor;
    }

    public int getIgenColor() {
        return igenColor;
    }

    public int getNemColor() {
        return nemColor;
    }

    public int getTartColor() {
        return tartColor;
    }

    public int getIgtavColor() {
        return igtavColor;
    }

    public int getTavolColor() {
        return tavolColor;
    }

    public int getFrakEllenColor() {
        return frakEllenColor;
    }

}
