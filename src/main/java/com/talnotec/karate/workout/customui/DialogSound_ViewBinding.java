package com.talnotec.karate.workout.customui;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import binding.ButterKnifeUtils;

public class DialogSound_ViewBinding implements Unbinder
{
    public View closeView;

    public DialogSound_ViewBinding(final DialogSound target, View source)
    {
        // Only the close button is bound; the sheet has no bound fields.
        closeView = ButterKnifeUtils.findRequiredView(source, R.ViewIds.btn_close, "method 'onClick'");
        closeView.setOnClickListener(new CloseClickListener(target));
    }
}
