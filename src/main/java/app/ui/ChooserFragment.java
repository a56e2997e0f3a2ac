/*
 * Bottom-sheet dialog that offers sign-in: it requires its host to implement FragmentCallback,
 * inflates the login layout, checks its child views, and wires the close icon and sign-in text to
 * SignInClickListener. The callback field is set in onAttach and cleared in onDetach, and
 * SignInClickListener reads it to reach the host. binding is set in onCreateView and read in
 * onViewCreated, so that lifecycle order must hold.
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

import listener.FragmentCallback;
import dialog.ThemedDialogFragment;
import views.BindingHolder;

public class ChooserFragment extends ThemedDialogFragment
{
    /**
     * Set only after every lookup in onCreateView succeeds; firstView is the close icon and
     * secondView is the sign-in text.
     */
    public BindingHolder binding;
    public FragmentCallback callback;

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // A host that is not a FragmentCallback makes attaching fail at once with a
        // RuntimeException, rather than failing later on a click.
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
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        // Inflated with no parent, so the ConstraintLayout root is returned as the fragment's
        // view.
        View view = getLayoutInflater().inflate(R.layout.dialog_login, null, false);
        // id is reassigned after each lookup that passes, so if a lookup returns null the
        // exception below names the value set last before that check.
        int id = 2131362244;
        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
        if (closeIcon != null)
        {
            id = 2131362246;
            // The logo and the backup texts only have to exist; they are not kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_logo) != null)
            {
                id = 2131362857;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_backup_desc) != null)
                {
                    id = 2131362858;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_backup_title) != null)
                    {
                        id = 2131362860;
                        TextView signInText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sign_in);
                        if (signInText != null)
                        {
                            ConstraintLayout layout;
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
    public final void onDetach()
    {
        super.onDetach();
        // Dropping the host reference after detach; SignInClickListener then sees null and only
        // dismisses.
        callback = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle arg)
    {
        ((ImageView) binding.firstView).setOnClickListener(new SignInClickListener(this, 0));
        ((TextView) binding.secondView).setOnClickListener(new SignInClickListener(this, 1));
    }
}
