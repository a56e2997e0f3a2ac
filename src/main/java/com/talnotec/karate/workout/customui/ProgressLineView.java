/*
 * Draws a horizontal bar divided into max equal slots by thin divider marks. Whole slots are
 * filled up to the integer part of progress, and a partial bar shows the fractional part. The
 * constructor reads max, progress and the four colors from attributes. onMeasure stores the
 * resolved width in width, which onDraw uses for every x coordinate. setMax and setProgress change
 * state and call invalidate, so onDraw recomputes all rectangles from scratch.
 */
package com.talnotec.karate.workout.customui;

import res.ViewStyleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class ProgressLineView extends View {
    /**
     * Height used by onMeasure when the parent gives no exact height, and the upper bound under
     * AT_MOST.
     */
    public final int maxHeight = 15;
    /**
     * Pixel width onDraw lays out against; onMeasure overwrites it under EXACTLY or AT_MOST and
     * leaves it unchanged under UNSPECIFIED.
     */
    public int width = 600;

    //attrs
    public float progress = 5.5f;
    public int max = 10;
    public Paint paint = null;
    public int progressColor = Color.parseColor("#32cd32");
    public int secondaryColor = Color.parseColor("#3CB371");
    public int trackColor = Color.parseColor("#C0C0C0");
    public int dividerColor = Color.parseColor("#FFFFFF");

    public RectF backgroundRect = null;
    public RectF overlayRect = null;
    public ArrayList<RectF> segmentRects;
    public ArrayList<RectF> filledRects;
    public RectF progressRect;

    public ProgressLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are looked up by index in the ViewStyleable.PROGRESS_LINE_VIEW array; a
        // missing attribute falls back to the second argument, so max defaults to 1 and progress
        // to 0.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ViewStyleable.PROGRESS_LINE_VIEW, 0, 0);
        max = typedArray.getInteger(3, 1);

        progressColor = typedArray.getColor(2, Color.GREEN);
        trackColor = typedArray.getColor(1, Color.GRAY);
        secondaryColor = typedArray.getColor(0, Color.YELLOW);
        dividerColor = typedArray.getColor(5, Color.WHITE);
        progress = typedArray.getFloat(4, 0.0f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();//bar height 20
        int bottom = getPaddingTop() + 20;
        int parentWidth = width;
        //draw starts here
        double factorialPart = progress % 1;
        int completedPart = (int) (progress);
        paint = new Paint();
        segmentRects = new ArrayList<RectF>();
        filledRects = new ArrayList<RectF>();

        backgroundRect = new RectF(0, top, parentWidth, bottom);
        overlayRect = new RectF(0, top, parentWidth, bottom);

        // Worked example with width 600 and max 10: segmentWidth is 3 and space2 is 60 - 2 = 58,
        // so the slot pitch is 61 and dividers sit at x 58, 119, 180 and so on, each 3 px wide.
        int segmentWidth = parentWidth / 200;
        int space2 = parentWidth / max - (int)(segmentWidth * 0.9);
        int distanceBetweenStartAndSecondBoxLeftPoint = space2 +segmentWidth;
        int start = space2;
        for(int i = 0 ; i < max ; i ++) {
            segmentRects.add(new RectF(start, top, start + segmentWidth, bottom)) ;
            start += (distanceBetweenStartAndSecondBoxLeftPoint);
        }

        // Each completed slot i covers the gap before its divider, from i*61 to i*61+58 in the
        // example, so the divider stays visible.
        for(int i = 0 ; i < completedPart ; i ++) {
            int left = i * distanceBetweenStartAndSecondBoxLeftPoint;
            int right = left + (distanceBetweenStartAndSecondBoxLeftPoint - segmentWidth);
            filledRects.add(new RectF(left, top, right, bottom));
        }

        // The partial bar starts where the next slot begins and extends by the fraction of one
        // pitch; for 5.5 that is 305 to 335.5.
        int progressStart = completedPart * distanceBetweenStartAndSecondBoxLeftPoint;
        progressRect = new RectF(progressStart, top, (float) (factorialPart * distanceBetweenStartAndSecondBoxLeftPoint + progressStart), bottom);

        // Draw progressbar background with progress color
        paint.setColor(progressColor);
        canvas.drawRect(backgroundRect, paint);

        // Draw progressbar background with track color
        paint.setColor(trackColor);
        // overlayRect covers the same area as backgroundRect, so the track color is what shows
        // behind the dividers and fills.
        canvas.drawRect(overlayRect, paint);

        //Draw lines
        paint.setColor(dividerColor);
        for(RectF rectangle : segmentRects) {
            canvas.drawRect(rectangle, paint);
        }

        //Draw filled small portion
        paint.setColor(progressColor);
        for(RectF smallFilledRect : filledRects) {
            canvas.drawRect(smallFilledRect, paint);
        }

        //Draw current progress
        paint.setColor(secondaryColor);
        // Drawn last so the partial bar sits above everything else.
        canvas.drawRect(progressRect, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int finalWidth, finalHeight;

        // Both EXACTLY and AT_MOST take the full size from the spec and store it in width for
        // onDraw.
        if (widthMode == MeasureSpec.EXACTLY) {
            finalWidth = widthSize;
            width = finalWidth;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            finalWidth = MeasureSpec.getSize(widthMeasureSpec);
            width = finalWidth;
        } else {
            finalWidth = width;
        }

        // Height is clamped to maxHeight unless the parent fixes it exactly.
        if (heightMode == MeasureSpec.EXACTLY) {
            finalHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            finalHeight = Math.min(maxHeight, heightSize);
        } else {
            finalHeight = maxHeight;
        }

        setMeasuredDimension(finalWidth, finalHeight);
    }
    /**
     * invalidate only schedules a redraw; neither max nor progress takes part in measurement.
     */
    public void setMax(int max) {
        this.max = max;
        invalidate();
    }
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

}
