/*
 * Two-page pager: page 0, titled "Animation", builds a VideoFragment given animationPath under
 * "video_demo"; page 1, titled "Video", builds a YouTubeFragment given videoPath under "param1".
 * Both paths are read when a page is built, so they must be set first.
 */
package app.ui.adapter;

import android.os.Bundle;

import app.exercise.video.VideoFragment;
import app.exercise.video.YouTubeFragment;

import q0.I_2;
import q0.M_2;

public final class ExercisePagerAdapter extends M_2 {
    public String animationPath;
    public String videoPath;

    public ExercisePagerAdapter(I_2 fm) {
        super(fm);
    }

    @Override
    public final CharSequence e(int position) {
        return position == 0 ? "Animation" : "Video";
    }

    @Override
    public final int c() {
        return 2;
    }

    @Override
    public final q0.q_2 m(int position) {
        // Only position 1 gets the video page; every other position falls through to the animation
        // page.
        if (position == 1) {
            String path = videoPath;
            q0.q_2 fragment = new YouTubeFragment();
            Bundle args = new Bundle();
            args.putString("param1", path);
            fragment.i0(args);
            return fragment;
        }
        String path = animationPath;
        q0.q_2 fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString("video_demo", path);
        fragment.i0(args);
        return fragment;
    }
}
