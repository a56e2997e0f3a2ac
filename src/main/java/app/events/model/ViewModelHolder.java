/*
 * Immutable wrapper around one MessageEvent reference, set once at construction.
 */
package app.events.model;

public final class ViewModelHolder {
    public final MessageEvent viewModel;

    public ViewModelHolder(MessageEvent viewModel) {
        this.viewModel = viewModel;
    }

}
