/*
 * Collects a star rating and free-text feedback and reports both as one analytics event.
 * onCreateView inflates the layout and fills binding, onViewCreated logs the screen view and wires
 * the submit button to onClick, and onClick logs the rating and text and then dismisses. onCreate
 * retains the instance across re-creation, and onDestroyView clears the dismiss message so that
 * teardown does not deliver it.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.databinding.DialogFeedbackBinding;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FeedbackDialogFragment extends DialogFragment implements View.OnClickListener {
    public DialogFeedbackBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        layoutInflater.inflate(2131558519, viewGroup, false);
        View inflate = getLayoutInflater().inflate(2131558519, null, false);
        // viewId is reassigned before each lookup, so when one comes back null the exception names
        // exactly that view; for example a missing edit text reports the ID set just before its
        // lookup.
        int viewId = 2131361963;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnSubmitRate);
        if (button != null) {
            viewId = 2131362140;
            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtFeedBack);
            if (editText != null) {
                viewId = 2131362597;
                RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(inflate, R.id.ratingBar);
                if (ratingBar != null) {
                    // The inflated root is used as the binding root, so the layout's top element
                    // must be a LinearLayout or this cast throws.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    this.binding = new DialogFeedbackBinding(linearLayout, button, editText, ratingBar);
                    return linearLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroyView() {
        Dialog dialog = getDialog();
        // Only while the fragment is still added, the dismiss message is cleared so the dismissal
        // done by the base teardown does not call back into this retained fragment.
        if (dialog != null && isAdded()) {
            dialog.setDismissMessage((Message) null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width, content height, transparent window background.
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        FirebaseAnalytics.getInstance(getContext()).logEvent("scr_rating_feedback", new Bundle());
        this.binding.submitButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle11 = new Bundle();
        // The float rating is truncated, so 3.5 stars is logged as 3.
        bundle11.putInt("RATE", (int) binding.ratingBar.getRating());
        bundle11.putString("Feedback", binding.feedbackText.getText().toString());
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getContext());
        analytics.logEvent("click_submit_scr_rating_feedback", bundle11);
        dismiss();
    }
}
