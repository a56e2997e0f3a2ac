/*
 * Saves the age picked on a number picker: each value change writes newVal as a string under
 * USER_AGE through the AdHelper's editor and commits it at once, so the latest age is stored on
 * every move.
 */
package app.onboarding;

import android.content.SharedPreferences;
import android.widget.NumberPicker;

import storage.AdHelper;

public final class AgeChangeListener implements NumberPicker.OnValueChangeListener {
    public final AdHelper prefs;

    @Override
    public final void onValueChange(final NumberPicker numberPicker, final int oldVal, final int newVal) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.prefs.editor;
        editor.putString("USER_AGE", String.valueOf(newVal));
        editor.commit();
    }

    public AgeChangeListener(final AdHelper adHelper) {
        this.prefs = adHelper;
    }
}
