// Stand-in for BarEntry of the MPAndroidChart chart library, which no package registry reachable
// here serves. Members are those the app (StatModel) and the stand-in BarChart use.
package com.github.mikephil.charting.data;

/** One bar: its position on the x axis, its value, and an optional payload. */
public class BarEntry {

    private final float x;
    private final float y;
    private final Object data;

    public BarEntry(float x, float y) {
        this(x, y, null);
    }

    public BarEntry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
