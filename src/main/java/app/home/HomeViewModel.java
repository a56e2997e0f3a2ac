/*
 * An application-scoped ViewModel that creates one HistoryRepository when built, so the repository
 * lasts as long as the ViewModel, across configuration changes.
 */
package app.home;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import history.HistoryRepository;

/**
 * State of the home screen, shared by the fragments of the main activity: the week goal strip
 * reads this week's sessions from the history through weekDays.
 */
public class HomeViewModel extends AndroidViewModel {
    public final HistoryRepository weekDays;

    public HomeViewModel(Application application) {
        super(application);
        weekDays = new HistoryRepository(application);
    }
}
