/*
 * Hosts the app's main screen, where the toolbar, side drawer and bottom bar all follow one
 * navigation controller, and the locale comes from preferences before the context attaches. On
 * creation it counts app opens, may offer premium, starts ads, loads an interstitial, observes
 * purchases, attaches database listeners for a signed-in user and arranges daily reminders.
 * Picking a program shows a loaded interstitial first, and pendingAction carries a deferred open
 * across onResume. Health Connect checks and result handlers keep AdHelper's sync flag and both
 * settings switches in step. Database listeners and the history observer are tracked so that
 * clearUserData can detach them before a reload and on destroy.
 */
package com.talnotec.karate.workout.activity.ui.main

import ads.InterstitialLoadCallback
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Switch
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreference
import app.premium.PremiumViewModel
import bootstrap.loader.Bootstrap
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.premium.PremiumActivity
import com.talnotec.karate.workout.activity.ui.settings.SettingFragment
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity
import com.talnotec.karate.workout.activity.ui.workout.WeekActivity
import com.talnotec.karate.workout.model.HistoryItem
import com.talnotec.karate.workout.model.ProgramObject
import com.talnotec.karate.workout.receiver.AlarmReceiver
import diet.DietListener
import app.ui.RatingDialogFragment
import storage.AdHelper
import history.HistoryListener
import app.home.HomeFragmentListener
import listener.FragmentCallback
import listener.FragmentInteractionListener
import main.AdsInitializationListener
import app.fit.AdsToggleHandler
import app.fit.FitSettingsFragment
import app.fit.FitnessActivityCallback
import main.HealthConnectHost
import app.fit.HealthPermissionsProvider
import app.fit.HistoryCompleteListener
import nav.NavHelper
import app.wrapper.ProgramProgressListener
import startup.core.ActivityProcessor
import util.LocaleHelper
import viewmodel.ActivityDataViewModel
import java.util.Locale

