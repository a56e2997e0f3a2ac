/*
 * Looks up the weight dialog's two inputs, the kg, pound, cm, feet and inch views, and the cancel
 * and save buttons once in an inflated root. Each is kept as a plain View that callers cast.
 */
package app.databinding;

import android.view.View;

import com.talnotec.karate.workout.R;

/**
 * Views of the weight dialog layout (R.layout.dialog_weight).
 */
public final class DialogWeightBinding {
    public final View root;
    public final View weightInput;
    public final View heightInput;
    public final View kg;
    public final View pound;
    public final View cm;
    public final View feet;
    public final View inch;
    public final View btnCancel;
    public final View btnSave;

    private DialogWeightBinding(View root) {
        this.root = root;
        weightInput = root.findViewById(R.id.weight_input);
        heightInput = root.findViewById(R.id.height_input);
        kg = root.findViewById(R.id.kg);
        pound = root.findViewById(R.id.pound);
        cm = root.findViewById(R.id.cm);
        feet = root.findViewById(R.id.feet);
        inch = root.findViewById(R.id.inch);
        btnCancel = root.findViewById(R.id.btnCancel);
        btnSave = root.findViewById(R.id.btnSave);
    }

    /**
     * No inflation happens here. root must already hold these ids, or the matching fields are
     * null.
     */
    public static DialogWeightBinding bind(View root) {
        return new DialogWeightBinding(root);
    }
}
