/*
 * Adapts an AccessibilityNodeProviderCompat to the platform AccessibilityNodeProvider. Node
 * creation and focus lookup are forwarded to the host, and the compat result is unwrapped to the
 * platform node. Actions are forwarded and their result returned unchanged, while text search
 * answers null for every query.
 */
package accessibility.compat;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class HostNodeProvider extends AccessibilityNodeProvider {
    public final AccessibilityNodeProviderCompat host;

    public HostNodeProvider(final AccessibilityNodeProviderCompat host) {
        this.host = host;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(final int n) {
        final AccessibilityNodeInfoCompat f = this.host.createAccessibilityNodeInfo(n);
        // A null from the host is passed on as null rather than unwrapped.
        if (f == null) {
            return null;
        }
        return f.unwrap();
    }

    @Override
    public final List findAccessibilityNodeInfosByText(final String s, final int n) {
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(final int n) {
        final AccessibilityNodeInfoCompat l = this.host.findFocus(n);
        if (l == null) {
            return null;
        }
        return l.unwrap();
    }

    @Override
    public final boolean performAction(final int n, final int n2, final Bundle bundle) {
        return this.host.performAction(n, n2, bundle);
    }
}
