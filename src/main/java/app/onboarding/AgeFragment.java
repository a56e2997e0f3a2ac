/*
 * Age step of onboarding. onCreateView inflates the layout, confirms that the setup image and the
 * year picker exist, and keeps the picker in an AgeBinding. onViewCreated then limits the picker
 * to 6 to 50, starts it at 20 and attaches an AgeChangeListener so each change is stored. The
 * binding field is set only by onCreateView, which must run before onViewCreated reads it.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.talnotec.karate.workout.R;

import storage.AdHelper;

import views.AgeBinding;

public class AgeFragment extends Fragment {
    public AgeBinding binding;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View inflate = this.getLayoutInflater().inflate(2131558572, (ViewGroup)null, false);
        // id of the view being looked up, reported if it is missing
        int id = 2131362256;
        // The image is only checked for presence; it is not kept in the binding.
        if ((ImageView)ViewBindings.findChildViewById(inflate, R.id.img_setup) != null) {
            id = 2131362520;
            final NumberPicker numberPicker = (NumberPicker)ViewBindings.findChildViewById(inflate, R.id.npYearOld);
            if (numberPicker != null) {
                final LinearLayout root = (LinearLayout)inflate;
                this.binding = new AgeBinding(root, numberPicker);
                return root;
            }
        }
        // Reached when either lookup fails; id still holds the id of the first missing view, so
        // the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        // requireContext throws if the fragment is not attached. The listener is attached after
        // the start value is set, so USER_AGE is written only when the picker value changes
        // afterwards.
        final AdHelper adHelper = new AdHelper(this.requireContext());
        ((NumberPicker)this.binding.picker).setMinValue(6);
        ((NumberPicker)this.binding.picker).setMaxValue(50);
        ((NumberPicker)this.binding.picker).setValue(20);
        ((NumberPicker)this.binding.picker).setOnValueChangedListener(new AgeChangeListener(adHelper));
    }
}
