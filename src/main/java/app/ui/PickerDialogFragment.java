package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import app.click.SwitchClickListener;
import app.database.DatabaseRef;
import fragment.BaseDialogFragment;
import helpers.AdHelper;
import picker.PickerValueChangeListener;
import com.talnotec.karate.workout.model.ExerciseRef;

public class PickerDialogFragment extends BaseDialogFragment {
    public ExerciseRef action;
    public DatabaseRef binding;
    public CustomActivityCallback listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CustomActivityCallback) {
            this.listener = (CustomActivityCallback) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = getLayoutInflater().inflate(2131558522, null, false);
        int viewId = 2131361965;
        Button button = (Button) android.support.v4.media.session.a_2.g(inflate, 2131361965);
        if (button != null) {
            viewId = 2131361977;
            Button button2 = (Button) android.support.v4.media.session.a_2.g(inflate, 2131361977);
            if (button2 != null) {
                viewId = 2131362525;
                NumberPicker numberPicker = (NumberPicker) android.support.v4.media.session.a_2.g(inflate, 2131362525);
                if (numberPicker != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    this.binding = new DatabaseRef(linearLayout, button, button2, numberPicker, 28);
                    return linearLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroyView() {
        Dialog dialog = this.dialog;
        if (dialog != null && isAdded()) {
            dialog.setDismissMessage((Message) null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public final void onViewCreated(Bundle bundle, View view) {
        ((NumberPicker) this.binding.third).setMaxValue(300);
        ((NumberPicker) this.binding.third).setMinValue(10);
        ((NumberPicker) this.binding.third).setValue(this.action.value);
        ((NumberPicker) this.binding.third).setOnValueChangedListener(new PickerValueChangeListener(this, 1));
        ((Button) this.binding.first).setOnClickListener(new SwitchClickListener(this, 23));
        ((Button) this.binding.second).setOnClickListener(new SwitchClickListener(this, 23));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        onCreateDialog.getWindow().requestFeature(1);
        Bundle bundle2 = this.arguments;
        if (bundle2 != null) {
            this.action = (ExerciseRef) bundle2.getParcelable("ACTION");
        }
        AdHelper.setup(getContext());
        return onCreateDialog;
    }
}
