/*
 * Full-screen dialog fragment that loops an exercise video at a selectable playback speed and
 * saves the choice. onCreate gets the activity-scoped ExerciseViewModel and the AdHelper
 * preferences, and onCreateDialog takes the Exercise from the arguments. onViewCreated then calls
 * setupViews, which starts the video and sets the picker from the saved speed. Picker changes
 * update the speed field, which the static apply methods read when the video is prepared. OK
 * stores the picked speed under EXERCISE_SPEED, and every dismissal un-pauses the shared model.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;


import com.talnotec.karate.workout.R;

import app.databinding.DialogChooseSpeedBinding;
import app.done.listeners.ExerciseViewModel;


import com.talnotec.karate.workout.model.Exercise;

import storage.AdHelper;

public class SpeedDialog extends DialogFragment implements View.OnClickListener
{
    public ExerciseViewModel viewModel;
    public AdHelper prefs;
    public MediaPlayer mediaPlayer;
    public Exercise exercise;
    public String videoUrl;

    /**
     * speedLabels and speedValues must keep the same length and order, since a picker index picks
     * from both.
     */
    public final String[] speedLabels = {"0.6x", "0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x", "1.4x", "1.5x", "1.6x"};
    public final float[] speedValues = {0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f};
    /**
     * Starts at 1.0; setupViews then loads the saved speed into it, and each picker change
     * replaces it.
     */
    public float speed = 1.0f;

    public DialogChooseSpeedBinding binding;

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState)
    {
        // The layout goes into a FrameLayout made here rather than into container, so
        // onConfigurationChanged can later empty and refill this same root.
        ViewGroup view = new FrameLayout(this.requireActivity());
        view.removeAllViewsInLayout();

        inflater.inflate(R.layout.dialog_choose_speed, view);
        binding = DialogChooseSpeedBinding.bind(view);

        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // Rebuilding the layout in place keeps the dialog open across a rotation; the bound views
        // and click handlers are swapped for fresh ones.
        super.onConfigurationChanged(newConfig);

        Context context = this.requireActivity();
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup view = (ViewGroup) getView();

        // getView is the FrameLayout that onCreateView returned, hence the ViewGroup cast; this
        // step needs the view to exist.
        view.removeAllViewsInLayout();
        inflater.inflate(R.layout.dialog_choose_speed, view);

        binding = DialogChooseSpeedBinding.bind(view);
        // setupViews rereads the saved speed, so after the rebuild the video restarts and a speed
        // picked but not confirmed with OK is replaced by the saved one.
        setupViews();
    }

    public void setupViews()
    {
        // exercise must already be set by onCreateDialog from the EXERCISE_OBJECT argument.
        videoUrl = exercise.videoUrl;

        // Read before the video starts, because the prepared listener applies playbackSpeed to the
        // player.
        speed = prefs.getPlaybackSpeed();

        binding.videoView.setVideoURI(Uri.parse(videoUrl));
        binding.videoView.setOnPreparedListener(new LoopingSpeedListener(this, 0));
        // false keeps the video surface below the dialog window, so the picker and buttons draw
        // over it.
        binding.videoView.setZOrderOnTop(false);
        binding.videoView.start();

        // The maximum is set before the minimum and the value; setDisplayedValues needs at least
        // max - min + 1 labels, here 11.
        binding.picker.setMaxValue(speedLabels.length - 1);
        binding.picker.setMinValue(0);

        float savedSpeed = prefs.getPlaybackSpeed();
        int index = 0;
        for(int i = 0; i < speedValues.length; i++)
        {
            // This is exact float equality; a saved speed that is not one of the listed values
            // leaves the picker at index 0, which is 0.6x.
            if(savedSpeed == speedValues[i])
            {
                // For a saved 1.2 the loop stops at i = 6, so the picker opens on 1.2x.
                index = i;
                break;
            }
        }

        binding.picker.setValue(index);
        // The labels replace the numbers on screen, so index 4 shows as 1.0x while getValue still
        // returns 4.
        binding.picker.setDisplayedValues(speedLabels);
        // Blocking focus keeps the keyboard from opening on the picker's text field.
        binding.picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        binding.picker.setOnValueChangedListener(new SpeedChangeListener(this));
        // Both buttons go to this dialog's onClick, which tells them apart by id.
        binding.btnOk.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);

        // DialogSettings uses the same activity scope, so both dialogs and the activity share one
        // ExerciseViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(ExerciseViewModel.class);

        prefs = AdHelper.getInstance(requireContext());
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Arguments are read here, before the view exists, so exercise is set before setupViews
        // reads exercise.videoUrl.
        Bundle mArgs = getArguments();
        if (mArgs != null)
        {
            // If the arguments lack EXERCISE_OBJECT, exercise keeps its previous value.
            exercise = mArgs.getParcelable("EXERCISE_OBJECT");
        }

        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        setupViews();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so the window is sized
        // only when it is.
        if (dialog != null)
        {
            // Both -1 values mean match_parent, so the dialog fills the screen.
            dialog.getWindow().setLayout(-1, -1);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);

        // Tells the shared workout model to resume its own state once this dialog closes.
        viewModel.setPaused(false);

        if(mediaPlayer != null)
        {
            mediaPlayer.release();
        }
    }

    @Override
    public void onClick(View v)
    {
        SpeedDialog speed = this;
        int id6 = v.getId();
        // Ids other than btn_cancel and btn_ok fall through and do nothing.
        if (id6 != R.id.btn_cancel) {
            if (id6 == R.id.btn_ok) {
                AdHelper speedPrefs = speed.prefs;
                int value = ((NumberPicker) speed.binding.picker).getValue();
                // The picker value is used as an index into speedValues, so the picker
                // range must match the array length.
                float exerciseSpeed = speed.speedValues[value];
                SharedPreferences.Editor speedEditor = (SharedPreferences.Editor) speedPrefs.editor;
                // The stored value is the speedValues entry, so picker index 7 saves 1.3.
                speedEditor.putFloat("EXERCISE_SPEED", exerciseSpeed);
                // commit writes before dismiss, so the new speed is stored by the time onDismiss
                // runs.
                speedEditor.commit();
                speed.dismiss();
            }
        } else {
            speed.dismiss();
        }
    }

    /**
     * Sets the prepared player to loop and, on API 23 and up, to the dialog's speed field, so the
     * rate is whatever speed holds when preparation finishes.
     */
    public static void applyPlaybackSpeedOnPrepare(SpeedDialog dialog, MediaPlayer mp)
    {
        mp.setLooping(true);

        // PlaybackParams needs API 23; below that the video loops at normal speed and the chosen
        // speed is saved but not previewed.
        if (Build.VERSION.SDK_INT >= 23)
        {
            PlaybackParams playbackParams = new PlaybackParams().setSpeed(dialog.speed);
            mp.setPlaybackParams(playbackParams);
        }
    }

    /**
     * Same steps as applyPlaybackSpeedOnPrepare, reading dialog.speed at call time.
     */
    public static void applyPlaybackSpeed(SpeedDialog dialog, MediaPlayer mp)
    {
        mp.setLooping(true);

        if (Build.VERSION.SDK_INT >= 23)
        {
            PlaybackParams playbackParams = new PlaybackParams().setSpeed(dialog.speed);
            mp.setPlaybackParams(playbackParams);
        }
    }
}
