/*
 * Single RxJava Consumer whose kind picks what to do with a result from the food diary screens;
 * target and payload are cast to the types that kind expects.
 */
package app.callbacks

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.talnotec.karate.workout.activity.ui.food.LogMealActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The food diary's result callbacks (the food kinds of the merged app.healthsync.CallbackDispatcher).
 */
class ActivityConsumer(val kind: Int, val target: Any, val payload: Any?) : Consumer<Any> {

    /**
     * Kind 3 logs the received foods with the id carried in the payload. Kind 4 confirms the save
     * and closes the dialog. Any other kind shows an error on the input field.
     */
    override fun accept(value: Any) {
        val extra = payload
        val owner = target
        when (kind) {
            3 -> {
                // For kind 3, value is the list of foods and payload the id passed to logFoods;
                // either may be null.
                val list = value as List<*>?
                (owner as com.talnotec.karate.workout.activity.ui.food.FoodActivity).viewModel.logFoods(list, extra as Long?)
                return
            }
            4 -> {
                val savedId = value as Long?
                val mode = com.talnotec.karate.workout.activity.ui.food.LogMealActivity.mode
                val context = owner as com.talnotec.karate.workout.activity.ui.food.LogMealActivity
                // Duration 0 is Toast.LENGTH_SHORT; payload must be the dialog that was open
                // during the save, since it is dismissed next.
                android.widget.Toast.makeText(context, context.getText(com.talnotec.karate.workout.R.string.action_done), 0).show()
                (extra as AlertDialog).dismiss()
                return
            }
            else -> {
                // value is the failure, but the field always gets the same string resource,
                // whatever the throwable says.
                val error = value as Throwable?
                val mode = com.talnotec.karate.workout.activity.ui.food.LogMealActivity.mode
                val string = (owner as LogMealActivity).getString(com.talnotec.karate.workout.R.string.yoga_detail_write_session)
                (extra as EditText).error = string
                return
            }
        }
    }
}
