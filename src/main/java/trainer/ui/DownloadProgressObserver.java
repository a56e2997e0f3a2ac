/*
 * Observes WorkManager WorkInfo updates for a download and mirrors them on the owning screen. Mode
 * 0 drives a PreviewTrainingActivity and any other mode a PreviewActivity, with the same steps.
 * Each update reads the PROGRESS integer, sets the progress bar and shows a percentage of the
 * items list size. On SUCCEEDED it re-enables the download button, fills the bar and refreshes the
 * exercise list; on FAILED it shows a no-connection dialog.
 */
package trainer.ui;

import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.WorkInfo;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.trainer.PreviewTrainingActivity;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;

import java.util.ArrayList;

import workout.PreviewDialogClickListener;

public final class DownloadProgressObserver implements Observer {
	/**
	 * The activity passed in must match the mode, a PreviewTrainingActivity for 0 and a
	 * PreviewActivity otherwise, or the cast in onChanged throws ClassCastException.
	 */
	public final int mode;
	public final AppCompatActivity activity;
	/**
	 * Only its size is read: it is the total that PROGRESS is measured against and the value the
	 * bar is filled to on success. With an empty list the float division yields Infinity or NaN
	 * instead of throwing.
	 */
	public final ArrayList items;
	
	public DownloadProgressObserver(AppCompatActivity activity, ArrayList items, int mode) {
		this.mode = mode;
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public final void onChanged(Object obj) {
		switch (mode) {
			case 0:
				WorkInfo workInfo = (WorkInfo) obj;
		        PreviewTrainingActivity activity = (PreviewTrainingActivity) this.activity;
		        Data data = workInfo.getProgress();
		        Log.d("HAHA", "Download id = " + workInfo.getId());
		        // Reads 0 until the worker has published a PROGRESS value.
		        int progress = data.getInt("PROGRESS", 0);
		        ((ProgressBar) activity.binding.progressBar).setProgress(progress);
		        // With 5 of 20 items done, 5 * 100.0f / 20 = 25.0, which %.0f shows as 25%; the
		        // float literal keeps the division from truncating to an integer.
		        float size = progress * 100.0f / this.items.size();
		        ((TextView) activity.binding.progressText).setText(activity.getString(2132017602) + ": " + String.format("%.0f", new Object[] {Float.valueOf(size)}) + "%");
		        // SUCCEEDED and FAILED are checked separately; an update in any other state only
		        // moves the bar and the text.
		        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
		            Toast.makeText(activity, "Download Done!", 0).show();
		            ((FrameLayout) activity.binding.downloadButton).setEnabled(true);
		            ((ProgressBar) activity.binding.progressBar).setProgress(this.items.size());
		            ((TextView) activity.binding.progressText).setText(activity.getString(2132017644));
		            // Rebinds every row of the exercise list once the work has succeeded.
		            activity.exerciseAdapter.notifyDataSetChanged();
		        }
		        if (workInfo.getState() == WorkInfo.State.FAILED) {
		            // BadTokenException is thrown when the activity's window is no longer valid;
		            // it is swallowed and no dialog appears.
		            try {
		                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
		                // The dialog is not cancelable, so the user must pick one of the two
		                // buttons.
		                builder.setCancelable(false);
		                builder.setView(R.layout.view_no_connection);
		                // Mode 1 opens the system Wi-Fi settings, and the negative button's mode 0
		                // finishes the activity.
		                builder.setPositiveButton(activity.getResources().getString(R.string.txt_wifi_settings), new TrainerDialogClickListener(activity, 1));
		                builder.setNegativeButton(activity.getResources().getString(R.string.no), new TrainerDialogClickListener(activity, 0));
		                builder.show();
		            } catch (WindowManager.BadTokenException e) {
		            }
		        }
				return;
			default:
				WorkInfo workInfo2 = (WorkInfo) obj;
		        PreviewActivity activity2 = (PreviewActivity) this.activity;
		        Data data2 = workInfo2.getProgress();
		        int progress2 = data2.getInt("PROGRESS", 0);
		        ((ProgressBar) activity2.binding.progressBar).setProgress(progress2);
		        float size2 = progress2 * 100.0f / this.items.size();
		        ((TextView) activity2.binding.progressText).setText(activity2.getString(2132017602) + ": " + String.format("%.0f", new Object[] {Float.valueOf(size2)}) + "%");
		        if (workInfo2.getState() == WorkInfo.State.SUCCEEDED) {
		            Toast.makeText(activity2, "Download Done!", 0).show();
		            ((FrameLayout) activity2.binding.downloadButton).setEnabled(true);
		            ((ProgressBar) activity2.binding.progressBar).setProgress(this.items.size());
		            ((TextView) activity2.binding.progressText).setText(activity2.getString(2132017644));
		            activity2.exerciseAdapter.notifyDataSetChanged();
		        }
		        if (workInfo2.getState() == WorkInfo.State.FAILED) {
		            try {
		                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity2);
		                builder.setCancelable(false);
		                builder.setView(R.layout.view_no_connection);
		                // These mode values belong to PreviewDialogClickListener, so they need not
		                // mean what TrainerDialogClickListener's 0 and 1 mean.
		                builder.setPositiveButton(activity2.getResources().getString(R.string.txt_wifi_settings), new PreviewDialogClickListener(activity2, 0));
		                builder.setNegativeButton(activity2.getResources().getString(R.string.no), new PreviewDialogClickListener(activity2, 1));
		                builder.show();
		            } catch (WindowManager.BadTokenException ignored) {
		            }
		        }
				return;
		}
	}
}
