/*
 * Copies a number picker's new value into OptionsFragment's view model, with the mode fixed at
 * construction choosing the field. Mode 0 sets height, 1 sets inches and any other value sets
 * weight. The old value and the picker itself are ignored, and nothing is persisted here.
 */
package app.onboarding;

import android.widget.NumberPicker;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
    public final int switching_field;
    public final OptionsFragment fragment;

    @Override
    public final void onValueChange(final NumberPicker numberPicker, final int oldVal, final int newVal) {
        switch (switching_field) {
            case 0:
                this.fragment.viewModel.height = newVal;
                return;
            case 1:
                this.fragment.viewModel.inches = newVal;
                return;
            default:
                this.fragment.viewModel.weight = newVal;
        }
    }

    public PickerValueListener(final OptionsFragment optionsFragment, final int n_components) {
        this.switching_field = n_components;
        this.fragment = optionsFragment;
    }
}
