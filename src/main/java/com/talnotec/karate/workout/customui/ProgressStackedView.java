/*
 * Draws a thin track split at firstValue and secondValue, scaled against total, into rounded
 * segments, then overlays colored fills up to thirdValue, optionally labelling the split points.
 * Values and colors come from the constructor's attributes or later from setNutritionData, which
 * calls invalidate. onMeasure stores the resolved width in width for onDraw and collapses the
 * height to 10 px unless showText is set. onDraw rebuilds backgroundRects and fillRects on every
 * pass.
 */
package com.talnotec.karate.workout.customui;

import res.ViewStyleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.talnotec.karate.workout.model.NutritionInfo;

import java.util.ArrayList;

public class ProgressStackedView extends View {

    /**
     * Fill colors by segment index: fillRects entry i is painted with colors[i], and the labels
     * use colors[1] and colors[2]. The array reference is final, but the constructor and
     * setNutritionData replace its entries.
     */
    public final int[] colors = {Color.RED, Color.BLUE, Color.GREEN};
    public final int trackColor = Color.parseColor("#C69F9F9F");
    /**
     * Height used by onMeasure under UNSPECIFIED and as the AT_MOST cap, but it is applied only
     * when showText is true.
     */
    public final int minHeight = 50;

    public ArrayList<RectF> backgroundRects;
    public ArrayList<RectF> fillRects;

    public float
        total = 150,
        firstValue = 56,
        secondValue = 100,
        thirdValue = 30;

    public boolean showText = false;

    public final TextPaint textPaint;
    public int width = 600;
    public ProgressStackedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ViewStyleable.STACKED_VIEW, 0, 0);
        colors[0] = typedArray.getColor(0, Color.RED);
        colors[1] = typedArray.getColor(1, Color.GREEN);
        colors[2] = typedArray.getColor(2, Color.YELLOW);
        // Attributes are read by index from ViewStyleable.STACKED_VIEW, with total defaulting to
        // 100; thirdValue comes from index 4 and firstValue from index 5.
        total = typedArray.getFloat(3, 100);
        firstValue = typedArray.getFloat(5, 0);
        secondValue = typedArray.getFloat(6, 0);
        thirdValue = typedArray.getFloat(4, 0);
        showText = typedArray.getBoolean(7, false);

        textPaint = new TextPaint();
        float textSize = 36;
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.BLACK);
        float textOffset = - textPaint.getFontMetrics().bottom;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();//bar height 10
        int bottom = getPaddingTop() + 10;

        // Split points are scaled against right0, which leaves 10 px at the end; with width 600,
        // total 150, firstValue 56 and secondValue 100, right1 is about 220.3 and right2 about
        // 393.3.
        int right0 = width - 10;
        backgroundRects = new ArrayList<RectF>();
        fillRects = new ArrayList<RectF>();

        float right1 = (firstValue * right0) / total;
        float right2 = (secondValue * right0) / total;

        // With both split values positive the track has three segments separated by 5 px gaps: 0
        // to 220.3, 225.3 to 393.3 and 398.3 to 590 in the example.
        if(firstValue > 0 && secondValue > 0) {
            // Track segments
            backgroundRects.add(new RectF(0, top, right1, bottom));
            backgroundRects.add(new RectF(right1 + 5, top, right2, bottom));
            backgroundRects.add(new RectF(right2 + 5, top, right0, bottom));

            if(showText) {
                textPaint.setColor(colors[1]);
                // Each label is drawn at its split point, 50 px below the top padding, with no
                // decimals.
                canvas.drawText(String.format("%2.0f", firstValue), right1, getPaddingTop() + 50, textPaint);
                textPaint.setColor(colors[2]);
                canvas.drawText(String.format("%2.0f", secondValue), right2, getPaddingTop() + 50, textPaint);
            }

            // The number of fill segments depends on which split points thirdValue passes. The
            // fill end is scaled against width rather than right0, so with thirdValue 30 in the
            // example only one fill, from 0 to 120, is drawn.
            if(thirdValue > secondValue) {
                fillRects.add(new RectF(0, top, right1, bottom));
                fillRects.add(new RectF(right1 + 5, top, right2, bottom));
                // Math.min keeps the last fill from extending beyond width.
                fillRects.add(new RectF(right2 + 5, top, Math.min(width * thirdValue / total, width), bottom));
            }
            else if(thirdValue > firstValue) {
                fillRects.add(new RectF(0, top, right1, bottom));
                fillRects.add(new RectF(right1 + 5, top, width * thirdValue / total, bottom));
            }
            else {
                fillRects.add(new RectF(0, top, width * thirdValue / total, bottom));
            }
        } else {
            // Track segments
            if (showText) {
                textPaint.setColor(colors[1]);
                canvas.drawText(String.format("%2.0f", firstValue), right1, getPaddingTop() + 50, textPaint);
            }
            // When either split value is not positive, only firstValue splits the track, into two
            // segments that reach width.
            backgroundRects.add(new RectF(0, top, right1, bottom));
            backgroundRects.add(new RectF(right1 + 5, top, width, bottom));
            if (thirdValue > firstValue) {
                fillRects.add(new RectF(0, top, right1, bottom));
                fillRects.add(new RectF(right1 + 5, top, Math.min(width * thirdValue / total, width), bottom));
            } else
                fillRects.add(new RectF(0, top, width * thirdValue / total, bottom));
        }

        Paint paint = new Paint();
        // All tracks are drawn first so the fills, painted afterwards, sit on top of them.
        for (int i = 0; i < backgroundRects.size(); i++) {
            paint.setColor(trackColor);
            canvas.drawRoundRect(backgroundRects.get(i), 10, 10, paint);
        }

        for (int i = 0; i < fillRects.size(); i++) {
            // At most three fills are added, one for each entry in colors.
            paint.setColor(colors[i]);
            canvas.drawRoundRect(fillRects.get(i), 10, 10, paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int finalWidth, finalHeight;

        if (widthMode == MeasureSpec.EXACTLY) {
            finalWidth = widthSize;
            width = finalWidth;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            finalWidth = MeasureSpec.getSize(widthMeasureSpec);
            width = finalWidth;
        } else {
            finalWidth = width;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            finalHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            finalHeight = Math.min(minHeight, heightSize);
        } else {
            finalHeight = minHeight;
        }

        // When showText is false the view is only 10 px tall, just the bar; the label row needs
        // the taller height.
        setMeasuredDimension(finalWidth, showText? finalHeight : 10);
    }

    /**
     * No redraw or relayout is requested here, so the new value applies at the next onMeasure and
     * onDraw.
     */
    public void setIsShowText(boolean showText) {
        this.showText = showText;
    }

    public void setNutritionData(NutritionInfo info) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; in that
        // case earlier colors are already replaced and the later fields stay unchanged.
        colors[0] = Color.parseColor(info.firstColor);
        colors[1] = Color.parseColor(info.secondColor);
        colors[2] = Color.parseColor(info.thirdColor);
        total = info.total;
        firstValue = info.firstValue;
        secondValue = info.secondValue;
        // currentValue becomes thirdValue, the end point of the fills.
        thirdValue = info.currentValue;
        invalidate();
    }
}
