/*
 * Abstract CommandArguments subtype, recorded as argument class for actions 256 and 512.
 */
package accessibility.compat;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class MovementGranularityAction extends CommandArguments {
}
