package app.click;

import android.os.Bundle;

import app.exercise.video.VideoFragment;
import app.exercise.video.YouTubeFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import app.ui.ExerciseDialogFragment;
import com.talnotec.karate.workout.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.karate.workout.model.Exercise;

/**
 * The exercise dialog's pages (kind 2) and the exercise detail screen's (kind 3); host must be
 * the dialog or the screen.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    // Selects which screen's pages this adapter provides.
    public final int kind;
    public final Object host;

    public TabPagerAdapter(Object obj, FragmentManager registry, int i2) {
        super(registry);
        this.kind = i2;
        this.host = obj;
    }

    @Override
    public final int getCount() {
        // The exercise dialog has two pages: animation at 0 and video at 1.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int i2) {
        switch (this.kind) {
            case 2:
            case 3:
                return i2 == 0 ? "Animation" : "Video";
            default:
                return super.getPageTitle(i2);
        }
    }

    @Override
    public final Fragment getItem(int i2) {
        switch (this.kind) {
            default:
                Exercise exercise = this.kind == 3 ? ((ExerciseDetailActivity) this.host).exercise : ((ExerciseDialogFragment) this.host).exercise;
                // Page 1 shows the video by videoId; every other page shows the animation by name.
                if (i2 == 1) {
                    String str2 = exercise.sound;
                    YouTubeFragment youTubeFragment = new YouTubeFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("param1", str2);
                    youTubeFragment.setArguments(bundle3);
                    return youTubeFragment;
                }
                String str3 = exercise.name;
                VideoFragment videoFragment = new VideoFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putString("video_demo", str3);
                videoFragment.setArguments(bundle4);
                return videoFragment;
        }
    }
}
