/*
 * Formats chart axis values either as day/month dates in UTC (no-argument constructor) or as
 * grouped numbers with a fixed count of decimals.
 */
package report;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class ValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

    public final int kind;
    public Format format;

    public ValueFormatter() {
        this.kind = 0;
        this.format= new SimpleDateFormat("dd/M", Locale.getDefault());
        ((SimpleDateFormat) this.format).setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public ValueFormatter(int decimalPlaces) {
        this.kind = 1;
        setDecimalPlaces(decimalPlaces);
    }

    /**
     * Builds the fraction part of the pattern: 2 gives "###,###,###,##0.00" and 0 gives no decimal
     * point; call it only for kind 1, since kind 0 casts format back to SimpleDateFormat.
     */
    public void setDecimalPlaces(int decimalPlaces) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < decimalPlaces; i++) {
            if (i == 0) {
                buffer.append(".");
            }
            buffer.append("0");
        }
        this.format = new DecimalFormat("###,###,###,##0" + buffer.toString());
    }

    @Override
    public final String getFormattedValue(float value) {
        if (kind != 0) {
            return ((DecimalFormat) this.format).format(value);
        }
        // The value is a day count truncated to whole days, so 19000.7 formats as day 19000; UTC
        // keeps the local offset from shifting the date.
        long millis = TimeUnit.DAYS.toMillis((long) value);
        return ((SimpleDateFormat) this.format).format(new Date(millis));
    }
}
