/*
 * Lists the attribute ids that the custom views pass to obtainStyledAttributes. Each entry's
 * position is the index a view passes to the TypedArray getters, so inserting, removing or
 * reordering an entry shifts every later index and makes a view read the wrong attribute.
 */
package res;

import com.talnotec.karate.workout.R;

/**
 * Attribute sets read by the app's custom views, in the index order the views read them.
 */
public final class ViewStyleable {
    /**
     * No instances; only the static arrays are used.
     */
    private ViewStyleable() {
    }

    /**
     * ProgressLineView: 0 secondary colour, 1 track colour, 2 progress colour, 3 max, 4 progress,
     * 5 divider colour.
     */
    public static final int[] PROGRESS_LINE_VIEW = {
            R.attr.progressLineSecondaryColor,
            R.attr.progressLineTrackColor,
            R.attr.progressLineProgressColor,
            R.attr.progressLineMax,
            R.attr.progressLineProgress,
            R.attr.progressLineDividerColor,
    };

    /**
     * StackedView and ProgressStackedView: 0-2 the three colours, 3 total, 4 third value, 5 first
     * value, 6 second value, 7 show text.
     */
    public static final int[] STACKED_VIEW = {
            R.attr.stackedFirstColor,
            R.attr.stackedSecondColor,
            R.attr.stackedThirdColor,
            R.attr.stackedTotal,
            R.attr.stackedThirdValue,
            R.attr.stackedFirstValue,
            R.attr.stackedSecondValue,
            R.attr.stackedShowText,
    };
}
