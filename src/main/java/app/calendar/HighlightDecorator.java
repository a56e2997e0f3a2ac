/*
 * Decorates a MaterialCalendarView. shouldDecorate picks the days found in a set copied from the
 * given collection, and decorate gives those days the history highlight background.
 */
package app.calendar;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.talnotec.karate.workout.R;

import java.util.Collection;
import java.util.HashSet;

/**
 * Marks the calendar days that have a saved workout.
 */
public final class HighlightDecorator implements DayViewDecorator {
    public final Context context;
    public final HashSet<CalendarDay> days;

    public HighlightDecorator(Context context, Collection<CalendarDay> days) {
        this.context = context;
        // The days are copied into a HashSet, so later changes to the caller's collection do not
        // reach the calendar, and each lookup is a hash check on CalendarDay.
        this.days = new HashSet<>(days);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return days.contains(day);
    }

    @Override
    public void decorate(DayViewFacade facade) {
        facade.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.history_day_highlight));
    }
}
