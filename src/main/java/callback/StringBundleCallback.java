/*
 * Callback that receives a Bundle of arguments together with a string.
 */
package callback;

import android.os.Bundle;

public interface StringBundleCallback {
    void onStringBundle(Bundle args, String string);
}
