/*
 * Formats chart axis values that count whole days since the Unix epoch, showing day and month only
 * when that label contains 01, as the first of each month does, and just the day otherwise. Both
 * formatters are built once in the constructor with UTC, so day boundaries follow the millisecond
 * count and not the device's zone. Type picks a branch, but every type gets the same patterns and
 * logic.
 */
package app.food.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DateAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

    public final int type;

    public final SimpleDateFormat dayMonthFormat;

    public final SimpleDateFormat dayFormat;

    public DateAxisFormatter(int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.dayMonthFormat = new SimpleDateFormat("dd/MMM", Locale.getDefault());
                this.dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
                this.dayMonthFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                this.dayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                return;
            default:
                this.dayMonthFormat = new SimpleDateFormat("dd/MMM", Locale.getDefault());
                this.dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
                this.dayMonthFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                this.dayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                return;
        }
    }

    @Override
    public final String getFormattedValue(float f) {
        switch (this.type) {
            case 1:
                // The float is truncated to whole days. For example, f = 1.9 becomes day 1, which
                // is 86,400,000 ms and formats as 02/Jan under an English locale. That label lacks
                // "01", so only "02" is returned.
                long millis = TimeUnit.DAYS.toMillis((long) f);
                Date date = new Date(millis);
                String format = this.dayMonthFormat.format(date);
                if (!format.contains("01")) {
                    return this.dayFormat.format(date);
                }
                return format;
            default:
                long millis2 = TimeUnit.DAYS.toMillis((long) f);
                Date date2 = new Date(millis2);
                String format2 = this.dayMonthFormat.format(date2);
                if (!format2.contains("01")) {
                    return this.dayFormat.format(date2);
                }
                return format2;
        }
    }
}
