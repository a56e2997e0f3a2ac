/*
 * View model holding workout settings as LiveData. Each value is seeded once in the constructor
 * from AdHelper: the background track name (default "song_1"), volume, music on (default true) and
 * language, plus a paused flag that starts false. Later preference changes reach these values only
 * if something sets them explicitly.
 */
package app.done.listeners;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import history.HistoryRepository;
import storage.AdHelper;

public class ExerciseViewModel extends AndroidViewModel {
    public final HistoryRepository repository;
    public final MutableLiveData backgroundMusic;
    public final MutableLiveData volume;
    public final MutableLiveData musicOn;
    public final MutableLiveData paused;
    public final MutableLiveData language;

    public ExerciseViewModel(Application application) {
        super(application);
        repository = new HistoryRepository(application);
        AdHelper helper = AdHelper.getInstance(application);
        backgroundMusic = new MutableLiveData();
        backgroundMusic.setValue(helper.preferences.getString("BACK_GROUND_MUSIC", "song_1"));
        volume = new MutableLiveData();
        volume.setValue(helper.getVolume());
        musicOn = new MutableLiveData();
        musicOn.setValue(helper.preferences.getBoolean("MUSIC_ON", true));
        paused = new MutableLiveData();
        paused.setValue(Boolean.FALSE);
        language = new MutableLiveData();
        language.setValue(helper.getLanguage());
    }

    /**
     * setValue must run on the main thread, as LiveData requires, and notifies active observers
     * immediately.
     */
    public final void setPaused(Boolean b) {
        this.paused.setValue(b);
    }
}
