/*
 * Inflates the report layout and looks up its charts, ad container and text views once. It keeps
 * them as plain View fields that callers cast to the type they need.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.talnotec.karate.workout.R;

/**
 * Views of the report layout (R.layout.activity_report).
 */
public final class ActivityReportBinding {
    public final View root;
    public final View adContainer;
    public final View weightChart;
    public final View caloriesChart;
    public final View minWeightText;
    public final View maxWeightText;
    public final View weightText;
    public final View workoutCountText;
    public final View caloriesText;
    public final View durationText;

    private ActivityReportBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so any of these fields may be null
        // rather than failing here.
        adContainer = root.findViewById(R.id.ad_container);
        weightChart = root.findViewById(R.id.weight_chart);
        caloriesChart = root.findViewById(R.id.calories_chart);
        minWeightText = root.findViewById(R.id.min_weight_text);
        maxWeightText = root.findViewById(R.id.max_weight_text);
        weightText = root.findViewById(R.id.weight_text);
        workoutCountText = root.findViewById(R.id.workout_count_text);
        caloriesText = root.findViewById(R.id.calories_text);
        durationText = root.findViewById(R.id.duration_text);
    }

    public static ActivityReportBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout params stay unresolved until it is attached to one.
        return new ActivityReportBinding(inflater.inflate(R.layout.activity_report, null, false));
    }
}
