/*
 * Gender step of onboarding. onCreateView inflates the layout, checks for the setup image, both
 * option rows and the title text, and binds the two rows. onViewCreated creates the AdHelper and
 * gives each row its own GenderClickListener, mode 0 for the binding's target and mode 1 for its
 * payload. The clicked row becomes opaque while the other dims, and the matching gender value is
 * stored. Fields are filled in lifecycle order: binding in onCreateView, prefs in onViewCreated.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import storage.AdHelper;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.databinding.FragmentGenderSetupBinding;

public class GenderFragment extends Fragment {
    public FragmentGenderSetupBinding binding;
    /**
     * Created in onViewCreated; the click listeners write through it, so it stays null until then.
     */
    public AdHelper prefs;



    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View inflate = this.getLayoutInflater().inflate(2131558547, (ViewGroup)null, false);
        // id of the view being looked up, reported if it is missing
        int id = 2131362256;
        // Lookups run in sequence, and id is moved to the next view's id before each one, so a
        // failure reports the first view not found.
        if ((ImageView)ViewBindings.findChildViewById(inflate, R.id.img_setup) != null) {
            id = 2131362359;
            final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.lnFemale);
            if (linearLayout != null) {
                id = 2131362361;
                final LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.lnMale);
                if (linearLayout2 != null) {
                    id = 2131362798;
                    if ((TextView)ViewBindings.findChildViewById(inflate, R.id.tv_gender_title) != null) {
                        final LinearLayout root = (LinearLayout)inflate;
                        // The image and title are only checked; the binding keeps the root and the
                        // two rows, lnFemale first and lnMale second.
                        this.binding = new FragmentGenderSetupBinding(root, linearLayout, linearLayout2);
                        return root;
                    }
                }
            }
        }
        // For example, if lnMale is missing, id is 2131362361 here and that view's resource name
        // is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        // Built before the listeners are attached, since every click writes through prefs.
        this.prefs = new AdHelper(this.getContext());
        ((LinearLayout)this.binding.target).setOnClickListener(new GenderClickListener(this, 0));
        ((LinearLayout)this.binding.payload).setOnClickListener(new GenderClickListener(this, 1));
    }
}
