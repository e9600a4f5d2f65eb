// Stand-in for BarDataSet of the MPAndroidChart chart library, which no package registry reachable
// here serves. Members are those the app (StatModel, NsBarDataSet) and the stand-in BarChart use.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** A list of bar entries with their colours (used by entry index, cycling). */
public class BarDataSet {

    private final List<BarEntry> values;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values != null ? values : new ArrayList<BarEntry>();
        colors.add(Color.GRAY);
    }

    /** This stand-in chart has no touch highlighting. */
    public void setHighlightEnabled(boolean enabled) {
    }

    /** Replaces the colours; entry i is drawn with colors[i % colors.length]. */
    public void setColors(int... newColors) {
        colors.clear();
        for (int color : newColors) {
            colors.add(color);
        }
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public List<BarEntry> getValues() {
        return values;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
