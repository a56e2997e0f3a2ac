/*
 * Reacts to touch-exploration changes by adjusting whether a RefreshTask's end icon is important
 * for accessibility. It does so only while that task's AutoCompleteTextView is present and not
 * editable. Equality follows the wrapped delegate.
 */
package accessibility.compat;

import app.compat.ViewSupport;
import app.delegates.EditTextDelegate;
import app.executor.ViewUtils;
import app.tasks.RefreshTask;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import java.util.WeakHashMap;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final EditTextDelegate delegate;

    public TouchExplorationListener(final EditTextDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Equal when both wrap equal delegates, and hashCode uses the same delegate, so a new listener
     * around that delegate matches an existing one in hashed collections; a null delegate makes
     * hashCode throw.
     */
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof TouchExplorationListener && this.delegate.equals(((TouchExplorationListener)o).delegate));
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(final boolean b) {
        // The delegate's target must be a RefreshTask or this cast throws; a missing text view
        // skips the update entirely.
        final RefreshTask refreshTask = (RefreshTask)this.delegate.target;
        final AutoCompleteTextView h = refreshTask.autoCompleteTextView;
        if (h != null && !ViewUtils.isEditable(h)) {
            int n;
            if (b) {
                n = 2;
            }
            else {
                n = 1;
            }
            WeakHashMap viewMap = ViewSupport.viewMap;
            refreshTask.endIconView.setImportantForAccessibility(n);
        }
    }
}
