/*
 * Abstract CommandArguments subtype, recorded as argument class for actions 1024 and 2048.
 */
package accessibility.compat;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class HtmlElementAction extends CommandArguments {
}
