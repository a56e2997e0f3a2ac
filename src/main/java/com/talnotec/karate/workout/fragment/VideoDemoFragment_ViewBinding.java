/*
 * Binds VideoDemoFragment.mVideoView to the videoView widget under source and throws if that id is
 * absent; unbind does nothing, so the field keeps its reference.
 */
package com.talnotec.karate.workout.fragment;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.karate.workout.R;

public class VideoDemoFragment_ViewBinding implements Unbinder {
  public VideoDemoFragment_ViewBinding(final VideoDemoFragment target, View source) {
    target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", VideoView.class);
  }

  @Override
  public void unbind() {
  }
}
