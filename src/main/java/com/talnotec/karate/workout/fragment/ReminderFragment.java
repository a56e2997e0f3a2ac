/*
 * Lists saved reminders in a single-column RecyclerView filled from AppDatabase, wires the add
 * button, and logs screen and reminder events to Firebase Analytics. Repeat days travel as a
 * seven-bit mask, with bit i standing for index i of the two day-name arrays. trackReminderAdded
 * turns set bits into names, and showRepeatDialog turns them into checkbox states. Both arrays are
 * loaded in onViewCreated, so neither method may run before it.
 */
package com.talnotec.karate.workout.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.exercise.video.ReminderAddClickListener;
import app.exercise.video.ReminderDialogClickListener;
import app.exercise.video.WeekdayChoiceListener;
import app.database.AppDatabase;
import app.list.adapter.FoodEntryAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.databinding.FragmentReminderBinding;
import com.talnotec.karate.workout.model.Reminder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ReminderFragment extends Fragment {

    public Context context;
    public FragmentReminderBinding binding;
    public AppDatabase database;
    public FoodEntryAdapter adapter;
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * All seven low bits set, one per day; showRepeatDialog overwrites it with the reminder's own
     * mask.
     */
    public int repeatMask = 0x7F;
    /**
     * Indexed by bit position, so every bit from 0 to 6 that can be set needs a matching entry.
     */
    public String[] dayNames;
    /**
     * Item texts for the repeat dialog, shown in bit order.
     */
    public String[] dayLabels;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(2132017759);
        // Opens the database named workout.db; later reads such as getReminders go through this
        // instance.
        this.database = AppDatabase.getDatabase(getContext(), "workout.db");
        this.context = getContext();
        new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same lookup-then-throw pattern as in the other fragments: missingId names the view whose
        // lookup came back null.
        View view = getLayoutInflater().inflate(2131558559, null, false);
        int missingId = 2131362182;
        FloatingActionButton button = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.fb_add_reminder);
        if (button != null) {
            missingId = 2131362631;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rc_reminder);
            if (recyclerView != null) {
                RelativeLayout root = (RelativeLayout) view;
                this.binding = new FragmentReminderBinding(root, button, recyclerView);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        dayNames = this.getContext().getResources().getStringArray(2130903068);
        dayLabels = this.getContext().getResources().getStringArray(2130903066);

        Bundle bundle = new Bundle();
        // Logged with an empty bundle each time the view is created.
        FirebaseAnalytics.getInstance(getContext()).logEvent("scr_reminder", bundle);

        // A span count of 1 makes the grid a single-column list.
        this.binding.secondary.setLayoutManager(new GridLayoutManager(getContext(), 1));
        this.adapter = new FoodEntryAdapter(this);
        ((RecyclerView) this.binding.secondary).setAdapter(this.adapter);
        // The adapter's own data list is cleared and refilled in place rather than replaced, and
        // then the whole list is redrawn.
        ArrayList dbList = database.getReminders();
        ArrayList items = (ArrayList) this.adapter.data;
        items.clear();
        items.addAll(dbList);
        this.adapter.notifyDataSetChanged();
        this.binding.primary.setOnClickListener(new ReminderAddClickListener(this));
    }

    public final void trackReminderAdded(Reminder item) {
        Bundle bundle = new Bundle();
        bundle.putString("time", item.time);
        int repeat = item.repeat;
        StringBuffer sb = new StringBuffer();
        // Each set bit from 0 to 6 appends its day name plus ", ". For example, repeat 5 (bits 0
        // and 2) gives dayNames[0] and dayNames[2], each followed by the separator, and repeat 0
        // gives an empty string. Higher bits are ignored.
        for (int i = 0; i < 7; i++) {
            if (((repeat >> i) & 1) == 1) {
                sb.append(dayNames[i]);
                sb.append(", ");
            }
        }
        bundle.putString("repeat", sb.toString());
        FirebaseAnalytics.getInstance(getContext()).logEvent("add_scr_reminder", bundle);
    }

    public final void showRepeatDialog(final Reminder item) {
        // Stored in the field before the dialog opens, replacing any earlier mask.
        repeatMask = item.repeat;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.getContext());
        boolean[] repeat = new boolean[7];
        // Bit i becomes checked item i: 0x7F checks all seven, and 0x41 checks the first and the
        // last.
        for (int i = 0; i < 7; i++) {
            repeat[i] = ((repeatMask >> i) & 1) == 1;
        }
        String title = getString(2132017763);
        builder.setTitle(title);
        builder.setMultiChoiceItems(dayLabels, repeat, new WeekdayChoiceListener(this));
        // A null listener just closes the dialog; only the positive button hands the reminder to
        // ReminderDialogClickListener.
        builder.setNegativeButton(getString(2132017558), null);
        builder.setPositiveButton(getString(2132017717), new ReminderDialogClickListener(this, item, 0));
        builder.show();
    }
}
