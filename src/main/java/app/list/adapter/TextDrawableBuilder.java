/*
 * Plain mutable settings, filled in field by field and read once by the TextDrawable constructor,
 * so later changes do not reach a drawable already built.
 */
package app.list.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;

/**
 * Settings of a TextDrawable: the text, its colours, size, shape and typeface. A width, height or
 * font size of -1 takes the size from the drawable's bounds.
 */
public final class TextDrawableBuilder {
    public String text;
    public int color;
    public int shadeColor;
    public int textColor;
    public int width;
    public int height;
    /**
     * Typed RectShape, so a RoundRectShape also fits.
     */
    public RectShape shape;
    public Typeface typeface;
    public int fontSize;
}
