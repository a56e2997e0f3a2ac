/*
 * Dialog button handler whose action is fixed by the kind given at construction. Kind 0 signs the
 * current Firebase user out and dismisses the ProfileFragment; any other kind dismisses only the
 * clicked dialog.
 */
package app.ui;

import android.content.DialogInterface;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Sign-out confirmation buttons: kind 0 signs the user out and closes the profile dialog, kind 1
 * only closes the confirmation.
 */
public final class ConfirmChoiceListener implements DialogInterface.OnClickListener
{
    public final int kind;
    public final ProfileFragment fragment;

    public ConfirmChoiceListener(ProfileFragment fragment, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (kind)
        {
            case 0:
                // Sign-out comes before the fragment closes. The which argument is not read, so
                // every button given this listener acts the same.
                FirebaseAuth.getInstance().signOut();
                fragment.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
