/*
 * Pairs the page's root LinearLayout with its NumberPicker. Both are final and set once in the
 * constructor.
 */
package views;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * View binding of the age page (layout fragment_user_year_old).
 */
public final class AgeBinding {
    public final LinearLayout rootView;
    public final NumberPicker picker;

    public AgeBinding(LinearLayout rootView, NumberPicker picker) {
        this.rootView = rootView;
        this.picker = picker;
    }
}
