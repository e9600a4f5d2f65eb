// Stand-in for BarEntry of the MPAndroidChart chart library, which no package registry reachable
// here serves. Members are those the app (StatModel) and the stand-in BarChart use.
package com.github.mikephil.charting.data;

/** One bar: its position on the x axis and its value. */
public class BarEntry {

    private final float x;
    private final float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The payload is not kept: this stand-in chart shows none. */
    public BarEntry(float x, float y, Object data) {
        this(x, y);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
