/*
 * Computes BMI as weight over height squared and finds its band by counting the limits it has
 * reached. It draws eight equal coloured blocks with a black mark placed by the value's position
 * inside its band. The same band index picks the block for the mark and, through
 * getBodyDescription, the text.
 */
package com.talnotec.karate.workout.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.talnotec.karate.workout.R;

/**
 * The BMI scale: the bands from 15 to 40 as coloured blocks, with a mark at the body mass index
 * of weight (kg) and height (m).
 */
public class BMIView extends View {

    /** Lower bounds of the bands after the first, and one colour and description per band. */
    private static final float[] LIMITS = {15f, 16f, 18.5f, 25f, 30f, 35f, 40f};
    private static final int[] COLORS = {Color.rgb(0, 80, 200), Color.rgb(0, 140, 230), Color.rgb(90, 200, 250),
            Color.rgb(60, 180, 75), Color.rgb(250, 210, 0), Color.rgb(250, 140, 0), Color.rgb(230, 70, 30), Color.rgb(180, 0, 0)};
    private static final int[] BANDS = {R.string.bmi_very_severely_underweight, R.string.bmi_severely_underweight,
            R.string.bmi_underweight, R.string.bmi_healthy, R.string.bmi_overweight, R.string.bmi_moderately_obese,
            R.string.bmi_severely_obese, R.string.bmi_very_severely_obese};

    public boolean adult = true;
    public float weight = 65f;
    public float height = 1.75f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BMIView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getBmiValue() {
        // 65 kg at 1.75 m gives 65 / 3.0625 ≈ 21.2. A height of 0 with a positive weight gives
        // Infinity, which lands in the last band.
        return weight / (height * height);
    }

    public int getBand() {
        // Yields 0 to 7: 21.2 reaches 15, 16 and 18.5 but not 25, so it is band 3. A value exactly
        // on a limit belongs to the band above it.
        int band = 0;
        while (band < LIMITS.length && getBmiValue() >= LIMITS[band]) {
            band++;
        }
        return band;
    }

    /**
     * The band's name; the adult bands are not given under 18.
     */
    public String getBodyDescription() {
        return getContext().getString(adult ? BANDS[getBand()] : R.string.bmi_not_adult);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The blocks share the width equally and fill the lower two thirds of the height; the mark
        // spans the full height.
        float blockWidth = getWidth() / (float) COLORS.length;
        float barTop = getHeight() / 3f;
        for (int i = 0; i < COLORS.length; i++) {
            paint.setColor(COLORS[i]);
            canvas.drawRect(i * blockWidth, barTop, (i + 1) * blockWidth, getHeight(), paint);
        }
        // The mark sits in its band's block, in proportion to where the value lies in the band.
        int band = getBand();
        // The open-ended first and last bands get bounds of 10 and 50 so they have a span too. For
        // 21.2 in band 3 (18.5 to 25), part is 2.7 / 6.5 ≈ 0.42 and the mark sits at 3.42 block
        // widths. Values outside a band's bounds are clamped to the block's edge.
        float low = band == 0 ? 10f : LIMITS[band - 1];
        float high = band == LIMITS.length ? 50f : LIMITS[band];
        float part = Math.max(0f, Math.min(1f, (getBmiValue() - low) / (high - low)));
        float x = (band + part) * blockWidth;
        paint.setColor(Color.BLACK);
        // The mark is 6 pixels wide, centred on x.
        canvas.drawRect(x - 3f, 0f, x + 3f, getHeight(), paint);
    }
}
