/*
 * Carries three values for the settings screen's backup row. It has no behaviour of its own, only
 * final fields set once by the constructor.
 */
package listeners;

import com.google.firebase.auth.FirebaseUser;
import com.talnotec.karate.workout.activity.ui.settings.SettingFragment;

/**
 * The backup row's account action: holds the settings screen and the user signed in when the row
 * was last set up (null when nobody is signed in). mode is 0 when set on creation, 1 after an
 * update.
 */
public final class BackupToggleListener
{
    public final SettingFragment settings;
    public final FirebaseUser listener;
    public final int mode;

    public BackupToggleListener(SettingFragment settings, FirebaseUser listener, int mode)
    {
        this.settings = settings;
        this.listener = listener;
        this.mode = mode;
    }
}