class FitnessActivity : AppCompatActivity(), HomeFragmentListener, FragmentInteractionListener,
    HealthConnectHost, FragmentCallback
{
    // Null until a loaded ad is assigned; while it is non-null, onProgramSelected shows it instead
    // of opening the program at once.
    var interstitialAd: InterstitialAd? = null

    // Assigned in onCreate before any menu, back-press or sync handler reads it; reading it
    // earlier throws UninitializedPropertyAccessException.
    lateinit var myDB: AdHelper
    var premiumViewModel: PremiumViewModel? = null
    // loadUserData force-unwraps this, so it must be set first; onCreate assigns it just before
    // its own call to loadUserData.
    var activityDataStore: ActivityDataViewModel? = null

    // The program chosen last in onProgramSelected, read by openProgram, possibly after an ad and
    // a later resume.
    var program: ProgramObject? = null
    var removeAdsItem: MenuItem? = null

    // 0 means nothing is waiting, 1 means openProgram must run at the next onResume, and
    // openProgram itself sets 2; only 1 makes onResume act.
    var pendingAction: Int = 0

    // Each reference is kept with its listener because removeEventListener needs both.
    private val dbListeners = mutableListOf<Pair<DatabaseReference, ValueEventListener>>()
    private var historyData: LiveData<*>? = null

    // Detaches everything loadUserData attached; with an empty list and a null history it does
    // nothing, so it can run before the first load.
    private fun clearUserData() {
        dbListeners.forEach { it.first.removeEventListener(it.second) }
        dbListeners.clear()
        historyData?.removeObservers(this)
        historyData = null
    }

    // Held on the class, so these values survive activity recreation and reset only when the
    // process starts again.
    companion object {
        @JvmField
        var firstLaunch = true

        @JvmField
        var debug = false
    }

    // Registered in a field initializer because AndroidX requires launchers to be registered
    // before the activity is started; below API 26 it is null, and checkHealthPermissions returns
    // before using it.
    val healthConnectLauncher: ActivityResultLauncher<Set<String>>? = if (Build.VERSION.SDK_INT >= 26)
        registerForActivityResult(PermissionController.createRequestPermissionResultContract("com.google.android.apps.healthdata"), FitnessActivityCallback(this, 0)) else null

    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FitnessActivityCallback(this, 1))

    /* ---------- Fit / Health Connect ---------- */
    val healthPermissions: Set<String> by lazy(HealthPermissionsProvider(0))

    // Turns sync on in AdHelper and mirrors the state into the health switch and the SYNC_FIT
    // preference, whichever of them currently exist.
    fun showSyncEnabled() {
        Toast.makeText(this, getString(R.string.health_sync_on), Toast.LENGTH_SHORT).show()
        myDB.setSyncFit(true)
        try {
            // If the primary navigation fragment is not a SettingFragment, this cast throws; the
            // catch below absorbs it, and the remaining updates are skipped.
            val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val settingsFragment = fragment.childFragmentManager.primaryNavigationFragment as SettingFragment?
            val healthFrag = supportFragmentManager.findFragmentByTag("health_connect") as FitSettingsFragment?

            if (healthFrag != null) {
                Log.d("HAHA", "updateValuetrue")
                (healthFrag.binding.syncSwitch as Switch).isChecked = true
            }

            settingsFragment?.let {
                (it.findPreference<Preference>("SYNC_FIT") as SwitchPreference).isChecked = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Below API 26 it only logs; otherwise it enables sync if everything is already granted, and
    // asks for the permissions if not.
    suspend fun checkHealthPermissions(healthConnectClient: HealthConnectClient) {
        if (Build.VERSION.SDK_INT < 26) {
            Log.w("HAHA", "Health Connect not supported on this Android version")
            return
        }
        try {
            val result = healthConnectClient.permissionController
                .getGrantedPermissions()
            Log.d("HAHA"," var" + result)
            // containsAll needs every requested permission, so holding only some of them still
            // triggers a request for the full set.
            if (result.containsAll(healthPermissions)) {
                // Already granted
                myDB.setSyncFit(true)
                showSyncEnabled()
            } else {
                // Request permissions via launcher if available
                healthConnectLauncher?.launch(healthPermissions)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showSyncDisabled() {
        Toast.makeText(this, getString(R.string.health_sync_off), Toast.LENGTH_SHORT).show()
        myDB.setSyncFit(false)
        try {
            val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val settingsFragment = fragment.childFragmentManager.primaryNavigationFragment as SettingFragment?
            val healthFrag = supportFragmentManager.findFragmentByTag("health_connect") as FitSettingsFragment?
            if (healthFrag != null) {
                Log.d("HAHA", "updateValuefalse")
                (healthFrag.binding.syncSwitch as Switch).isChecked = false
            }
            settingsFragment?.let {
                (it.findPreference<Preference>("SYNC_FIT") as SwitchPreference).isChecked = false
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /* ---------- Navigation + ads ---------- */
    fun openProgram() {
        // Marks any deferred open as used, so a later onResume cannot open the program a second
        // time.
        pendingAction = 2
        // Open the plan's week view or its day preview
        program?.let { pro ->
            if (pro.type == 1) {
                val intent = Intent(this, WeekActivity::class.java)
                val bundle = Bundle(); bundle.putParcelable("PLAN", pro); intent.putExtras(bundle); startActivity(intent)
            } else if (pro.type == 2) {
                val intent = Intent(this, PreviewActivity::class.java)
                val bundle = Bundle(); bundle.putParcelable("PLAN", pro); bundle.putInt("DAY_NUMBER", 0); intent.putExtras(bundle); startActivity(intent)
            }
        }
    }

    override fun onProgramSelected(programObject: ProgramObject?) {
        program = programObject
        // A loaded interstitial is shown first; the program then opens through continueAfterAd
        // once the ad is dismissed.
        val ad = interstitialAd
        if (ad != null) {
            ad.show(this)
        } else {
            openProgram()
        }
    }

    // The ad may be dismissed before this activity is resumed again; then onResume opens the
    // program.
    fun continueAfterAd() {
        // Opening an activity while this one is paused is avoided: the open waits for onResume
        // through pendingAction 1.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            openProgram()
        } else {
            pendingAction = 1
        }
    }

    fun loadInterstitial() {
        // All three gates must pass: ads on, ads allowed and the remote config flag inter_home;
        // otherwise no interstitial is loaded, and programs open directly.
        if (myDB.isShowAds()) {
            if (myDB.isAdsAllowed()) {
                if (FirebaseRemoteConfig.getInstance().getBoolean("inter_home")) {
                    InterstitialAd.load(
                        this,
                        "ca-app-pub-0000000000000000/0000000000",
                        AdRequest.Builder().build(),
                        InterstitialLoadCallback(this, 1)
                    )
                }
            }
        }
    }

    /* ---------- Firebase loading ---------- */
    fun loadUserData(userId: String) {
        val db = FirebaseDatabase.getInstance()
        // Runs first so that repeated calls, such as from downloadDataFromDB, replace the
        // listeners instead of stacking a second set.
        clearUserData()

        val programsRef = db.reference.child(userId).child("programs")
        // addValueEventListener returns the listener it was given, so each pair holds exactly what
        // removeEventListener needs later.
        dbListeners.add(programsRef to programsRef.addValueEventListener(ProgramProgressListener(this)))
        val dietRef = db.reference.child(userId).child("diet")
        dbListeners.add(dietRef to dietRef.addValueEventListener(DietListener(this, 6)))
        val historyRef = db.reference.child(userId).child("history")
        dbListeners.add(historyRef to historyRef.addValueEventListener(HistoryListener(this)))
        // The local history goes up under the user whenever it changes, as when a workout is done.
        val history = activityDataStore!!.repository.getHistory(0, Long.MAX_VALUE)
        historyData = history
        // LiveData also delivers its current value when the owner becomes active, so the full
        // history is uploaded once on load as well as on each change.
        history.observe(this, HistoryCompleteListener(0) { uploadHistory(db.reference.child(userId).child("history"), it) })
    }

    // Moved from the merged ResultDispatcher (kind 0): the history items, each under its id.
    fun uploadHistory(target: Any, result: Any?): Any? {
                // Both arguments are cast unchecked: target must be a DatabaseReference and result
                // a list of HistoryItem, or a ClassCastException escapes. Each item overwrites the
                // node keyed by its id, so id 42 lands at history/42, and re-uploading a list
                // rewrites the same nodes.
                val historyItems = result as List<*>
                for (item in historyItems as List<HistoryItem>) {
                    val documentPath = item.id.toString()
                    val firestoreInstance = target as DatabaseReference
                    firestoreInstance.child(documentPath).setValue(item)
                }
                return Unit
    }

    // Settings' backup row: the signed-in user's programs, diet and history are read back from the
    // database.
    fun downloadDataFromDB() {
        // With nobody signed in, nothing is loaded.
        FirebaseAuth.getInstance().currentUser?.let { loadUserData(it.uid) }
    }


    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Take the base configuration but keep the requested UI mode
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            // setTo replaces every field, so uiMode is saved first and put back afterwards, which
            // keeps a forced night or day mode.
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }

        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        val preferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(newBase)

        // The non-null default means getString returns a value here unless something else was
        // stored under this key.
        val st_language = preferences.getString("ST_LANGUAGE", "")!!

        // Values of two characters or fewer use the device language; longer ones keep their first
        // two, so "pt_BR" gives "pt".
        var language = if (st_language.isEmpty() || st_language.length <= 2) {
            Locale.getDefault().language // Set to device's default language
        } else {
            st_language.substring(0, 2)
        }

        val context = LocaleHelper.setLocale(newBase, language)
        super.attachBaseContext(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1211 is the sync permission result and 1201 the login result; any other code is passed
        // to super only.
        if (requestCode == 1211) {
            if (resultCode == Activity.RESULT_OK) showSyncEnabled()
            else {
                // On refusal, sync is cleared without a toast, and only the settings preference is
                // unchecked, not the health switch.
                myDB.setSyncFit(false)
                try {
                    val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                    val settingsFragment = fragment.childFragmentManager.primaryNavigationFragment as SettingFragment?
                    settingsFragment?.let {
                        (it.findPreference<Preference>("SYNC_FIT") as SwitchPreference).isChecked = false
                    }
                } catch (e: Exception) { e.printStackTrace() }
            }
        }

        if(requestCode ==1201) {
            if(resultCode == Activity.RESULT_OK) Toast.makeText(this, "Logged!", Toast.LENGTH_SHORT).show()
            else Toast.makeText(this, "Log in fail!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBackPressed() {
        val openCount = myDB.getOpenCount()
        // Trace: at 5 opens, not rated and IS_SHOW_RATE true, the flag is cleared, the dialog
        // shows and back is consumed; the next back press closes normally.
        if (openCount >= 2) {
            if (!(myDB.preferences).getBoolean("IS_RATED", false)) {
                if (myDB.preferences.getBoolean("IS_SHOW_RATE", false)) {
                    myDB.editor.putBoolean("IS_SHOW_RATE", false).commit()
                    RatingDialogFragment().show(supportFragmentManager, "Rate")
                    return
                }
            }
        }

        // Reached at 20 opens only when the first block did not return, that is when IS_RATED is
        // already true and IS_SHOW_RATE is set.
        if (openCount == 20) {
            if (myDB.preferences.getBoolean("IS_SHOW_RATE", false)) {
                myDB.editor.putBoolean("IS_SHOW_RATE", false).commit()
                RatingDialogFragment().show(supportFragmentManager, "Rate")
                return
            }
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both run before super.onCreate and before the layout is set.
        ActivityProcessor.process(this)
        Bootstrap.start(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        PreferenceManager.getDefaultSharedPreferences(this)

        val sideNav: DrawerLayout = findViewById(R.id.drawer_layout)

        val sideNavView: NavigationView = findViewById(R.id.nav_view)

        // These destinations show no Up arrow in the toolbar.
        val topLevelDestinations =
            setOf(
                R.id.navigation_category, R.id.navigation_diet,
                R.id.navigation_history, R.id.navigation_home, R.id.nav_share
            )

        val appBarConfig: AppBarConfiguration =
            AppBarConfiguration.Builder(topLevelDestinations)
                .build()

        val navController = NavHelper.getNavController(this)

        setupActionBarWithNavController(navController, appBarConfig)
        val bnv: BottomNavigationView = findViewById(R.id.bnv)

        bnv.setupWithNavController(navController)
        sideNavView.setupWithNavController(navController)

        pendingAction = 0

        LocaleHelper.setup(this)

        myDB = AdHelper.getInstance(this)

        // Committed synchronously, so the read below already sees the new count.
        val openCount = myDB.getOpenCount() + 1
        myDB.editor.putInt("OPEN_COUNT", openCount).commit()

        if(firstLaunch){

            firstLaunch = false

            val sOpenCount = myDB.getOpenCount()
            // With counts read after the increment, the premium screen opens on the 3rd, 6th, 9th
            // and later multiples of 3, once per process, and only for non-premium users.
            if (sOpenCount > 2 && sOpenCount % 3 == 0) {
                if (!myDB.isPremium()) {
                    startActivity(Intent(this, PremiumActivity::class.java))
                }
            }
        }

        if (myDB.isShowAds()) {
            if (myDB.isAdsAllowed()) {
                MobileAds.initialize(this, AdsInitializationListener())
            }
        }

        // Ads are initialised just above, but the load does not wait for that to finish.
        loadInterstitial()

        premiumViewModel = ViewModelProvider(this).get(PremiumViewModel::class.java)
        activityDataStore = ViewModelProvider(this).get(ActivityDataViewModel::class.java)

        // Each purchase LiveData drives an AdsToggleHandler, given 0 for premium and 1 for
        // ad-free.
        premiumViewModel!!.premiumPurchased.observe(
            this,
            HistoryCompleteListener(0, AdsToggleHandler(this, 0))
        )
        premiumViewModel!!.adFreePurchased.observe(
            this,
            HistoryCompleteListener(0, AdsToggleHandler(this, 1))
        )

        val firebaseAuth = FirebaseAuth.getInstance()
        val user = firebaseAuth.currentUser
        if (user != null) {
            loadUserData(user.uid)
        }

        // On Android 13 and up without permission, this only asks (code 101), and
        // onRequestPermissionsResult schedules the reminder if it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101)
        } else {
            if ((myDB.preferences).getBoolean("FIRST_REMIND", true)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101)
                } else {
                    // The flag is cleared before scheduling, so the default daily reminder, 20:00
                    // unless changed, is set up only on the first eligible launch.
                    myDB.editor.putBoolean("FIRST_REMIND", false).commit()
                    AlarmReceiver.prepare(this)
                    AlarmReceiver.scheduleDaily(
                        this,
                        myDB.preferences.getString("TIME_REMIND_DAILY", "20:00")
                    )
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // The field keeps the menu item for code outside this method; visibility follows isShowAds
        // when the menu is built.
        removeAdsItem = menu.findItem(R.id.action_remove_ads)
        val removeAdsItem = menu.findItem(R.id.action_remove_ads)
        removeAdsItem.setVisible(myDB.isShowAds())
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_premium -> {
                startActivity(Intent(this, PremiumActivity::class.java))
                return true
            }
            R.id.action_remove_ads -> {
                val billingClient = premiumViewModel!!.billingClient
                // The subscription flow starts only with a ready billing client; otherwise the
                // user just sees a toast.
                if (billingClient != null && billingClient.isReady) {
                    premiumViewModel!!.launchSubscriptionFlow(this, "hazard.remove.ads")
                } else {
                    Toast.makeText(this, "BillingClient not ready!", Toast.LENGTH_SHORT).show()
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array, which happens when the request is cancelled, counts as not
        // granted.
        if (requestCode == 101 && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AlarmReceiver.prepare(this)
            AlarmReceiver.scheduleDaily(this, myDB.preferences.getString("TIME_REMIND_DAILY", "20:00"))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reset before opening so that a resume during the launch cannot open the program twice.
        if (pendingAction == 1) {
            pendingAction = 0
            openProgram()
        }

    }

    override fun onDestroy() {
        // Detaches database listeners here, since Firebase listeners are not tied to the lifecycle
        // the way the LiveData observer is.
        clearUserData()
        super.onDestroy()
    }
}
