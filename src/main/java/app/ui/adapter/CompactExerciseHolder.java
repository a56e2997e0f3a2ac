/*
 * Group row holder for one day in the workout editor; WorkoutEditAdapter assigns its three views
 * right after construction.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CompactExerciseHolder extends BaseExerciseHolder {

    public TextView titleText;

    public TextView subtitleText;

    public ImageView iconView;

    public CompactExerciseHolder(View view) {
        super(view);
    }
}
