package app.reschedule;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.reschedule.RescheduleProcessingFragment;
import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity;
import com.talnotec.karate.workout.model.Exercise;


import androidx.fragment.app.Fragment;

/**
 * Countdown with a tick every second; mode 0 runs the 10 second reschedule animation, mode 1 the
 * exercise countdown.
 */
public final class WorkoutCountdownTimer extends CountDownTimer {
    public final Fragment target;
    public final int mode;

    public WorkoutCountdownTimer(final RescheduleProcessingFragment rescheduleProcessingFragment) {
        super(10000L, 1000L);
        this.mode = 0;
        this.target = rescheduleProcessingFragment;
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                ((ProgressBar) ((RescheduleProcessingFragment) target).binding.progressBar).setProgress(6);
                return;
        }
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        Fragment hostFragment = target;
        switch (mode) {
            case 0:
                final RescheduleProcessingFragment rescheduleProcessingFragment = (RescheduleProcessingFragment) hostFragment;
                final int tickCount = rescheduleProcessingFragment.tickCount + 1;
                rescheduleProcessingFragment.tickCount = tickCount;
                // Ticks 1 to 4 show the animated status message; from tick 5 on, the progress bar
                // shows 10 minus the tick count, e.g. tick 5 gives 5.
                if (tickCount > 4) {
                    ((ImageView) rescheduleProcessingFragment.binding.imvAnim).setVisibility(8);
                    ((TextView) rescheduleProcessingFragment.binding.tvMessage).setVisibility(8);
                    ((ProgressBar) rescheduleProcessingFragment.binding.progressBar).setVisibility(0);
                    ((ProgressBar) rescheduleProcessingFragment.binding.progressBar).setProgress(10 - rescheduleProcessingFragment.tickCount);
                    ((TextView) rescheduleProcessingFragment.binding.tvCalories).setVisibility(0);
                    return;
                }
                ((ImageView) rescheduleProcessingFragment.binding.imvAnim).setVisibility(0);
                ((TextView) rescheduleProcessingFragment.binding.tvMessage).setVisibility(0);
                ((TextView) rescheduleProcessingFragment.binding.tvMessage).setText((CharSequence) Html.fromHtml("<b>" + rescheduleProcessingFragment.getString(2132017512) + "</b> <font color='#ff4081'>" + rescheduleProcessingFragment.getString(rescheduleProcessingFragment.getMessageIds()[rescheduleProcessingFragment.type]) + " " + rescheduleProcessingFragment.tickCount + "...</font>"));
                ((TextView) rescheduleProcessingFragment.binding.tvMessage).startAnimation(AnimationUtils.loadAnimation(rescheduleProcessingFragment.requireContext(), R.anim.reschedule_message_in));
                return;
        }
    }

}
