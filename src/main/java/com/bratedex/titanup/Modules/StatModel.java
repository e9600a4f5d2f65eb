/*
 * Holds one bar's data for a statistics chart: an amount, its period label and whether it lies in
 * the future. mapToBarEntry turns it into an MPAndroidChart data set at the x position the caller
 * supplies.
 */
package com.bratedex.titanup.Modules;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.annotations.SerializedName;
import com.bratedex.titanup.Utilities.NsBarChart.NsBarChartStyle;
import com.bratedex.titanup.Utilities.NsBarChart.NsBarDataSet;

import java.io.Serializable;
import java.util.ArrayList;

public class StatModel implements Serializable {
    private static final String keyamount = "amount";
    private static final String keyfuture = "future";
    private static final String keyperiod = "period";

    @SerializedName(keyamount)
    Float amount;
    @SerializedName(keyperiod)
    String period;
    /**
     * Gson can call the no-argument constructor and keep this initializer, so the flag defaults to
     * false when its key is absent.
     */
    @SerializedName(keyfuture)
    Boolean future = false;

    public StatModel() {

    }

    public BarDataSet mapToBarEntry(NsBarChartStyle style, float index, float groundAmount) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        //add ground bar entry.
        if(groundAmount != 0) {
            BarEntry groundEntry = new BarEntry(index, groundAmount);
            entries.add(groundEntry);
        }

        BarEntry entry = new BarEntry(index, amount, period);

        entries.add(entry);
        BarDataSet dataSet = new NsBarDataSet(entries, period);

        dataSet.setHighlightEnabled(false);
        // Colors are applied to entries in order, so the ground bar takes the background color and
        // the value bar takes the past or future color.
        dataSet.setColors(style.backgroundColor, future ? style.futureBarColor : style.pastBarColor);
        dataSet.setDrawValues(true);

        return dataSet;
    }
}
