/*
 * Gives screens a repository that lasts across configuration changes, since an AndroidViewModel
 * lives until its owner is finished.
 */
package metrics;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import storage.UserRepository;

/**
 * Holds the weight records' repository for the report screen and the weight dialog it opens.
 */
public class BodyMetricsViewModel extends AndroidViewModel {
    public final UserRepository repository;

    public BodyMetricsViewModel(Application application) {
        super(application);
        repository = new UserRepository(application);
    }
}
