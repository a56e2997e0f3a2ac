/*
 * Counts plays of a non-looping exercise video. Each completion adds one to the fragment's
 * timeWorked. When timeWorked reaches exercise.time, the workout activity is told to finish the
 * exercise. Otherwise the count label, the progress bar and the activity are updated and the video
 * is started again. All four kind branches run the same steps.
 */
package app.exercise.video;

import android.media.MediaPlayer;

import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final ExerciseFragment owner;
    public final int kind;

    public CompletionListener(ExerciseFragment exerciseFragment, int i) {
        this.kind = i;
        this.owner = exerciseFragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Every kind runs identical code, so kind has no effect on the result here.
        switch (this.kind) {
            case 0:
                ExerciseFragment exerciseFragment = this.owner;
                // timeWorked counts finished plays. The shown values add one because the play
                // about to start is the next repetition.
                exerciseFragment.timeWorked++;
                // Example: with time 10, the third completion makes timeWorked 3, so the label
                // reads "4/10", the bar is at 4 and the activity gets progress 0.4.
                if (exerciseFragment.timeWorked >= exerciseFragment.exercise.time) {
                    ((WorkoutActivity) exerciseFragment.listener).finishExercise();
                    return;
                } else {
                    // The label is built as next repetition "/" target.
                    exerciseFragment.binding.exerciseCount.setText((exerciseFragment.timeWorked + 1) + "/" + exerciseFragment.exercise.time);
                    exerciseFragment.binding.progressBar.setProgress(exerciseFragment.timeWorked + 1);
                    // The activity is updated only when a listener is attached, while the
                    // fragment's own views are updated either way.
                    if (exerciseFragment.listener != null) {
                        ((WorkoutActivity) exerciseFragment.listener).updateCount(exerciseFragment.timeWorked + 1);
                        ((WorkoutActivity) exerciseFragment.listener).updateProgress(((float) (exerciseFragment.timeWorked + 1)) / ((float) exerciseFragment.exercise.time));
                    }
                    // Playback has to be restarted by hand for each repetition, because a looping
                    // player would never reach this completion callback.
                    exerciseFragment.binding.videoView.start();
                    return;
                }
            // Same steps as kind 0.
            case 1:
                ExerciseFragment exerciseFragment2 = this.owner;
                exerciseFragment2.timeWorked++;
                if (exerciseFragment2.timeWorked >= exerciseFragment2.exercise.time) {
                    ((WorkoutActivity) exerciseFragment2.listener).finishExercise();
                    return;
                } else {
                    exerciseFragment2.binding.exerciseCount.setText((exerciseFragment2.timeWorked + 1) + "/" + exerciseFragment2.exercise.time);
                    exerciseFragment2.binding.progressBar.setProgress(exerciseFragment2.timeWorked + 1);
                    if (exerciseFragment2.listener != null) {
                        ((WorkoutActivity) exerciseFragment2.listener).updateCount(exerciseFragment2.timeWorked + 1);
                        ((WorkoutActivity) exerciseFragment2.listener).updateProgress(((float) (exerciseFragment2.timeWorked + 1)) / ((float) exerciseFragment2.exercise.time));
                    }
                    exerciseFragment2.binding.videoView.start();
                    return;
                }
            // Same steps as kind 0.
            case 2:
                ExerciseFragment exerciseFragment3 = this.owner;
                exerciseFragment3.timeWorked++;
                if (exerciseFragment3.timeWorked >= exerciseFragment3.exercise.time) {
                    ((WorkoutActivity) exerciseFragment3.listener).finishExercise();
                    return;
                } else {
                    exerciseFragment3.binding.exerciseCount.setText((exerciseFragment3.timeWorked + 1) + "/" + exerciseFragment3.exercise.time);
                    exerciseFragment3.binding.progressBar.setProgress(exerciseFragment3.timeWorked + 1);
                    if (exerciseFragment3.listener != null) {
                        ((WorkoutActivity) exerciseFragment3.listener).updateCount(exerciseFragment3.timeWorked + 1);
                        ((WorkoutActivity) exerciseFragment3.listener).updateProgress(((float) (exerciseFragment3.timeWorked + 1)) / ((float) exerciseFragment3.exercise.time));
                    }
                    exerciseFragment3.binding.videoView.start();
                    return;
                }
            // Same steps as kind 0, used for any other kind value.
            default:
                ExerciseFragment exerciseFragment4 = this.owner;
                exerciseFragment4.timeWorked++;
                if (exerciseFragment4.timeWorked >= exerciseFragment4.exercise.time) {
                    ((WorkoutActivity) exerciseFragment4.listener).finishExercise();
                    return;
                } else {
                    exerciseFragment4.binding.exerciseCount.setText((exerciseFragment4.timeWorked + 1) + "/" + exerciseFragment4.exercise.time);
                    exerciseFragment4.binding.progressBar.setProgress(exerciseFragment4.timeWorked + 1);
                    if (exerciseFragment4.listener != null) {
                        ((WorkoutActivity) exerciseFragment4.listener).updateCount(exerciseFragment4.timeWorked + 1);
                        ((WorkoutActivity) exerciseFragment4.listener).updateProgress(((float) (exerciseFragment4.timeWorked + 1)) / ((float) exerciseFragment4.exercise.time));
                    }
                    exerciseFragment4.binding.videoView.start();
                    return;
                }
        }
    }
}
