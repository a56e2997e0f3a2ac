/*
 * Finds the speed dialog's number picker, video view and two buttons inside an already inflated
 * root, and keeps them as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.VideoView;

import com.talnotec.karate.workout.R;

/**
 * Views of the speed dialog layout (R.layout.dialog_choose_speed).
 */
public final class DialogChooseSpeedBinding {
    public final View root;
    public final NumberPicker picker;
    public final VideoView videoView;
    public final View btnOk;
    public final View btnCancel;

    private DialogChooseSpeedBinding(View root) {
        this.root = root;
        picker = root.findViewById(R.id.npk_speed);
        videoView = root.findViewById(R.id.videoView);
        btnOk = root.findViewById(R.id.btn_ok);
        btnCancel = root.findViewById(R.id.btn_cancel);
    }

    /**
     * Only looks views up: the caller inflates dialog_choose_speed and passes its root.
     */
    public static DialogChooseSpeedBinding bind(View root) {
        return new DialogChooseSpeedBinding(root);
    }
}
