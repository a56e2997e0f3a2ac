package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads2.RatingDialogBinding;

import callbacks.UserUpdateCallback;

import com.google.firebase.auth.FirebaseAuth;

import dialog.ThemedDialogFragment;

/**
 * Dialog that shows the signed-in user and offers sign-out; the host must implement
 * UserUpdateCallback.
 */
public class ProfileFragment extends ThemedDialogFragment
{
    public RatingDialogBinding binding;
    public UserUpdateCallback callback;

    @Override
    public final void N(Context context)
    {
        super.N(context);
        // The host is checked on attach, so a click never has to cast a wrong type later.
        if (context instanceof UserUpdateCallback) {
            callback = (UserUpdateCallback) context;
        } else {
            throw new RuntimeException(context.toString()+ " must implement UserUpdateCallback");
        }
    }

    @Override
    public final void O(Bundle ins)
    {
        super.O(ins);
        t0(2132082987);
    }

    @Override
    public final View P(LayoutInflater inflater, ViewGroup parent)
    {
        View view = y().inflate(2131558529, null, false);
        // id is updated before each lookup so the NullPointerException names the exact view that
        // is missing from the layout.
        int id = 2131362244;
        ImageView closeIcon = (ImageView) android.support.v4.media.session.a_2.g(view, 2131362244);
        if (closeIcon != null)
        {
            id = 2131362246;
            if ((ImageView) android.support.v4.media.session.a_2.g(view, 2131362246) != null)
            {
                id = 2131362247;
                ImageView avatarImage = (ImageView) android.support.v4.media.session.a_2.g(view, 2131362247);
                if (avatarImage != null)
                {
                    id = 2131362859;
                    TextView cancelText = (TextView) android.support.v4.media.session.a_2.g(view, 2131362859);
                    if (cancelText != null)
                    {
                        id = 2131362862;
                        TextView signOutText = (TextView) android.support.v4.media.session.a_2.g(view, 2131362862);
                        if (signOutText != null)
                        {
                            id = 2131362867;
                            TextView userDetailText = (TextView) android.support.v4.media.session.a_2.g(view, 2131362867);
                            if (userDetailText != null)
                            {
                                id = 2131362868;
                                TextView userTitleText = (TextView) android.support.v4.media.session.a_2.g(view, 2131362868);
                                if (userTitleText != null)
                                {
                                    ConstraintLayout constraintLayout;
                                    // All seven views must exist before the binding is built; if
                                    // any is missing, none are bound.
                                    binding = new RatingDialogBinding(constraintLayout = (ConstraintLayout) view, closeIcon, avatarImage, cancelText, signOutText, userDetailText, userTitleText);
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);

        String missingId = "Missing required view with ID: ".concat(resourceName);

        throw new NullPointerException(missingId);
    }

    @Override
    public final void S()
    {
        super.S();
        // Cleared on detach to match the assignment in N.
        callback = null;
    }

    @Override
    public final void a0(Bundle arg, View view)
    {
        // With no signed-in user the avatar and text views keep their layout defaults, but the
        // click listeners are still set.
        M5.q_2 user = FirebaseAuth.getInstance().f;

        if (user != null)
        {
            // The avatar is loaded from the user's photo URI with the D2.e_2.C() request options.
            com.bumptech.glide.b_2.e(x()).n(user.D()).a(D2.e_2.C()).J((ImageView) binding.secondIcon);
            N5.f_2 userImpl = (N5.f_2) user;
            ((TextView) binding.fourthText).setText(userImpl.b.c);
            ((TextView) binding.thirdText).setText(userImpl.b.f);
        }

        ((ImageView) binding.firstIcon).setOnClickListener(new AccountClickListener(this, 0));
        ((TextView) binding.secondText).setOnClickListener(new AccountClickListener(this, 1));
        ((TextView) binding.firstText).setOnClickListener(new AccountClickListener(this, 2));
    }
}
