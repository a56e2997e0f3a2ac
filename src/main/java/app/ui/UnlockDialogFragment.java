/*
 * Full-screen dialog whose three clickable views finish the host, open PremiumActivity or show a
 * rewarded ad. onAttach stores the host as OnUnlockTrainingListener, onCreateView wires the three
 * views to onClick, and onClick casts that host to PreviewActivity to finish it, launch
 * PremiumActivity through its premiumLauncher, or show its rewardedAd. The instance is retained
 * across re-creation, and the dismiss message is cleared on view teardown.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.ads3.CancelListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import listener.RewardEarnedListener;
import com.talnotec.karate.workout.activity.ui.premium.PremiumActivity;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;

public class UnlockDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Set in onAttach and cleared in onDetach; each click branch checks it, so clicks after detach
     * do nothing.
     */
    public OnUnlockTrainingListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnUnlockTrainingListener) {
            this.listener = (OnUnlockTrainingListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnUnlockTrainingListener");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // These three view IDs are the same ones onClick tells apart, so changing one means
        // changing both.
        View inflate = layoutInflater.inflate(2131558738, viewGroup, false);
        inflate.findViewById(2131362266).setOnClickListener(this);
        inflate.findViewById(2131362368).setOnClickListener(this);
        inflate.findViewById(2131362378).setOnClickListener(this);
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null && isAdded()) {
            dialog.setDismissMessage((Message) null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both dimensions fill the screen, and the cancel listener is set again on every
            // start, replacing whichever one was set before.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setOnCancelListener(new CancelListener(this, 1));
        }
    }

    @Override
    public final void onClick(View view) {
        PreviewActivity previewActivity;
        int id = view.getId();
        if (id != 2131362266) {
            if (id != 2131362368) {
                // Without a loaded rewardedAd, only a short toast is shown and the dialog stays
                // open.
                if (id == 2131362378 && this.listener != null) {
                    com.talnotec.karate.workout.activity.ui.workout.PreviewActivity previewActivity2 = (com.talnotec.karate.workout.activity.ui.workout.PreviewActivity) this.listener;
                    RewardedAd interstitialAd = previewActivity2.rewardedAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(previewActivity2, new RewardEarnedListener(previewActivity2));
                    } else {
                        Toast.makeText(previewActivity2, "Can not load video", 0).show();
                    }
                }
            } else if (this.listener != null) {
                // Started through the activity's premiumLauncher, and this dialog is not
                // dismissed.
                previewActivity = (com.talnotec.karate.workout.activity.ui.workout.PreviewActivity) this.listener;
                Intent intent = new Intent(previewActivity, PremiumActivity.class);
                previewActivity.premiumLauncher.launch(intent);
            }
        } else if (this.listener != null) {
            // Dismisses before finishing the host, so the dialog is gone before the activity
            // closes.
            dismiss();
            previewActivity = (com.talnotec.karate.workout.activity.ui.workout.PreviewActivity) this.listener;
            previewActivity.finish();
        }
    }
}
