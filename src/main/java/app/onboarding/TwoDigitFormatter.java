/*
 * NumberPicker formatter that zero-pads each value to at least two digits. For example, 5 shows as
 * "05" and 12 as "12", while wider values such as 123 are not cut. String.format uses the default
 * locale, so the digits follow it.
 */
package app.onboarding;

import android.widget.NumberPicker;

public final class TwoDigitFormatter implements NumberPicker.Formatter {
    public final int switching_field;

    @Override
    public final String format(final int n) {
        // Every mode formats the same way.
        switch (switching_field) {
            case 2: {
                return String.format("%02d", n);
            }
            default: {
                return String.format("%02d", n);
            }
        }
    }

    public TwoDigitFormatter(int n_components) {
        this.switching_field = n_components;
    }
}
