package app.food.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;

/**
 * Runs once the dialog is visible, when its buttons exist and can be given new handlers.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final LogMealActivity activity;
    public final i.g dialog;
    public final EditText input;

    public DialogShowListener(LogMealActivity activity, i.g dialog, EditText editText) {
        this.activity = activity;
        this.dialog = dialog;
        this.input = editText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int marker = LogMealActivity.initMarker;
        LogMealActivity activity = this.activity;
        activity.getClass();
        i.g dialog = this.dialog;
        // Replaces the positive button handler so the dialog stays open when the name is empty.
        dialog.f.j.setOnClickListener(new ActionClickListener(activity, this.input, dialog, 0));
    }
}
