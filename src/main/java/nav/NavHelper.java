/*
 * Looks up an activity's navigation controller through its nav host fragment.
 */
package nav;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.talnotec.karate.workout.R;

public final class NavHelper {
    private NavHelper() {
    }

    /**
     * The controller of the activity's nav_host_fragment; the host fragment already exists once the
     * content view is set, so this works from onCreate.
     */
    public static NavController getNavController(FragmentActivity activity) {
        // If the layout has no fragment with that id, host is null and the next line throws
        // NullPointerException.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getNavController();
    }
}
