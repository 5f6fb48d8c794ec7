// Stand-in for MPAndroidChart 1.x's XLabels (com.github.mikephil.charting): where a bar chart
// draws its x labels.
package com.github.mikephil.charting.utils;

public class XLabels {

    public enum XLabelPosition { TOP, BOTTOM }

    private XLabelPosition position = XLabelPosition.TOP;
    private boolean centerXLabelText;

    public void setPosition(XLabelPosition position) { this.position = position; }

    public XLabelPosition getPosition() { return position; }

    /** true: the label is centred under its bar; false: it starts at the bar's slot. */
    public void setCenterXLabelText(boolean center) { centerXLabelText = center; }

    public boolean isCenterXLabelTextEnabled() { return centerXLabelText; }
}
