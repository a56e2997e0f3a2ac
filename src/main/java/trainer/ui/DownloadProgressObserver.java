package trainer.ui;

import F1.J_2;
import F1.K;
import F1.k_2;

import P3.e_2;

import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.talnotec.karate.workout.activity.ui.trainer.PreviewTrainingActivity;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;

import i.d_2;
import i.j;

import java.util.ArrayList;

import workout.PreviewDialogClickListener;

/**
 * Watches work progress for one of two screens; mode 0 drives the trainer preview, any other mode
 * the workout preview.
 */
public final class DownloadProgressObserver implements Observer {
	public final int mode;
	public final j activity;
	public final ArrayList items;
	
	public DownloadProgressObserver(j activity, ArrayList items, int mode) {
		this.mode = mode;
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public final void onChanged(Object obj) {
		switch (mode) {
			case 0:
				K workInfo = (K) obj;
		        PreviewTrainingActivity activity = (PreviewTrainingActivity) this.activity;
		        k_2 data = workInfo.e;
		        Log.d("HAHA", "Download id = " + workInfo.a);
		        // PROGRESS counts finished items, so it is divided by the list size to give a
		        // percentage.
		        int progress = data.b("PROGRESS");
		        ((ProgressBar) activity.binding.progressBar).setProgress(progress);
		        // For example 3 of 12 items gives 25.0, shown as "25%". An empty list makes this
		        // divide by zero, giving Infinity or NaN.
		        float size = progress * 100.0f / this.items.size();
		        ((TextView) activity.binding.progressText).setText(activity.getString(2132017602) + ": " + String.format("%.0f", new Object[] {Float.valueOf(size)}) + "%");
		        // On success the bar is filled to the full item count and the adapter is
		        // refreshed.
		        if (workInfo.b == J_2.SUCCEEDED) {
		            Toast.makeText(activity, "Download Done!", 0).show();
		            ((FrameLayout) activity.binding.downloadButton).setEnabled(true);
		            ((ProgressBar) activity.binding.progressBar).setProgress(this.items.size());
		            ((TextView) activity.binding.progressText).setText(activity.getString(2132017644));
		            activity.adapter.e();
		        }
		        // On failure it offers retry through Wi-Fi settings, or closing the screen; the
		        // dialog cannot be cancelled.
		        if (workInfo.b == J_2.FAILED) {
		            try {
		                e_2 builder = new e_2(activity);
		                d_2 dialog = (d_2) builder.b;
		                dialog.m = false;
		                dialog.t = null;
		                dialog.s = 2131558739;
		                builder.j(activity.getResources().getString(2132017645), new TrainerDialogClickListener(activity, 1));
		                builder.i(activity.getResources().getString(2132017558), new TrainerDialogClickListener(activity, 0));
		                builder.l();
		            } catch (WindowManager.BadTokenException e) {
		            }
		        }
				return;
			default:
				K workInfo2 = (K) obj;
		        PreviewActivity activity2 = (PreviewActivity) this.activity;
		        k_2 data2 = workInfo2.e;
		        int progress2 = data2.b("PROGRESS");
		        ((ProgressBar) activity2.binding.progressBar).setProgress(progress2);
		        float size2 = progress2 * 100.0f / this.items.size();
		        ((TextView) activity2.binding.progressText).setText(activity2.getString(2132017602) + ": " + String.format("%.0f", new Object[] {Float.valueOf(size2)}) + "%");
		        if (workInfo2.b == J_2.SUCCEEDED) {
		            Toast.makeText(activity2, "Download Done!", 0).show();
		            ((FrameLayout) activity2.binding.downloadButton).setEnabled(true);
		            ((ProgressBar) activity2.binding.progressBar).setProgress(this.items.size());
		            ((TextView) activity2.binding.progressText).setText(activity2.getString(2132017644));
		            activity2.adapter.e();
		        }
		        if (workInfo2.b == J_2.FAILED) {
		            try {
		                e_2 builder2 = new e_2(activity2);
		                d_2 dialog2 = (d_2) builder2.b;
		                dialog2.m = false;
		                dialog2.t = null;
		                dialog2.s = 2131558739;
		                // The preview listener modes are swapped compared to the trainer branch: 0
		                // here is the positive button.
		                builder2.j(activity2.getResources().getString(2132017645), new PreviewDialogClickListener(activity2, 0));
		                builder2.i(activity2.getResources().getString(2132017558), new PreviewDialogClickListener(activity2, 1));
		                builder2.l();
		            } catch (WindowManager.BadTokenException ignored) {
		            }
		        }
				return;
		}
	}
}
