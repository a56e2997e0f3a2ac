package app.onboarding;

import android.widget.NumberPicker;

/**
 * Copies a picker's new value into the holder's settings: mode 0 sets primaryValue, any other mode
 * sets secondaryValue.
 */
public final class SettingsValueListener implements NumberPicker.OnValueChangeListener {
    public final int switching_field;
    public final SettingsHolder holder;

    @Override
    public final void onValueChange(final NumberPicker numberPicker, final int n, final int n2) {
        switch (switching_field) {
            case 0:
                this.holder.viewModel.primaryValue = n2;
                return;
            default:
                this.holder.viewModel.secondaryValue = n2;
        }
    }

    public SettingsValueListener(final SettingsHolder settingsHolder, final int n_components) {
        this.switching_field = n_components;
        this.holder = settingsHolder;
    }
}
