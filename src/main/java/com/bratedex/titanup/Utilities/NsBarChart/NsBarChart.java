package com.bratedex.titanup.Utilities.NsBarChart;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.bratedex.titanup.Modules.StatisticsModel;
import com.bratedex.titanup.R;

/**
 * Bar chart of the client's statistics: one bar per period, past and future periods in their own
 * colours.
 */
public class NsBarChart extends BarChart {
    private static final String fontPath = "fonts/GOTHIC_1.TTF";
    private static final float barWidth = 0.5f;

    public NsBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the bar data from the statistics and sets it. The data is set even when there are no
     * periods, so getData then holds no data sets instead of being null.
     */
    public void setupChart(StatisticsModel statistics) {
        NsBarChartStyle style = new NsBarChartStyle();
        style.barWidth = barWidth;
        style.typeface = Typeface.createFromAsset(getContext().getAssets(), fontPath);
        style.backgroundColor = ContextCompat.getColor(getContext(), R.color.white_color);
        style.pastBarColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        style.futureBarColor = ContextCompat.getColor(getContext(), R.color.colorAccent);

        setData(statistics.mapToBarData(style));
        invalidate();
    }
}
