// Stand-in for MPAndroidChart 1.x's Highlight (com.github.mikephil.charting): the type of the
// highlight array passed to Chart.highlightValues. The stand-in charts never highlight values.
package com.github.mikephil.charting.utils;

public class Highlight {
}
