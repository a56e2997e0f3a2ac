package accessibility.compat;

import app.actions.ActionArguments;

/**
 * Marker stored as the argument type of the action with id 16908343. It declares no members.
 */
public abstract class ScrollToPositionAction extends ActionArguments {
}
