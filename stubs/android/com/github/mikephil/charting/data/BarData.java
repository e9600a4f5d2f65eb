// Stand-in for BarData of the MPAndroidChart chart library, which no package registry reachable
// here serves. Members are those the app (StatisticsModel, HomeFragment) and the stand-in BarChart
// use.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/** The data sets of a bar chart plus the bar width (in x units) and the value-label style. */
public class BarData {

    private final List<BarDataSet> dataSets = new ArrayList<>();
    private float barWidth = 0.85f;
    private float valueTextSize = 10f;
    private Typeface valueTypeface;

    public BarData() {
    }

    public void addDataSet(BarDataSet dataSet) {
        dataSets.add(dataSet);
    }

    /** Width of each bar in x-axis units (1 = the distance between x = 0 and x = 1). */
    public void setBarWidth(float width) {
        barWidth = width;
    }

    /** Size of the value labels, in dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }
}
