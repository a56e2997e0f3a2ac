/*
 * Builds the app's settings screen from a preference XML resource and sends taps on its entries to
 * dialogs, to outside activities or to the host activity. onCreatePreferences inflates the screen,
 * makes this fragment the click listener, and decides whether the backup entry is shown.
 * onPreferenceClick then branches on the tapped preference's key. Shared-preference changes are
 * observed only between onResume and onPause: a theme change switches night mode, and a language
 * change restarts the host activity. The backup entry's title, summary and account image come from
 * the signed-in Firebase user and a stored BACKUP_TIME timestamp.
 */
package com.talnotec.karate.workout.activity.ui.settings

import app.fit.FitSettingsFragment
import storage.AdHelper
import listeners.BackupToggleListener
import listener.FragmentInteractionListener
import com.talnotec.karate.workout.admodule.AppOpenManager
import app.ui.RatingDialogFragment
import app.ui.ChooserFragment
import app.ui.ProfileFragment
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import androidx.preference.TwoStatePreference
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.RecommendActivity
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity
import com.talnotec.karate.workout.customui.CustomPreference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import androidx.preference.PreferenceFragmentCompat

/**
 * The host activity must implement FragmentInteractionListener, and several branches also cast the
 * listener to FitnessActivity. Hosting this fragment in any other activity therefore throws a
 * ClassCastException on those paths.
 */
class SettingFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener, OnSharedPreferenceChangeListener {

    /**
     * Set in onAttach and cleared in onDetach. The null checks below skip host calls while the
     * fragment is detached.
     */
    private var listener: FragmentInteractionListener? = null
    private var backupPreference: CustomPreference? = null
    /**
     * The login and logout dialogs are created lazily and reused. An isAdded check before show
     * keeps the same instance from being shown twice.
     */
    private var loginDialog: ChooserFragment? = null
    private var logoutDialog: ProfileFragment? = null
    /**
     * Created in onCreatePreferences. BACKUP_TIME is read through its preferences and written
     * through its editor.
     */
    private var backupPrefs: AdHelper? = null
    /**
     * Formats epoch milliseconds as two-digit day, month, four-digit year and 24-hour time, using
     * the device locale.
     */
    val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
    private var backupInProgress = false

