package com.bratedex.titanup.Utilities.NsBarChart;

import android.graphics.Typeface;

/*Look of the statistics chart, read by the models when they build the bar data*/
public class NsBarChartStyle {

    public float barWidth;
    public Typeface typeface;

    /**
     * Colour of the ground bar drawn behind each bar up to the largest amount.
     */
    public int backgroundColor;
    public int futureBarColor;
    public int pastBarColor;
}
