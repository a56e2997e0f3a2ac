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

import app.database.DatabaseRef;

import fragment.HostFragment;

/**
 * Onboarding page with a title, a description and an asset image, all three named by the fragment
 * arguments.
 */
public class OnboardingFragment extends HostFragment {

    public String title;
    public String description;
    public String imageAssetName;

    public DatabaseRef binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments are optional; without them all three fields stay null.
        final BaseBundle args = this.arguments;
        if (args != null) {
            title = args.getString("param1");
            description = this.arguments.getString("param2");
            imageAssetName = this.arguments.getString("param3");
        }
    }

    // Inflates the layout and looks up the image, description and title views, failing on the first one missing.
    @Override
    public final View onCreateView(LayoutInflater layoutInflaterY, ViewGroup viewGroup) {
        View view = getLayoutInflater().inflate(2131558552, null, false);
        // missingId always holds the ID of the lookup in progress, so the exception names exactly
        // that view.
        int missingId = 2131362263;
        ImageView imageView = (ImageView) android.support.v4.media.session.a_2.g(view, 2131362263);
        if (imageView != null) {
            missingId = 2131362852;
            TextView descriptionView = (TextView) android.support.v4.media.session.a_2.g(view, 2131362852);
            if (descriptionView != null) {
                missingId = 2131362853;
                TextView titleView = (TextView) android.support.v4.media.session.a_2.g(view, 2131362853);
                if (titleView != null) {
                    // The cast requires the layout's root to be a LinearLayout, otherwise
                    // ClassCastException.
                    LinearLayout root = (LinearLayout) view;
                    // The views are kept for onViewCreated: fourth is the title, third the
                    // description, second the image.
                    binding = new DatabaseRef(root, imageView, descriptionView, titleView, 29);
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(Bundle bundle, View view) {
        ((TextView) binding.fourth).setText(title);
        ((TextView) binding.third).setText(description);
        // requireContext throws when the fragment is not attached.
        final Context context = requireContext();
        Glide.b(context).c(context).n(Uri.parse("file:///android_asset/onboards/" + imageAssetName)).J((ImageView) binding.second);
    }

}
