/*
 * Robolectric tests of the food diary against a local food API server. The server is started once
 * for the class and stopped after it, and a static database instance is cleared before each test.
 * The helpers chain the screens in order: the drawer opens the diary, a meal slot opens the log
 * screen, and Add food opens the picker. openPicker records the request intent, so pickerDone must
 * follow it to hand the picked foods back. Database and network answers arrive on other threads,
 * so checks go through waitFor, which polls while running the main looper.
 */
package com.talnotec.karate.workout.activity.ui.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.food.ui.FavoriteFoodFragment;
import app.food.ui.FoodListFragment;
import app.food.ui.FoodViewHolder2;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.navigation.NavigationView;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.home.HomeFragment;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;
import com.talnotec.karate.workout.utils.RecipeDatabase;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.food.FoodApiServer;

@RunWith(RobolectricTestRunner.class)
public class FoodDiaryTest {
    /**
     * The server is static so that one instance serves every test in the class.
     */
    private static FoodApiServer server;
    // The request that opened the food picker, which its result answers.
    private static Intent pickerRequest;

    @BeforeClass
    public static void startFoodApi() throws Exception {
        // Another build on this machine may hold the set port for a while: wait for it.
        for (int i = 0; server == null; i++) {
            try {
                // Only a BindException is retried; any other failure from start() ends the setup
                // at once.
                server = FoodApiServer.start();
            } catch (java.net.BindException busy) {
                // Attempts 0 to 239 each sleep 500 ms after failing, so about 120 s pass before a
                // failure on attempt 240 is rethrown.
                if (i == 240) {
                    throw busy;
                }
                Thread.sleep(500);
            }
        }
    }

    @AfterClass
    public static void stopFoodApi() {
        server.stop();
    }

    @Before
    public void freshDatabase() {
        // Drops the static database instance left from an earlier test before each test runs.
        RecipeDatabase.instance = null;
    }

    /** Runs the main looper until done holds (database and network answers arrive on other threads). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks up to 6000 times with a 10 ms sleep each, about 60 s in all. If done already
        // holds, no sleep happens.
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The last check makes a timeout fail the test rather than let it go on in a wrong state.
        assertTrue(done.getAsBoolean());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // AT_MOST lets the list be shorter than 4000 px, but the layout always gives it the full
        // 1080 x 4000 area so the top rows are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The picker's tab at position, shown. */
    static Fragment tab(FoodSearchActivity picker, int position) throws InterruptedException {
        ((androidx.viewpager2.widget.ViewPager2) picker.findViewById(R.id.view_pager)).setCurrentItem(position, false);
        // FragmentStateAdapter tags each page's fragment "f" followed by its item id, which by
        // default is the position. The wait lasts until that fragment exists and has its view.
        waitFor(() -> picker.getSupportFragmentManager().findFragmentByTag("f" + position) != null
                && picker.getSupportFragmentManager().findFragmentByTag("f" + position).getView() != null);
        return picker.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** Searches the food API and picks the first result. */
    static void searchAndPick(FoodListFragment search, String query) throws InterruptedException {
        ((SearchView) search.getView().findViewById(R.id.SEARCH_MEAL)).setQuery(query, true);
        RecyclerView results = search.getView().findViewById(R.id.RECIPE_LIST);
        // A first row whose name does not contain the query still belongs to the previous search,
        // so waiting on the count alone could pick a stale result.
        waitFor(() -> results.getAdapter().getItemCount() > 0
                && ((TextView) row(results, 0).itemView.findViewById(R.id.txt_pick_name)).getText().toString().toLowerCase().contains(query));
        // The number of selected foods is read before the toggle, so the wait below looks for
        // exactly one more.
        int picked = search.viewModel.getSelectedFoods().getValue().size();
        ((FoodViewHolder2) row(results, 0)).toggleIcon.performClick();
        waitFor(() -> search.viewModel.getSelectedFoods().getValue().size() == picked + 1);
    }

    /** Opens the food diary from the main screen's drawer. */
    static FoodActivity openDiary(FitnessActivity main) {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // The drawer menu action is fired directly, so no drawer needs to be opened first.
        drawer.getMenu().performIdentifierAction(R.id.navigation_food, 0);
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FoodActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FoodActivity.class, intent).setup().get();
    }

