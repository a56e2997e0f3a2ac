package app.firstsetup

import androidx.lifecycle.Observer
import android.app.DownloadManager
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ads.AdManager2
import app.ads.nativead.NativeAd
import app.calendar.HighlightDecorator
import app.data.LoadState
import app.food.ui.FoodListAdapter
import app.search.SearchFragment
import app.ui.adapter.HistoryAdapter
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.firstsetup.UserFirstSetupActivity
import com.talnotec.karate.workout.activity.ui.food.FoodDetailActivity
import com.talnotec.karate.workout.activity.ui.food.FoodSearchActivity
import com.talnotec.karate.workout.activity.ui.food.LearnMoreActivity
import com.talnotec.karate.workout.activity.ui.food.LogMealActivity
import com.talnotec.karate.workout.activity.ui.food.MyFoodActivity
import com.talnotec.karate.workout.activity.ui.history.HistoryActivity
import com.talnotec.karate.workout.activity.ui.history.HistoryFragment
import com.talnotec.karate.workout.activity.ui.home.HomeFragment
import com.talnotec.karate.workout.activity.ui.language.LanguageFirstOpenActivity
import com.talnotec.karate.workout.activity.ui.onboarding.BoardingActivity
import com.talnotec.karate.workout.activity.ui.trainer.PreviewTrainingActivity
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity
import com.talnotec.karate.workout.model.DayMeal
import com.talnotec.karate.workout.model.Exercise
import com.talnotec.karate.workout.model.HistoryItem
import com.talnotec.karate.workout.platform.model.Food
import com.talnotec.karate.workout.utils.DownloadWorker
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import trainer.ui.DownloadProgressObserver
import java.io.File
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.TimeUnit

class ScreenUpdateObserver : Observer<Any?> {
    val kind: Int;
    val target: Any;

    constructor(target: Any, kind: Int) {
        this.kind = kind;
        this.target = target
    }

    /**
     * The value of kind decides how target and arg0 are cast. A kind that does not match the
     * target type throws ClassCastException, and every unlisted kind is handled as the
     * PreviewActivity case.
     */
    override public fun onChanged(arg0: Any?) {
        when (kind) {
            0 -> {
                var t = target as UserFirstSetupActivity;
                var m0 = arg0 as NativeAd?;
                if (m0 != null) {
                    Log.d("UserFirstSetupActivity", "loadAds native setup onNativeAdLoaded")
                    AdManager2.getInstance();
                    AdManager2.showNativeAd(t, m0, R.layout.ad_language_setup2, t.binding.adContainer as FrameLayout);
                } else {
                    (t.binding.adContainer as FrameLayout).visibility = View.GONE;
                }
            }
            10 -> {
                val m0 = arg0 as NativeAd?;
                var t = target as LanguageFirstOpenActivity;
                if (m0 != null) {
                    (t.binding.adContainer as FrameLayout).visibility = View.VISIBLE;
                    AdManager2.getInstance();
                    AdManager2.showNativeAd(t, m0, R.layout.ad_language, t.binding.adContainer as FrameLayout);
                } else {
                    (t.binding.adContainer as FrameLayout).visibility = View.GONE;
                }
            }

            11 -> {
                val m0 = arg0 as NativeAd?
                val t = target as BoardingActivity
                if (m0 != null) {
                    (t.binding.adContainer as FrameLayout).visibility = View.VISIBLE
                    AdManager2.getInstance();
                    AdManager2.showNativeAd(t, m0, R.layout.ad_language_setup2, t.binding.adContainer as FrameLayout);
                } else {
                    (t.binding.adContainer as FrameLayout).visibility = View.GONE
                }
            }

            12 -> {
                val state = arg0 as LoadState;
                val t = target as SearchFragment;
                // Only status 2 clears the query text. All other statuses are ignored here.
                if (state.status == 2) {
                    t.textQuery.setText("");
                }
            }

            else -> {
                val list = arg0 as List<Exercise>;
                val t = target as PreviewActivity;
                val adapter = t.exerciseAdapter;
                val items = adapter.items;
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();
                var totalSeconds = 0;
                for (exercise in list) {
                    // exercises not timed in seconds count 4 seconds per unit
                    totalSeconds += Integer.parseInt((t.settings.preferences as SharedPreferences).getString("REST_TIME", "20")) +
                            (if (exercise.type.contains("s")) exercise.time else exercise.time * 4);
                }
                // For example, 125 seconds shows as " 2:05", since the %2d format pads the minutes
                // with a space.
                val minutes = totalSeconds / 60;
                val seconds = totalSeconds % 60;
                (t.binding.textExerciseCount as TextView).text = "" + list.size;
                (t.binding.textDuration as TextView).text = String.format("%2d:%02d", minutes, seconds);
                // The burn rate is 800 per hour scaled by weight over 65. For example, a weight of
                // 65 and 1800 seconds gives 400.
                val calories = t.settings.getWeight() / 65.0f * (totalSeconds / 3600.0f * 800.0f);
                (t.binding.textCalories as TextView).text = String.format("%.0f", calories);
                val progress = t.progress;
                // The progress box is shown only when the workout has been started but not
                // finished, so 0 and a full list both hide it.
                if (progress > 0 && progress < list.size) {
                    (t.binding.layoutProgress as TextView).visibility = View.VISIBLE;
                    // For example, progress 3 of 12 exercises shows 25%.
                    val percent = t.progress * 100.0f / list.size;
                    (t.binding.textProgress as TextView).text =
                        t.getString(R.string.progress) + String.format("\n%.0f", percent) + "%";
                } else {
                    (t.binding.layoutProgress as TextView).visibility = View.GONE;
                }
            }
        }
    }
}
