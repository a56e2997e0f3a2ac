/*
 * Node provider that keeps HostNodeProvider's forwarding to a compat provider but replaces the
 * extra-data callback with an empty one, so nodes come back without any requested extra data.
 */
package accessibility.compat;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ExtraDataNodeProvider extends HostNodeProvider {
    public ExtraDataNodeProvider(final AccessibilityNodeProviderCompat levelBinding) {
        super(levelBinding);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(final int n, AccessibilityNodeInfo accessibilityNodeInfo, final String s, final Bundle bundle) {
        // No extra data is added to the node.
    }
}
