/*
 * Stand-in for MPAndroidChart's BarChart (the library is not served): each entry is a bar from zero
 * to its value, barWidth x units wide and centred on its x.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends Chart<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getXSpace() {
        // Half a bar is always added at each end here; the library adds it only after
        // setFitBars(true).
        return data == null ? 0f : data.getBarWidth() / 2f;
    }

    @Override
    protected float yMin() {
        return Math.min(0f, data.getYMin());
    }

    @Override
    protected void drawDataSet(Canvas canvas, DataSet<? extends Entry> set) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getColor());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (isVisible(e)) {
                canvas.drawRect(toPixelX(e.getX() - getXSpace()), toPixelY(e.getY()), toPixelX(e.getX() + getXSpace()), toPixelY(0f), paint);
            }
        }
    }
}
