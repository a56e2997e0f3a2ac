/*
 * Shows one exercise during a workout: its demo video from a raw resource or an app file, its time
 * or repetitions, an optional preview of the previous exercise, a countdown arc and a banner ad.
 * newInstance packs the exercise, rest seconds and count into arguments, and onCreate reads them
 * before onViewCreated uses them. The host context must implement ExerciseFragmentListener.
 * bindViews builds the ExerciseViewHolder that every other method reads through binding, and
 * onConfigurationChanged rebuilds it in place. maxSeconds and progressSeconds are shared by
 * startTimer, updateUi, onResume and the buttons, so the arc and any restarted countdown both
 * begin from them.
 */
package app.exercise.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import storage.AdHelper
import app.binding.ExerciseViewHolder
import app.done.listeners.ExerciseViewModel
import app.reschedule.WorkoutCountdownTimer
import app.ui.ExerciseDialogFragment
import app.ui.LoopingPreparedListener
import app.ui.PlaybackSpeedListener
import com.github.lzyzsd.circleprogress.ArcProgress
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.talnotec.karate.workout.FitnessApplication
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity
import com.talnotec.karate.workout.model.Exercise

@SuppressLint("NonConstantResourceId")
class ExerciseVideoFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onAttach from the host context and cleared in onDetach; finish_button calls into it
     * only while it is non-null, casting it to WorkoutActivity.
     */
    @JvmField var listener: ExerciseFragmentListener? = null
    /**
     * Top value of the progress arc. It starts as the "rest" argument and grows by 15 on each
     * extra-time click.
     */
    @JvmField var maxSeconds = 0
    /**
     * Seconds the arc shows, and the length a countdown gets when onResume or extra time restarts
     * it. It starts equal to maxSeconds.
     */
    @JvmField var progressSeconds = 0
    /**
     * The running countdown. startTimer cancels any old one before replacing it, and finish_button
     * sets it to null so that onResume starts none.
     */
    @JvmField var timer: WorkoutCountdownTimer? = null
    /**
     * Replaced as a whole by bindViews, so a view reference kept from an earlier call points at
     * detached views after a configuration change.
     */
    lateinit var binding: ExerciseViewHolder
    lateinit var exercise: Exercise
    /**
     * Resolved once in onViewCreated and reused by updateUi each time it reloads the video.
     */
    lateinit var videoUri: String
    @JvmField var count: String? = null
    lateinit var viewModel: ExerciseViewModel
    lateinit var adHelper: AdHelper
    /**
     * Indexed by exercise.minutes - 1 in onViewCreated to pick the previous-exercise image:
     * minutes 1 gives lv1 and minutes 15 gives lv15.
     */
    val imageResIds = intArrayOf(
        R.drawable.lv1, R.drawable.lv2, R.drawable.lv3, R.drawable.lv4, R.drawable.lv5, R.drawable.lv6, R.drawable.lv7, R.drawable.lv8, R.drawable.lv9,
        R.drawable.lv10, R.drawable.lv11, R.drawable.lv12, R.drawable.lv13, R.drawable.lv14, R.drawable.lv15
    )

    /**
     * Throws a RuntimeException when the host context does not implement ExerciseFragmentListener,
     * so the fragment cannot attach without one.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ExerciseFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * The view model is scoped to the activity, so it is the same instance anything else gets from
     * ExerciseViewModel on that activity. A missing "exercise_object" fails at the !! with a
     * NullPointerException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(ExerciseViewModel::class.java)
        arguments?.let {
            exercise = it.getParcelable<Exercise>("exercise_object")!!
            maxSeconds = it.getInt("rest")
            progressSeconds = maxSeconds
            count = it.getString("count")
        }
        adHelper = AdHelper(requireContext())
    }

    /**
     * Wraps the inflated layout in a bare FrameLayout, so onConfigurationChanged can swap its
     * contents while the fragment's root view stays the same.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = FrameLayout(requireActivity())
        bindViews(rootView)
        return rootView
    }

    /**
     * Releases the video player when the fragment leaves its host, after the listener is dropped.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
        binding.videoView?.stopPlayback()
    }

    /**
     * Cancelling here pairs with onResume, which builds a new timer from progressSeconds rather
     * than resuming this one.
     */
    override fun onPause() {
        super.onPause()
        timer?.cancel()
        binding.videoView.pause()
    }

    /**
     * On first show onViewCreated has already set timer, so this runs startTimer again from
     * progressSeconds and replaces that timer. updateUi also swaps the looping prepared listener
     * for PlaybackSpeedListener and reloads the video.
     */
    override fun onResume() {
        super.onResume()
        updateUi()
        // The countdown cancelled at pause goes on from the seconds still left.
        if (timer != null) {
            startTimer(progressSeconds)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getIdentifier returns 0 when no raw resource has the exercise's name, and then the mp4
        // of that name in the app's files directory is used. For example, name "squat" with no raw
        // resource gives "<filesDir>/squat.mp4".
        val resourceId = requireContext().resources.getIdentifier(
            "${exercise.name}", "raw", requireContext().packageName)

        videoUri = if (resourceId > 0) {
            "android.resource://${requireContext().packageName}/$resourceId"
        } else {
            "${requireContext().filesDir}/${exercise.name}.mp4"
        }
        // exercise.minutes acts as a 1-based position. Above 0, entry minutes - 1 of the
        // repository list and imageResIds[minutes - 1] fill the preview, shown as "description |
        // difficulty". Otherwise both preview views are GONE.
        if(exercise.minutes > 0) {
            binding.difficultyText.text = exercise.difficulty
            val previousExercise = (requireContext().applicationContext as FitnessApplication).repository
                .getExerciseList().get(exercise.minutes - 1) as Exercise
            val drawableIndex = exercise.minutes - 1
            binding.previousImage.setImageResource(imageResIds[drawableIndex])
            binding.previousText.text = "${previousExercise.description} | ${previousExercise.difficulty}"
        } else {
            binding.difficultyText.text = exercise.difficulty
            binding.previousImage.visibility = View.GONE
            binding.previousText.visibility = View.GONE
        }

        binding.videoView.setVideoURI(Uri.parse(videoUri))
        binding.videoView.setOnPreparedListener(LoopingPreparedListener(1))
        // setAudioFocusRequest exists from API 26 on; AUDIOFOCUS_NONE keeps the video from asking
        // for audio focus, so audio from other apps keeps playing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }
        binding.videoView.start()

        binding.descriptionText.text = exercise.description
        var setTime = ""
        // A unit containing "s" means exercise.time is a duration in seconds, so 75 shows "01:15".
        // Any other unit shows a repetition count such as "x12".
        if (exercise.unit.contains("s")) {
            val minutes = exercise.time / 60
            val seconds = exercise.time % 60
            setTime = String.format("%02d:%02d", minutes, seconds)
        } else {
            setTime = "x${exercise.time}"
        }
        binding.timeText.text = setTime

        // A null count from the arguments shows as empty text.
        binding.countText.text = count

        // A rest value of 123 shows the hint and runs a fixed 15 second timer
        if (maxSeconds == 123) {
            binding.hintText.text = getString(R.string.beats)
            // The arc then starts at 15 of 16, and the countdown runs from 15.
            maxSeconds = 16
            progressSeconds = maxSeconds - 1
            startTimer(progressSeconds)
        } else {
            // Otherwise the countdown covers the whole rest: rest 30 runs 30 seconds, with the arc
            // at 30 of 30.
            startTimer(maxSeconds)
        }

        // The banner loads only when AdHelper allows ads and has banners enabled; otherwise it is
        // GONE and takes no space. A load exception is printed and leaves the banner visible.
        if (adHelper.canShowAd() && adHelper.isBannerEnabled()) {
            try {
                if (adHelper.canShowAd() && adHelper.isBannerEnabled()) {
                    val adRequest = AdRequest.Builder().build()
                    binding.adView.loadAd(adRequest)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            binding.adView.visibility = View.GONE
        }

        // The gradient runs from x 0 to 200 and from y 0 to the text size. CLAMP holds the last
        // colour beyond 200 px, so wide button text ends in that colour.
        val textShader: LinearGradient = LinearGradient(0f, 0f, 200f, binding.finishButton.textSize,
            intArrayOf(
                Color.parseColor("#3F51B5"),
                Color.parseColor("#2196F3"),
                Color.parseColor("#00BCD4")), null, Shader.TileMode.CLAMP)
        binding.finishButton.paint.shader = textShader
        binding.finishButton.setOnClickListener(this)
        binding.extraTimeButton.setOnClickListener(this)
        binding.descriptionText.setOnClickListener(this)
    }

    /**
     * descriptionText opens the exercise dialog and marks the view model paused; this branch does
     * not cancel the countdown.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.descriptionText -> {
                viewModel.setPaused(true)
                var bundles = Bundle()
                bundles.putParcelable("EXERCISE_OBJECT", exercise)
                val dialog  = ExerciseDialogFragment()
                dialog.arguments = bundles
                dialog.show(parentFragmentManager, "demo")
            }
            R.id.extra_time_button -> {
                // Both values grow by 15, so 20 left of 30 becomes 35 of 45 with a new 35 second
                // countdown; startTimer cancels the old one.
                maxSeconds += 15
                progressSeconds += 15
                startTimer(progressSeconds)
            }
            R.id.finish_button -> {
                // Setting timer to null also keeps onResume from starting a new countdown before
                // the activity finishes the rest.
                if (timer != null) {
                    timer!!.cancel()
                    timer = null
                }
                if (listener != null) {
                    (listener as WorkoutActivity).finishRest()
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The layout is inflated again so the new configuration's resources apply. updateUi then
        // restores the texts, the arc state and the video on the fresh views; the buttons get
        // their listeners again.
        LayoutInflater.from(requireActivity())
        // view is the FrameLayout from onCreateView, so the cast holds; bindViews empties it and
        // adds a freshly inflated layout.
        bindViews(view as ViewGroup)
        updateUi()
        binding.finishButton.setOnClickListener(this)
        binding.extraTimeButton.setOnClickListener(this)
        binding.descriptionText.setOnClickListener(this)
    }

    /**
     * seconds sets only the countdown length, while the arc reads maxSeconds and progressSeconds,
     * so callers update those fields first.
     */
    fun startTimer(seconds: Int) {
        binding.progressView.max = maxSeconds
        binding.progressView.progress = progressSeconds
        binding.progressView.setSuffixText("\"")
        timer?.cancel()
        timer = WorkoutCountdownTimer(this, seconds * 1000L)
        timer!!.start()
    }

    @SuppressLint("SetTextI18n")
    fun updateUi() {
        binding.descriptionText.text = exercise.description
        var setTime = ""
        if (exercise.unit.contains("s")) {
            val minutes = exercise.time / 60
            val seconds = exercise.time % 60
            setTime = String.format(" %02d:%02d", minutes, seconds)
        } else {
            setTime = " x${exercise.time}"
        }
        binding.timeText.text = setTime

        binding.progressView.max = maxSeconds
        binding.progressView.progress = progressSeconds
        binding.progressView.setSuffixText("\"")

        binding.videoView.setVideoURI(Uri.parse(videoUri))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }
        binding.videoView.setOnPreparedListener(PlaybackSpeedListener(1, this))
        binding.videoView.start()
        binding.countText.text = count
    }

    /**
     * Looks up each required view in a fixed order, from ad_view through videoView, and throws a
     * NullPointerException naming the first id that is missing. binding is replaced, and the
     * layout added, only after every lookup succeeds. A failure leaves rootView empty and binding
     * unchanged.
     */
    fun bindViews(rootView: ViewGroup) {
        // Drops the old children without a layout request; addView below requests one once the new
        // layout is attached.
        rootView.removeAllViewsInLayout()
        // Inflated without a parent, so the XML root's size attributes are dropped, and the
        // FrameLayout's default params, which match the parent in both directions, fill the frame.
        val parentLayout = layoutInflater.inflate(R.layout.b_exercise_video, null, false)
        val adView = parentLayout.findViewById<AdView>(R.id.ad_view)
        if (adView != null) {
            val headerLayout = parentLayout.findViewById<LinearLayout>(R.id.header_layout)
            val cardView = parentLayout.findViewById<CardView>(R.id.card_view)
            val guideline = parentLayout.findViewById<Guideline>(R.id.guideline)
            val previousImage = parentLayout.findViewById<ImageView>(R.id.previous_image)
            if (previousImage != null) {
                val contentLayout = parentLayout.findViewById<LinearLayout>(R.id.content_layout)
                val controlsLayout = parentLayout.findViewById<LinearLayout>(R.id.controls)
                val footerLayout = parentLayout.findViewById<LinearLayout>(R.id.footer_layout)
                val progressView = parentLayout.findViewById<ArcProgress>(R.id.progress_view)
                if (progressView != null) {
                    val extraTimeButton = parentLayout.findViewById<TextView>(R.id.extra_time_button)
                    if (extraTimeButton != null) {
                        val hintText = parentLayout.findViewById<TextView>(R.id.hintText)
                        if (hintText != null) {
                            val timeText = parentLayout.findViewById<TextView>(R.id.timeText)
                            if (timeText != null) {
                                val descriptionText = parentLayout.findViewById<TextView>(R.id.descriptionText)
                                if (descriptionText != null) {
                                    val finishButton = parentLayout.findViewById<TextView>(R.id.finish_button)
                                    if (finishButton != null) {
                                        val previousText = parentLayout.findViewById<TextView>(R.id.previous_text)
                                        if (previousText != null) {
                                            val difficultyText = parentLayout.findViewById<TextView>(R.id.difficultyText)
                                            if (difficultyText != null) {
                                                val countText = parentLayout.findViewById<TextView>(R.id.count_text)
                                                if (countText != null) {
                                                    val videoView = parentLayout.findViewById<VideoView>(R.id.videoView)
                                                    if (videoView != null) {
                                                        // Throws ClassCastException if the layout's root is
                                                        // not a ConstraintLayout.
                                                        val rootLayout = parentLayout as ConstraintLayout
                                                        val holder = ExerciseViewHolder(0)
                                                        holder.adView = adView
                                                        holder.previousImage = previousImage
                                                        holder.progressView = progressView
                                                        holder.extraTimeButton = extraTimeButton
                                                        holder.hintText = hintText
                                                        holder.timeText = timeText
                                                        holder.descriptionText = descriptionText
                                                        holder.finishButton = finishButton
                                                        holder.previousText = previousText
                                                        holder.difficultyText = difficultyText
                                                        holder.countText = countText
                                                        holder.videoView = videoView
                                                        binding = holder
                                                        rootView.addView(rootLayout)
                                                        return
                                                    }
                                                    throw NullPointerException("Missing required view with ID: ${parentLayout.resources.getResourceName(R.id.videoView)}")
                                                }
                                                throw NullPointerException("Missing required view with ID: ${parentLayout.resources.getResourceName(R.id.count_text)}")
                                            }
                                            throw NullPointerException("Missing required view with ID: ${parentLayout.resources.getResourceName(R.id.difficultyText)}")
                                        }
                                        throw NullPointerException("Missing required view with ID: ${parentLayout.resources.getResourceName(R.id.previous_text)}")
                                    }
                                    throw NullPointerException("Missing required view with ID: ${parentLayout.resources.getResourceName(R.id.finish_button)}")
                                }
                                throw NullPointerException("Missing required view with ID: ${parentLayout.resources.getResourceName(R.id.descriptionText)}")
                            }
                            throw NullPointerException("Missing required view with ID: ${parentLayout.resources.getResourceName(R.id.timeText)}")
                        }
                        throw NullPointerException("Missing required view with ID: ${parentLayout.resources.getResourceName(R.id.hintText)}")
                    }
                    throw NullPointerException("Missing required view with ID: ${parentLayout.resources.getResourceName(R.id.extra_time_button)}")
                }
                throw NullPointerException("Missing required view with ID: ${parentLayout.resources.getResourceName(R.id.progress_view)}")
            }
            throw NullPointerException("Missing required view with ID: ${parentLayout.resources.getResourceName(R.id.previous_image)}")
        }
        throw NullPointerException("Missing required view with ID: ${parentLayout.resources.getResourceName(R.id.ad_view)}")
    }

    companion object {
        @JvmStatic
        fun newInstance(exercise: Exercise, defaultCount: Int, count: String?): ExerciseVideoFragment {
            var exerciseFragment: ExerciseVideoFragment = ExerciseVideoFragment()
            var args = Bundle()
            args.putParcelable("exercise_object", exercise)
            args.putInt("rest", defaultCount)
            args.putString("count", count)
            exerciseFragment.setArguments(args)
            return exerciseFragment
        }
    }
}
