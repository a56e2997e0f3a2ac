/*
 * Finishes text-to-speech setup for WorkoutActivity once the engine reports its init status,
 * applying the chosen language and marking speech as ready.
 */
package app.done.listeners;

import android.speech.tts.TextToSpeech;

import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final WorkoutActivity activity;
    public final String language;

    public TtsInitListener(WorkoutActivity workoutActivity, String s) {
        this.activity = workoutActivity;
        this.language = s;
    }

    @Override
    public final void onInit(final int status) {
        WorkoutActivity workoutActivity = this.activity;
        // Any status other than 0 leaves ttsReady untouched; an empty language keeps the engine's
        // default locale but still marks it ready.
        if (status == 0) {
            String language = this.language;
            if (!language.isEmpty()) {
                workoutActivity.textToSpeech.setLanguage(new Locale(language));
            }
            workoutActivity.ttsReady = true;
        }
    }
}
