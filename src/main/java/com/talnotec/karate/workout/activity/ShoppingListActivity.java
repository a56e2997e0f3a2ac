package com.talnotec.karate.workout.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.click.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.CountedStringList;

import java.util.ArrayList;

import storage.AdHelper;

/**
 * The shopping list: five weekly pages, each with the standard and the vegetarian products of its
 * week; it reopens on the page last shown (PAGER_SAVED).
 */
public class ShoppingListActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;

    public AdHelper prefsHelper;
    public ArrayList<CountedStringList> standardProducts;
    public ArrayList<CountedStringList> vegetarianProducts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_list);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.shopping_list);
        prefsHelper = AdHelper.getInstance(this);
        standardProducts = FitnessApplication.instance.repository.loadProductLists(true);
        vegetarianProducts = FitnessApplication.instance.repository.loadProductLists(false);
        viewPager = findViewById(R.id.shopping_pager);
        tabLayout = findViewById(R.id.shopping_tabs);
        viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), 0));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(prefsHelper.preferences.getInt("PAGER_SAVED", 0));
        viewPager.addOnPageChangeListener(new PagerListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the page the user turns to.
     */
    public static final class PagerListener implements ViewPager.OnPageChangeListener {
        public final ShoppingListActivity target;

        public PagerListener(ShoppingListActivity target) {
            this.target = target;
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public final void onPageSelected(int position) {
            ShoppingListActivity shoppingListActivity = this.target;
            // The selected page is saved so the screen can reopen on it; commit writes
            // synchronously.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) shoppingListActivity.prefsHelper.editor;
            editor.putInt("PAGER_SAVED", position);
            editor.commit();
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
        }
    }
}
