package res;

import com.talnotec.karate.workout.R;

/**
 * Attribute sets read by the app's custom views, in the index order the views read them.
 */
public final class ViewStyleable {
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
}
