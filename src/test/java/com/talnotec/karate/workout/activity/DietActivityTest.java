/*
 * Robolectric tests of the diet screen and its shopping list. The first goes from the main
 * screen's diet tab to DietActivity and checks the day cards. It then switches the shopping list
 * to vegetarian and pauses and resumes the diet screen, after which the vegetarian days are shown.
 * The second ticks an item on the second shopping page, checks the stored tick and page, and
 * checks both again when the list is reopened. The helpers force a fixed layout so RecyclerView
 * rows exist to inspect, and they read pager pages through the adapter.
 */
package com.talnotec.karate.workout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.exercise.video.DietFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import storage.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class DietActivityTest {

    @Test
    public void dietTabShowsTheStandardDaysAndTheVegetarianOnesOnceChosen() {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bnv)).setSelectedItemId(R.id.navigation_diet);
        // Selecting the diet tab starts DietActivity as a separate activity. Its intent is
        // captured here and replayed into a new controller.
        Intent diet = shadowOf(main).getNextStartedActivity();
        assertEquals(DietActivity.class.getName(), diet.getComponent().getClassName());

        // The controller is kept so the same activity can be paused and resumed later in the test.
        ActivityController<DietActivity> controller = Robolectric.buildActivity(DietActivity.class, diet).setup();
        DietActivity activity = controller.get();
        // The standard diet shows 5 day cards. Day 1's meals are joined with newlines, one meal
        // per line.
        assertEquals(5, activity.mMealRc.getAdapter().getItemCount());
        assertEquals("Day 1", row(activity.mMealRc, 0).dayText.getText().toString());
        assertEquals("Breakfast: Oatmeal with banana, Green tea\nLunch: Grilled chicken breast, Brown rice, Steamed broccoli\n"
                + "Snack: Greek yogurt, Almonds\nDinner: Baked salmon, Sweet potato, Green salad",
                row(activity.mMealRc, 0).mealsText.getText().toString());

        activity.findViewById(R.id.btn_shopping_list).performClick();
        ShadowLooper.idleMainLooper();
        Intent shopping = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShoppingListActivity.class.getName(), shopping.getComponent().getClassName());
        ShoppingListActivity list = Robolectric.buildActivity(ShoppingListActivity.class, shopping).setup().get();
        DietFragment page = page(list, 0);
        assertTrue(page.standardRadio.isChecked());
        page.vegetarianRadio.performClick();
        // The choice is stored as STANDARD_DIET false through AdHelper. The default true makes the
        // assert fail if nothing was written.
        assertFalse(AdHelper.getInstance(list).preferences.getBoolean("STANDARD_DIET", true));
        assertEquals("Tofu", ((CheckBox) items(page).getChildAt(0)).getText().toString());

        // After pause and resume, the day cards must reflect the vegetarian choice made on the
        // other screen.
        controller.pause().resume();
        assertEquals("Day 2", row(activity.mMealRc, 1).dayText.getText().toString());
        assertEquals("Breakfast: Chia pudding, Berries\nLunch: Chickpea salad, Whole-grain bread\n"
                + "Snack: Apple, Almond butter\nDinner: Bean chili, Corn tortillas",
                row(activity.mMealRc, 1).mealsText.getText().toString());
    }

    @Test
    public void tickedShoppingItemIsSavedAndShownTickedOnReopen() {
        Context context = RuntimeEnvironment.getApplication();
        ShoppingListActivity list = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        assertEquals(5, list.viewPager.getAdapter().getCount());
        assertEquals("Week 2", list.viewPager.getAdapter().getPageTitle(1).toString());
        // Idling after the page change lets the pager create page 1 before it is read.
        list.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        DietFragment page = page(list, 1);
        CheckBox eggs = (CheckBox) items(page).getChildAt(0);
        assertEquals("Eggs", eggs.getText().toString());
        assertFalse(eggs.isChecked());

        eggs.performClick();
        // The second standard list starts at count 7, so its first item is kept under 700.
        assertTrue(AdHelper.getInstance(context).preferences.getBoolean("SHOPPING_OK_700", false));
        // PAGER_SAVED holds the index of the page in use, 1 here, and the reopened list is
        // expected to start on that page.
        assertEquals(1, AdHelper.getInstance(context).preferences.getInt("PAGER_SAVED", 0));

        ShoppingListActivity reopened = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        assertEquals(1, reopened.viewPager.getCurrentItem());
        assertTrue(((CheckBox) items(page(reopened, 1)).getChildAt(0)).isChecked());
    }

    /**
     * Layout is forced first because findViewHolderForAdapterPosition only returns rows that have
     * been laid out.
     */
    private static DietActivity.DayViewHolder row(RecyclerView list, int position) {
        layout(list);
        return (DietActivity.DayViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static DietFragment page(ShoppingListActivity list, int position) {
        // instantiateItem returns the adapter's fragment for that position, so the test reads the
        // same page the pager shows.
        return (DietFragment) list.viewPager.getAdapter().instantiateItem(list.viewPager, position);
    }

    private static RecyclerView items(DietFragment page) {
        layout(page.recyclerView);
        return page.recyclerView;
    }

    private static void layout(RecyclerView list) {
        // Measuring and laying out by hand in a fixed 1080 by 4000 pixel box binds the rows the
        // tests read without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }
}
