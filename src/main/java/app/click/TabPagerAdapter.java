/*
 * Supplies the fragments of a pager for one of four screens, chosen by kind, and reads each page's
 * data from the host object. Shopping list pages (kind 0, always five) get a DietFragment holding
 * that position's standard and vegetarian product lists. Onboarding pages (kind 1) get an
 * OnboardingFragment built from the host's title, description and asset arrays at the same index.
 * The exercise screens get two pages: an animation VideoFragment at position 0 and a
 * YouTubeFragment at position 1. getCount bounds the positions that getItem and getPageTitle
 * receive, so the host's data must cover each of them.
 */
package app.click;

import android.os.Bundle;

import com.talnotec.karate.workout.activity.ShoppingListActivity;
import com.talnotec.karate.workout.activity.ui.onboarding.BoardingActivity;
import com.talnotec.karate.workout.model.CountedStringList;

import app.exercise.video.DietFragment;
import app.exercise.video.VideoFragment;
import app.exercise.video.YouTubeFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import onboarding.OnboardingFragment;
import app.ui.ExerciseDialogFragment;
import com.talnotec.karate.workout.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.karate.workout.model.Exercise;

/**
 * kind 0 is the shopping list, 1 onboarding, 3 the exercise detail screen, anything else the
 * exercise dialog; host must be of the matching type.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    // Selects which screen's pages this adapter provides.
    public final int kind;
    public final Object host;

    public TabPagerAdapter(Object host, FragmentManager registry, int kind) {
        super(registry);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final int getCount() {
        // Five fixed pages means both product lists in the host need entries for positions 0 to 4.
        if (this.kind == 0) {
            return 5;
        }
        if (this.kind != 1) {
            return 2;
        }
        // The onboarding page count follows titleIds. descriptionIds and pageAssets are indexed at
        // the same position, so they must be at least as long.
        return ((BoardingActivity) this.host).titleIds.length;
    }

    @Override
    public CharSequence getPageTitle(int i2) {
        switch (this.kind) {
            case 0:
                // The title is the string resource's text, a space, and the page number counted
                // from 1; position 0 ends in " 1".
                return ((ShoppingListActivity) this.host).getString(2132017884) + " " + (i2 + 1);
            case 2:
            case 3:
                // Only kinds 2 and 3 get these titles. Every other kind outside 0 uses the
                // superclass title, even though it also has two pages.
                return i2 == 0 ? "Animation" : "Video";
            default:
                return super.getPageTitle(i2);
        }
    }

    @Override
    public final Fragment getItem(int i2) {
        switch (this.kind) {
            case 0:
                ShoppingListActivity shoppingListActivity = (ShoppingListActivity) this.host;
                // Both lists are read at the same position, so page i pairs entry i of each.
                CountedStringList product = shoppingListActivity.standardProducts.get(i2);
                CountedStringList product2 = shoppingListActivity.vegetarianProducts.get(i2);
                DietFragment dietFragment = new DietFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("STANDARD_PRODUCT", product);
                bundle.putParcelable("VEGETARIAN_PRODUCT", product2);
                dietFragment.setArguments(bundle);
                return dietFragment;
            case 1:
                BoardingActivity boardingActivity = (BoardingActivity) this.host;
                // The resource ids are resolved to text here, so the fragment receives plain
                // strings under param1 to param3.
                String string = boardingActivity.getString(boardingActivity.titleIds[i2]);
                String string2 = boardingActivity.getString(boardingActivity.descriptionIds[i2]);
                String str = boardingActivity.pageAssets[i2];
                OnboardingFragment pageFragment = new OnboardingFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("param1", string);
                bundle2.putString("param2", string2);
                bundle2.putString("param3", str);
                pageFragment.setArguments(bundle2);
                return pageFragment;
            default:
                // Kinds 0 and 1 never reach this branch. Kind 3 reads the exercise from
                // ExerciseDetailActivity, and every other kind casts host to
                // ExerciseDialogFragment.
                Exercise exercise = this.kind == 3 ? ((ExerciseDetailActivity) this.host).exercise : ((ExerciseDialogFragment) this.host).exercise;
                // Page 1 shows the video by the id the exercise's sound field holds; every other
                // page shows the animation by name.
                if (i2 == 1) {
                    String str2 = exercise.sound;
                    YouTubeFragment youTubeFragment = new YouTubeFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("param1", str2);
                    youTubeFragment.setArguments(bundle3);
                    return youTubeFragment;
                }
                // Position 0, and any position other than 1, passes the exercise name under the
                // video_demo key.
                String str3 = exercise.name;
                VideoFragment videoFragment = new VideoFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putString("video_demo", str3);
                videoFragment.setArguments(bundle4);
                return videoFragment;
        }
    }
}
