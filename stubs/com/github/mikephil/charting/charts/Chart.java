/*
 * Stand-in for MPAndroidChart's chart base (the library is not served): holds the data, shows at
 * most a set x range starting where moveViewToX puts it, draws the axes with their labels and the
 * series plainly, and shows the marker for the entry nearest to a tap.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T data;
    private final XAxis xAxis = new XAxis();
    private MarkerView marker;
    private Highlight highlight;
    private Entry highlighted;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float lowestVisibleX = -Float.MAX_VALUE;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat valueFormat = new DecimalFormat("###,###,##0.#");
    protected final float pad = Utils.convertDpToPixel(24f);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /**
     * The value is stored and applied on every draw, so it may be set before setData; the library
     * turns it into a zoom limit from the data present when it is called.
     */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        invalidate();
    }

    /** Half a slot beside the outer entries, so bars are not cut at the edges. */
    protected float getXSpace() {
        return 0f;
    }

    public float getXChartMin() {
        return data == null || data.getEntryCount() == 0 ? 0f : data.getXMin() - getXSpace();
    }

    public float getXChartMax() {
        float max = data == null || data.getEntryCount() == 0 ? 0f : data.getXMax() + getXSpace();
        return xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : max;
    }

    /** The shown range: at most visibleXRangeMaximum wide. */
    public float getVisibleXRange() {
        // The result is floored at 1 here; the library returns the plain width between the lowest
        // and highest visible x.
        return Math.max(Math.min(visibleXRangeMaximum, getXChartMax() - getXChartMin()), 1f);
    }

    /** Moves the left edge of the shown range to xValue, staying inside the data. */
    public void moveViewToX(float xValue) {
        lowestVisibleX = Math.max(getXChartMin(), Math.min(xValue, getXChartMax() - getVisibleXRange()));
        invalidate();
    }

    public float getLowestVisibleX() {
        return Math.max(lowestVisibleX, getXChartMin());
    }

    protected float yMin() {
        return data.getYMin();
    }

    protected float yMax() {
        return data.getYMax();
    }

    protected float toPixelX(float x) {
        return pad + (x - getLowestVisibleX()) / getVisibleXRange() * (getWidth() - 2 * pad);
    }

    protected float toPixelY(float y) {
        float range = Math.max(yMax() - yMin(), 1f);
        return getHeight() - pad - (y - yMin()) / range * (getHeight() - 2 * pad);
    }

    protected boolean isVisible(Entry e) {
        return e.getX() >= getLowestVisibleX() - getXSpace() && e.getX() <= getLowestVisibleX() + getVisibleXRange() + getXSpace();
    }

    /**
     * Only the axes, labels, series and marker are drawn; the library also draws a legend and a
     * description label by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(Utils.convertDpToPixel(10f));
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText("No chart data available.", pad, getHeight() / 2f, paint);
            return;
        }
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(1f);
        // Only the first set's side gets a y axis here; the library draws both left and right y
        // axes unless one is disabled.
        boolean right = data.getDataSets().get(0).getAxisDependency() == YAxis.AxisDependency.RIGHT;
        float axisX = right ? getWidth() - pad : pad;
        canvas.drawLine(pad, getHeight() - pad, getWidth() - pad, getHeight() - pad, paint);
        canvas.drawLine(axisX, pad, axisX, getHeight() - pad, paint);
        canvas.drawText(valueFormat.format(yMax()), right ? axisX + 2 : 2, toPixelY(yMax()), paint);
        canvas.drawText(valueFormat.format(yMin()), right ? axisX + 2 : 2, toPixelY(yMin()), paint);
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            drawDataSet(canvas, set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (!isVisible(e)) {
                    continue;
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.GRAY);
                paint.setTextSize(Utils.convertDpToPixel(10f));
                String label = xAxis.getValueFormatter() == null ? valueFormat.format(e.getX()) : xAxis.getValueFormatter().getFormattedValue(e.getX());
                canvas.drawText(label, toPixelX(e.getX()), getHeight() - pad / 3, paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(Utils.convertDpToPixel(data.getValueTextSize()));
                    canvas.drawText(valueFormat.format(e.getY()), toPixelX(e.getX()), toPixelY(e.getY()) - 6, paint);
                }
            }
        }
        if (highlighted != null && marker != null) {
            marker.draw(canvas, toPixelX(highlighted.getX()), toPixelY(highlighted.getY()));
        }
    }

    protected abstract void drawDataSet(Canvas canvas, DataSet<? extends Entry> set);

    /** A tap picks the shown entry nearest to it and shows the marker for it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the end of a tap is handled, with no dragging or pinch zoom, which the library's
        // chart supports by default.
        if (event.getAction() != MotionEvent.ACTION_UP || data == null) {
            return true;
        }
        highlighted = null;
        float best = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSets().size(); s++) {
            DataSet<? extends Entry> set = data.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(toPixelX(e.getX()) - event.getX());
                if (isVisible(e) && distance < best) {
                    best = distance;
                    highlighted = e;
                    highlight = new Highlight();
                }
            }
        }
        if (highlighted != null && marker != null) {
            marker.refreshContent(highlighted, highlight);
        }
        invalidate();
        return true;
    }
}
