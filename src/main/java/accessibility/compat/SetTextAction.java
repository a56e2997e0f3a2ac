/*
 * Abstract CommandArguments subtype, recorded as argument class for action 2097152 in
 * AccessibilityActionCompat.
 */
package accessibility.compat;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class SetTextAction extends CommandArguments {
}
