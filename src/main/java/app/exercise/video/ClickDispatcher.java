/*
 * Sends a View click to one of several owners. The kind code given at construction picks the
 * branch, and the owner is cast to the type that branch expects. Kinds 1 and 3 forward the click
 * to fragment handlers, and kind 5 clears a search field and refreshes. Kind 6 only refreshes, and
 * any other kind toggles whether a password is masked.
 */
package app.exercise.video;

import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.food.ui.TimeSetListener;
import app.ui.WeightDialog;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.fragment.BMIFragment;
import com.talnotec.karate.workout.fragment.ReminderFragment;

import java.util.Calendar;

import input.PasswordFragment;
import input.RefreshTask;
import input.SearchFragment;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.owner;
        // Each branch casts owner to its own type, so the owner passed in must match the kind or a
        // ClassCastException is thrown.
        switch (i) {
            case 1:
                ((ExerciseFragment) obj).onClick(view);
                return;
            case 3:
                ((ExerciseVideoFragment) obj).onClick(view);
                return;
            case 5:
                SearchFragment searchFragment = (SearchFragment) obj;
                EditText editText = searchFragment.editText;
                // With no edit text, nothing is cleared and refresh is skipped as well.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Refresh runs after the clear, so it sees the empty text.
                    searchFragment.refresh();
                    return;
                }
                return;
            case 6:
                ((RefreshTask) obj).refresh();
                return;
            default:
                // Every kind not listed above falls here, so a new kind without its own case is
                // treated as a password toggle.
                PasswordFragment passwordFragment = (PasswordFragment) obj;
                TextView textView = passwordFragment.passwordView;
                if (textView != null) {
                    // The caret position is read before the transformation method changes so it
                    // can be put back afterwards. getSelectionEnd returns -1 when there is no
                    // selection, hence the check below.
                    int selectionEnd = textView.getSelectionEnd();
                    textView = passwordFragment.passwordView;
                    // Toggle: a masked field becomes plain, and anything else, including no method
                    // at all, becomes masked.
                    if (textView != null && (textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordFragment.passwordView.setTransformationMethod(null);
                    } else {
                        passwordFragment.passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordFragment.passwordView.setSelection(selectionEnd);
                    }
                    passwordFragment.refresh();
                    return;
                }
                return;
        }
    }
}
