/*
 * Click handler for the no-connection dialog on PreviewTrainingActivity: mode 0 finishes the
 * activity, and any other mode opens the system Wi-Fi settings.
 */
package trainer.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.talnotec.karate.workout.activity.ui.trainer.PreviewTrainingActivity;

public final class TrainerDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PreviewTrainingActivity activity;
    
    public TrainerDialogClickListener(PreviewTrainingActivity activity, int type) {
        mode = type;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    	switch (mode) {
    		case 0:
		        this.activity.finish();
		        return;
		   default:
		        // Any exception from starting settings, such as ActivityNotFoundException when
		        // nothing handles the action, is printed and the click does nothing else.
		        try {
		            Intent intent = new Intent("android.settings.WIFI_SETTINGS");
		            this.activity.startActivity(intent);
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
		}
    }
}
