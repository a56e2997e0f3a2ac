/*
 * Finds the exercise player's controls, labels, progress bar, timer and video view in an inflated
 * root. It keeps them as typed final fields, so callers use them without casts.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.talnotec.karate.workout.R;

/**
 * Views of the exercise layout (R.layout.exercise).
 */
public final class ExerciseBinding {
    public final View root;
    public final CompoundButton autoMode;
    public final TextView exerciseTitle;
    public final ImageView ivLevelIcon;
    public final TextView exerciseSubTitle;
    public final TextView exerciseName;
    public final TextView switchSpeed;
    public final ProgressBar progressBar;
    public final ImageView imageGo;
    public final ImageView imageStatus;
    public final TextView exerciseCount;
    public final VideoView videoView;
    public final TextView timer;
    public final ImageView previous;
    public final ImageView next;
    public final ImageView imageListen;
    public final ImageView imagePause;
    public final ImageView imageChange;

    private ExerciseBinding(View root) {
        this.root = root;
        // findViewById is generic, so each assignment casts to the field's type. A view of another
        // class under the id throws ClassCastException, and a missing id leaves the field null.
        autoMode = root.findViewById(R.id.auto_mode);
        exerciseTitle = root.findViewById(R.id.exercise_title);
        ivLevelIcon = root.findViewById(R.id.iv_level_icon);
        exerciseSubTitle = root.findViewById(R.id.exercise_sub_title);
        exerciseName = root.findViewById(R.id.exercise_name);
        switchSpeed = root.findViewById(R.id.switch_speed);
        progressBar = root.findViewById(R.id.progress_bar);
        imageGo = root.findViewById(R.id.image_go);
        imageStatus = root.findViewById(R.id.image_status);
        exerciseCount = root.findViewById(R.id.exercise_count);
        videoView = root.findViewById(R.id.videoView);
        timer = root.findViewById(R.id.timer);
        previous = root.findViewById(R.id.previous);
        next = root.findViewById(R.id.next);
        imageListen = root.findViewById(R.id.image_listen);
        imagePause = root.findViewById(R.id.image_pause);
        imageChange = root.findViewById(R.id.image_change);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Wraps an already inflated exercise layout. Binding the same root twice gives two bindings
     * over the same views.
     */
    public static ExerciseBinding bind(View root) {
        return new ExerciseBinding(root);
    }
}
