/*
 * A dialog click handler whose action is fixed at construction by mode. The same action runs
 * whichever button index is passed.
 */
package workout;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;

/**
 * The day preview's failed-download dialog: mode 0 opens the Wi-Fi settings, any other mode closes
 * the preview.
 */
public final class PreviewDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PreviewActivity activity;

    public PreviewDialogClickListener(PreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (mode == 0) {
            // startActivity throws when no activity handles the Wi-Fi settings intent. The
            // exception is only logged, so the click then does nothing visible.
            try {
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.finish();
        }
    }
}
