/*
 * Abstract CommandArguments subtype, recorded as argument class for action 131072 in
 * AccessibilityActionCompat.
 */
package accessibility.compat;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class SelectionAction extends CommandArguments {
}
