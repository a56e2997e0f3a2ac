package app.ui;

/**
 * What PickerDialogFragment requires of the activity that shows it: the custom workout editor
 * implements it, and the dialog writes the picked value back into that editor's plan.
 */
public interface CustomActivityCallback {
}
