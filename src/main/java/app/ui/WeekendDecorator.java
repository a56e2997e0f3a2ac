package app.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Highlights Saturday and Sunday cells with a translucent green background.
 */
public final class WeekendDecorator implements r8.i_2
{
    public static final int highlightColor = Color.parseColor("#228BC34A");
    public final ColorDrawable highlightDrawable = new ColorDrawable(highlightColor);

    @Override
    public final boolean b(r8.b_2 day)
    {
        z9.d_2 dayOfWeek = day.a.E();
        return (dayOfWeek == z9.d_2.SATURDAY) || (dayOfWeek == z9.d_2.SUNDAY);
    }

    @Override
    public final void a(A2.w_2 facade)
    {
        ColorDrawable drawable = highlightDrawable;
        if (drawable == null) {
            // Never true while the field is initialised inline; it keeps the facade from getting a
            // null drawable.
            throw new IllegalArgumentException("Cannot be null");
        }
        facade.d = drawable;
        facade.c = true;
    }
}
