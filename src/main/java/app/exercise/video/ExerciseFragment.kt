/*
 * Plays an exercise's demo video and runs either a timed countdown or a rep counter for it, with
 * controls to skip, go back, pause, change speed, toggle auto-next and rotate the screen. The mode
 * is chosen by whether exercise.unit contains "s" (timed) or not (reps), and that test recurs in
 * onViewCreated, onCheckedChanged, onConfigurationChanged and refreshViews. onAttach requires an
 * ExerciseListener host, onCreate reads the Exercise and resolves its video, and onViewCreated
 * fills the views and starts the video and a WorkoutTimer. timeWorked, totalTime, timer and
 * handler are shared across these methods, and stopTimers runs before any new countdown or
 * navigation so only one timer is live at a time. onConfigurationChanged re-inflates the layout
 * into the same root and rebuilds all view state by hand.
 */
package app.exercise.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.ExerciseBinding
import app.done.listeners.ExerciseViewModel
import storage.AdHelper
import app.speech.SpeechEngine
import app.ui.DialogSettings
import app.ui.ExerciseDialogFragment
import app.ui.PauseDialog
import app.ui.SpeedDialog
import com.talnotec.karate.workout.FitnessApplication
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity
import com.talnotec.karate.workout.customui.ProgressLineView
import com.talnotec.karate.workout.model.Exercise

