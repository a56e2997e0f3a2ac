/*
 * Paints this LinearLayout with a filled rectangle built from a color and a corner radius, and
 * rebuilds it whenever either value is set. The constructor uses a color read from resources with
 * radius 0; each setter rebuilds the shape from the stored pair.
 */
package com.talnotec.karate.workout.customui.kprogresshud;

import util.CursorUtil;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BackgroundLayout extends LinearLayout {

    public float cornerRadius;
    public int baseColor;

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = getContext().getResources().getColor(2131099945);
        applyStyle(cornerRadius, color);
    }

    public final void applyStyle(float cornerRadius, int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(color);
        shape.setCornerRadius(cornerRadius);
        setBackground(shape);
    }

    // use this to set own style (float cornerRadius, int color)
    public void setBaseColor(int baseColor) {
        this.baseColor = baseColor;
        applyStyle(cornerRadius, baseColor);
    }

    // you have to set in setBaseColor()
    public void setCornerRadius(float cornerRadius) {
        // Stores the result of CursorUtil.dpToPx rather than the raw argument, and pairs it with
        // baseColor, which stays 0 until setBaseColor runs; the resource color from the
        // constructor is not kept.
        this.cornerRadius = CursorUtil.dpToPx(cornerRadius, getContext());
        applyStyle(this.cornerRadius, baseColor);
    }

}
