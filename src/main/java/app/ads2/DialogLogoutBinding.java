package app.ads2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the profile dialog (dialog_logout).
 */
public final class DialogLogoutBinding
{
    public final ConstraintLayout root;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    public DialogLogoutBinding(ConstraintLayout root, ImageView firstIcon, ImageView secondIcon, TextView firstText,
                               TextView secondText, TextView thirdText, TextView fourthText)
    {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
