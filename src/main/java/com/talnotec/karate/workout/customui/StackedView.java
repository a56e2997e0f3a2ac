/*
 * Draws a single rounded bar split into three colored parts from the fractions in values, with a
 * percentage label under each part. The whole bar is first painted in thirdColor, and the first
 * and second parts are drawn over it, so the third part is whatever remains. onMeasure stores the
 * resolved width that onDraw scales against. setProgress swaps in new fractions and calls
 * invalidate.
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

public class StackedView extends View {

    public int firstColor = Color.GREEN;
    public int secondColor = Color.DKGRAY;
    public int thirdColor = Color.BLUE;
    public final Paint fillPaint;

    /**
     * Fractions of the bar width, read at indexes 0 to 2, so the array must hold at least three
     * entries; the third part on screen is whatever the first two leave.
     */
    public Float[] values = new Float[]{0.55f, 0.25f, 0.20f};
    public final int height = 80;
    public int width = 600;

    public final TextPaint textPaint;

    public StackedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ViewStyleable.STACKED_VIEW, 0, 0);
        firstColor = typedArray.getColor(0, Color.RED);
        secondColor = typedArray.getColor(1, Color.GREEN);
        thirdColor = typedArray.getColor(2, Color.YELLOW);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(firstColor);
        fillPaint.setStrokeWidth(2);

        // Fixed 5 px padding on all sides replaces any padding set in the layout.
        setPadding(5, 5, 5, 5);
        typedArray.recycle();

        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float textSize = 36;
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.BLACK);
        float textOffset = - textPaint.getFontMetrics().bottom;

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();//bar height 30
        int bottom = getPaddingTop() + 30;
        // These are segment widths, not right edges: with width 600 and values 0.55, 0.25 and
        // 0.20, the first part spans 0 to 330 and the second 330 to 480.
        float right1 = width * values[0];
        float right2 = width * values[1];
        float right3 = width * values[2];

        float t1 = values[0] * 100;
        float t2 = values[1] * 100;
        float t3 = values[2] * 100;
        fillPaint.setStyle(Paint.Style.FILL);

        fillPaint.setColor(thirdColor);
        canvas.drawRoundRect(new RectF(0, top, width, bottom), 20, 20, fillPaint);

        textPaint.setColor(firstColor);
        // Labels sit 70 px below the top padding, and the percent sign is added only for values
        // above 5, so 55 prints as 55%.
        canvas.drawText(String.format("%2.0f", t1) + (t1 > 5? "%" : ""), 0, getPaddingTop() + 70, textPaint);
        // Draw first segment
        fillPaint.setColor(firstColor);
        canvas.drawRoundRect(new RectF(0, top, right1, bottom), 20, 20, fillPaint);
        // A square rectangle from x 20 to right1 covers the rounded right corners, leaving only
        // the left end rounded; at 98 percent or more the part reaches the end and keeps its
        // rounded corners.
        if(t1 < 98 ) {
            canvas.drawRect(20, top, right1, bottom, fillPaint);
        }

        textPaint.setColor(secondColor);
        canvas.drawText(String.format("%.0f", t2) + (t2 > 5? "%" : ""), right1, getPaddingTop() + 70, textPaint);
        // Draw second segment
        fillPaint.setColor(secondColor);
        // The second part has square corners unless it nearly fills the bar.
        if(t2 < 98 ) {
            canvas.drawRect(right1, top, right1 + right2, bottom, fillPaint);
        } else {
            canvas.drawRoundRect(new RectF(right1, top, right1 + right2, bottom), 20, 20, fillPaint);
        }

        textPaint.setColor(thirdColor);
        // The third label is placed 25 px past the end of the second part, at 505 in the example.
        canvas.drawText(String.format("%.0f", t3) + (t3 > 5? "%" : ""), right1+right2 + 25, getPaddingTop() + 70, textPaint);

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
            // Height is clamped to height, 80 px, unless the parent fixes it exactly.
            finalHeight = Math.min(height, heightSize);
        } else {
            finalHeight = height;
        }

        setMeasuredDimension(finalWidth, finalHeight);
    }

    /**
     * The array is stored by reference and read during the next onDraw.
     */
    public void setProgress(Float[] values) {
        this.values = values;
        invalidate();
    }
}
