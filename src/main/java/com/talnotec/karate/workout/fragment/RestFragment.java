/*
 * Shows a countdown between workout exercises while the exercise video loops beside its name,
 * count, stance and an optional ad. newInstance packs the exercise, rest seconds and progress text
 * into a Bundle, and h0 reads those keys back. v0 resolves the video URI, fills the views, picks
 * the ad layout and starts the timer. startTimer drives the ArcProgress and reports each whole
 * second, and the end, to the host's OnFragmentInteractionListener. restTotal and restRemaining
 * are shared by the timer, the add-time click and the r0 path, so a restarted timer continues from
 * the seconds left rather than from the start.
 */
package com.talnotec.karate.workout.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.y0;
import androidx.fragment.app.o_2;
import androidx.lifecycle.l0_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.customui.DialogDemoWorkout;

import viewmodel.WorkoutViewModel;

import listener.NativeAdLoadListener;
import listener.ResumePrepareListener;
import listener.VideoPrepareListener;

import model.Exercise;

import settings.AppSettings;

import ads.AdManager;

@SuppressLint("NonConstantResourceId")
public class RestFragment extends o_2 implements View.OnClickListener {

    public static final int ZERO_VALUE = 0;
    /**
     * Arc maximum in seconds. Each add-time click raises it by 15, and v0 forces it to 16 in the
     * 123 case.
     */
    public int restTotal;
    /**
     * Seconds left, written by each onTick and used to restart the timer in r0 and on add-time.
     */
    public int restRemaining;
    public String countText;
    /**
     * Set only in v0; updateViews and o0 parse it, so they rely on v0 having run first.
     */
    public String videoUri;
    public Exercise exercise;
    public WorkoutViewModel viewModel;
    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;
    @BindView(R.id.txt_workout_count)
    public TextView mProgressCount;
    @BindView(R.id.txt_exercise_count)
    public TextView mExerciseCount;
    @BindView(R.id.txt_sub)
    public TextView mSub;
    @BindView(R.id.txt_skip)
    public TextView mSkip;
    @BindView(R.id.videoView)
    public VideoView mVideoView;
    @BindView(R.id.rest_progress)
    public ArcProgress mRestTimeProgress;
    @BindView(R.id.txt_break)
    public TextView mBreak;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    @BindView(R.id.layoutAdNative)
    public FrameLayout layoutAdNative;
    @BindView(R.id.img_stance)
    public ImageView mStanceIcon;
    @BindView(R.id.txt_stance)
    public TextView mStanceName;
    public AppSettings preferences;
    /**
     * Null until startTimer first runs. Only the skip click sets it back to null, which stops r0
     * from starting a new countdown after the host has been told the rest is over.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set in e0 and cleared in l0. Both timer callbacks check for null, so ticks that arrive after
     * l0 are dropped.
     */
    public OnFragmentInteractionListener listener;
    /**
     * Indexed by stanceId - 1, so stanceId must lie in 1..15; for example, stanceId 3 shows
     * ic_stance_3.
     */
    public int[] stanceDrawables = {R.drawable.ic_stance_1, R.drawable.ic_stance_2, R.drawable.ic_stance_3, R.drawable.ic_stance_4, R.drawable.ic_stance_5,
            R.drawable.ic_stance_6, R.drawable.ic_stance_7, R.drawable.ic_stance_8, R.drawable.ic_stance_9, R.drawable.ic_stance_10,
            R.drawable.ic_stance_11, R.drawable.ic_stance_12, R.drawable.ic_stance_13, R.drawable.ic_stance_14, R.drawable.ic_stance_15};

    /**
     * The keys must match the ones h0 reads. Passing 123 as mRestTime makes v0 switch to the ready
     * text and a 15-second count.
     */
    public static RestFragment newInstance(Exercise exercise, int mRestTime, String count) {
        RestFragment thisFragment = new RestFragment();
        Bundle args = new Bundle();
        args.putParcelable("exercise_object", exercise);
        args.putInt("rest", mRestTime);
        args.putString("count", count);
        thisFragment.F0(args);

        return thisFragment;
    }

    @SuppressLint("DefaultLocale")
    public final void updateViews() {
        mExerciseName.setText(exercise.name);

        String countStr;
        if (exercise.type.contains("s")) {
            int minutes = exercise.count / 60;
            int seconds = exercise.count % 60;
            countStr = String.format(" %02d:%02d", minutes, seconds);
        } else {
            countStr = android.support.v4.media.c_2.e(" x").append(exercise.count).toString();
        }

        mExerciseCount.setText(countStr);
        // Using the current totals means a rebuilt screen shows the seconds still left, for
        // example 12 of 30, rather than a full arc.
        mRestTimeProgress.setMax(restTotal);
        mRestTimeProgress.setProgress(restRemaining);
        mRestTimeProgress.setSuffixText("\"");
        mVideoView.setVideoURI(Uri.parse(videoUri));

        if (Build.VERSION.SDK_INT >= 26) {
            y0.e(mVideoView);
        }

        // Looping and speed go on the player only once it is prepared; the speed setting needs API
        // 23 or higher.
        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);

