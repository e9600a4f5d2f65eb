// Stand-in for BarChart of the MPAndroidChart chart library, which no package registry reachable
// here serves. It keeps the BarData and draws plain bars (no axes, legend, touch or animation);
// members are those the app (HomeFragment, NsBarChart) uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends View {

    private BarData data;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The data last passed to setData, or null before that. */
    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Draws every entry of every data set, in order, as a bar centred on its x (bars at the same x
     * overlap, later ones in front). The x range spans all entries plus half a bar width each
     * side; heights are scaled so the largest |y| fits, from a baseline at y = 0. Entry i of a set
     * takes the set's colour i % colours. Sets with values enabled get the y value written past
     * the bar's end.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }

        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f;
        boolean anyEntry = false, anyValues = false;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                anyEntry = true;
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
            anyValues |= set.isDrawValuesEnabled() && !set.getValues().isEmpty();
        }
        if (!anyEntry || maxY - minY <= 0f) {
            return;
        }

        float density = getResources().getDisplayMetrics().density;
        valuePaint.setTextSize(data.getValueTextSize() * density);
        valuePaint.setTypeface(data.getValueTypeface());
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(Color.DKGRAY);
        float labelSpace = anyValues ? valuePaint.getFontSpacing() : 0f;

        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + (maxY > 0f ? labelSpace : 0f);
        float bottom = getHeight() - getPaddingBottom() - (minY < 0f ? labelSpace : 0f);
        if (right <= left || bottom <= top) {
            return;
        }

        float barWidth = data.getBarWidth();
        float spanX = maxX - minX + barWidth;
        float xScale = (right - left) / (spanX > 0f ? spanX : 1f);
        float yScale = (bottom - top) / (maxY - minY);
        float zeroY = top + maxY * yScale;
        float halfBar = barWidth * xScale / 2f;

        for (BarDataSet set : data.getDataSets()) {
            List<Integer> colors = set.getColors();
            List<BarEntry> entries = set.getValues();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                float cx = left + (e.getX() - minX + barWidth / 2f) * xScale;
                float yPx = zeroY - e.getY() * yScale;
                barPaint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
                canvas.drawRect(cx - halfBar, Math.min(yPx, zeroY), cx + halfBar, Math.max(yPx, zeroY), barPaint);

                if (set.isDrawValuesEnabled()) {
                    float textY = e.getY() >= 0f
                            ? yPx - valuePaint.descent()
                            : yPx - valuePaint.ascent();
                    canvas.drawText(formatValue(e.getY()), cx, textY, valuePaint);
                }
            }
        }
    }

    private static String formatValue(float value) {
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }
}
