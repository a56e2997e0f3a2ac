/*
 * Connects a DialogSelectSpeed to its views: the number picker and video view are looked up by id,
 * cast, and stored in the dialog, while the cancel and OK buttons each get a listener that
 * forwards to the same onClick(View).
 */
package com.talnotec.karate.workout.customui;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import binding.ButterKnifeUtils;

public class DialogSelectSpeed_ViewBinding implements Unbinder
{
    public View cancelView;
    public View okView;

    public DialogSelectSpeed_ViewBinding(final DialogSelectSpeed target, View source)
    {
        target.mSpeedNpk = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.npk_speed, "field 'mSpeedNpk'"), R.ViewIds.npk_speed, "field 'mSpeedNpk'", NumberPicker.class);
        target.mVideoView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.videoView, "field 'mVideoView'"), R.ViewIds.videoView, "field 'mVideoView'", VideoView.class);
        // Both buttons report to onClick, which must tell them apart by the view it receives.
        cancelView = ButterKnifeUtils.findRequiredView(source, R.ViewIds.btn_cancel, "method 'onClick'");
        cancelView.setOnClickListener(new CancelClickListener(target));
        okView = ButterKnifeUtils.findRequiredView(source, R.ViewIds.btn_ok, "method 'onClick'");
        okView.setOnClickListener(new OkClickListener(target));
    }

    @Override
    public void unbind()
    {
        // Unbind clears both listeners; mSpeedNpk and mVideoView stay set on the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
