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

import app.click.SwitchClickListener;
import app.database.DatabaseRef;
import fragment.BaseDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FeedbackDialogFragment extends BaseDialogFragment {
    public DatabaseRef binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.inflate(2131558519, viewGroup, false);
        View inflate = getLayoutInflater().inflate(2131558519, null, false);
        int viewId = 2131361963;
        Button button = (Button) android.support.v4.media.session.a_2.g(inflate, 2131361963);
        if (button != null) {
            viewId = 2131362140;
            EditText editText = (EditText) android.support.v4.media.session.a_2.g(inflate, 2131362140);
            if (editText != null) {
                viewId = 2131362597;
                RatingBar ratingBar = (RatingBar) android.support.v4.media.session.a_2.g(inflate, 2131362597);
                if (ratingBar != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    this.binding = new DatabaseRef(linearLayout, button, editText, ratingBar, 27);
                    return linearLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroyView() {
        Dialog dialog = this.dialog;
        if (dialog != null && isAdded()) {
            dialog.setDismissMessage((Message) null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void onViewCreated(Bundle bundle, View view) {
        FirebaseAnalytics.getInstance(getContext()).a(new Bundle(), "scr_rating_feedback");
        ((Button) this.binding.first).setOnClickListener(new SwitchClickListener(this, 25));
    }
}
