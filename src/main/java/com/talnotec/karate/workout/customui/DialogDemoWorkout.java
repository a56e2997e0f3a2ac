/*
 * Full-screen dialog that shows one Exercise: its name, description and stance, plus a two-page
 * ViewPager with a video page and an animation page. The exercise arrives as the parcelable
 * EXERCISE_OBJECT when the dialog is created. setupContent fills the views from it when v0 or r0
 * runs and again after a configuration change. The WorkoutViewModel comes from a ViewModelProvider
 * over I(), and every dismissal clears its paused flag. DialogDemoWorkout_ViewBinding fills the
 * @BindView fields and sends btn_close clicks to onClick through OnClickForwarder.
 */
package com.talnotec.karate.workout.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.m0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import audio.AudioPlayer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.fragment.VideoDemoFragment;

import demo.AnimationDemoFragment;

import model.Exercise;

import viewmodel.WorkoutViewModel;

public class DialogDemoWorkout extends DialogFragment implements View.OnClickListener
{

    /**
     * Set in onCreateDialog and read by onDismiss without a null check.
     */
    public WorkoutViewModel viewModel;

    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;

    @BindView(R.id.txt_exercise_description)
    public TextView mExerciseDescription;

    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;

    @BindView(R.id.viewPager)
    public ViewPager mViewPager;

    @BindView(R.id.img_belt)
    public ImageView mStanceIcon;

    @BindView(R.id.txt_sub)
    public TextView mSub;

    /**
     * Stays null until onCreateDialog finds EXERCISE_OBJECT. setupContent and the pager adapter
     * dereference it without checks.
     */
    public Exercise exercise;


    /**
     * Indexed by stance minus one, so stance values 1 to 15 map to ic_stance_1 to ic_stance_15.
     * For example, stance 4 picks index 3, which is ic_stance_4. A stance above 15 would index
     * past the end.
     */
    public int[] stanceIcons = new int[]{R.drawable.ic_stance_1,
            R.drawable.ic_stance_2,
            R.drawable.ic_stance_3,
            R.drawable.ic_stance_4,
            R.drawable.ic_stance_5,
            R.drawable.ic_stance_6,
            R.drawable.ic_stance_7,
            R.drawable.ic_stance_8,
            R.drawable.ic_stance_9,
            R.drawable.ic_stance_10,
            R.drawable.ic_stance_11,
            R.drawable.ic_stance_12,
            R.drawable.ic_stance_13,
            R.drawable.ic_stance_14,
            R.drawable.ic_stance_15};

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // When C is null the exercise is not read and stays null.
        if (C != null) {
            exercise = C.getParcelable("EXERCISE_OBJECT");

        }
        // Built over I() in the same way DialogQuit builds its view model, so both dialogs get the
        // same WorkoutViewModel instance when I() is the same owner.
        viewModel = new ViewModelProvider(I()).a(WorkoutViewModel.class);
        return dialog;
    }

    @Override
    public View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a non-null root attaches the layout to that root and returns the root, so
        // view and root are the same FrameLayout here. The container argument is not used.
        ViewGroup root = new FrameLayout(I());
        root.removeAllViewsInLayout();
        final View view = inflater.inflate(R.layout.dialog_demo_layout, root);
        ButterKnife.a(view, this);
        return root;
    }

    @Override
    public void v0(Bundle savedInstanceState, View view) {
        setupContent();
    }

    @Override
    public void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);

        Q0(R.style.full_screen_dialog);
        H0(true);

    }

    @Override
    public void k0()
    {
        if (G0 != null && P())
            G0.setDismissMessage(null);
        super.k0();
    }

    @Override
    public void r0() {
        super.r0();
        // Fills the views again from exercise and installs a fresh pager adapter each time.
        setupContent();
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // Clears the paused flag on the view model on every dismissal, whichever path closed the
        // dialog.
        viewModel.setPaused(false);
    }

    @Override
    public void t0() {
        super.t0();
        // G0 is read into a local Dialog and null-checked. When it is set, its window is stretched
        // to full width and full height.
        final Dialog dialog = G0;
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // Rebuild the content with the layout for the new configuration
        ((ViewGroup) d0).removeAllViewsInLayout();
        // The old views are removed and the layout is inflated again, so resources for the new
        // configuration are picked up. setupContent then refills the new views before super is
        // called.
        final View view = LayoutInflater.from(I()).inflate(R.layout.dialog_demo_layout, (ViewGroup) d0);
        ButterKnife.a(view, this);
        setupContent();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void l0() {
        super.l0();
    }

    public final void setupContent() {

        AudioPlayer audio;
        String voiceLocation;
        // A stance of 0 or below means no stance, so the subtitle and icon are hidden. Otherwise
        // the stance selects its icon: stance 2 shows stanceName with stanceIcons[1].
        if(exercise.stance > 0){
            mSub.setText(exercise.stanceName);
            mStanceIcon.setImageResource(stanceIcons[exercise.stance - 1]);
        }else {
            mSub.setVisibility(View.GONE);
            mStanceIcon.setVisibility(View.GONE);
        }

        // J() supplies the FragmentManager for the page fragments. Each call replaces any earlier
        // adapter with a new one.
        DemoPagerAdapter pagerAdapter = new DemoPagerAdapter(J());
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per page and takes the tab titles from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);

        mExerciseName.setText(exercise.name);
        mExerciseDescription.setText(exercise.description);

        audio = new AudioPlayer();
        audio.prepare();
        voiceLocation = exercise.voice.toLowerCase().replaceAll(" ", "_");
    }

    @OnClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_close)
            N0(false, false);
    }

    /**
     * Two-page adapter over m0_2 built from the outer exercise. Each getItem call creates a new
     * fragment and passes it its path in a Bundle.
     */
    public final class DemoPagerAdapter extends m0_2 {



        public DemoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                // default shares case 0, so any position other than 1 yields the video page. The
                // video name goes under the key video_demo and the animation path under param1,
                // and each bundle is handed over through F0.
                default:
                case 0:
                    String video_name = exercise.video;
                    Fragment video_demo_fragment = new VideoDemoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("video_demo", video_name);
                    video_demo_fragment.F0(bundle);
                    return video_demo_fragment;
                case 1:
                    String animation_path = exercise.animation;
                    Fragment animation_demo_fragment = new AnimationDemoFragment();
                    Bundle arg = new Bundle();
                    arg.putString("param1", animation_path);
                    animation_demo_fragment.F0(arg);
                    return animation_demo_fragment;
            }
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching the two cases in getItem.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Animation";
                default:
                    return "Video";
            }
        }
    }
}
