package accessibility.compat;

import app.actions.ActionArguments;

/**
 * Marker stored as the argument type of the action with id 16908349. It declares no members.
 */
public abstract class SetProgressAction extends ActionArguments {
}
