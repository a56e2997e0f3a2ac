/*
 * Copies a number picker's new value into a SettingsHolder's view model. Mode 0 stores it as
 * primaryValue and any other mode stores it as secondaryValue. Only newVal is used, and each
 * change overwrites the previous value.
 */
package app.onboarding;

import android.widget.NumberPicker;

public final class SettingsValueListener implements NumberPicker.OnValueChangeListener {
    public final int switching_field;
    public final SettingsHolder holder;

    @Override
    public final void onValueChange(final NumberPicker numberPicker, final int oldVal, final int newVal) {
        switch (switching_field) {
            case 0:
                this.holder.viewModel.primaryValue = newVal;
                return;
            default:
                this.holder.viewModel.secondaryValue = newVal;
        }
    }

    public SettingsValueListener(final SettingsHolder settingsHolder, final int n_components) {
        this.switching_field = n_components;
        this.holder = settingsHolder;
    }
}
