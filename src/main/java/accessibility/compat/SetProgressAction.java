/*
 * Abstract CommandArguments subtype, recorded as argument class for the set-progress action.
 */
package accessibility.compat;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class SetProgressAction extends CommandArguments {
}
