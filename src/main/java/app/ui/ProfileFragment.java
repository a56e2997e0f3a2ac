/*
 * Bottom-sheet account dialog that shows the signed-in Firebase user and offers sign out. onAttach
 * requires the host to be a FragmentCallback and onDetach clears it. onCreateView inflates the
 * logout layout and builds a DialogLogoutBinding only when every looked-up child view is found.
 * onViewCreated fills the avatar, name and email from the current user, then gives the close icon,
 * sign-out and cancel texts AccountClickListener kinds 0, 1 and 2.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.talnotec.karate.workout.R;

import app.ads2.DialogLogoutBinding;

import listener.FragmentCallback;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import dialog.ThemedDialogFragment;

public class ProfileFragment extends ThemedDialogFragment
{
    /**
     * Created in onCreateView and read by onViewCreated; it is never assigned if a lookup fails,
     * because the method throws first.
     */
    public DialogLogoutBinding binding;
    /**
     * The host as a FragmentCallback, non-null only while attached.
     */
    public FragmentCallback callback;

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // A host that does not implement FragmentCallback makes attaching fail immediately with a
        // RuntimeException.
        if (context instanceof FragmentCallback) {
            callback = (FragmentCallback) context;
        } else {
            throw new RuntimeException(context.toString()+ " must implement UserUpdateCallback");
        }
    }

    @Override
    public final void onCreate(Bundle ins)
    {
        super.onCreate(ins);
        // setStyle is called in onCreate so the normal style with the bottom-sheet theme is in
        // place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        View view = getLayoutInflater().inflate(R.layout.dialog_logout, null, false);
        // id tracks the value to report: each lookup that passes reassigns it, so on a null result
        // the exception names the value set last.
        int id = 2131362244;
        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
        if (closeIcon != null)
        {
            id = 2131362246;
            // The logo only has to exist; it is not passed into the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_logo) != null)
            {
                id = 2131362247;
                ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_user_avatar);
                if (avatarImage != null)
                {
                    id = 2131362859;
                    TextView cancelText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
                    if (cancelText != null)
                    {
                        id = 2131362862;
                        TextView signOutText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sign_out);
                        if (signOutText != null)
                        {
                            id = 2131362867;
                            TextView userDetailText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_user_email);
                            if (userDetailText != null)
                            {
                                id = 2131362868;
                                TextView userTitleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_user_name);
                                if (userTitleText != null)
                                {
                                    ConstraintLayout constraintLayout;
                                    // Argument order matters: root, close icon, avatar, cancel,
                                    // sign out, then the email text and the name text, which
                                    // onViewCreated reads as emailText and nameText.
                                    binding = new DialogLogoutBinding(constraintLayout = (ConstraintLayout) view, closeIcon, avatarImage, cancelText, signOutText, userDetailText, userTitleText);
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/entry name for the message, and
        // itself throws if the id is not a known resource.
        String resourceName = view.getResources().getResourceName(id);

        String message = "Missing required view with ID: ".concat(resourceName);

        throw new NullPointerException(message);
    }

    @Override
    public final void onDetach()
    {
        super.onDetach();
        callback = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle arg)
    {
        // With no signed-in user, the avatar and texts keep their layout defaults, but the three
        // buttons are still wired below.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        if (user != null)
        {
            // The avatar is loaded from the user's photo URI, cropped to a circle.
            com.bumptech.glide.Glide.with(getContext()).load(user.getPhotoUrl()).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(binding.avatarImage);
            // A null name or email is accepted by setText and leaves that view blank.
            binding.nameText.setText(user.getDisplayName());
            binding.emailText.setText(user.getEmail());
        }

        // Kind 0 closes, kind 1 asks to confirm sign out, and kind 2 falls to
        // AccountClickListener's default branch and also closes.
        binding.closeIcon.setOnClickListener(new AccountClickListener(this, 0));
        binding.signOutText.setOnClickListener(new AccountClickListener(this, 1));
        binding.cancelText.setOnClickListener(new AccountClickListener(this, 2));
    }
}
