package app.food.ui

import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.Toast
import app.fit.ActivitySyncCoroutine
import app.fit.FitSettingsFragment
import app.fit.OptionsFragment
import app.fit.SyncCoroutine
import app.workout.data.AdHelper
import com.google.android.material.chip.Chip
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.food.AddFoodActivity
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity
import com.talnotec.karate.workout.model.Exercise

/**
 * One listener serves several toggles. kind selects the owner type: 0 AddFoodActivity, 1
 * FitSettingsFragment, 2 PreviewActivity, any other value Chip. A mismatched owner throws
 * ClassCastException at the cast.
 */
class ToggleListener(val owner: Any, val kind: Int): CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(button: CompoundButton, validating: Boolean) {
        when(kind){
            0 -> {
                owner as AddFoodActivity
                // Exactly one of the two layouts is visible after each change.
                if (validating) {
                    owner.binding.checkedLayout.visibility = View.VISIBLE
                    owner.binding.uncheckedLayout.visibility = View.GONE
                }
                else {
                    owner.binding.uncheckedLayout.visibility = View.VISIBLE
                    owner.binding.checkedLayout.visibility = View.GONE
                }
            }
            1 -> {
                owner as FitSettingsFragment
                if (validating) {
                    (owner.getBinding().secondView as Switch).setChecked(false)
                    if (owner.callback != null) {
                        try {
                            // The callback must be a FitnessActivity. Any other type throws, and
                            // the catch below only prints the trace.
                            val activity:FitnessActivity = owner.callback!! as FitnessActivity
                            // Status 1 shows only the permission toast. Status 2 shows the update
                            // toast, closes any "health_connect" fragment and opens the update
                            // dialog. Every other status starts ActivitySyncCoroutine.
                            val availabilityStatus:Int = s0.a_2.b(activity, "com.google.android.apps.healthdata")
                            activity.preference = AdHelper.getInstance(activity)
                            if (availabilityStatus == 1)
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.grant_permissions_to_auto_sync),
                                    Toast.LENGTH_SHORT
                                ).show()
                            else if (availabilityStatus == 2) {
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.update_health_connect_to_auto_sync),
                                    Toast.LENGTH_SHORT
                                ).show()
                                val prev = activity.w()
                                    .D("health_connect") as FitSettingsFragment?
                                if (prev != null)
                                    prev.p0()

                                OptionsFragment().v0(activity.w(), "update_health_dialog")

                            } else {
                                val client: s0.b_2 = s0.a_2.a(activity)
                                h9.E_2.t(androidx.lifecycle.T_2.f(activity), null, null,
                                    ActivitySyncCoroutine(activity, client, null), 3)

                            }


                        }
                        catch (e:Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                else {
                    // Auto sync is cleared before the callback checks, so the setting is off even
                    // if the later work throws or the callback is null.
                    owner.myPreference.setAutoSync(false)
                    if (owner.callback != null) {
                        try {
                            val activity:FitnessActivity = owner.callback!! as FitnessActivity
                            Toast.makeText(activity, activity.getString(R.string.disabling_auto_sync), Toast.LENGTH_SHORT).show()
                            // When the status is 1, SyncCoroutine is not started and
                            // onSyncDisabled is not called.
                            if (s0.a_2.b(activity, "com.google.android.apps.healthdata") == 1)
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.grant_permissions_to_auto_sync),
                                    Toast.LENGTH_SHORT
                                ).show()
                            else {
                                val client: s0.b_2 = s0.a_2.a(activity)
                                h9.E_2.t(androidx.lifecycle.T_2.f(activity), null, null,
                                    SyncCoroutine(client, null), 3)
                                activity.onSyncDisabled()
                            }
                        }
                        catch (e:Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            }
            2 -> {
                owner as PreviewActivity
                // Checking doubles every exercise id and unchecking halves it. Ids round-trip only
                // when each uncheck follows a check, for example 5 → 10 → 5.
                val list = owner.viewModel.exercises
                var i = 0
                if (validating){
                    while (i < (list.d() as List<*>).size){
                        val value = ((list.d() as List<*>)[i] as Exercise).id
                        ((list.d() as List<*>)[i] as Exercise).id = value * 2
                        i = i + 1
                    }
                }
                else {
                    while (i < (list.d() as List<*>).size){
                        val value = ((list.d() as List<*>)[i] as Exercise).id
                        ((list.d() as List<*>)[i] as Exercise).id = value / 2
                        i = i + 1
                    }
                }
                // The list is edited in place and then passed back to k.
                list.k(list.d())
            }
            else -> {
                owner as Chip
                if (owner.C != null) {
                    val adapter = owner.C as b2.c_2
                    val callback: O3.G_2 = adapter.b as O3.G_2
                    // The callback's d runs only when a or e returns true. The Chip's own listener
                    // B is called afterwards in every case.
                    val addApplied = if (validating) {
                        callback.a(owner)
                    } else {
                        callback.e(owner, callback.b)
                    }
                    if (addApplied) {
                        callback.d()
                    }
                }
                if (owner.B != null) {
                    owner.B!!.onCheckedChanged(button, validating)
                }

            }
        }
    }
}
