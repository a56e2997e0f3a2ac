package com.talnotec.karate.workout.activity.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragmentListener;
import app.ui.adapter.ProgramItemViewHolder;

import com.talnotec.karate.workout.model.ProgramObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    public static class HostActivity extends FragmentActivity implements HomeFragmentListener {
        final List<ProgramObject> selected = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(android.R.id.content + 1);
            setContentView(container);
            getSupportFragmentManager().beginTransaction().add(container.getId(), new HomeFragment()).commitNow();
        }

        @Override
        public void onProgramSelected(ProgramObject program) {
            selected.add(program);
        }
    }

    @Test
    public void showsShippedProgramsAndTapReachesHost() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        HomeFragment fragment = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = fragment.binding.recyclerView;

        List<String> names = new ArrayList<>();
        ProgramItemViewHolder beginner = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder instanceof ProgramItemViewHolder) {
                ProgramItemViewHolder row = (ProgramItemViewHolder) holder;
                names.add(row.nameText.getText().toString());
                if (row.nameText.getText().toString().equals("Karate Beginner")) {
                    beginner = row;
                }
            }
        }
        // 12 "Class" programs and the 2 "Get Started" ones, each section in the order of its ids.
        assertEquals(14, names.size());
        assertEquals("Karate Beginner", names.get(0));
        assertEquals("Sparring Rounds", names.get(11));
        assertEquals("Daily Five Minutes", names.get(13));
        assertNotNull(beginner);
        assertEquals("28 days left", beginner.statusText.getText().toString());
        assertEquals("0/2000 Cal", fragment.binding.textCalories.getText().toString());

        beginner.clickArea.performClick();
        assertEquals(1, activity.selected.size());
        assertEquals(1, activity.selected.get(0).id);
    }
}
