package bootstrap.loader;

import android.app.Activity;

public final class Bootstrap {
    private Bootstrap() {
    }

    /**
     * Called by the main screen before its creation; nothing in the program shows work for it to do.
     */
    public static void start(Activity activity) {
    }
}
