/*
 * Routes a click on the done screen to one DoneActivity action, picked by the clickType fixed when
 * the listener is built. The actions are a feeling rating, the activity's own click handler, a
 * feedback e-mail chooser and back navigation.
 */
package app.done.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import com.talnotec.karate.workout.activity.ui.workout.DoneActivity

class DoneClickListener(
    private val activity: DoneActivity,
    private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Types 0, 4, 5 and 6, plus any unmapped value, all go to userFeel, so only 1, 2 and 3
        // differ.
        when (clickType) {
            0 -> activity.userFeel(v)
            1 -> activity.onClick(v)
            2 -> {
                // Let the user pick a mail app to send feedback
                val intent = Intent("android.intent.action.SENDTO")
                intent.data = Uri.parse("mailto: feedback@workout.example")
                intent.putExtra("android.intent.extra.SUBJECT", "[Feedback] Karate Workout")
                intent.putExtra("android.intent.extra.TEXT", "")
                // The chooser shows a picker every time instead of using a default mail app.
                activity.startActivity(Intent.createChooser(intent, "Send Email"))
            }
            3 -> activity.onBackPressed()
            4 -> activity.userFeel(v)
            5 -> activity.userFeel(v)
            6 -> activity.userFeel(v)
            else -> activity.userFeel(v)
        }
    }
}
