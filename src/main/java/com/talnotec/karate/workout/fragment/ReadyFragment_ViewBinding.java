/*
 * Connects the views of the ready screen to a ReadyFragment. The constructor looks up each view by
 * id in the given root and assigns the typed ones to the fragment's fields. It also gives nine of
 * those views click listeners that forward to the fragment, and keeps each of these nine in a
 * field of this binding. unbind later uses those fields to detach each listener and drop the
 * reference. Create the binding after the layout is inflated, and call unbind only once, because
 * it dereferences every stored view.
 */
package com.talnotec.karate.workout.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.c_2;

public class ReadyFragment_ViewBinding implements Unbinder {
    /**
     * These hold exactly the views that get click listeners in the constructor. They are the
     * binding's only handle on those views, and unbind clears and nulls all nine.
     */
    public View addTimeView;
    public View exerciseNameView;
    public View doneView;
    public View nextView;
    public View pauseView;
    public View previousView;
    public View settingView;
    public View rotateView;
    public View speedView;

    /**
     * Each lookup carries a text naming the field or method it serves. Typed fields also go
     * through c_2.b with the widget class the fragment field expects, such as VideoView or
     * TextView.
     */
    public ReadyFragment_ViewBinding(ReadyFragment fragment, View view) {
        fragment.mVideoView = c_2.b(c_2.c(view, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", VideoView.class);
        View exerciseName = c_2.c(view, R.id.txt_exercise_name, "field 'mExerciseName' and method 'onClick'");
        fragment.mExerciseName = c_2.b(exerciseName, R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
        // The view is saved before its listener is set, so every listener that unbind clears has a
        // field to reach it.
        this.exerciseNameView = exerciseName;
        exerciseName.setOnClickListener(new ExerciseNameClickListener(fragment));
        fragment.mWorkoutCountDown = c_2.b(c_2.c(view, R.id.txt_time, "field 'mWorkoutCountDown'"), R.id.txt_time, "field 'mWorkoutCountDown'", TextView.class);
        View addTime = c_2.c(view, R.id.txt_add_time, "field 'mAddTime' and method 'onClick'");
        fragment.mAddTime = c_2.b(addTime, R.id.txt_add_time, "field 'mAddTime'", TextView.class);
        this.addTimeView = addTime;
        addTime.setOnClickListener(new AddTimeClickListener(fragment));
        View pause = c_2.c(view, R.id.img_pause, "field 'mPause' and method 'onClick'");
        // mPause is only cast here, the fragment does not keep it
        c_2.b(pause, R.id.img_pause, "field 'mPause'", ImageView.class);
        this.pauseView = pause;
        pause.setOnClickListener(new PauseClickListener(fragment));
        View previous = c_2.c(view, R.id.img_previous, "field 'mPrevious' and method 'onClick'");
        fragment.mPrevious = c_2.b(previous, R.id.img_previous, "field 'mPrevious'", ImageView.class);
        this.previousView = previous;
        previous.setOnClickListener(new PreviousClickListener(fragment));
        View next = c_2.c(view, R.id.img_next, "field 'mNext' and method 'onClick'");
        fragment.mNext = c_2.b(next, R.id.img_next, "field 'mNext'", ImageView.class);
        this.nextView = next;
        next.setOnClickListener(new NextClickListener(fragment));
        fragment.mAutoNext = c_2.b(c_2.c(view, R.id.auto_next, "field 'mAutoNext'"), R.id.auto_next, "field 'mAutoNext'", Switch.class);
        fragment.mBottomProgressBar = c_2.b(c_2.c(view, R.id.progress_ready_bottom, "field 'mBottomProgressBar'"), R.id.progress_ready_bottom, "field 'mBottomProgressBar'", ProgressBar.class);
        View done = c_2.c(view, R.id.img_done_exercise, "field 'mDone' and method 'onClick'");
        // mDone, like mReadyCountLayout below, is assigned as a plain View with no c_2.b call, so
        // the fragment holds it untyped.
        fragment.mDone = done;
        this.doneView = done;
        done.setOnClickListener(new DoneClickListener(fragment));
        fragment.mReadyCountLayout = c_2.c(view, R.id.ready_count_layout, "field 'mReadyCountLayout'");
        View speed = c_2.c(view, R.id.txt_speed, "field 'mSpeed' and method 'onClick'");
        fragment.mSpeed = c_2.b(speed, R.id.txt_speed, "field 'mSpeed'", TextView.class);
        this.speedView = speed;
        speed.setOnClickListener(new SpeedClickListener(fragment));
        fragment.mCountDownText = c_2.b(c_2.c(view, R.id.txt_count_down, "field 'mCountDownText'"), R.id.txt_count_down, "field 'mCountDownText'", TextView.class);
        fragment.mStanceIcon = c_2.b(c_2.c(view, R.id.img_stance, "field 'mStanceIcon'"), R.id.img_stance, "field 'mStanceIcon'", ImageView.class);
        fragment.mStanceName = c_2.b(c_2.c(view, R.id.txt_stance, "field 'mStanceName'"), R.id.txt_stance, "field 'mStanceName'", TextView.class);
        fragment.mSub = c_2.b(c_2.c(view, R.id.txt_sub, "field 'mSub'"), R.id.txt_sub, "field 'mSub'", TextView.class);
        // The setting and rotate views have no fragment field; they are kept only here so that
        // unbind can clear their listeners.
        View setting = c_2.c(view, R.id.img_setting, "method 'onClick'");
        this.settingView = setting;
        setting.setOnClickListener(new SettingClickListener(fragment));
        View rotate = c_2.c(view, R.id.img_rotate, "method 'onClick'");
        this.rotateView = rotate;
        rotate.setOnClickListener(new RotateClickListener(fragment));
    }

    @Override
    public void unbind() {
        this.exerciseNameView.setOnClickListener(null);
        this.exerciseNameView = null;
        this.addTimeView.setOnClickListener(null);
        this.addTimeView = null;
        this.pauseView.setOnClickListener(null);
        this.pauseView = null;
        this.previousView.setOnClickListener(null);
        this.previousView = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
        this.doneView.setOnClickListener(null);
        this.doneView = null;
        this.speedView.setOnClickListener(null);
        this.speedView = null;
        this.settingView.setOnClickListener(null);
        this.settingView = null;
        this.rotateView.setOnClickListener(null);
        this.rotateView = null;
    }
}
