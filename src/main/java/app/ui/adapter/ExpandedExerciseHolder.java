/*
 * Child row holder for one exercise in the workout editor; WorkoutEditAdapter fills its views
 * after construction and uses badgeView as the replace button.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ExpandedExerciseHolder extends BaseExerciseHolder {

    public TextView titleText;

    public TextView subtitleText;

    public TextView detailText;

    public ImageView imageView;
    public ImageView badgeView;

    public View divider;

    public ExpandedExerciseHolder(View view) {
        super(view);
    }
}
