/*
 * Calendar decorator for MaterialCalendarView that gives every Saturday and Sunday cell a colored
 * background.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

public final class WeekendDecorator implements DayViewDecorator
{
    /**
     * Parsed once for the whole class; each decorator instance wraps it in its own ColorDrawable.
     */
    public static final int highlightColor = Color.parseColor("#228BC34A");
    public final ColorDrawable highlightDrawable = new ColorDrawable(highlightColor);

    @Override
    public final boolean shouldDecorate(CalendarDay day)
    {
        // DAY_OF_WEEK is read from the day's Calendar, so weekends are always Saturday and Sunday,
        // whatever the locale's first day of the week.
        int dayOfWeek = day.getCalendar().get(Calendar.DAY_OF_WEEK);
        return (dayOfWeek == Calendar.SATURDAY) || (dayOfWeek == Calendar.SUNDAY);
    }

    @Override
    public final void decorate(DayViewFacade facade)
    {
        ColorDrawable drawable = highlightDrawable;
        if (drawable == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        facade.setBackgroundDrawable(drawable);
    }
}
