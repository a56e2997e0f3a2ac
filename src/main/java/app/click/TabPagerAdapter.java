package app.click;

import android.os.Bundle;

import com.talnotec.karate.workout.activity.ShoppingListActivity;
import com.talnotec.karate.workout.model.Product;

import app.exercise.video.DietFragment;
import app.exercise.video.VideoFragment;
import app.exercise.video.YouTubeFragment;
import app.fragment.BaseFragmentAdapter;
import app.fragment.FragmentRegistry;
import app.fragment.HostFragment;
import app.ui.ExerciseDialogFragment;

/**
 * kind 0 is the shopping list, anything else the exercise dialog; host must be of
 * the matching type.
 */
public final class TabPagerAdapter extends BaseFragmentAdapter {
    // Selects which screen's pages this adapter provides.
    public final int kind;
    public final Object host;

    public TabPagerAdapter(Object obj, FragmentRegistry registry, int i2) {
        super(registry);
        this.kind = i2;
        this.host = obj;
    }

    @Override
    public final int getCount() {
        int i2 = this.kind;
        if (i2 == 0) {
            // Shopping list always has five pages, so both product lists need at least five
            // entries.
            return 5;
        }
        // The exercise dialog has two pages: animation at 0 and video at 1.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int i2) {
        switch (this.kind) {
            case 0:
                // Titles are one-based: page 0 shows as "... 1".
                return ((ShoppingListActivity) this.host).getString(2132017884) + " " + (i2 + 1);
            case 2:
                return i2 == 0 ? "Animation" : "Video";
            default:
                return super.getPageTitle(i2);
        }
    }

    @Override
    public final HostFragment createFragment(int i2) {
        switch (this.kind) {
            case 0:
                ShoppingListActivity shoppingListActivity = (ShoppingListActivity) this.host;
                // Both products for a page come from the same index of the two lists.
                Product product = (Product) shoppingListActivity.standardProducts.get(i2);
                Product product2 = (Product) shoppingListActivity.vegetarianProducts.get(i2);
                DietFragment dietFragment = new DietFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("STANDARD_PRODUCT", product);
                bundle.putParcelable("VEGETARIAN_PRODUCT", product2);
                dietFragment.setArguments(bundle);
                return dietFragment;
            default:
                ExerciseDialogFragment exerciseDialogFragment = (ExerciseDialogFragment) this.host;
                // Page 1 shows the video by videoId; every other page shows the animation by name.
                if (i2 == 1) {
                    String str2 = exerciseDialogFragment.exercise.videoId;
                    YouTubeFragment youTubeFragment = new YouTubeFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("param1", str2);
                    youTubeFragment.setArguments(bundle3);
                    return youTubeFragment;
                }
                String str3 = exerciseDialogFragment.exercise.name;
                VideoFragment videoFragment = new VideoFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putString("video_demo", str3);
                videoFragment.setArguments(bundle4);
                return videoFragment;
        }
    }
}
