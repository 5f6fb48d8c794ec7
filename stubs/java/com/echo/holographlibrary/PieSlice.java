// Stand-in for HoloGraphLibrary's PieSlice (com.echo.holographlibrary): the colour and value of
// one slice of a PieGraph.
package com.echo.holographlibrary;

public class PieSlice {

    private int color;
    private float value;

    public void setColor(int color) { this.color = color; }

    public int getColor() { return color; }

    public void setValue(float value) { this.value = value; }

    public float getValue() { return value; }
}
