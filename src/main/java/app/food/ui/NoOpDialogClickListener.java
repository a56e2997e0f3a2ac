/*
 * Dialog button listener whose click does nothing for every kind value. A button given it keeps
 * only the dialog's own default behavior, such as dismissing.
 */
package app.food.ui;

import android.content.DialogInterface;

import com.talnotec.karate.workout.activity.ui.workout.MyWorkoutActivity;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public NoOpDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                break;
            default:
        }
    }
}
