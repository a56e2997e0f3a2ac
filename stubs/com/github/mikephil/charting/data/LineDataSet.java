/*
 * Stand-in for MPAndroidChart's LineDataSet (the library is not served): a series drawn as a line
 * through its points, with a circle on each point.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    /**
     * Only LINEAR exists here; the library also has stepped and Bézier modes.
     */
    public enum Mode { LINEAR }

    private boolean drawVerticalHighlightIndicator = true;
    private boolean drawHorizontalHighlightIndicator = true;
    private float highlightLineWidth = 0.5f;
    private float lineWidth = 2.5f;
    private Mode mode = Mode.LINEAR;
    private List<Integer> circleColors;
    private int circleHoleColor = -1;
    private float circleRadius = 8f;
    private float circleHoleRadius = 4f;
    private float cubicIntensity = 0.2f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        drawVerticalHighlightIndicator = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlightIndicator = enabled;
    }

    /** Width in pixels of the highlight lines. */
    public void setHighlightLineWidth(float width) {
        highlightLineWidth = width;
    }

    /** Width in pixels of the line. */
    public void setLineWidth(float width) {
        // Stored as given, while the library clamps the width to 0–10 and converts it from dp to
        // pixels.
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setCircleColors(List<Integer> colors) {
        circleColors = colors;
    }

    /** The circle colour of the point at index, cycling through the list; the line colour if none. */
    public int getCircleColor(int index) {
        return circleColors == null || circleColors.isEmpty() ? getColor() : circleColors.get(index % circleColors.size());
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    public void setCircleRadius(float radius) {
        // Stored as given, while the library ignores radii below 1 and converts the radius from dp
        // to pixels.
        circleRadius = radius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }

    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    public void setCubicIntensity(float intensity) {
        cubicIntensity = intensity;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }
}
