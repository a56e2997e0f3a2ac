/*
 * Level step of onboarding. onCreateView inflates the layout and checks, one by one, that all
 * eleven level buttons, the level image and the radio group exist, then binds only the root and
 * the group. onViewCreated creates the AdHelper and hooks a CheckedChangeListener in mode 0 to the
 * group. Each checked button then has its id mapped to a level, which is written through
 * prefs.setLevel. The buttons are looked up only to confirm they exist; the group's checked id is
 * what carries the choice.
 */
package app.onboarding;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import bindings.LevelBinding;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.talnotec.karate.workout.R;

import storage.AdHelper;

public class LevelFragment extends Fragment {
    public LevelBinding binding;
    /**
     * Assigned in onViewCreated and read by CheckedChangeListener on each check, so no level can
     * be saved before then.
     */
    public AdHelper prefs;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View inflate = this.getLayoutInflater().inflate(2131558556, (ViewGroup)null, false);
        // id of the view being looked up, reported if it is missing
        int id = 2131362006;
        if ((RadioButton)ViewBindings.findChildViewById(inflate, R.id.btn_level_1) != null) {
            id = 2131362007;
            if ((RadioButton)ViewBindings.findChildViewById(inflate, R.id.btn_level_10) != null) {
                id = 2131362008;
                if ((RadioButton)ViewBindings.findChildViewById(inflate, R.id.btn_level_11) != null) {
                    id = 2131362009;
                    if ((RadioButton)ViewBindings.findChildViewById(inflate, R.id.btn_level_2) != null) {
                        id = 2131362010;
                        if ((RadioButton)ViewBindings.findChildViewById(inflate, R.id.btn_level_3) != null) {
                            id = 2131362011;
                            if ((RadioButton)ViewBindings.findChildViewById(inflate, R.id.btn_level_4) != null) {
                                id = 2131362012;
                                if ((RadioButton)ViewBindings.findChildViewById(inflate, R.id.btn_level_5) != null) {
                                    id = 2131362013;
                                    if ((RadioButton)ViewBindings.findChildViewById(inflate, R.id.btn_level_6) != null) {
                                        id = 2131362014;
                                        if ((RadioButton)ViewBindings.findChildViewById(inflate, R.id.btn_level_7) != null) {
                                            id = 2131362015;
                                            if ((RadioButton)ViewBindings.findChildViewById(inflate, R.id.btn_level_8) != null) {
                                                id = 2131362016;
                                                if ((RadioButton)ViewBindings.findChildViewById(inflate, R.id.btn_level_9) != null) {
                                                    id = 2131362253;
                                                    // The image is only checked for presence, like the
                                                    // buttons.
                                                    if ((ImageView)ViewBindings.findChildViewById(inflate, R.id.img_level) != null) {
                                                        id = 2131362648;
                                                        final RadioGroup radioGroup = (RadioGroup)ViewBindings.findChildViewById(inflate, R.id.rd_push_level);
                                                        if (radioGroup != null) {
                                                            final LinearLayout root = (LinearLayout)inflate;
                                                            // Only the group is kept; the individual buttons are
                                                            // reached through the checked id it reports.
                                                            this.binding = new LevelBinding(root, radioGroup);
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if btn_level_3 is missing, id is 2131362010 at this point and the message
        // names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        // prefs is set before the listener is attached, so the listener never finds it null. Mode
        // 0 selects the level branch of CheckedChangeListener.
        this.prefs = new AdHelper(this.getContext());
        ((SharedPreferences)this.prefs.preferences).getInt("TKD_LEVEL", 1);
        ((RadioGroup)this.binding.radioGroup).setOnCheckedChangeListener(new CheckedChangeListener(0, this));
    }
}
