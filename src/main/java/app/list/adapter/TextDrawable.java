/*
 * Fills its shape with the builder's colour through ShapeDrawable, then draws the text centred
 * over it. Wherever the builder gave a negative size, that size is taken from the drawable's
 * bounds.
 */
package app.list.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;

/**
 * A coloured shape with a short text drawn in its centre, used as an image placeholder.
 */
public final class TextDrawable extends ShapeDrawable {
    public static int defaultSize = -1;

    public final String text;
    public final Paint textPaint;
    public final int width;
    public final int height;
    public final int fontSize;

    public TextDrawable(TextDrawableBuilder builder) {
        super(builder.shape);
        this.text = builder.text;
        this.width = builder.width;
        this.height = builder.height;
        this.fontSize = builder.fontSize;
        getPaint().setColor(builder.color);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(builder.textColor);
        this.textPaint.setTypeface(builder.typeface);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        int w = this.width < 0 ? r.width() : this.width;
        int h = this.height < 0 ? r.height() : this.height;
        // With bounds of 200 by 120 and no font size, the text size is 60, half the shorter side.
        this.textPaint.setTextSize(this.fontSize < 0 ? Math.min(w, h) / 2f : this.fontSize);
        // Ascent is negative, so subtracting half of descent plus ascent from the middle puts the
        // text's vertical centre at the middle of the bounds.
        float y = r.top + h / 2f - (this.textPaint.descent() + this.textPaint.ascent()) / 2f;
        canvas.drawText(this.text, r.left + w / 2f, y, this.textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        // A width of -1 reports no intrinsic size, so the view sets the drawable's bounds itself.
        return this.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }
}
