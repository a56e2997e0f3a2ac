package accessibility.compat;

import app.actions.ActionArguments;

/**
 * Marker stored as the argument type of action 2097152. It declares no members of its own.
 */
public abstract class SetTextAction extends ActionArguments {
}
