/*
 * Stand-in for MPAndroidChart's LineData (the library is not served): the line series of a chart.
 */
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData() {
        super();
    }
}
