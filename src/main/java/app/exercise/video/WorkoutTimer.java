/*
 * CountDownTimer whose constructor picks one of two modes, and both modes tick every 10 ms. Kind 0
 * runs a timed exercise for the given duration. It shows the remaining mm:ss and moves the
 * progress bar in milliseconds, then on finish fills the bar and ends the exercise. Kind 1 runs a
 * 3.8 s pre-start countdown, showing each whole second with a drop-then-fade animation. On finish
 * it hides the number, speaks the exercise announcement when voice is on, and posts a SpeechEngine
 * runnable 2.5 s later.
 */
package app.exercise.video;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity;

import app.speech.SpeechEngine;

public final class WorkoutTimer extends CountDownTimer {
    public final ExerciseFragment owner;
    public final int kind;

    public WorkoutTimer(ExerciseFragment exerciseFragment, long j) {
        // The 10 ms interval keeps the millisecond progress bar smooth, while the text changes
        // only when the whole-second value changes.
        super(j, 10);
        this.kind = 0;
        this.owner = exerciseFragment;
    }

    @Override
    public final void onFinish() {
        ExerciseFragment exerciseFragment = this.owner;
        switch (this.kind) {
            case 0:
                // During ticks timeWorked holds the seconds left, so it is set to 0 here.
                exerciseFragment.timeWorked = 0;
                exerciseFragment.binding.exerciseCount.setText("00:00");
                // Fills the bar fully, since its range is totalTime in milliseconds.
                exerciseFragment.binding.progressBar.setProgress(exerciseFragment.totalTime * 1000);
                if (exerciseFragment.listener != null) {
                    ((WorkoutActivity) exerciseFragment.listener).finishExercise();
                    return;
                }
                return;
            default:
                exerciseFragment.binding.timer.setVisibility(View.INVISIBLE);
                // The format string is entry 4 of exercises when the unit contains "s", otherwise
                // entry 3. It is then filled with the description and time.
                String format = exerciseFragment.exercise.unit.contains("s") ? (String) exerciseFragment.exercises.get(4) : (String) exerciseFragment.exercises.get(3);
                if (exerciseFragment.listener != null) {
                    String text = String.format(format, new Object[]{exerciseFragment.exercise.description, Integer.valueOf(exerciseFragment.exercise.time)});
                    WorkoutActivity activity = (WorkoutActivity) exerciseFragment.listener;
                    // Speak the announcement only when voice is enabled and the speech engine is ready
                    if (activity.textToSpeech != null && activity.prefs.preferences.getBoolean("VOICE_ON", true) && activity.ttsReady) {
                        activity.textToSpeech.speak(text, 0, null);
                    }
                }
                // The handler and its runnable are stored on the fragment. The SpeechEngine
                // receives this timer and the code 3.
                exerciseFragment.handler = new Handler();
                exerciseFragment.speech = new SpeechEngine(this, 3);
                exerciseFragment.handler.postDelayed(exerciseFragment.speech, 2500);
                return;
        }
    }

    @Override
    public final void onTick(long j) {
        ExerciseFragment exerciseFragment = this.owner;
        int i;
        switch (this.kind) {
            case 0:
                // Whole seconds left, truncated, so 59,990 ms gives 59.
                int i2 = ((int) j) / 1000;
                if (exerciseFragment.timeWorked != i2) {
                    exerciseFragment.timeWorked = i2;
                    // 125 s shows "02:05". Taking the value mod 3600 drops the hours, so 3725 s
                    // also shows "02:05".
                    exerciseFragment.binding.exerciseCount.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf((i2 % 3600) / 60), Integer.valueOf(i2 % 60)}));
                    // The activity gets the fraction elapsed, so a total of 30 with 20 left gives
                    // about 0.33.
                    if (exerciseFragment.listener != null) {
                        ((WorkoutActivity) exerciseFragment.listener).updateProgress(((float) (exerciseFragment.totalTime - exerciseFragment.timeWorked)) / ((float) exerciseFragment.totalTime));
                        ((WorkoutActivity) exerciseFragment.listener).updateCount(exerciseFragment.timeWorked);
                    }
                }
                // The bar moves by milliseconds elapsed. A 30 s total with 12,500 ms left sets it
                // to 17,500.
                exerciseFragment.binding.progressBar.setProgress((int) ((((long) (exerciseFragment.totalTime * 1000)) - j)));
                return;
            default:
                i = (int) (j / 1000);
                // The text and animation run only when the whole-second value changes, so at most
                // once per second.
                if (exerciseFragment.tickCount != i) {
                    i = ((int) j) / 1000;
                    exerciseFragment.tickCount = i;
                    // Zero is never shown, so a 3800 ms countdown displays 3, 2 and 1.
                    if (i > 0) {
                        try {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("");
                            stringBuilder.append(exerciseFragment.tickCount);
                            exerciseFragment.binding.timer.setText(stringBuilder.toString());
                            // The number drops from 200 px above its place to 100 px below over
                            // 450 ms. FadeAnimationListener then fades it out over 250 ms.
                            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -200.0f, 100.0f);
                            translateAnimation.setDuration(450);
                            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                            alphaAnimation.setDuration(250);
                            translateAnimation.setAnimationListener(new FadeAnimationListener(this,alphaAnimation));
                            // Clearing first stops any animation left from the previous second
                            // before the new one starts.
                            exerciseFragment.binding.timer.clearAnimation();
                            exerciseFragment.binding.timer.startAnimation(translateAnimation);
                            if (exerciseFragment.listener != null) {
                                ((WorkoutActivity) exerciseFragment.listener).updateCount(exerciseFragment.tickCount);
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    public WorkoutTimer(ExerciseFragment exerciseFragment) {
        // 3800 ms shows 3 for about the first 800 ms, then 2 and 1 for about a second each. The
        // last second shows no number before onFinish.
        super(3800, 10);
        this.kind = 1;
        this.owner = exerciseFragment;
    }
}
