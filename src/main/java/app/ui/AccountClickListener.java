/*
 * Handles clicks on the account dialog's buttons, with kind choosing the action. Kind 1 opens an
 * alert asking to confirm logging out, whose yes and no buttons get ConfirmChoiceListener with
 * kinds 0 and 1. Every other kind simply dismisses the fragment.
 */
package app.ui;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talnotec.karate.workout.R;

public final class AccountClickListener implements View.OnClickListener
{
    /**
     * Fixed at construction; ProfileFragment passes 0 for the close icon, 1 for sign out and 2 for
     * cancel.
     */
    public final int kind;
    public final ProfileFragment fragment;

    public AccountClickListener(ProfileFragment fragment, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        switch (kind)
        {
            case 0:
                fragment.dismiss();
                break;
            case 1:
            {
                ProfileFragment fragment = this.fragment;
                // The alert is built from the fragment's current context, and the fragment itself
                // is not dismissed here, so it stays open behind the alert until a choice is
                // handled.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.getContext());
                String text = fragment.getString(R.string.cust_logout_message);
                builder.setMessage(text);
                builder.setPositiveButton(fragment.getString(R.string.yes), new ConfirmChoiceListener(fragment, 0));
                final int startId = 1;
                builder.setNegativeButton(fragment.getString(R.string.no), new ConfirmChoiceListener(fragment, startId));
                builder.show();
                break;
            }
            default:
                fragment.dismiss();
                break;
        }
    }
}