    /** Opens My foods from the main screen's drawer. */
    static MyFoodActivity openMyFoods(FitnessActivity main) {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.navigation_my_food, 0);
        ShadowLooper.idleMainLooper();
        Intent myFoods = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(MyFoodActivity.class, myFoods).setup().get();
    }

    /** Taps a meal slot and opens the log screen it starts. */
    static LogMealActivity openSlot(FoodActivity diary, int slot) {
        // The slot is the row position in the diary's meal list, and position 0 is Breakfast.
        row(diary.findViewById(R.id.rc_recipes), slot).itemView.performClick();
        Intent intent = shadowOf(diary).getNextStartedActivity();
        assertEquals(LogMealActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LogMealActivity.class, intent).setup().get();
    }

    /** Opens the food picker of a meal being logged. */
    static FoodSearchActivity openPicker(LogMealActivity log) {
        log.findViewById(R.id.btn_add_food).performClick();
        Intent intent = shadowOf(log).getNextStartedActivityForResult().intent;
        // The intent is kept in a static so that pickerDone can answer this request; each new
        // openPicker replaces it.
        pickerRequest = intent;
        assertEquals(FoodSearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FoodSearchActivity.class, intent).setup().get();
    }

    /** Done in the picker hands the picked foods back to the meal. */
    static void pickerDone(FoodSearchActivity picker, LogMealActivity log) {
        picker.findViewById(R.id.txt_done).performClick();
        assertTrue(picker.isFinishing());
        // The picker's own result code and intent are passed to the log screen under the saved
        // request.
        shadowOf(log).receiveResult(pickerRequest, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void breakfastOfTwoSearchedFoodsAddsUpInTheDiaryAndOnHome() throws Exception {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        FoodActivity diary = openDiary(main);
        // An empty day shows 0 against a goal of 2000.
        waitFor(() -> text(diary, R.id.txt_food_progress).equals("0/2000 Cal"));
        assertEquals(4, ((RecyclerView) diary.findViewById(R.id.rc_recipes)).getAdapter().getItemCount());

        LogMealActivity log = openSlot(diary, 0);
        assertEquals("Breakfast", text(log, R.id.txt_meal_name));
        FoodSearchActivity picker = openPicker(log);
        // Tab index 2 is the searchable food list.
        FoodListFragment search = (FoodListFragment) tab(picker, 2);
        searchAndPick(search, "egg");
        searchAndPick(search, "banana");
        pickerDone(picker, log);
        // Egg and banana add up to 183. With the egg removed below, 105 remains, so the egg is 78
        // and the banana 105.
        assertEquals("Energy : 183 Cal", text(log, R.id.txt_energy));
        // Saved as a favourite meal, it carries its energy into My foods.
        log.findViewById(R.id.btn_save_favorite).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !name.isShowing());
        RecyclerView meals = openMyFoods(main).findViewById(R.id.rc_meal_favorite);
        waitFor(() -> meals.getAdapter().getItemCount() == 1);
        // The label is the energy, then each food's name followed by ", ", trailing separator
        // included.
        assertEquals("183 Cal / Boiled egg, Banana, ", ((TextView) row(meals, 0).itemView.findViewById(R.id.secondary_label)).getText().toString());

        log.findViewById(R.id.btn_done).performClick();
        waitFor(log::isFinishing);
        waitFor(() -> text(diary, R.id.txt_food_progress).equals("183/2000 Cal"));
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // The home fragment on the main screen shows the same day total as the diary, through its
        // own binding.
        waitFor(() -> home.binding.textCalories.getText().toString().equals("183/2000 Cal"));
        TextView breakfast = row(diary.findViewById(R.id.rc_recipes), 0).itemView.findViewById(R.id.txt_meal_description);
        assertEquals("Boiled egg, Banana, ", breakfast.getText().toString());
        // The bar chart fills in on its own; its highest bar equals the 183 Cal day total.
        waitFor(() -> ((BarChart) diary.binding.barChart).getData() != null
                && ((BarChart) diary.binding.barChart).getData().getYMax() == 183f);

        // Learn more shows the day's nutrients: 6.3 g + 1.3 g of protein.
        diary.findViewById(R.id.txt_learn_more).performClick();
        Intent learn = shadowOf(diary).getNextStartedActivity();
        // The DATE extra is the diary's selected date, so the nutrient screen shows that same day.
        assertEquals(diary.selectedDate, learn.getLongExtra("DATE", -1));
        LearnMoreActivity more = Robolectric.buildActivity(LearnMoreActivity.class, learn).setup().get();
        RecyclerView nutrients = more.findViewById(R.id.rc_nutrition);
        // Row 0 of the nutrient list is protein; its two foods sum to 7.6 g.
        waitFor(() -> ((TextView) row(nutrients, 0).itemView.findViewById(R.id.txt_nutrient)).getText().toString().equals("Protein (g) 7.6"));

        // Removing the egg (long press, then confirm) lowers the day's total; a bigger portion raises it.
        LogMealActivity again = openSlot(diary, 0);
        // The long press targets row 0, the egg, and opens a confirmation dialog; the egg is
        // removed only after the positive button.
        row(again.findViewById(R.id.rc_foods), 0).itemView.performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Energy : 105 Cal", text(again, R.id.txt_energy));
        // Half a serving more of the banana counts 1.5 times.
        row(again.findViewById(R.id.rc_foods), 0).itemView.findViewById(R.id.img_food_more).performClick();
        // With 105 for the banana at 1.5 servings, 157.5 is shown rounded as 158.
        assertEquals("Energy : 158 Cal", text(again, R.id.txt_energy));
        again.findViewById(R.id.btn_done).performClick();
        waitFor(again::isFinishing);
        // Done writes the changed meal, and the diary total drops from 183 to 158.
        waitFor(() -> text(diary, R.id.txt_food_progress).equals("158/2000 Cal"));
    }

    @Test
    public void customFoodSavedFromThePickerShowsInMyFoods() throws Exception {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        // Slot 1 is used here, so this meal does not share the breakfast slot.
        LogMealActivity log = openSlot(openDiary(main), 1);
        FoodSearchActivity picker = openPicker(log);
        // The textView on tab 0 starts the add-food screen, which is an ordinary start with no
        // result.
        tab(picker, 0).getView().findViewById(R.id.textView).performClick();
        Intent intent = shadowOf(picker).getNextStartedActivity();
        AddFoodActivity add = Robolectric.buildActivity(AddFoodActivity.class, intent).setup().get();
        add.findViewById(R.id.txt_save).performClick();
        // Saving with an empty name sets the Required error on the name field, and the screen
        // stays open.
        assertEquals("Required", add.binding.edtName.getError().toString());
        add.binding.edtName.setText("Protein bar");
        // A lone dot is no number: the field says so and nothing is saved.
        add.binding.edtCalories.setText(".");
        add.findViewById(R.id.txt_save).performClick();
        assertEquals("Required", add.binding.edtCalories.getError().toString());
        assertFalse(add.isFinishing());
        // A valid name and a number for calories let the save go through and the screen finish.
        add.binding.edtCalories.setText("200");
        add.findViewById(R.id.txt_save).performClick();
        assertTrue(add.isFinishing());

        RecyclerView list = openMyFoods(main).findViewById(R.id.rc_my_food);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Protein bar", ((TextView) row(list, 0).itemView.findViewById(R.id.primary_label)).getText().toString());
        // A custom food is listed with its calories per single serving.
        assertEquals("200 Cal / 1 serving", ((TextView) row(list, 0).itemView.findViewById(R.id.secondary_label)).getText().toString());
    }

    @Test
    public void starredFoodShowsInTheFavouritesTabAndANoMatchSearchEmptiesTheResults() throws Exception {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        // Slot 3 is the fourth and last meal row.
        LogMealActivity log = openSlot(openDiary(main), 3);
        FoodSearchActivity picker = openPicker(log);
        FoodListFragment search = (FoodListFragment) tab(picker, 2);
        searchAndPick(search, "apple");
        RecyclerView results = search.getView().findViewById(R.id.RECIPE_LIST);

        // The picked food was kept, so its detail opens from the Food table.
        ((FoodViewHolder2) row(results, 0)).detailButton.performClick();
        Intent detailIntent = null;
        // Drains the started-activity queue for up to about 60 s and skips entries that target
        // another screen, since the detail start arrives after a lookup on another thread.
        for (int i = 0; i < 6000 && detailIntent == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(picker).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(FoodDetailActivity.class.getName())) {
                detailIntent = next;
            }
        }
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, detailIntent).setup().get();
        assertEquals("Apple", detail.binding.txtFoodName.getText().toString());
        // The calorie value is shown as a float with one decimal, "52.0".
        assertEquals("52.0 Cal", detail.binding.txtCalories.getText().toString());
        detail.binding.btnFavourite.performClick();
        // The favourite flag is set asynchronously, so the check waits for it.
        waitFor(() -> detail.isFavourite);

        // Tab index 1 holds the favourites list.
        FavoriteFoodFragment favourites = (FavoriteFoodFragment) tab(picker, 1);
        RecyclerView starred = favourites.getView().findViewById(R.id.FAVORITE_LIST);
        waitFor(() -> starred.getAdapter().getItemCount() == 1);
        assertEquals("Apple", ((FoodViewHolder2) row(starred, 0)).nameText.getText().toString());

        // The search fragment is fetched again after the tab switch, but results still points to
        // the list captured earlier.
        search = (FoodListFragment) tab(picker, 2);
        ((SearchView) search.getView().findViewById(R.id.SEARCH_MEAL)).setQuery("zzz", true);
        // A query that matches nothing empties the result list instead of leaving the apple row in
        // place.
        waitFor(() -> results.getAdapter().getItemCount() == 0);
    }
}
