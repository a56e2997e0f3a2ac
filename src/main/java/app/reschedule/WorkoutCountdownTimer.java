package app.reschedule;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnotec.karate.workout.activity.ui.reschedule.RescheduleProcessingFragment;
import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity;
import com.talnotec.karate.workout.model.Exercise;


import q0.q_2;

/**
 * Countdown with a tick every second; mode 0 runs the 10 second reschedule animation, mode 1 the
 * exercise countdown.
 */
public final class WorkoutCountdownTimer extends CountDownTimer {
    public final q_2 target;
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
        q_2 hostFragment = target;
        switch (mode) {
            case 0:
                final RescheduleProcessingFragment rescheduleProcessingFragment = (RescheduleProcessingFragment) hostFragment;
                final int tickCount = rescheduleProcessingFragment.tickCount + 1;
                rescheduleProcessingFragment.tickCount = tickCount;
                // Ticks 1 to 4 show the animated status message; from tick 5 on, the progress bar
                // shows 10 minus the tick count, e.g. tick 5 gives 5.
                if (tickCount > 4) {
                    ((ImageView) rescheduleProcessingFragment.binding.iconImage).setVisibility(8);
                    ((TextView) rescheduleProcessingFragment.binding.statusText).setVisibility(8);
                    ((ProgressBar) rescheduleProcessingFragment.binding.progressBar).setVisibility(0);
                    ((ProgressBar) rescheduleProcessingFragment.binding.progressBar).setProgress(10 - rescheduleProcessingFragment.tickCount);
                    ((TextView) rescheduleProcessingFragment.binding.waitingText).setVisibility(0);
                    return;
                }
                ((ImageView) rescheduleProcessingFragment.binding.iconImage).setVisibility(0);
                ((TextView) rescheduleProcessingFragment.binding.statusText).setVisibility(0);
                ((TextView) rescheduleProcessingFragment.binding.statusText).setText((CharSequence) Html.fromHtml("<b>" + rescheduleProcessingFragment.D(2132017512) + "</b> <font color='#ff4081'>" + rescheduleProcessingFragment.D(rescheduleProcessingFragment.messageIds[rescheduleProcessingFragment.messageIndex]) + " " + rescheduleProcessingFragment.tickCount + "...</font>"));
                ((TextView) rescheduleProcessingFragment.binding.statusText).startAnimation(AnimationUtils.loadAnimation(rescheduleProcessingFragment.e0(), 2130771999));
                return;
        }
    }

}
