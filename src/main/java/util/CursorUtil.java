/*
 * Scales dp by the display's density factor, so 16 dp on a 2.0 density screen gives 32 px.
 */
package util;

import android.content.Context;

public final class CursorUtil {
    private CursorUtil() {
    }

    /**
     * Converts a size in dp to pixels for the context's screen density.
     */
    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
