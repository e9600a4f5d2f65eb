package com.bratedex.titanup.Utilities.NsBarChart;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/*Data set of one period of the statistics chart: its ground entry and its amount entry*/
public class NsBarDataSet extends BarDataSet {

    public NsBarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
