package app.ui;

import android.view.View;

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
                fragment.p0();
                break;
            case 1:
            {
                ProfileFragment fragment = this.fragment;
                P3.e_2 builder = new P3.e_2(fragment.x());
                String text = fragment.D(2132017357);
                i.d_2 alert = (i.d_2) builder.b;
                alert.f = text;
                // The positive and negative buttons get confirm listeners with kinds 0 and 1.
                builder.j(fragment.D(2132017717), new ConfirmChoiceListener(fragment, 0));
                final int startId = 1;
                builder.i(fragment.D(2132017558), new ConfirmChoiceListener(fragment, startId));
                builder.l();
                break;
            }
            default:
                fragment.p0();
                break;
        }
    }
}
