package app.exercise.video;

import android.media.MediaPlayer;

import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity;

/**
 * Counts finished plays of a repetition clip; all kinds behave the same.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final ExerciseFragment owner;
    public final int kind;

    public CompletionListener(ExerciseFragment exerciseFragment, int i) {
        this.kind = i;
        this.owner = exerciseFragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                ExerciseFragment exerciseFragment = this.owner;
                // The counter counts completed plays; the shown number is one ahead because the
                // next play is starting.
                exerciseFragment.elapsedSeconds++;
                // The exercise id field serves as the target play count here; reaching it ends the
                // exercise. The finish call has no null check on listener, unlike the update path.
                if (exerciseFragment.elapsedSeconds >= exerciseFragment.exercise.id) {
                    ((WorkoutActivity) exerciseFragment.listener).finishExercise();
                    return;
                } else {
                    // Example: after 2 completed plays of 10, the text reads "3/10" and progress
                    // is 0.3.
                    exerciseFragment.binding.counterText.setText((exerciseFragment.elapsedSeconds + 1) + "/" + exerciseFragment.exercise.id);
                    exerciseFragment.binding.progressBar.setProgress(exerciseFragment.elapsedSeconds + 1);
                    if (exerciseFragment.listener != null) {
                        ((WorkoutActivity) exerciseFragment.listener).updateCount(exerciseFragment.elapsedSeconds + 1);
                        ((WorkoutActivity) exerciseFragment.listener).updateProgress(((float) (exerciseFragment.elapsedSeconds + 1)) / ((float) exerciseFragment.exercise.id));
                    }
                    // Restarts the video by hand for the next play, as looping is off for these
                    // clips.
                    exerciseFragment.binding.videoView.start();
                    return;
                }
            case 1:
                ExerciseFragment exerciseFragment2 = this.owner;
                exerciseFragment2.elapsedSeconds++;
                if (exerciseFragment2.elapsedSeconds >= exerciseFragment2.exercise.id) {
                    ((WorkoutActivity) exerciseFragment2.listener).finishExercise();
                    return;
                } else {
                    exerciseFragment2.binding.counterText.setText((exerciseFragment2.elapsedSeconds + 1) + "/" + exerciseFragment2.exercise.id);
                    exerciseFragment2.binding.progressBar.setProgress(exerciseFragment2.elapsedSeconds + 1);
                    if (exerciseFragment2.listener != null) {
                        ((WorkoutActivity) exerciseFragment2.listener).updateCount(exerciseFragment2.elapsedSeconds + 1);
                        ((WorkoutActivity) exerciseFragment2.listener).updateProgress(((float) (exerciseFragment2.elapsedSeconds + 1)) / ((float) exerciseFragment2.exercise.id));
                    }
                    exerciseFragment2.binding.videoView.start();
                    return;
                }
            case 2:
                ExerciseFragment exerciseFragment3 = this.owner;
                exerciseFragment3.elapsedSeconds++;
                if (exerciseFragment3.elapsedSeconds >= exerciseFragment3.exercise.id) {
                    ((WorkoutActivity) exerciseFragment3.listener).finishExercise();
                    return;
                } else {
                    exerciseFragment3.binding.counterText.setText((exerciseFragment3.elapsedSeconds + 1) + "/" + exerciseFragment3.exercise.id);
                    exerciseFragment3.binding.progressBar.setProgress(exerciseFragment3.elapsedSeconds + 1);
                    if (exerciseFragment3.listener != null) {
                        ((WorkoutActivity) exerciseFragment3.listener).updateCount(exerciseFragment3.elapsedSeconds + 1);
                        ((WorkoutActivity) exerciseFragment3.listener).updateProgress(((float) (exerciseFragment3.elapsedSeconds + 1)) / ((float) exerciseFragment3.exercise.id));
                    }
                    exerciseFragment3.binding.videoView.start();
                    return;
                }
            default:
                ExerciseFragment exerciseFragment4 = this.owner;
                exerciseFragment4.elapsedSeconds++;
                if (exerciseFragment4.elapsedSeconds >= exerciseFragment4.exercise.id) {
                    ((WorkoutActivity) exerciseFragment4.listener).finishExercise();
                    return;
                } else {
                    exerciseFragment4.binding.counterText.setText((exerciseFragment4.elapsedSeconds + 1) + "/" + exerciseFragment4.exercise.id);
                    exerciseFragment4.binding.progressBar.setProgress(exerciseFragment4.elapsedSeconds + 1);
                    if (exerciseFragment4.listener != null) {
                        ((WorkoutActivity) exerciseFragment4.listener).updateCount(exerciseFragment4.elapsedSeconds + 1);
                        ((WorkoutActivity) exerciseFragment4.listener).updateProgress(((float) (exerciseFragment4.elapsedSeconds + 1)) / ((float) exerciseFragment4.exercise.id));
                    }
                    exerciseFragment4.binding.videoView.start();
                    return;
                }
        }
    }
}
