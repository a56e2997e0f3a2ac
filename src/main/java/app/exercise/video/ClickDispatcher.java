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

/**
 * One click listener shared by several screens; kind picks how the owner object is cast and
 * handled, so kind and owner type must be passed together or the cast fails.
 */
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
        switch (i) {
            case 0:
                BMIFragment bMIFragment = (BMIFragment) obj;
                // The gender icons and the weight value all open the same weight entry dialog.
                switch (view.getId()) {
                    case R.id.iv_female /*2131362147*/:
                    case R.id.iv_male /*2131362158*/:
                    case R.id.value_weight /*2131362908*/:
                        new WeightDialog().show(bMIFragment.requireActivity().getSupportFragmentManager(), "enter_weight");
                        break;
                    case R.id.unit_age /*2131362888*/:
                        // Unit indexes: 0 for age, 1 for height, 2 for weight.
                        bMIFragment.bmiHelper.selectUnit(0);
                        bMIFragment.updateViews();
                        break;
                    case R.id.unit_height /*2131362927*/:
                        bMIFragment.bmiHelper.selectUnit(1);
                        bMIFragment.updateViews();
                        break;
                    case R.id.unit_weight /*2131362938*/:
                        bMIFragment.bmiHelper.selectUnit(2);
                        bMIFragment.updateViews();
                        break;
                    case R.id.value_male /*2131362945*/:
                        bMIFragment.bmiHelper.setMale(true);
                        // The listener is optional; views refresh whether or not anyone is
                        // notified.
                        if (bMIFragment.listener != null) {
                            bMIFragment.listener.notifyChanged();
                        }
                        bMIFragment.updateViews();
                        break;
                    case R.id.value_female /*2131362946*/:
                        bMIFragment.bmiHelper.setMale(false);
                        if (bMIFragment.listener != null) {
                            bMIFragment.listener.notifyChanged();
                        }
                        bMIFragment.updateViews();
                        break;
                    default:
                        break;
                }
                return;
            case 1:
                ((ExerciseFragment) obj).onClick(view);
                return;
            case 3:
                ((ExerciseVideoFragment) obj).onClick(view);
                return;
            case 5:
                SearchFragment searchFragment = (SearchFragment) obj;
                EditText editText = searchFragment.editText;
                // Clearing the text and refreshing happen only when the field exists.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchFragment.refresh();
                    return;
                }
                return;
            case 6:
                ((RefreshTask) obj).refresh();
                return;
            default:
                PasswordFragment passwordFragment = (PasswordFragment) obj;
                TextView textView = passwordFragment.passwordView;
                if (textView != null) {
                    // Saves the cursor position because swapping the transformation method moves
                    // the caret to the start.
                    int selectionEnd = textView.getSelectionEnd();
                    textView = passwordFragment.passwordView;
                    // Toggles between masked and plain text: masked becomes plain, anything else
                    // becomes masked.
                    if (textView != null && (textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordFragment.passwordView.setTransformationMethod(null);
                    } else {
                        passwordFragment.passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // A negative end means no selection, so there is nothing to restore.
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
