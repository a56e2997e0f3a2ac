/*
 * Clickable text span that, when tapped, runs a fixed accessibility action on a node and passes
 * along which span was clicked.
 */
package accessibility.compat;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilitySpan extends ClickableSpan {
    public final int spanId;
    public final AccessibilityNodeInfoCompat node;
    public final int actionId;

    public AccessibilitySpan(final int spanId, final AccessibilityNodeInfoCompat node, final int actionId) {
        this.spanId = spanId;
        this.node = node;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(final View view) {
        final Bundle bundle = new Bundle();
        // The span id travels in the bundle under this key, so the node's action handling can tell
        // which span fired.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.node.performAction(this.actionId, bundle);
    }
}
