/*
 * Keeps the six views of the reschedule result screen in final fields filled once by the
 * constructor. It takes them in the same order as the fields and stores them unchecked, so a null
 * passed in stays null for every caller.
 */
package com.talnotec.karate.workout.databinding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the reschedule done screen (layout fragment_reschedule_done): the program and
 * session titles, the comparison list, and the keep and use buttons.
 */
public final class FragmentRescheduleDoneBinding {
    public final RelativeLayout rootView;
    public final Button btnDetails;
    public final Button btnFinish;
    public final RecyclerView recyclerContent;
    public final TextView tvPlanProgram;
    public final TextView tvPlanSession;

    public FragmentRescheduleDoneBinding(RelativeLayout rootView, Button btnDetails, Button btnFinish, RecyclerView recyclerContent, TextView tvPlanProgram, TextView tvPlanSession) {
        this.rootView = rootView;
        this.btnDetails = btnDetails;
        this.btnFinish = btnFinish;
        this.recyclerContent = recyclerContent;
        this.tvPlanProgram = tvPlanProgram;
        this.tvPlanSession = tvPlanSession;
    }
}
