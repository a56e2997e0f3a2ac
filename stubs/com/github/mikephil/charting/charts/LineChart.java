/*
 * Stand-in for MPAndroidChart's LineChart (the library is not served): each series is a line
 * through its points with a circle on each point.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawDataSet(Canvas canvas, DataSet<? extends Entry> dataSet) {
        LineDataSet set = (LineDataSet) dataSet;
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth());
        // Every entry is drawn, even outside the shown x range and past the axes; the library
        // clips lines and circles to the chart's content area.
        for (int i = 1; i < set.getEntryCount(); i++) {
            Entry a = set.getEntryForIndex(i - 1);
            Entry b = set.getEntryForIndex(i);
            canvas.drawLine(toPixelX(a.getX()), toPixelY(a.getY()), toPixelX(b.getX()), toPixelY(b.getY()), paint);
        }
        if (!set.isDrawCirclesEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            paint.setColor(set.getCircleColor(i));
            canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), set.getCircleRadius(), paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), set.getCircleHoleRadius(), paint);
            }
        }
    }
}
