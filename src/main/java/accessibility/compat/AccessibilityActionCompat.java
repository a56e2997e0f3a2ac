/*
 * Wraps accessibility actions in objects that pair an integer id with a platform
 * AccessibilityNodeInfo.AccessibilityAction, an optional label and an optional argument class. The
 * static initializer builds one instance per known action when the class loads; ten are kept in
 * public constants and the others are constructed without being kept in a field. Actions that
 * exist only on newer releases are read from the platform when Build.VERSION.SDK_INT is high
 * enough. On older releases the constructor builds an AccessibilityAction locally from the id.
 * Equality and hashing go through the wrapped platform action, and toString names the action by
 * id, falling back to its label.
 */
package accessibility.compat;

import app.compat.ApiCompat;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat clearFocusAction;
    public static final AccessibilityActionCompat clickAction;
    public static final AccessibilityActionCompat collapseAction;
    public static final AccessibilityActionCompat dismissAction;
    public static final AccessibilityActionCompat expandAction;
    public static final AccessibilityActionCompat focusAction;
    public static final AccessibilityActionCompat scrollBackwardAction;
    public static final AccessibilityActionCompat scrollDownAction;
    public static final AccessibilityActionCompat scrollForwardAction;
    public static final AccessibilityActionCompat scrollUpAction;
    /**
     * The id given to the constructor; getId reads the wrapped platform action rather than this
     * field.
     */
    public final int id;
    /**
     * Argument class for actions that take arguments, such as MovementGranularityAction for ids
     * 256 and 512; null for actions built without one.
     */
    public final Class handlerClass;
    /**
     * Stored as passed; the constructor's separate string argument, not this label, becomes the
     * label of a locally built platform action.
     */
    public final ActionLabel label;
    /**
     * Held as Object and cast to AccessibilityNodeInfo.AccessibilityAction by getId and toString;
     * the constructor never leaves it null.
     */
    public final Object platformAction;
    
    static {
        focusAction = new AccessibilityActionCompat(1);
        clearFocusAction = new AccessibilityActionCompat(2);
        new AccessibilityActionCompat(4);
        new AccessibilityActionCompat(8);
        clickAction = new AccessibilityActionCompat(16);
        new AccessibilityActionCompat(32);
        new AccessibilityActionCompat(64);
        new AccessibilityActionCompat(128);
        new AccessibilityActionCompat(256, MovementGranularityAction.class);
        new AccessibilityActionCompat(512, MovementGranularityAction.class);
        new AccessibilityActionCompat(1024, HtmlElementAction.class);
        new AccessibilityActionCompat(2048, HtmlElementAction.class);
        scrollForwardAction = new AccessibilityActionCompat(4096);
        scrollBackwardAction = new AccessibilityActionCompat(8192);
        new AccessibilityActionCompat(16384);
        new AccessibilityActionCompat(32768);
        new AccessibilityActionCompat(65536);
        new AccessibilityActionCompat(131072, SelectionAction.class);
        expandAction = new AccessibilityActionCompat(262144);
        collapseAction = new AccessibilityActionCompat(524288);
        dismissAction = new AccessibilityActionCompat(1048576);
        new AccessibilityActionCompat(2097152, SetTextAction.class);
        // SDK level read once and reused for every version check below.
        final int sdk_INT = Build.VERSION.SDK_INT;
        AccessibilityNodeInfo.AccessibilityAction action_SHOW_ON_SCREEN = AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN;
        new AccessibilityActionCompat(action_SHOW_ON_SCREEN, 16908342, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action_SCROLL_TO_POSITION = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION;
        new AccessibilityActionCompat(action_SCROLL_TO_POSITION, 16908343, null, null, ScrollToPositionAction.class);
        AccessibilityNodeInfo.AccessibilityAction action_SCROLL_UP = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP;
        scrollUpAction = new AccessibilityActionCompat(action_SCROLL_UP, 16908344, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action_SCROLL_LEFT = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT;
        new AccessibilityActionCompat(action_SCROLL_LEFT, 16908345, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action_SCROLL_DOWN = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN;
        scrollDownAction = new AccessibilityActionCompat(action_SCROLL_DOWN, 16908346, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action_SCROLL_RIGHT = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT;
        new AccessibilityActionCompat(action_SCROLL_RIGHT, 16908347, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action_PAGE_UP;
        // Below API 29 the local stays null, so the constructor builds
        // AccessibilityAction(16908358, null) itself; on API 28, for example, the instance still
        // exists and getId reports 16908358.
        if (sdk_INT >= 29) {
            action_PAGE_UP = AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
        }
        else {
            action_PAGE_UP = null;
        }
        new AccessibilityActionCompat(action_PAGE_UP, 16908358, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action_PAGE_DOWN;
        if (sdk_INT >= 29) {
            action_PAGE_DOWN = AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN;
        }
        else {
            action_PAGE_DOWN = null;
        }
        new AccessibilityActionCompat(action_PAGE_DOWN, 16908359, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action_PAGE_LEFT;
        if (sdk_INT >= 29) {
            action_PAGE_LEFT = AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT;
        }
        else {
            action_PAGE_LEFT = null;
        }
        new AccessibilityActionCompat(action_PAGE_LEFT, 16908360, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action_PAGE_RIGHT;
        if (sdk_INT >= 29) {
            action_PAGE_RIGHT = AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT;
        }
        else {
            action_PAGE_RIGHT = null;
        }
        new AccessibilityActionCompat(action_PAGE_RIGHT, 16908361, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action_CONTEXT_CLICK = AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK;
        new AccessibilityActionCompat(action_CONTEXT_CLICK, 16908348, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action_SET_PROGRESS;
        // Same pattern with a lower threshold: from API 24 the platform ACTION_SET_PROGRESS is
        // wrapped, otherwise a local action with id 16908349 is built, and either way
        // SetProgressAction is recorded as the argument class.
        if (sdk_INT >= 24) {
            action_SET_PROGRESS = AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS;
        }
        else {
            action_SET_PROGRESS = null;
        }
        new AccessibilityActionCompat(action_SET_PROGRESS, 16908349, null, null, SetProgressAction.class);
        AccessibilityNodeInfo.AccessibilityAction action_MOVE_WINDOW;
        if (sdk_INT >= 26) {
            action_MOVE_WINDOW = AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW;
        }
        else {
            action_MOVE_WINDOW = null;
        }
        new AccessibilityActionCompat(action_MOVE_WINDOW, 16908354, null, null, MoveWindowAction.class);
        AccessibilityNodeInfo.AccessibilityAction action_SHOW_TOOLTIP;
        if (sdk_INT >= 28) {
            action_SHOW_TOOLTIP = AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP;
        }
        else {
            action_SHOW_TOOLTIP = null;
        }
        new AccessibilityActionCompat(action_SHOW_TOOLTIP, 16908355, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action_HIDE_TOOLTIP;
        if (sdk_INT >= 28) {
            action_HIDE_TOOLTIP = AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP;
        }
        else {
            action_HIDE_TOOLTIP = null;
        }
        new AccessibilityActionCompat(action_HIDE_TOOLTIP, 16908356, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action_PRESS_AND_HOLD;
        // The remaining gates are API 30 for press-and-hold and IME enter, 32 for the three drag
        // actions and 33 for text suggestions, each falling back to a locally built action below
        // its level.
        if (sdk_INT >= 30) {
            action_PRESS_AND_HOLD = AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD;
        }
        else {
            action_PRESS_AND_HOLD = null;
        }
        new AccessibilityActionCompat(action_PRESS_AND_HOLD, 16908357, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action_IME_ENTER;
        if (sdk_INT >= 30) {
            action_IME_ENTER = AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER;
        }
        else {
            action_IME_ENTER = null;
        }
        new AccessibilityActionCompat(action_IME_ENTER, 16908372, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action_DRAG_START;
        if (sdk_INT >= 32) {
            action_DRAG_START = AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START;
        }
        else {
            action_DRAG_START = null;
        }
        new AccessibilityActionCompat(action_DRAG_START, 16908373, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action_DRAG_DROP;
        if (sdk_INT >= 32) {
            action_DRAG_DROP = AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP;
        }
        else {
            action_DRAG_DROP = null;
        }
        new AccessibilityActionCompat(action_DRAG_DROP, 16908374, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action_DRAG_CANCEL;
        if (sdk_INT >= 32) {
            action_DRAG_CANCEL = AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL;
        }
        else {
            action_DRAG_CANCEL = null;
        }
        new AccessibilityActionCompat(action_DRAG_CANCEL, 16908375, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action_SHOW_TEXT_SUGGESTIONS;
        if (sdk_INT >= 33) {
            action_SHOW_TEXT_SUGGESTIONS = AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
        }
        else {
            action_SHOW_TEXT_SUGGESTIONS = null;
        }
        new AccessibilityActionCompat(action_SHOW_TEXT_SUGGESTIONS, 16908376, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction scrollInDirectionAction;
        // Only from API 34 is the action obtained through ApiCompat; on older releases the locally
        // built fallback with id 16908377 is used.
        if (sdk_INT >= 34) {
            scrollInDirectionAction = ApiCompat.getScrollInDirectionAction();
        }
        else {
            scrollInDirectionAction = null;
        }
        new AccessibilityActionCompat(scrollInDirectionAction, 16908377, null, null, null);
    }
    
    /**
     * Shorthand for an action with no platform object, label or argument class, so the platform
     * action is built locally from n with a null label.
     */
    public AccessibilityActionCompat(final int n) {
        this(null, n, null, null, null);
    }
    
    /**
     * As the one-argument form, but also records an argument class, as used for the selection and
     * set-text entries.
     */
    public AccessibilityActionCompat(final int n, final Class clazz) {
        this(null, n, null, null, clazz);
    }
    
    /**
     * A null platformAction makes this constructor create new AccessibilityAction(n, s), so s
     * matters only in that case; a non-null one is kept as is and s is ignored, while id stores n
     * either way.
     */
    public AccessibilityActionCompat(final Object platformAction, final int n, final String s, final ActionLabel label, final Class handlerClass) {
        this.id = n;
        this.label = label;
        if (platformAction == null) {
            this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(n, s);
        }
        else {
            this.platformAction = platformAction;
        }
        this.handlerClass = handlerClass;
    }
    
    /**
     * For instances built by the two int constructors the result equals n, because the locally
     * built platform action carries that id.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction)this.platformAction).getId();
    }
    
    /**
     * Two wrappers are equal when their platform actions are equal by the platform's equals; id,
     * label and handlerClass are not compared, so wrappers that differ only in argument class
     * still match.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof AccessibilityActionCompat)) {
            return false;
        }
        final Object platformAction = ((AccessibilityActionCompat)o).platformAction;
        final Object platformAction2 = this.platformAction;
        if (platformAction2 == null) {
            if (platformAction != null) {
                return false;
            }
        }
        else if (!platformAction2.equals(platformAction)) {
            return false;
        }
        return true;
    }
    
    /**
     * Hash of the platform action, consistent with equals, which compares only that object.
     */
    @Override
    public final int hashCode() {
        final Object platformAction = this.platformAction;
        int hashCode;
        if (platformAction != null) {
            hashCode = platformAction.hashCode();
        }
        else {
            hashCode = 0;
        }
        return hashCode;
    }
    
    /**
     * Produces "AccessibilityActionCompat: " followed by the name
     * AccessibilityNodeHolder.actionName gives for the id field; when that name is
     * "ACTION_UNKNOWN" and the platform action has a label, the label text is used instead, and
     * with no label "ACTION_UNKNOWN" stays.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        String s = AccessibilityNodeHolder.actionName(this.id);
        if (s.equals("ACTION_UNKNOWN")) {
            final Object platformAction = this.platformAction;
            // Both getLabel calls read the same object, so a null label here skips the
            // replacement.
            if (((AccessibilityNodeInfo.AccessibilityAction)platformAction).getLabel() != null) {
                s = ((AccessibilityNodeInfo.AccessibilityAction)platformAction).getLabel().toString();
            }
        }
        return sb.append(s).toString();
    }
}
