/*
 * Click listener for the two gender rows of GenderFragment. Mode 0 makes the target row fully
 * opaque, dims the payload row to 0.3 and stores USER_GENDER as "1". Any other mode does the
 * reverse and stores "0". It reads the fragment's binding and prefs on every click, so both must
 * already be set.
 */
package app.onboarding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

public final class GenderClickListener implements View.OnClickListener {
    public final int switching_field;
    public final GenderFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (switching_field) {
            case 0: {
                // highlight the first option and store gender "1"
                ((LinearLayout) this.fragment.binding.target).setAlpha(1.0F);
                ((LinearLayout) this.fragment.binding.payload).setAlpha(0.3F);
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.fragment.prefs.editor;
                editor.putString("USER_GENDER", String.valueOf(1));
                // commit writes synchronously, so the choice is saved before the click handler
                // returns.
                editor.commit();
                return;
            }
            default: {
                // highlight the second option and store gender "0"
                ((LinearLayout) this.fragment.binding.target).setAlpha(0.3F);
                ((LinearLayout) this.fragment.binding.payload).setAlpha(1.0F);
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.fragment.prefs.editor;
                editor.putString("USER_GENDER", String.valueOf(0));
                editor.commit();
                return;
            }
        }
    }

    /**
     * Mode 0 is given to the target row and mode 1 to the payload row by GenderFragment.
     */
    public GenderClickListener(GenderFragment genderFragment, int n_components) {
        this.switching_field = n_components;
        this.fragment = genderFragment;
    }
}
