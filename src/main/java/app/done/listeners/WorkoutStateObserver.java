/*
 * Observer whose kind decides how a changed value drives WorkoutActivity. Kind 0 treats the value
 * as the paused flag: pausing records the time, stops music and halts the "Rest" and "Ready"
 * fragments' timers and videos, and resuming adds the paused time and restarts them. Kinds 1 to 3
 * rebuild the looping background MediaPlayer, from the given track name, from the saved
 * preference, or, for kind 3, only when a music-on flag is true. Any other kind treats the value
 * as a language and sets up the repository and text-to-speech engine. Each player swap releases
 * the old player first.
 */
package app.done.listeners;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.widget.VideoView;

import androidx.lifecycle.Observer;

import app.exercise.video.ExerciseFragment;
import app.exercise.video.ExerciseVideoFragment;
import storage.AdHelper;
import app.workout.data.AppRepository;

import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity;

import java.util.Calendar;

public final class WorkoutStateObserver implements Observer {
    public final int kind;
    public final WorkoutActivity activity;

    public WorkoutStateObserver(WorkoutActivity workoutActivity, int kind) {
        this.kind = kind;
        this.activity = workoutActivity;
    }

    @Override
    public final void onChanged(Object value) {
        final WorkoutActivity workoutActivity = this.activity;
        switch (this.kind) {
            default: {
                // The language string is handed to TtsInitListener, which applies it only after
                // the engine finishes its asynchronous initialization.
                final String language = (String) value;
                final AppRepository holder = new AppRepository(null, null);
                // The repository gets four fixed integer ids, this activity as context and a fresh
                // AdHelper before it replaces workoutActivity.executor.
                holder.setHolder(new Integer[]{2132017552, 2132017803, 2132017679, 2132017595});
                holder.setContext(workoutActivity);
                holder.setSettings(new AdHelper(workoutActivity));
                workoutActivity.executor = holder;
                try {
                    workoutActivity.textToSpeech = new TextToSpeech(workoutActivity, new TtsInitListener(workoutActivity, language));
                    return;
                }
                catch (Exception ex) {
                    // A failure while creating the engine is printed and swallowed, so
                    // textToSpeech keeps its previous value and this call never sets ttsReady.
                    ex.printStackTrace();
                    return;
                }
            }
            case 3: {
                // The value is unboxed to boolean, so a null value throws here; true restarts the
                // preferred track and false only releases the current player.
                if ((boolean)value) {
                    final MediaPlayer c0 = workoutActivity.musicPlayer;
                    if (c0 != null) {
                        c0.release();
                    }
                    // getIdentifier returns 0 when no raw resource has that name, so an unknown
                    // track name creates no player and music stays off.
                    final int identifier0 = workoutActivity.getResources().getIdentifier(workoutActivity.prefs.preferences.getString("BACK_GROUND_MUSIC", "song_1"), "raw", workoutActivity.getPackageName());
                    if (identifier0 > 0) {
                        workoutActivity.musicPlayer = MediaPlayer.create(workoutActivity, identifier0);
                        workoutActivity.musicPlayer.setLooping(true);
                        // The same stored volume is applied to both the left and right channels.
                        workoutActivity.musicPlayer.setVolume(workoutActivity.prefs.getVolume(), workoutActivity.prefs.getVolume());
                        workoutActivity.musicPlayer.start();
                    }
                    return;
                }
                final MediaPlayer c2 = workoutActivity.musicPlayer;
                if (c2 != null) {
                    c2.release();
                    return;
                }
                break;
            }
            // The observed value is ignored; any change restarts playback from the
            // BACK_GROUND_MUSIC preference, using "song_1" when it is unset.
            case 2: {
                final MediaPlayer c3 = workoutActivity.musicPlayer;
                if (c3 != null) {
                    c3.release();
                }
                final int identifier = workoutActivity.getResources().getIdentifier(workoutActivity.prefs.preferences.getString("BACK_GROUND_MUSIC", "song_1"), "raw", workoutActivity.getPackageName());
                if (identifier > 0) {
                    workoutActivity.musicPlayer = MediaPlayer.create(workoutActivity, identifier);
                    workoutActivity.musicPlayer.setLooping(true);
                    workoutActivity.musicPlayer.setVolume(workoutActivity.prefs.getVolume(), workoutActivity.prefs.getVolume());
                    workoutActivity.musicPlayer.start();
                    return;
                }
                break;
            }
            case 1: {
                final MediaPlayer c4 = workoutActivity.musicPlayer;
                if (c4 != null) {
                    c4.release();
                }
                // Here the value itself is the raw resource name, so the track played is the one
                // just set rather than the stored preference.
                final int identifier2 = workoutActivity.getResources().getIdentifier((String)value, "raw", workoutActivity.getPackageName());
                if (identifier2 > 0) {
                    workoutActivity.musicPlayer = MediaPlayer.create(workoutActivity, identifier2);
                    workoutActivity.musicPlayer.setLooping(true);
                    workoutActivity.musicPlayer.setVolume(workoutActivity.prefs.getVolume(), workoutActivity.prefs.getVolume());
                    workoutActivity.musicPlayer.start();
                    return;
                }
                break;
            }
            case 0: {
                // True means paused; the timestamp taken here is what the resume branch subtracts,
                // so it only has meaning when isTracking was also true at pause time.
                if ((boolean)value) {
                    if (workoutActivity.isTracking) {
                        workoutActivity.pauseStartTime = Calendar.getInstance().getTimeInMillis();
                    }
                    final MediaPlayer c5 = workoutActivity.musicPlayer;
                    if (c5 != null) {
                        c5.release();
                    }
                    try {
                        // Fragments are looked up by tag and cast, "Rest" to ExerciseVideoFragment
                        // and "Ready" to ExerciseFragment. A failure is printed by the catch
                        // below, so the pause still returns normally, but an exception in the
                        // first lookup skips the second.
                        final ExerciseVideoFragment exerciseVideoFragment = (ExerciseVideoFragment)workoutActivity.getSupportFragmentManager().findFragmentByTag("Rest");
                        if (exerciseVideoFragment != null) {
                            final CountDownTimer timer = exerciseVideoFragment.timer;
                            if (timer != null) {
                                // Cancelling stops the countdown while paused; resuming starts a
                                // new timer from progressSeconds rather than continuing this one.
                                timer.cancel();
                            }
                            ((VideoView) exerciseVideoFragment.binding.videoView).pause();
                        }
                        final ExerciseFragment exerciseFragment = (ExerciseFragment)workoutActivity.getSupportFragmentManager().findFragmentByTag("Ready");
                        if (exerciseFragment != null) {
                            final CountDownTimer timer2 = exerciseFragment.timer;
                            if (timer2 != null) {
                                timer2.cancel();
                            }
                            exerciseFragment.binding.videoView.pause();
                        }
                    }
                    catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                    return;
                }
                if (workoutActivity.isTracking) {
                    // Adds the length of this pause; for example, a pause at 10000 ms and a resume
                    // at 14500 ms add 4500 ms to pausedDuration.
                    workoutActivity.pausedDuration += Calendar.getInstance().getTimeInMillis() - workoutActivity.pauseStartTime;
                }
                final MediaPlayer c6 = workoutActivity.musicPlayer;
                if (c6 != null) {
                    c6.release();
                }
                final int identifier3 = workoutActivity.getResources().getIdentifier(workoutActivity.prefs.preferences.getString("BACK_GROUND_MUSIC", "song_1"), "raw", workoutActivity.getPackageName());
                // Unlike kinds 1 and 2, resuming restarts music only when the MUSIC_ON preference
                // is true, defaulting to true when unset.
                if (identifier3 > 0 && workoutActivity.prefs.preferences.getBoolean("MUSIC_ON", true)) {
                    workoutActivity.musicPlayer = MediaPlayer.create(workoutActivity, identifier3);
                    workoutActivity.musicPlayer.setLooping(true);
                    workoutActivity.musicPlayer.setVolume(workoutActivity.prefs.getVolume(), workoutActivity.prefs.getVolume());
                    workoutActivity.musicPlayer.start();
                }
                try {
                    final ExerciseVideoFragment exerciseVideoFragment2 = (ExerciseVideoFragment)workoutActivity.getSupportFragmentManager().findFragmentByTag("Rest");
                    if (exerciseVideoFragment2 != null) {
                        // The rest timer restarts from its saved progressSeconds and updateUi then
                        // refreshes the view; the ready fragment only refreshes its views.
                        exerciseVideoFragment2.startTimer(exerciseVideoFragment2.progressSeconds);
                        exerciseVideoFragment2.updateUi();
                    }
                    final ExerciseFragment exerciseFragment2 = (ExerciseFragment)workoutActivity.getSupportFragmentManager().findFragmentByTag("Ready");
                    if (exerciseFragment2 != null) {
                        exerciseFragment2.refreshViews();
                    }
                }
                catch (Exception ex3) {
                    ex3.printStackTrace();
                }
                break;
            }
        }
    }
}
