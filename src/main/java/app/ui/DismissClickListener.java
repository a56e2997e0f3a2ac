/*
 * Click handler for PauseDialog that, for any kind, dismisses the dialog and then sets its pause
 * state to not paused.
 */
package app.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener
{
    public final int kind;
    public final PauseDialog fragment;

    public DismissClickListener(PauseDialog fragment, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        PauseDialog fragment;
        switch (kind)
        {
            case 0:
                fragment = this.fragment;
                // Every kind takes these same two steps: dismiss first, then clear the pause flag.
                fragment.dismiss();
                fragment.pauseState.setPaused(false);
                break;
            default:
                fragment = this.fragment;
                fragment.dismiss();
                fragment.pauseState.setPaused(false);
                break;
        }
    }
}
