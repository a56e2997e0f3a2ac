package app.home;

import androidx.lifecycle.ViewModel;

/**
 * State of the home screen, shared by the fragments of the main activity.
 */
public class HomeViewModel extends ViewModel {
}
