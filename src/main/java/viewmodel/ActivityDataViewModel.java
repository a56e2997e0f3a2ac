/*
 * Builds one HistoryRepository from the application rather than an activity, so it lives as long
 * as the view model and outlasts configuration changes.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import history.HistoryRepository;

/**
 * The activity-wide data holder of the main and history screens: the workout history.
 */
public class ActivityDataViewModel extends AndroidViewModel {
    public final HistoryRepository repository;

    public ActivityDataViewModel(Application application) {
        super(application);
        repository = new HistoryRepository(application);
    }
}
