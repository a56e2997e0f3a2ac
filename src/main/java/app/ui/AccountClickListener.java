package app.ui;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Profile dialog clicks: kind 1 asks for confirmation, every other kind dismisses.
 */
public final class AccountClickListener implements View.OnClickListener
{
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
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.getContext());
                String text = fragment.getString(2132017357);
                builder.setMessage(text);
                // The positive and negative buttons get confirm listeners with kinds 0 and 1.
                builder.setPositiveButton(fragment.getString(2132017717), new ConfirmChoiceListener(fragment, 0));
                final int startId = 1;
                builder.setNegativeButton(fragment.getString(2132017558), new ConfirmChoiceListener(fragment, startId));
                builder.show();
                break;
            }
            default:
                fragment.dismiss();
                break;
        }
    }
}
