/*
 * Callback that receives a Bundle of arguments through its single method.
 */
package callback;

import android.os.Bundle;

public interface BundleCallback {
    void onBundle(Bundle args);
}
