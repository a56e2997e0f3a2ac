package app.food.ui

import android.view.View
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.talnotec.karate.workout.activity.ui.food.AddFoodActivity
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity
import com.talnotec.karate.workout.model.Exercise

/**
 * One listener serves several toggles. kind selects the owner type: 2 PreviewActivity, any other
 * value Chip. A mismatched owner throws ClassCastException at the cast. The AddFoodActivity box
 * (kind 0) and the Health Connect switch (kind 1) are AddFoodActivity.onCheckedChanged and
 * FitSettingsFragment.onSyncToggled, so no listener is built with them.
 */
class ToggleListener(val owner: Any, val kind: Int): CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(button: CompoundButton, validating: Boolean) {
        when(kind){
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
