/*
 * Shows one onboarding page. onCreate reads a title, a description and an asset file name from the
 * fragment arguments. onCreateView inflates the layout into a view binding, and onViewCreated
 * fills the two text views and loads the image from the app assets with Glide. The three strings
 * and the binding are shared across these lifecycle callbacks, so onCreateView must run before
 * onViewCreated reads binding.
 */
package onboarding;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.databinding.FragmentOnboardingBinding;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

public class OnboardingFragment extends Fragment {

    public String title;
    public String description;
    public String imageAssetName;

    public FragmentOnboardingBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments all three strings stay null, so the text views get null text and the
        // asset path ends in "null".
        final BaseBundle args = getArguments();
        if (args != null) {
            title = args.getString("param1");
            description = getArguments().getString("param2");
            imageAssetName = getArguments().getString("param3");
        }
    }

    // Inflates the layout and looks up the image, description and title views, failing on the first one missing.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflates without attaching to a parent; the passed inflater and container are not used.
        View view = getLayoutInflater().inflate(2131558552, null, false);
        // missingId is moved forward before each lookup, so the exception names the view that was
        // not found.
        int missingId = 2131362263;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgOnboardIntro);
        if (imageView != null) {
            missingId = 2131362852;
            TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, R.id.tvOnboardIntro);
            if (descriptionView != null) {
                missingId = 2131362853;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvOnboardTitle);
                if (titleView != null) {
                    LinearLayout root = (LinearLayout) view;
                    binding = new FragmentOnboardingBinding(root, imageView, descriptionView, titleView);
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((TextView) binding.fourth).setText(title);
        ((TextView) binding.third).setText(description);
        final Context context = requireContext();
        Glide.with(context).load(Uri.parse("file:///android_asset/onboards/" + imageAssetName)).into(binding.second);
    }

}
