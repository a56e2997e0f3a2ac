/*
 * Drives two countdowns, chosen by constructor: mode 0 runs 10 seconds on the reschedule
 * processing screen, mode 1 counts down an exercise on the video screen and prompts by voice. In
 * mode 0 each tick bumps the fragment's tickCount; the first four ticks show an animated wait
 * message, later ones a progress bar. In mode 1 work happens only when the whole-second value
 * changes, updating the progress view and driving the WorkoutActivity listener's voice state;
 * finishing hands control back through onCountdownFinished.
 */
package app.reschedule;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.reschedule.RescheduleProcessingFragment;
import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity;
import com.talnotec.karate.workout.model.Exercise;

import app.exercise.video.ExerciseVideoFragment;

import androidx.fragment.app.Fragment;

public final class WorkoutCountdownTimer extends CountDownTimer {
    public final Fragment target;
    public final int mode;

    public WorkoutCountdownTimer(final RescheduleProcessingFragment rescheduleProcessingFragment) {
        // Ten seconds with a tick every second.
        super(10000L, 1000L);
        this.mode = 0;
        this.target = rescheduleProcessingFragment;
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                ((ProgressBar) ((RescheduleProcessingFragment) target).binding.progressBar).setProgress(6);
                return;
            default:
                final ExerciseVideoFragment exerciseVideoFragment = (ExerciseVideoFragment) target;
                exerciseVideoFragment.binding.progressView.setProgress(0);
                // With no listener the finish only resets the progress view.
                if (exerciseVideoFragment.listener != null) {
                    ((WorkoutActivity) exerciseVideoFragment.listener).onCountdownFinished();
                    return;
                }
                break;
        }
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        Fragment hostFragment = target;
        switch (mode) {
            case 0:
                final RescheduleProcessingFragment rescheduleProcessingFragment = (RescheduleProcessingFragment) hostFragment;
                final int tickCount = rescheduleProcessingFragment.tickCount + 1;
                rescheduleProcessingFragment.tickCount = tickCount;
                // From the fifth tick the message gives way to the bar, which counts down as 10 -
                // tickCount: tick 5 shows 5, tick 9 shows 1.
                if (tickCount > 4) {
                    rescheduleProcessingFragment.binding.imvAnim.setVisibility(View.GONE);
                    rescheduleProcessingFragment.binding.tvMessage.setVisibility(View.GONE);
                    ((ProgressBar) rescheduleProcessingFragment.binding.progressBar).setVisibility(0);
                    ((ProgressBar) rescheduleProcessingFragment.binding.progressBar).setProgress(10 - rescheduleProcessingFragment.tickCount);
                    rescheduleProcessingFragment.binding.tvCalories.setVisibility(View.VISIBLE);
                    return;
                }
                rescheduleProcessingFragment.binding.imvAnim.setVisibility(View.VISIBLE);
                rescheduleProcessingFragment.binding.tvMessage.setVisibility(View.VISIBLE);
                // The message joins the bold wait text with the phrase for the fragment's type and
                // the tick number, so the third tick ends in "3...".
                rescheduleProcessingFragment.binding.tvMessage.setText(Html.fromHtml("<b>" + rescheduleProcessingFragment.getString(R.string.reschedule_please_wait) + "</b> <font color='#ff4081'>" + rescheduleProcessingFragment.getString(rescheduleProcessingFragment.getMessageIds()[rescheduleProcessingFragment.type]) + " " + rescheduleProcessingFragment.tickCount + "...</font>"));
                rescheduleProcessingFragment.binding.tvMessage.startAnimation(AnimationUtils.loadAnimation(rescheduleProcessingFragment.requireContext(), R.anim.reschedule_message_in));
                return;
            default:
                final ExerciseVideoFragment exerciseVideoFragment = (ExerciseVideoFragment) hostFragment;
                final int progressSeconds = exerciseVideoFragment.progressSeconds;
                // Repeat ticks within one second, such as 9400 and 9010 ms, both give 9, so the
                // second does nothing.
                final int progressSeconds2 = (int) (millisUntilFinished / 1000L);
                if (progressSeconds != progressSeconds2) {
                    exerciseVideoFragment.progressSeconds = progressSeconds2;
                    exerciseVideoFragment.binding.progressView.setProgress(progressSeconds2);
                    if (exerciseVideoFragment.listener == null) {
                        break;
                    }
                    final int progressSeconds3 = exerciseVideoFragment.progressSeconds;
                    final WorkoutActivity workoutActivity = (WorkoutActivity) exerciseVideoFragment.listener;
                    try {
                        // Any changed second clears the activity's paused flag.
                        workoutActivity.isPaused = false;
                        if (!workoutActivity.prefs.preferences.getBoolean("VOICE_ON", true)) {
                            break;
                        }
                        // Recorded voice clips are used unless text-to-speech serves a non-English language.
                        if (workoutActivity.prefs.getLanguage().contains("en") || !workoutActivity.ttsReady) {
                            // Clips play only at 10, 20, ... 60 seconds, loaded by name as raw
                            // resource next_N; the previous player is released first so only one
                            // is held.
                            if (progressSeconds3 > 0 && progressSeconds3 < 70 && progressSeconds3 % 10 == 0) {
                                if (workoutActivity.mediaPlayer != null) {
                                    workoutActivity.mediaPlayer.release();
                                }
                                workoutActivity.mediaPlayer = MediaPlayer.create(workoutActivity, workoutActivity.getResources().getIdentifier("next_" + progressSeconds3, "raw", workoutActivity.getPackageName()));
                                workoutActivity.mediaPlayer.setLooping(false);
                                workoutActivity.mediaPlayer.start();
                            }
                        } else if (workoutActivity.ttsReady && workoutActivity.prefs.preferences.getBoolean("VOICE_ON", true) && progressSeconds3 > 0 && progressSeconds3 % 10 == 0) {
                            workoutActivity.textToSpeech.speak(String.format((String) workoutActivity.voicePrompts.get(0), progressSeconds3), 1, null);
                        }
                        // The 15-second exercise prompt needs a text-to-speech engine; without one
                        // the tick ends here.
                        if (workoutActivity.textToSpeech == null) {
                            break;
                        }
                        // At 15 seconds left the exercise at currentPosition is named, flushing
                        // anything queued (queue mode 0).
                        if (workoutActivity.prefs.preferences.getBoolean("VOICE_ON", true) && workoutActivity.ttsReady && progressSeconds3 == 15) {
                            final Exercise exercise = (Exercise) workoutActivity.exercises.get(workoutActivity.currentPosition);
                            workoutActivity.textToSpeech.speak(String.format((String) workoutActivity.voicePrompts.get(1), exercise.name), 0, null);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Mode 1 timer for an exercise lasting millisInFuture, ticking every second.
     */
    public WorkoutCountdownTimer(final ExerciseVideoFragment exerciseVideoFragment, final long millisInFuture) {
        super(millisInFuture, 1000L);
        this.mode = 1;
        this.target = exerciseVideoFragment;
    }
}
