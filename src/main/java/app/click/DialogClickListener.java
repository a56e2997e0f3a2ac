/*
 * Routes the positive click of a confirmation dialog by kind; only kind 2 does anything, and the
 * button index is not read.
 */
package app.click;

import android.content.DialogInterface;

import com.talnotec.karate.workout.activity.ui.history.HistoryActivity;

/**
 * Positive button of a confirmation dialog; kind 2 is the history screen's "delete all".
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            // Deletes every stored history row through the history screen's repository.
            case 2:
                ((HistoryActivity) target).viewModel.repository.deleteAll();
                return;
        }
    }
}
