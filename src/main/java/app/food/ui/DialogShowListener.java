/*
 * Runs once the favorite-name dialog is visible, because its buttons exist only after it is shown.
 * It rebinds the positive button so a click calls the activity's save-name routine with the
 * dialog's text field and the dialog itself.
 */
package app.food.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final LogMealActivity activity;
    public final AlertDialog dialog;
    public final EditText input;

    public DialogShowListener(LogMealActivity activity, AlertDialog dialog, EditText editText) {
        this.activity = activity;
        this.dialog = dialog;
        this.input = editText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        LogMealActivity activity = this.activity;
        AlertDialog dialog = this.dialog;
        // Replaces the positive button handler so the dialog stays open when the name is empty.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> LogMealActivity.saveFavoriteName(activity, this.input, dialog));
    }
}
