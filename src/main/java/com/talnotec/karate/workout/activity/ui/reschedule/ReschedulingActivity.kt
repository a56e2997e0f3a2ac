/*
 * Hosts the reschedule flow and owns the RescheduleViewModel that the fragments share through
 * requireActivity(). onCreate copies the plan and day number from the intent extras into the view
 * model, loads the pending day plans from the plan file, publishes the program's stored level and
 * observes secondsLeft. The base context is wrapped with a language taken from preferences.
 * applyOverrideConfiguration keeps the incoming night mode and copies everything else from the
 * base configuration. The options menu either resets the program to level 5 and rewrites its plan
 * file, or goes back.
 */
package com.talnotec.karate.workout.activity.ui.reschedule

import com.google.android.gms.ads.AdRequest
import app.reschedule.RescheduleAdLoadListener as AdLoadListener
import android.preference.PreferenceManager
import app.reschedule.RescheduleLiveDataObserver
import app.reschedule.RescheduleViewModel
import androidx.navigation.NavController
import nav.NavHelper
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.model.ProgramObject
import androidx.appcompat.app.AppCompatActivity
import java.text.SimpleDateFormat
import java.util.Locale
import com.google.gson.Gson
import util.LocaleHelper
import app.reschedule.ProgramListTypeToken as ExerciseRefListHolder
import com.google.android.gms.ads.interstitial.InterstitialAd

class ReschedulingActivity : AppCompatActivity() {
    @JvmField var navController: NavController? = null
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var viewModel: RescheduleViewModel? = null

    /**
     * Copies the whole base configuration, which carries the locale set in attachBaseContext, then
     * restores only the incoming uiMode. Night mode thus follows the override while the language
     * follows the base.
     */
    override fun applyOverrideConfiguration(input: Configuration?) {
        if (input != null) {
            val uiMode = input.uiMode
            input.setTo(getBaseContext().getResources().getConfiguration())
            input.uiMode = uiMode
        }
        super.applyOverrideConfiguration(input)
    }

    override fun attachBaseContext(base: Context?) {
        // A missing key falls back to the default passed here rather than to null.
        val str = PreferenceManager.getDefaultSharedPreferences(base)
            .getString("ST_LANGUAGE", "")!!
        // Only a value longer than two characters is cut to its first two, e.g. "en_US" becomes
        // "en"; any value of two characters or fewer falls back to the device's default language.
        super.attachBaseContext(
            LocaleHelper.setLocale(
                base,
                if (!str.isEmpty() && str.length > 2) str.substring(0, 2) else Locale.getDefault().language
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(2131558460)
        viewModel = ViewModelProvider(this).get(
            RescheduleViewModel::class.java
        )
        // Without extras none of the view model fields below are set here, though the fragments
        // read them.
        val extras = this.getIntent().getExtras()
        if (extras != null) {
            // The PLAN extra must be a ProgramObject; if it is missing, the null fails the cast to
            // a non-null type and throws.
            val program = extras.getParcelable<Parcelable>("PLAN") as ProgramObject
            // getInt returns 0 when DAY_NUMBER is missing, which selects the first pending plan.
            val int = extras.getInt("DAY_NUMBER")
            val rescheduleViewModel: RescheduleViewModel = viewModel!!
            rescheduleViewModel.program = program
            rescheduleViewModel.offsetIndex = int
            val planFile = program.plan
            val pendingPrograms = rescheduleViewModel.appRepository.loadPlanFile(planFile)
            rescheduleViewModel.pendingPrograms = (pendingPrograms)
            // The program's stored level is posted as errorMessage's value, which the start
            // fragment observes.
            val programsMap = rescheduleViewModel.settings.getLevel(program.id)
            rescheduleViewModel.errorMessage.value = programsMap
        }
        navController = NavHelper.getNavController(this)
        // Observed with the activity as owner, so updates arrive while the activity is at least
        // started.
        viewModel!!.secondsLeft.observe(
            this,
            RescheduleLiveDataObserver(this, 2)
        )
        // Opens the same default preferences file that attachBaseContext read, with mode 0, which
        // is MODE_PRIVATE.
        val sp = PreferenceManager.getDefaultSharedPreferencesName(this)
        val sharedPreferences = getSharedPreferences(sp, 0)
        // The first operand is always false, so no ad is loaded here
        if ((if (1 == 0) sharedPreferences.getBoolean("IS_SHOW_ADS", true) else false)
            && sharedPreferences.getBoolean("OK_SPLASH", true)
        ) {
            val adUnitId = "ca-app-pub-0000000000000000/0000000000"
            InterstitialAd.load(
                this,
                adUnitId,
                AdRequest.Builder().build(),
                AdLoadListener(this, 2)
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.menu_reschedule, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Records level 5 for the program, rewrites its plan file from the shipped plan, then
        // closes the activity.
        if (itemId == 2131361881) {
            val rescheduleViewModel: RescheduleViewModel = viewModel!!
            rescheduleViewModel.settings
                .setLevel(rescheduleViewModel.program.id, 5)
            val planFile = rescheduleViewModel.program.plan
            val repository = rescheduleViewModel.appRepository
            // The plan is reloaded with loadWorkoutPlan and serialized by Gson with the type
            // token's generic type, so element types are kept, then written back under the same
            // file name.
            val programsMap = repository.loadWorkoutPlan(planFile)
            val json = Gson().toJson(
                programsMap,
                ExerciseRefListHolder().type
            )
            repository.writeVersionedFile(
                rescheduleViewModel.program.plan,
                json
            )
            // finish runs after the write returns, so the file is rewritten before the activity
            // closes.
            finish()
            return true
        } else {
            if (itemId == 16908332) {
                onBackPressed()
                return true
            }
            // Any other item goes to the superclass, which returns false for items it does not
            // handle.
            return super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
