package app.exercise.video;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity;
import com.talnotec.karate.workout.model.Exercise;

/**
 * The rest countdown: ticks every second on the arc, announces the seconds left and the next
 * exercise, and ends the rest when it runs out.
 */
public final class WorkoutCountdownTimer extends CountDownTimer {
    public final ExerciseVideoFragment target;

    @Override
    public final void onFinish() {
        final ExerciseVideoFragment exerciseVideoFragment = target;
        ((ArcProgress) exerciseVideoFragment.binding.progressView).setProgress(0);
        if (exerciseVideoFragment.listener != null) {
            ((WorkoutActivity) exerciseVideoFragment.listener).onCountdownFinished();
            return;
        }
        return;
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        final ExerciseVideoFragment exerciseVideoFragment = target;
        final int progressSeconds = exerciseVideoFragment.progressSeconds;
        // Remaining time is truncated to whole seconds; work runs only when that value
        // changes, so repeated ticks in the same second do nothing.
        final int progressSeconds2 = (int) (millisUntilFinished / 1000L);
        if (progressSeconds != progressSeconds2) {
            exerciseVideoFragment.progressSeconds = progressSeconds2;
            ((ArcProgress) exerciseVideoFragment.binding.progressView).setProgress(progressSeconds2);
            if (exerciseVideoFragment.listener == null) {
                return;
            }
            final int progressSeconds3 = exerciseVideoFragment.progressSeconds;
            final WorkoutActivity workoutActivity = (WorkoutActivity) exerciseVideoFragment.listener;
            try {
                // Each new second clears the activity's paused flag.
                workoutActivity.isPaused = false;
                if (!((SharedPreferences) workoutActivity.prefs.preferences).getBoolean("VOICE_ON", true)) {
                    return;
                }
                // Recorded voice clips are used unless text-to-speech serves a non-English language.
                if (workoutActivity.prefs.getLanguage().contains("en") || !workoutActivity.ttsReady) {
                    // Clips exist only for multiples of 10 below 70; the player is
                    // released before replacement so only one is held at a time.
                    if (progressSeconds3 > 0 && progressSeconds3 < 70 && progressSeconds3 % 10 == 0) {
                        if (workoutActivity.mediaPlayer != null) {
                            workoutActivity.mediaPlayer.release();
                        }
                        // The clip is looked up by name, e.g. 30 seconds maps to raw
                        // resource "next_30".
                        workoutActivity.mediaPlayer = MediaPlayer.create(workoutActivity, workoutActivity.getResources().getIdentifier("next_" + progressSeconds3, "raw", workoutActivity.getPackageName()));
                        workoutActivity.mediaPlayer.setLooping(false);
                        workoutActivity.mediaPlayer.start();
                    }
                } else if (workoutActivity.ttsReady && ((SharedPreferences) workoutActivity.prefs.preferences).getBoolean("VOICE_ON", true) && progressSeconds3 > 0 && progressSeconds3 % 10 == 0) {
                    workoutActivity.textToSpeech.speak(String.format((String) workoutActivity.voicePrompts.get(0), progressSeconds3), 1, null);
                }
                if (workoutActivity.textToSpeech == null) {
                    return;
                }
                // At 15 seconds left, the current exercise's name is spoken through the
                // second template.
                if (((SharedPreferences) workoutActivity.prefs.preferences).getBoolean("VOICE_ON", true) && workoutActivity.ttsReady && progressSeconds3 == 15) {
                    final Exercise exercise = (Exercise) workoutActivity.exercises.get(workoutActivity.currentPosition);
                    workoutActivity.textToSpeech.speak(String.format((String) workoutActivity.voicePrompts.get(1), exercise.name), 0, null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return;
    }

    public WorkoutCountdownTimer(final ExerciseVideoFragment exerciseVideoFragment, final long millisInFuture) {
        super(millisInFuture, 1000L);
        this.target = exerciseVideoFragment;
    }
}
