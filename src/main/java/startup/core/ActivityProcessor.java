/*
 * Offers a static start-up hook that takes the activity; its body is empty.
 */
package startup.core;

import android.app.Activity;

public final class ActivityProcessor {
    private ActivityProcessor() {
    }

    /**
     * Called by the main screen before its creation; nothing in the program shows work for it to do.
     */
    public static void process(Activity activity) {
    }
}
