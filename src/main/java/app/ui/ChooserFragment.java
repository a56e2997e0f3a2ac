package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.UserUpdateCallback;
import dialog.ThemedDialogFragment;
import views.BindingHolder;

/**
 * Dialog that offers sign-in; the host activity must implement UserUpdateCallback.
 */
public class ChooserFragment extends ThemedDialogFragment
{
    public BindingHolder binding;
    public UserUpdateCallback callback;

    @Override
    public final void N(Context context)
    {
        super.N(context);
        // Attaching to a host without the callback fails at once instead of at the first click.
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
        // Each required child is looked up in order; id tracks the last one tried, so the error
        // names the first view that is missing.
        View view = y().inflate(2131558528, null, false);
        int id = 2131362244;
        ImageView closeIcon = (ImageView) android.support.v4.media.session.a_2.g(view, 2131362244);
        if (closeIcon != null)
        {
            id = 2131362246;
            if ((ImageView) android.support.v4.media.session.a_2.g(view, 2131362246) != null)
            {
                id = 2131362857;
                if ((TextView) android.support.v4.media.session.a_2.g(view, 2131362857) != null)
                {
                    id = 2131362858;
                    if ((TextView) android.support.v4.media.session.a_2.g(view, 2131362858) != null)
                    {
                        id = 2131362860;
                        TextView signInText = (TextView) android.support.v4.media.session.a_2.g(view, 2131362860);
                        if (signInText != null)
                        {
                            ConstraintLayout layout;
                            // Only the close icon and the sign-in text are kept in the binding;
                            // the other lookups only check that the views exist.
                            binding = new BindingHolder(layout = (ConstraintLayout) view, closeIcon, signInText, 12);
                            return layout;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public final void S()
    {
        super.S();
        // Drops the host reference on detach so a late click sees null and skips sign-in.
        callback = null;
    }

    @Override
    public final void a0(Bundle arg, View view)
    {
        ((ImageView) binding.firstView).setOnClickListener(new SignInClickListener(this, 0));
        ((TextView) binding.secondView).setOnClickListener(new SignInClickListener(this, 1));
    }
}
