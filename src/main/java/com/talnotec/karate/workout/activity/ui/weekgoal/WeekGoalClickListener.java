/*
 * One listener type serves four views of the week goal card and tells them apart by the kind given
 * at construction. The goal screen is started for a result through the fragment, so the result
 * comes back to WeekGoalFragment.
 */
package com.talnotec.karate.workout.activity.ui.weekgoal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Clicks on the week goal card: kind 2 (the goal text) opens the goal screen, whose saved result
 * rebuilds the week; kinds 0 (minutes text), 1 (summary row) and 3 (day strip) open the history.
 */
public final class WeekGoalClickListener implements View.OnClickListener {
    public final WeekGoalFragment fragment;
    public final int kind;

    public WeekGoalClickListener(WeekGoalFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Every kind other than 2, including an unknown one, opens the history.
        if (kind == 2) {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("click_txt_set_goal_scr_home", new Bundle());
            fragment.startActivityForResult(new Intent(fragment.requireActivity(), SetGoalActivity.class), SetGoalActivity.REQUEST_CODE);
        } else {
            fragment.openHistory();
        }
    }
}