            if (Build.VERSION.SDK_INT >= 23) {
                mp.setPlaybackParams(new PlaybackParams().setSpeed(preferences.getSpeed()));
            }

        });

        mVideoView.start();
        mProgressCount.setText(countText);
    }

    /**
     * Takes the exercise, rest seconds and progress text from the Bundle in C, and creates the
     * settings object later read for video speed and ad gates.
     */
    @Override
    public final void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);

        viewModel = new l0_2(I()).a(WorkoutViewModel.class);

        if (this.C != null) {
            exercise = this.C.getParcelable("exercise_object");
            // Both counters start at the passed value, so the arc begins full. A missing "rest"
            // key yields 0, as Bundle.getInt does.
            restRemaining = restTotal = this.C.getInt("rest");
            countText = this.C.getString("count");
        }

        preferences = new AppSettings(K());
    }

    @Override
    public final void l0() {
        b0 = true;

        this.listener = null;
        if (mVideoView != null) mVideoView.stopPlayback();
    }

    /**
     * Cancels any running timer and pauses the video; r0 restarts the timer from restRemaining,
     * so time that passed while paused is not counted.
     */
    @Override
    public final void o0() {
        b0 = true;

        if (countDownTimer != null) countDownTimer.cancel();
        mVideoView.pause();
        // Setting the URI again reloads the clip, which r0 then starts from the beginning.
        mVideoView.setVideoURI(Uri.parse(videoUri));

        if (Build.VERSION.SDK_INT >= 26) {
            y0.e(mVideoView);
        }

        mVideoView.setOnPreparedListener(new ResumePrepareListener());
    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Marks the demo as showing on the shared view model before opening the dialog with
            // the current exercise.
            case R.id.txt_exercise_name:
                viewModel.setDemoShowing(Boolean.TRUE);
                DialogDemoWorkout dialog = new DialogDemoWorkout();
                Bundle args = new Bundle();
                args.putParcelable("EXERCISE_OBJECT", exercise);
                dialog.F0(args);
                dialog.S0(J(), "demo");
                break;
            case R.id.txt_skip:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                // Skipping reports the finish at once through the same onFinish2 that a timer run
                // to zero calls.
                if (this.listener != null) this.listener.onFinish2();

                break;
            case R.id.txt_add_time:
                // Example: a total of 30 with 12 left becomes 45 with 27 left, and the timer
                // restarts from 27, so the arc shows 27 of 45.
                restTotal += 15;
                restRemaining += 15;

                startTimer(restRemaining);
                break;
        }
    }

    /**
     * Empties the container, inflates fragment_rest again and rebinds the fields. The running
     * timer is left untouched, and its callbacks read the mRestTimeProgress field, so they update
     * the new arc.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        b0 = true;

        LayoutInflater inflater = LayoutInflater.from(I());
        ViewGroup viewGroup = (ViewGroup) this.d0_2;
        viewGroup.removeAllViewsInLayout();

        View view = inflater.inflate(R.layout.fragment_rest, viewGroup);
        ButterKnife.a(view, this);

        updateViews();
    }

    @Override
    public final void r0() {
        b0 = true;

        updateViews();
        if (countDownTimer != null) startTimer(restRemaining);
        mVideoView.start();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void v0(Bundle savedInstanceState, View view) {
        int resourceId = K().getResources().getIdentifier("" + exercise.video, "raw", K().getPackageName());
        videoUri = resourceId > 0 ? "android.resource://" + K().getPackageName() + "/" + resourceId : K().getFilesDir() + "/" + exercise.video + ".mp4";

        // A positive stanceId selects the same index, stanceId - 1, in the repository's stance
        // list and in stanceDrawables. Any other value hides both stance views.
        if (exercise.stanceId > 0) {
            mSub.setText(exercise.subtitle);
            FitnessApplication myApp = FitnessApplication.instance;
            Exercise stance = (Exercise) ((FitnessApplication) A0().getApplicationContext()).repository.getStances().get(exercise.stanceId - 1);

            mStanceIcon.setImageResource(stanceDrawables[exercise.stanceId - 1]);
            mStanceName.setText(stance.name + " | " + stance.subtitle);
        } else {
            mSub.setText(exercise.subtitle);
            mStanceIcon.setVisibility(View.GONE);
            mStanceName.setVisibility(View.GONE);
        }

        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new VideoPrepareListener());

        if (Build.VERSION.SDK_INT >= 26) {
            y0.e(mVideoView);
        }

        mVideoView.start();

        mExerciseName.setText(exercise.name);

        String countStr;
        if (exercise.type.contains("s")) {
            int minutes = exercise.count / 60;
            int seconds = exercise.count % 60;
            // Unlike updateViews there is no leading space here: a timed count of 45 shows
            // "00:45".
            countStr = String.format("%02d:%02d", minutes, seconds);
        } else {
            countStr = android.support.v4.media.c_2.e("x").append(exercise.count).toString();
        }

        mExerciseCount.setText(countStr);
        mProgressCount.setText(countText);

        // time is the countdown length, kept separate from restTotal, which serves as the arc
        // maximum.
        int time = restTotal;
        // 123 stands for the ready countdown: 15 seconds shown out of 16
        if (restTotal == 123) {
            mBreak.setText(Q(R.string.txt_ready_to_go));
            restTotal = 16;
            time = 15;
            restRemaining = 15;
        }

        startTimer(time);

        // Exactly one of three branches runs: a banner, a native ad in layoutAdNative, or neither.
        // Failing the settings gates hides both containers.
        if (preferences.isAdsEnabled() && preferences.isAdsAllowed()) {
            if (wb.b_2.d().c("banner_rest")) {

                layoutAdNative.setVisibility(View.GONE);
                // Exceptions raised while requesting the banner are caught and printed, so setting
                // up the rest screen carries on.
                try {
                    if (preferences.isAdsEnabled() && preferences.isAdsAllowed() && wb.b_2.d().c("banner")) {
                        r5.e adRequest = new r5.e(new r5.e.a_2());

                        mAdBanner.a(adRequest);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (wb.b_2.d().c("native_rest")) {
                mAdBanner.setVisibility(View.GONE);
                // Landscape uses the small native layout; every other orientation uses the medium
                // one.
                int resource = O().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? R.layout.custom_native_small
                        : R.layout.custom_native_admob_medium;

                NativeAdView adView = (NativeAdView) LayoutInflater.from(C0()).inflate(resource, null);

                layoutAdNative.setVisibility(View.VISIBLE);

                AdManager.getInstance().loadNativeAd(I(),
                        "ca-app-pub-0000000000000000/0000000001",
                        "ca-app-pub-0000000000000000/0000000002",
                        "ca-app-pub-0000000000000000/0000000003",
                        new NativeAdLoadListener(this, adView));
            } else {
                layoutAdNative.setVisibility(View.GONE);
                mAdBanner.setVisibility(View.GONE);
            }
        } else {
            layoutAdNative.setVisibility(View.GONE);
            mAdBanner.setVisibility(View.GONE);
        }

        // The gradient runs over x 0 to 200 and y 0 to the text size. CLAMP keeps the end colours
        // past those bounds.
        Shader textShader = new LinearGradient(0, 0, 200, mSkip.getTextSize(),
                new int[]{Color.parseColor("#3F51B5"), Color.parseColor("#2196F3"), Color.parseColor("#00BCD4")}, null, Shader.TileMode.CLAMP);
        mSkip.getPaint().setShader(textShader);
    }

    /**
     * Sets up the arc from the current fields, then cancels any earlier timer so only one
     * countdown runs. time is in seconds, and the product with 1000 is int arithmetic.
     */
    public final void startTimer(int time) {
        mRestTimeProgress.setMax(restTotal);
        mRestTimeProgress.setProgress(restRemaining);
        mRestTimeProgress.setSuffixText("\"");

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(time * 1000, 1000L) {
            @Override
            public void onFinish() {
                mRestTimeProgress.setProgress(ZERO_VALUE);
                if (listener != null) listener.onFinish2();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are floored: 29500 ms left gives 29. The field, the arc and onTick2
                // change only when that whole-second value moves, so a repeated second is not
                // reported twice.
                if (restRemaining != (int) (millisUntilFinished / 1000)) {
                    restRemaining = (int) (millisUntilFinished / 1000);
                    mRestTimeProgress.setProgress(restRemaining);
                    if (listener != null) listener.onTick2(restRemaining);
                }
            }
        };

        countDownTimer.start();
    }

    @Override
    public final void e0(Context context) {
        super.e0(context);

        if (context instanceof OnFragmentInteractionListener) {
            this.listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = new FrameLayout(I());
        root.removeAllViewsInLayout();

        View view = inflater.inflate(R.layout.fragment_rest, root);
        ButterKnife.a(view, this);
        return root;
    }

    /**
     * onTick2 receives the whole seconds left. onFinish2 fires both when the timer ends and on a
     * skip click.
     */
    public interface OnFragmentInteractionListener {
        void onTick2(int seconds);

        void onFinish2();
    }
}
