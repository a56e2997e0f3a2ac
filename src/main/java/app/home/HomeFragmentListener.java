/*
 * Callback the home screen calls with the program the user picked.
 */
package app.home;

import com.talnotec.karate.workout.model.ProgramObject;

/**
 * Host of the home screen: receives the program the user taps.
 */
public interface HomeFragmentListener {
    void onProgramSelected(ProgramObject program);
}
