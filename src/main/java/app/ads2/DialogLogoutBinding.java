/*
 * Holds the views of the profile dialog layout as final fields. The constructor sets each field
 * once, so callers reach every view without searching the layout.
 */
package app.ads2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the profile dialog (dialog_logout): the close icon (iv_close), the avatar
 * (iv_user_avatar), the cancel and sign-out texts (tv_cancel, tv_sign_out), and the user's email
 * and name (tv_user_email, tv_user_name).
 */
public final class DialogLogoutBinding
{
    public final ConstraintLayout root;
    public final ImageView closeIcon;
    public final ImageView avatarImage;
    public final TextView cancelText;
    public final TextView signOutText;
    public final TextView emailText;
    public final TextView nameText;

    /**
     * Arguments follow the field order; swapping two views of the same type still compiles but
     * puts each view in the wrong field.
     */
    public DialogLogoutBinding(ConstraintLayout root, ImageView closeIcon, ImageView avatarImage, TextView cancelText,
                               TextView signOutText, TextView emailText, TextView nameText)
    {
        this.root = root;
        this.closeIcon = closeIcon;
        this.avatarImage = avatarImage;
        this.cancelText = cancelText;
        this.signOutText = signOutText;
        this.emailText = emailText;
        this.nameText = nameText;
    }
}
