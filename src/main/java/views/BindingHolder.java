/*
 * Holds three views and an int as public final fields. All are set once in the constructor and
 * read directly, with nothing checked or derived.
 */
package views;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the sign-in dialog (dialog_login): the root, the close icon and the sign-in
 * text. kind names the layout the holder was made for.
 */
public final class BindingHolder
{
    public final ConstraintLayout root;
    public final View firstView;
    public final View secondView;
    /**
     * Stored exactly as passed, with no range check in this class.
     */
    public final int kind;

    public BindingHolder(ConstraintLayout root, View firstView, View secondView, int kind)
    {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.kind = kind;
    }
}
