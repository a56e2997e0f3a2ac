/*
 * Implements PageChangeListener for two screens chosen by kind. Scroll state and scroll offset
 * events do nothing for any kind. For every kind except 1, selecting a page treats target as a
 * MaterialCalendarView. It copies the current z into a.i, sets z to the item at the new position
 * from f.m, and calls d(). It then hands the new z, a CalendarDate, to H if H is set.
 */
package app.click;

import android.view.KeyEvent;
import android.widget.FrameLayout;

import app.calendar.CalendarDate;
import app.calendar.MonthChangeListener;
import app.config.RemoteConfig;
import app.pager.PageChangeListener;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * kind 1 serves the exercise detail and anything else the calendar; target must match that kind.
 */
public final class PagerListener implements PageChangeListener {
    // Selects which screen this listener serves.
    public final int kind;
    public final KeyEvent.Callback target;

    @Override
    public final void onPageScrollStateChanged(int i2) {
        int i3 = this.kind;
    }

    @Override
    public final void onPageScrolled(float f4, int i2) {
        int i3 = this.kind;
    }

    public PagerListener(KeyEvent.Callback callback, int i2) {
        this.kind = i2;
        this.target = callback;
    }

    @Override
    public final void onPageSelected(int i2) {
        switch (this.kind) {
            case 1:
                // Kind 1 ignores page selection and never casts target, so its target type is not
                // checked here.
                return;
            default:
                MaterialCalendarView materialCalendarView = (MaterialCalendarView) this.target;
                // Must run before z is reassigned on the next line, because a.i is meant to
                // receive the previous value.
                materialCalendarView.a.i = materialCalendarView.z;
                materialCalendarView.z = materialCalendarView.f.m.getItem(i2);
                // d() runs after z holds the new page's item and before H is notified.
                materialCalendarView.d();
                CalendarDate currentDate = materialCalendarView.z;
                MonthChangeListener listener = materialCalendarView.H;
                if (listener != null) {
                    listener.onMonthChanged(currentDate);
                }
                return;
        }
    }

    private void scrollStateChangedExercise(int i2) {
    }

    private void scrollStateChangedCalendar(int i2) {
    }

    private void scrolledExercise(float f4, int i2) {
    }

    private void scrolledCalendar(float f4, int i2) {
    }
}