    /**
     * Fails at attach time if the host lacks the interface, so later code can rely on the listener
     * being present.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Unregistering here pairs with onResume, so changes are only handled while the fragment is in
     * the foreground.
     */
    override fun onPause() {
        super.onPause()
        preferenceManager.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Each branch that starts something outside this screen first sets disableAdResumeByClick on
     * AppOpenManager; RECOMMEND_APP does not. Every path ends by returning false to the preference
     * framework.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (preference.key) {
            "ST_RATE" -> {

                AppOpenManager.getInstance().disableAdResumeByClick = true
                listener?.let {
                    RatingDialogFragment().show(
                        (it as FitnessActivity).supportFragmentManager, "rate"
                    )
                }
            }

            "ST_FEEDBACK" -> {
                AppOpenManager.getInstance().disableAdResumeByClick = true
                val feedbackIntent = Intent(Intent.ACTION_SENDTO)
                feedbackIntent.data = Uri.parse("mailto: support@example.com")
                feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, "[Feedback] Karate Workout")
                feedbackIntent.putExtra(Intent.EXTRA_TEXT, "")
                startActivity(Intent.createChooser(feedbackIntent, "Send Email"))
            }

            "ST_SHARE" -> {
                AppOpenManager.getInstance().disableAdResumeByClick = true
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=" + requireActivity().packageName
                    )
                    startActivity(Intent.createChooser(shareIntent, "Share via"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "RECOMMEND_APP" -> {
                requireActivity().startActivity(Intent(requireActivity(), RecommendActivity::class.java))
            }

            "TTS_ENGINE" -> {
                AppOpenManager.getInstance().disableAdResumeByClick = true
                try {
                    val intent = Intent()
                    intent.action = "com.android.settings.TTS_SETTINGS"
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "TTS_INSTALL_VOICE" -> {
                AppOpenManager.getInstance().disableAdResumeByClick = true
                val installIntent = Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA)
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Limits the intent to the Google TTS package. If that package has no matching
                // activity, the ActivityNotFoundException is caught and logged, and the tap does
                // nothing.
                installIntent.setPackage("com.google.android.tts")
                try {
                    startActivity(installIntent)
                } catch (e: ActivityNotFoundException) {
                    Log.e("HAHA", "Failed to install TTS data, no acitivty found for $installIntent)")
                }
            }

            "SYNC_FIT" -> {
                // Below API 26 this branch does nothing and falls through to the final return.
                // onCreatePreferences also hides the entry on those versions.
                if (Build.VERSION.SDK_INT >= 26) {
                    AppOpenManager.getInstance().disableAdResumeByClick = true
                    // The cast requires the XML to declare SYNC_FIT as a SwitchPreference.
                    val twoStatePreference: TwoStatePreference = findPreference<Preference>("SYNC_FIT") as SwitchPreference
                    val dialog = FitSettingsFragment()
                    dialog.show(requireActivity().supportFragmentManager, "health_connect")
                    // The framework toggles a two-state preference before calling its click
                    // listener. Flipping it back here restores the state it had before the tap, so
                    // a tap only opens the dialog. For example, unchecked becomes checked on tap
                    // and is set back to unchecked.
                    if (twoStatePreference.isChecked) {
                        twoStatePreference.isChecked = false
                        return false
                    } else {
                        twoStatePreference.isChecked = true
                    }
                    return false
                }
            }

            "BACK_UP" -> {
                // When a user is signed in, the tap stamps the time, refreshes the summary and
                // asks the host to download. When no user is signed in, the tap opens the login
                // chooser instead.
                val user = FirebaseAuth.getInstance().currentUser
                if (user != null) {
                    // This guards against a second tap starting another download while one is
                    // being started; it is cleared once the reads are set up, so a later tap backs
                    // up again.
                    if (!backupInProgress) {
                        backupInProgress = true
                        // commit writes synchronously, so the getLong just below reads back the
                        // time just stored rather than the older value.
                        val editor = backupPrefs!!.editor
                        editor!!.putLong("BACKUP_TIME", Calendar.getInstance().timeInMillis)
                        editor.commit()
                        backupPreference!!.summary = String.format(
                            getString(R.string.cust_backup_summary), dateFormat.format(
                                java.lang.Long.valueOf(backupPrefs!!.preferences.getLong("BACKUP_TIME", 0))
                            )
                        )

                        // The account image is refreshed from the user's photo URL each time a
                        // backup is triggered.
                        backupPreference!!.setAccount(user.photoUrl, true)

                        if (listener != null) {
                            (listener as FitnessActivity).downloadDataFromDB()
                        }
                        backupInProgress = false
                    } else {
                        Toast.makeText(
                            requireContext(), getString(R.string.toast_backup_fail_conflict_download),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Reuses one ChooserFragment instance. If it is already added, nothing more is
                    // shown.
                    if (loginDialog == null) {
                        loginDialog = ChooserFragment()
                    }
                    if (!loginDialog!!.isAdded) {
                        loginDialog!!.show(parentFragmentManager, "log_in")
                    }
                    return false
                }
            }

            "PRIVACY_POLICY" -> {
                AppOpenManager.getInstance().disableAdResumeByClick = true
                val policyIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/privacy_policy_karate.html")
                )
                // If no installed app can handle the web link, the tap does nothing and gives no
                // message.
                if (policyIntent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(policyIntent)
                }
            }
        }
        return false
    }

    /**
     * s is the key that changed. Keys other than THEME and ST_LANGUAGE, including a null key, are
     * ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, s: String?) {
        when (s) {
            "THEME" -> {
                // Reads the value from the ListPreference rather than from the sharedPreferences
                // argument. Any value other than "dark" or "light", including null, falls back to
                // following the system setting.
                val listPreference = (findPreference<Preference>("THEME") as ListPreference).value
                when (listPreference) {
                    "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
            }  
            "ST_LANGUAGE" -> {
                val context: Context = requireActivity()
                    val refresh = Intent(context, FitnessActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK removes the existing task, so
                    // FitnessActivity starts fresh with the new language. finish() then ends the
                    // current activity.
                    refresh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                requireActivity().startActivity(refresh)
                requireActivity().finish()
            }
        }
    }

    /**
     * setPreferencesFromResource must run before any findPreference call. Each !! throws if the
     * XML lacks that key.
     */
    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_main, rootKey)
        // Created before the backup summary below reads BACKUP_TIME from it.
        backupPrefs = AdHelper(requireContext())

        findPreference<Preference>("ST_RATE")!!.onPreferenceClickListener = this
        findPreference<Preference>("ST_FEEDBACK")!!.onPreferenceClickListener = this
        findPreference<Preference>("ST_SHARE")!!.onPreferenceClickListener = this
        findPreference<Preference>("TTS_ENGINE")!!.onPreferenceClickListener = this
        findPreference<Preference>("SYNC_FIT")!!.onPreferenceClickListener = this
        findPreference<Preference>("PRIVACY_POLICY")!!.onPreferenceClickListener = this
        findPreference<Preference>("TTS_INSTALL_VOICE")!!.onPreferenceClickListener = this
        findPreference<Preference>("RECOMMEND_APP")!!.onPreferenceClickListener = this

        // Health sync is only offered on API 26 and above
        if (Build.VERSION.SDK_INT < 26) {
            val fitHealth: Preference = findPreference("SYNC_FIT")!!
            fitHealth.isVisible = false
        }
        // The click listener is attached even when the entry ends up hidden below.
        findPreference<Preference>("BACK_UP")!!.onPreferenceClickListener = this

        findPreference<Preference>("VERSION_APP")!!.title = "Version App: 1.0.81"
        // The cast requires BACK_UP to be declared as a CustomPreference in the XML.
        backupPreference = findPreference<Preference>("BACK_UP") as CustomPreference
        // The entry is shown only when Play services reports SUCCESS and the remote config flag
        // enable_sync is true; otherwise it is hidden. An unset remote flag reads as false and
        // hides the entry.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                requireContext()
            ) == ConnectionResult.SUCCESS && FirebaseRemoteConfig.getInstance().getBoolean("enable_sync")
        ) {
            backupPreference!!.isVisible = true
            val user = FirebaseAuth.getInstance().currentUser
            if (user != null) {
                backupPreference!!.title = user.displayName
                backupPreference!!.setAccount(user.photoUrl, true)
                // A stored value of 0, the default, means no backup time was recorded, so the
                // summary from the XML is kept.
                if (backupPrefs!!.preferences.getLong("BACKUP_TIME", 0) > 0) {
                    backupPreference!!.summary = String.format(
                        getString(R.string.cust_backup_summary),
                        dateFormat.format(
                            java.lang.Long.valueOf(
                                backupPrefs!!.preferences.getLong("BACKUP_TIME", 0)
                            )
                        )
                    )
                }
            }
            // The listener is created whether or not a user is signed in, so user may be null
            // here.
            backupPreference!!.backupListener = BackupToggleListener(this, user , 0)
        } else {
            backupPreference!!.isVisible = false
        }
    }


    /**
     * Shows the profile dialog and then refreshes the backup entry with whoever is signed in at
     * the moment of this call.
     */
    fun logout() {
        if (logoutDialog == null) {
            logoutDialog = ProfileFragment()
        }
        if (!logoutDialog!!.isAdded) {
            logoutDialog!!.show(parentFragmentManager, "logout")
        }
        updateBackupPreference(FirebaseAuth.getInstance().currentUser)

    }

    /**
     * With a null user, the entry shows the signed-out title and summary and clears the account
     * image. With a user, it records the current time as BACKUP_TIME and shows that time in the
     * summary. Both branches replace backupListener with a new listener for the given user. The
     * null branch gives that listener a null user.
     */
    fun updateBackupPreference(user: FirebaseUser?) {
        if (user == null) {
            backupPreference!!.setTitle(getString(R.string.cust_backup_no_summary))
            backupPreference!!.setSummary(getString(R.string.cust_backup_no_download))
            backupPreference!!.setAccount(null, false)
            backupPreference!!.backupListener = BackupToggleListener(this, user,1)
        } else {
            backupPreference!!.title = user.displayName
            // As in the BACK_UP branch, commit makes the new timestamp visible to the read that
            // builds the summary.
            val editor = backupPrefs!!.editor
            editor!!.putLong("BACKUP_TIME", Calendar.getInstance().timeInMillis)
            editor.commit()
            backupPreference!!.summary =
                String.format(
                    getString(R.string.cust_backup_summary),
                    dateFormat.format(
                        java.lang.Long.valueOf(backupPrefs!!.preferences.getLong("BACKUP_TIME", 0))
                    )
                )

            backupPreference!!.setAccount(user.photoUrl, true)
            backupPreference!!.backupListener = BackupToggleListener(this, user,1)

        }
    }

}
