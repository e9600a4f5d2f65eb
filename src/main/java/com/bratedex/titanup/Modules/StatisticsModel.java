/*
 * Holds a list of per-period statistics and turns it into chart data, a formatted total, axis
 * labels and value bounds. mapToBarData gives each entry its own data set, at an x equal to its
 * list index, backed by a ground bar as tall as the largest amount. stats must be non-null before
 * any public method runs.
 */
package com.bratedex.titanup.Modules;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.gson.annotations.SerializedName;
import com.bratedex.titanup.Utilities.NsBarChart.NsBarChartStyle;
import com.bratedex.titanup.Utilities.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class StatisticsModel implements Serializable {
    private static final String keystats = "stats";

    @SerializedName(keystats)
    ArrayList<StatModel> stats;

    public BarData mapToBarData(NsBarChartStyle style) {
        BarData data = new BarData();

        // The maximum starts at 1, so this ground value is at least 1 and every bar gets a
        // background bar. For example, amounts 3, 7 and 5 give a ground of 7.
        float groundValue = getMaximumValue(0.0f);

        for (int i = 0; i < stats.size(); i++) {
            StatModel model = stats.get(i);
            BarDataSet dataSet = model.mapToBarEntry(style, i, groundValue);
            data.addDataSet(dataSet);
        }

        data.setBarWidth(style.barWidth);
        data.setValueTextSize(10);
        data.setValueTypeface(style.typeface);

        return  data;
    }

    public String getPeriodsTotal() {
        float total = 0;

        for (StatModel model : stats) {
            // Amounts are unboxed while summing as floats, so every entry needs a non-null amount.
            total += model.amount;
        }

        return String.format("%s", Util.formatBigDouble(total));
    }

    public ArrayList<String> getLabels() {
        ArrayList<String> labels = new ArrayList<>();
        for (StatModel model : stats) {
            labels.add(model.period);
        }

        return labels;
    }

    public float getMinimumValue(float correctionFactor) {
        // Starts at 0, so for a correctionFactor of 0 or more the result is never above 0. For
        // example, amounts -4 and 2 with a factor of 0.1 give -4.4.
        float min = 0.0f;

        for (StatModel s : stats) {
            min = Math.min(min, s.amount);
        }

        return min + correctionFactor * min;
    }

    public float getMaximumValue(float correctionFactor) {
        // Starts at 1, so for a correctionFactor of 0 or more the result is at least 1. For
        // example, amounts 3, 7 and 5 with a factor of 0.1 give 7.7.
        float max = 1.0f;

        for (StatModel s : stats) {
            max = Math.max(max, s.amount);
        }

        return max + correctionFactor * max;
    }

    public int getMainBarItemIndex(int labelCount)
    {
        // If the first future entry is at index 6 and labelCount is 4, the result is 6 - 2 - 1 =
        // 3, and it can be negative when that entry is near the start. With no future entry, 10
        // stats and 4 labels give 6.
        for(int i = 0; i < stats.size(); i++)
            if(stats.get(i).future)
                return i - labelCount / 2 - 1;

        return stats.size() - labelCount;
    }

    /**
     * Fills stats with generated entries. When savingIncrement is 0, amounts are random values
     * below minimumSaving; otherwise they rise by savingIncrement each step. For example, total 4,
     * minimum 10 and increment 5 give 15, 20, 25 and 30, and only index 3 is future because it is
     * the only index above 4 / 2.
     */
    private void createTestStatModels(int total, float minimumSaving, float savingIncrement, boolean flag) {
        if (stats == null) {
            stats = new ArrayList<>();
        }

        stats.clear();

        for (int i = 0; i < total; i++) {
            StatModel stat = new StatModel();

            float a;
            if (savingIncrement == 0) {
                a = (float) (Math.random() * minimumSaving);
            } else {
                a = minimumSaving + savingIncrement;
                minimumSaving = a;
            }

            stat.amount = a;
            stat.period = String.format("Week %d, Nov", i);
            if (i > total / 2) {
                stat.future = true;
            }
            stats.add(stat);
        }
    }
}
