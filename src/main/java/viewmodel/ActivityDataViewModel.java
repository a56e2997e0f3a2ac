package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The main screen's activity-wide data holder.
 */
public class ActivityDataViewModel extends AndroidViewModel {
    public ActivityDataViewModel(Application application) {
        super(application);
    }
}