@SuppressLint("NonConstantResourceId", "UseSwitchCompatOrMaterialCode", "DefaultLocale", "SetTextI18n")
class ExerciseFragment: Fragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Argument keys read in onCreate; whoever builds this fragment's bundle must use the same
     * strings.
     */
    companion object {
        private const val EXERCISE = "exercise_object"
        private const val PROGRESS = "progress"
        private const val TOTAL = "total"
    }

    /**
     * Activity-scoped, so it is shared with the dialogs opened from onClick; the paused flag set
     * there decides in onConfigurationChanged whether the video restarts.
     */
    lateinit var viewModel: ExerciseViewModel

    /**
     * Reassigned on every inflateLayout call, so views from a previous inflation are no longer
     * reached through it after a configuration change.
     */
    lateinit var binding: ExerciseBinding

    /**
     * Filled from the application's repository in onCreate.
     */
    lateinit var exercises: ArrayList<String>
    lateinit var exercise: Exercise

    lateinit var videoUri: String
    /**
     * Holds exercise.difficulty only when exercise.minutes is positive; otherwise it stays null.
     */
    @JvmField var subtitle: String? = null

    /**
     * Host activity; click handlers cast it to WorkoutActivity, so the host must be that class for
     * those paths.
     */
    @JvmField var listener: ExerciseListener? = null
    /**
     * Only cleared here, in stopTimers, which removes its what-0 messages and the speech runnable
     * before dropping it.
     */
    @JvmField var handler: Handler? = null
    @JvmField var speech: SpeechEngine? = null
    @JvmField var timer: CountDownTimer? = null

    /**
     * Reset to 0 each time the view is created.
     */
    @JvmField var tickCount = 0
    /**
     * Timed mode: seconds left, handed to startCountdown. Rep mode: zero-based rep index, shown as
     * timeWorked + 1.
     */
    @JvmField var timeWorked = 0
    /**
     * Full length of a timed exercise in seconds; grows by 15 with each extra-time tap so the
     * progress bar keeps the same scale as timeWorked.
     */
    @JvmField var totalTime = 0
    @JvmField var total: Int = 0
    /**
     * Zero-based position of this exercise in the workout; total is the exercise count, so labels
     * show progress + 1 out of total.
     */
    @JvmField var progress: Int = 0
    lateinit var prefs: AdHelper

    // For Level Icons
    val levelIcons = intArrayOf(
        R.drawable.ic_icon_1,R.drawable.ic_icon_2,R.drawable.ic_icon_3,R.drawable.ic_icon_4,R.drawable.ic_icon_5,
        R.drawable.ic_icon_6,R.drawable.ic_icon_7,R.drawable.ic_icon_8,R.drawable.ic_icon_9,R.drawable.ic_icon_10,
        R.drawable.ic_icon_11,R.drawable.ic_icon_12,R.drawable.ic_icon_13,R.drawable.ic_icon_14,R.drawable.ic_icon_15
    )

    /**
     * Fails fast with a RuntimeException if the host does not implement ExerciseListener, so
     * listener is non-null while attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is ExerciseListener) {
            context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bundle must carry a non-null Exercise under EXERCISE because of the !!; progress and
        // total fall back to 0 when their keys are missing.
        arguments?.let {
            exercise = it.getParcelable<Exercise>(EXERCISE)!!
            progress = it.getInt(PROGRESS)
            total = it.getInt(TOTAL)
        }

        setHasOptionsMenu(false)

        // Scoped to requireActivity() so this fragment and its dialogs get the same
        // ExerciseViewModel instance.
        viewModel = ViewModelProvider(requireActivity())[ExerciseViewModel::class.java]
        // Set video from raw resources
        val resId = requireContext().resources.getIdentifier("" + exercise.name, "raw", requireContext().packageName)
        // getIdentifier returns 0 when no raw resource has this name; then the video is expected
        // at filesDir/<name>.mp4.
        if (resId > 0) {
            videoUri = "android.resource://" + requireContext().packageName + "/" + resId
        } else {
            // Set video from internal storage
            videoUri = requireContext().filesDir.toString() + "/" + exercise.name + ".mp4"
        }
        if (exercise.minutes > 0) {
            subtitle = exercise.difficulty
        }
        // Preferences helper for auto-next and speed settings
        prefs = AdHelper(requireContext())

        // Cache the Exercise data
        exercises = (requireContext().applicationContext as FitnessApplication).repository.workout
    }

    /**
     * The layout goes into a bare FrameLayout so inflateLayout can swap its content later without
     * replacing the fragment's root view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = FrameLayout(requireActivity())
        inflateLayout(rootView)
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // Stops the video when the host goes away so playback does not continue after detach.
        binding.videoView.stopPlayback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checked before the listener is attached at the end of this method, so setting it here
        // does not fire onCheckedChanged.
        binding.autoMode.isChecked = prefs.isAutoNext()
        binding.autoMode.visibility = View.VISIBLE

        // Add the reps or time after the description
        var x = " x" + exercise.time
        // A unit containing "s" marks a timed exercise: time 95 gives " x 01:35", while a rep
        // exercise with time 12 gives " x12".
        if (exercise.unit.contains("s")) {
            x = " x " + String.format("%02d:%02d", exercise.time / 60, exercise.time % 60)
        }
        val desc = exercise.description + x
        // Level Title & Icon
        if (exercise.minutes > 0) {
            binding.exerciseTitle.text = exercise.difficulty
            // Icons are indexed by minutes - 1, so minutes must lie in 1..15 to match the 15
            // entries of levelIcons.
            binding.ivLevelIcon.setImageResource(levelIcons[exercise.minutes - 1])
            binding.exerciseSubTitle.text = subtitle
            binding.exerciseSubTitle.visibility = View.GONE
        } else {
            binding.exerciseTitle.text = exercise.difficulty
            binding.ivLevelIcon.visibility = View.GONE
            binding.exerciseSubTitle.visibility = View.GONE
        }
        binding.exerciseName.text = desc
        // Starting full length of the countdown; the R.id.image_go handler extends it.
        totalTime = exercise.time

        binding.switchSpeed.text = prefs.getSpeed().toString() + "x"
        binding.progressBar.progress = 0
        if (exercise.unit.contains("s")) {
            // In timed mode timeWorked counts down from the full time, so it starts equal to
            // exercise.time.
            timeWorked = exercise.time
            binding.imageGo.visibility = View.VISIBLE
            binding.imageStatus.visibility = View.GONE
            // The minutes come from exercise.time but the seconds from timeWorked; both equal id at
            // this point, so 95 shows "01:35".
            binding.exerciseCount.text = String.format("%02d:%02d", exercise.time / 60, timeWorked % 60)
        } else {
            // In rep mode timeWorked is the rep index, starting at 0.
            timeWorked = 0
            binding.imageGo.visibility = View.GONE
            binding.exerciseCount.text = "x" + exercise.time
            // The manual advance button (image_status) is hidden when auto-next is on.
            if (prefs.isAutoNext()) {
                binding.imageStatus.visibility = View.GONE
            } else {
                binding.imageStatus.visibility = View.VISIBLE
            }
        }

        binding.videoView.setVideoURI(Uri.parse(videoUri))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }
        binding.videoView.setOnPreparedListener(PreparedListener(this, 2))
        binding.videoView.start()

        // Attach a timer to keep track
        tickCount = 0
        binding.timer.visibility = View.VISIBLE
        // Kept in timer so stopTimers can cancel it before a new countdown or a navigation.
        timer = WorkoutTimer(this).also { it.start() }

        // Set previous button enabled/disabled
        if (progress == 0) {
            binding.previous.isEnabled = false
            binding.previous.alpha = 0.2f
        } else if (progress > 0 && progress < total - 1) {
            binding.previous.isEnabled = true
            binding.previous.alpha = 1f
            binding.next.isEnabled = true
            binding.next.alpha = 1f
        }

        // Set Listeners
        binding.autoMode.setOnCheckedChangeListener(this)
        binding.imageGo.setOnClickListener(this)
        binding.exerciseName.setOnClickListener(this)
        binding.previous.setOnClickListener(this)
        binding.next.setOnClickListener(this)
        binding.switchSpeed.setOnClickListener(this)
        binding.imageStatus.setOnClickListener(this)
        binding.imageListen.setOnClickListener(this)
        binding.imagePause.setOnClickListener(this)
        binding.imageChange.setOnClickListener(this)
    }

    //Auto-next switch callback
    override fun onCheckedChanged(swi: CompoundButton, isChecked: Boolean) {
        //Update shared prefs
        val editor = prefs.editor as SharedPreferences.Editor
        editor.putBoolean("IS_AUTO_NEXT", isChecked)
        // commit writes synchronously, so the stored value is updated before the code below runs.
        editor.commit()

        if (exercise.unit.contains("s")) {
            binding.imageGo.visibility = View.VISIBLE
            binding.videoView.setVideoURI(Uri.parse(videoUri))
            binding.videoView.setOnPreparedListener(PreparedListener(this, 4))
            binding.videoView.start()
            startCountdown(timeWorked)
        } else {
            if (isChecked) {
                binding.imageGo.visibility = View.GONE
                binding.imageStatus.visibility = View.GONE
                binding.videoView.setVideoURI(Uri.parse(videoUri))
                binding.videoView.setOnPreparedListener(PreparedListener(this, 5))
                // In auto rep mode the bar counts reps (max = exercise.time), not milliseconds as
                // in timed mode.
                binding.progressBar.max = exercise.time
                binding.videoView.setOnCompletionListener(CompletionListener(this, 2))
                listener?.let {
                    //Voice announcement of the next rep
                    val count = "" + (timeWorked + 1)
                    val activity = it as WorkoutActivity
                    if (activity.textToSpeech != null && (activity.prefs.preferences as SharedPreferences).getBoolean("VOICE_ON", true)
                        && activity.ttsReady) {
                        // QUEUE_FLUSH drops any pending utterance so only the latest count is
                        // spoken.
                        activity.textToSpeech.speak(count, TextToSpeech.QUEUE_FLUSH, null)
                    }
                }
            } else {
                binding.imageStatus.visibility = View.VISIBLE
                binding.progressBar.progress = 0
                binding.videoView.setVideoURI(Uri.parse(videoUri))
                binding.videoView.setOnPreparedListener(PreparedListener(this, 6))
                // Clearing the completion listener stops video completions from driving the rep
                // count in manual mode.
                binding.videoView.setOnCompletionListener(null)
            }
            binding.videoView.start()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_status -> {
                // Timers stop before leaving so no tick from this fragment fires after the next
                // exercise takes over.
                stopTimers()
                // move on to the next exercise
                listener?.let { (it as WorkoutActivity).nextExercise() }
            }

            R.id.next -> {
                stopTimers()
                // skip to the next exercise
                listener?.let {
                    val activity = it as WorkoutActivity
                    // Next and previous record a skip; the image_status advance does not.
                    activity.prefs.recordSkip()
                    activity.nextExercise()
                }
            }

            R.id.image_pause -> {
                viewModel.setPaused(true)
                // progress is zero-based, so position 2 of 10 shows as "3/10" after the exercise
                // label.
                val currentProgress = progress + 1
                val progressStr = getString(R.string.exercise) + " " + currentProgress + "/" + total
                val dialog = PauseDialog()
                val args = Bundle()
                args.putParcelable("EXERCISE", exercise)
                args.putString("progress", progressStr)
                dialog.arguments = args
                dialog.show(this.parentFragmentManager, "Pause")
            }

            R.id.previous -> {
                stopTimers()
                // go back to the previous exercise through the rest screen
                listener?.let {
                    val activity = it as WorkoutActivity
                    activity.prefs.recordSkip()
                    // currentPosition is decremented first, so the progress line, the label and
                    // the rest screen all use the previous exercise.
                    val position = --activity.currentPosition
                    (activity.mProgressLineView as ProgressLineView).setProgress(position.toFloat())
                    val progressStr = activity.getString(R.string.exercise) + " " + (activity.currentPosition + 1) + "/" + activity.totalExercises
                    // REST_TIME is stored as a string, defaults to "20" and is parsed as whole
                    // seconds; a non-numeric value makes parseInt throw.
                    val restTime = Integer.parseInt((activity.prefs.preferences as SharedPreferences).getString("REST_TIME", "20"))
                    // Shows the rest screen for the previous exercise in fragment_container;
                    // commitAllowingStateLoss lets the swap run even after state has been saved.
                    activity.supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container,
                            ExerciseVideoFragment.newInstance(activity.exercises[activity.currentPosition] as Exercise, restTime, progressStr),
                            "Rest")
                        .commitAllowingStateLoss()
                }
            }

            // Any orientation other than landscape, including unspecified, switches to landscape.
            R.id.image_change -> if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            R.id.image_listen -> {
                viewModel.setPaused(true)
                DialogSettings().show(this.parentFragmentManager, "sound_settings")
            }

            R.id.image_go -> {
                stopTimers()
                // Add 15 seconds and restart the countdown
                timeWorked += 15
                totalTime += 15
                startCountdown(timeWorked)
            }

            R.id.exercise_name -> {
                viewModel.setPaused(true)
                val dialog = ExerciseDialogFragment()
                val args = Bundle()
                args.putParcelable("EXERCISE_OBJECT", exercise)
                dialog.arguments = args
                dialog.show(this.parentFragmentManager, "demo")
            }

            R.id.switch_speed -> {
                viewModel.setPaused(true)
                val dialog = SpeedDialog()
                val args = Bundle()
                args.putParcelable("EXERCISE_OBJECT", exercise)
                dialog.arguments = args
                dialog.show(this.parentFragmentManager, "speed")
            }
        }
    }

    /**
     * The fragment stays alive across the change, so the layout is re-inflated in place; because
     * binding is replaced, every label, visibility and listener from onViewCreated has to be set
     * again here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LayoutInflater.from(requireActivity())
        inflateLayout(view as ViewGroup?)
        binding.autoMode.isChecked = prefs.isAutoNext()
        binding.autoMode.visibility = View.VISIBLE
        // Level Title & Icon
        if (exercise.minutes > 0) {
            binding.exerciseTitle.text = exercise.difficulty
            binding.ivLevelIcon.setImageResource(levelIcons[exercise.minutes - 1])
            binding.exerciseSubTitle.text = subtitle
        } else {
            binding.exerciseTitle.text = exercise.difficulty
            binding.ivLevelIcon.visibility = View.GONE
            binding.exerciseSubTitle.visibility = View.GONE
        }
        var x = " x" + exercise.time
        if (exercise.unit.contains("s")) {
            x = " x " + String.format("%02d:%02d", exercise.time / 60, exercise.time % 60)
        }
        val desc = exercise.description + x
        binding.exerciseName.text = desc
        binding.switchSpeed.text = prefs.getSpeed().toString() + "x"
        binding.videoView.setVideoURI(Uri.parse(videoUri))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }
        binding.videoView.setOnPreparedListener(PreparedListener(this, 7))
        binding.progressBar.progress = 0
        // The timer label is hidden and no countdown is started here; a running timer is left as
        // it is.
        binding.timer.visibility = View.GONE
        if (exercise.unit.contains("s")) {
            // Timed mode measures the bar in milliseconds, matching startCountdown.
            binding.progressBar.max = exercise.time * 1000
            binding.imageGo.visibility = View.VISIBLE
            binding.imageStatus.visibility = View.GONE
            binding.exerciseCount.text = String.format("%02d:%02d", exercise.time / 60, timeWorked % 60)
        } else if (prefs.isAutoNext()) {
            binding.imageGo.visibility = View.GONE
            binding.imageStatus.visibility = View.GONE
            binding.videoView.setVideoURI(Uri.parse(videoUri))
            binding.videoView.setOnPreparedListener(PreparedListener(this, 8))
            binding.progressBar.max = exercise.time
            binding.videoView.setOnCompletionListener(CompletionListener(this, 3))
            // Shows the current rep over the total, e.g. timeWorked 4 and time 10 give "5/10", and
            // reports the same count to the activity.
            binding.exerciseCount.text = (timeWorked + 1).toString() + "/" + exercise.time
            binding.progressBar.progress = timeWorked + 1
            listener?.let { (it as WorkoutActivity).onRepCountChanged(timeWorked + 1) }
        }

        // The video restarts only when no dialog has left the shared ViewModel paused.
        if (viewModel != null && !(viewModel.paused.value as Boolean)) {
            binding.videoView.start()
        }

        // Set previous button enabled/disabled
        if (progress == 0) {
            binding.previous.isEnabled = false
            binding.previous.alpha = 0.2f
        }
        // Set Listeners
        binding.autoMode.setOnCheckedChangeListener(this)
        binding.imageGo.setOnClickListener(this)
        binding.exerciseName.setOnClickListener(this)
        binding.previous.setOnClickListener(this)
        binding.next.setOnClickListener(this)
        binding.switchSpeed.setOnClickListener(this)
        binding.imageStatus.setOnClickListener(this)
        binding.imageListen.setOnClickListener(this)
        binding.imagePause.setOnClickListener(this)
        binding.imageChange.setOnClickListener(this)
    }

    //Utilities:
    //Restarts the countdown with the given number of seconds left
    fun startCountdown(workTime: Int) {
        stopTimers()
        binding.progressBar.max = totalTime * 1000
        binding.progressBar.progress = (totalTime - timeWorked) * 1000
        timer = WorkoutTimer(this, workTime * 1000L).also { it.start() }
    }

    //Refreshes the labels and restarts the video for the current mode
    fun refreshViews() {
        binding.switchSpeed.text = prefs.getSpeed().toString() + "x"
        // Add the reps or time after the description
        var x = " x" + exercise.time
        if (exercise.unit.contains("s")) {
            x = " x " + String.format("%02d:%02d", exercise.time / 60, exercise.time % 60)
        }
        val desc = exercise.description + x
        binding.exerciseName.text = desc
        // INVISIBLE hides the timer label but keeps its space in the layout.
        binding.timer.visibility = View.INVISIBLE
        if (exercise.unit.contains("s")) {
            binding.imageStatus.visibility = View.GONE
            binding.imageGo.visibility = View.VISIBLE
            binding.videoView.setVideoURI(Uri.parse(videoUri))
            binding.videoView.setOnPreparedListener(PreparedListener(this, 9))
            binding.videoView.start()
            // Resumes from the seconds already left, not from the full time.
            startCountdown(timeWorked)
        } else {
            if (!prefs.isAutoNext()) {
                binding.videoView.setVideoURI(Uri.parse(videoUri))
                binding.videoView.setOnPreparedListener(PreparedListener(this, 0))
                binding.videoView.setOnCompletionListener(null)
            } else {
                binding.imageGo.visibility = View.GONE
                binding.imageStatus.visibility = View.GONE
                binding.videoView.setVideoURI(Uri.parse(videoUri))
                binding.videoView.setOnPreparedListener(PreparedListener(this, 1))
                binding.progressBar.max = exercise.time
                binding.videoView.setOnCompletionListener(CompletionListener(this, 0))
                binding.exerciseCount.text = (timeWorked + 1).toString() + "/" + exercise.time
                binding.progressBar.progress = timeWorked + 1
                // Reports the displayed rep (timeWorked + 1) so the activity matches the on-screen
                // count.
                listener?.let { (it as WorkoutActivity).onRepCountChanged(timeWorked + 1) }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
            }
            binding.videoView.start()
        }
    }

    /**
     * Clears the given root, inflates a fresh layout without a parent and attaches it; root must
     * be non-null because of the !!.
     */
    fun inflateLayout(root: ViewGroup?) {
        root!!.removeAllViewsInLayout()
        // A null parent means the layout's own root params are not applied until addView attaches
        // it.
        val rootView = layoutInflater.inflate(R.layout.exercise, null, false)
        binding = ExerciseBinding.bind(rootView)
        root.addView(binding.root)
    }

    //Stops the countdown and the speech handler
    fun stopTimers() {
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        if (handler != null) {
            handler?.removeMessages(0)
            speech?.let { handler?.removeCallbacks(it) }
            handler = null
        }
    }
}
