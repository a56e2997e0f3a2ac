/*
 * Holds the processing screen's four views in plain mutable fields with no constructor, so they
 * start null and whoever creates it must assign each one before use.
 */
package com.talnotec.karate.workout.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View binding of the reschedule processing screen (layout fragment_reschedule_processing): the
 * animation and its message, then the progress bar and its text.
 */
public final class FragmentRescheduleProcessingBinding {
    public ImageView imvAnim;
    public ProgressBar progressBar;
    public TextView tvCalories;
    public TextView tvMessage;
}
