/*
 * Kind 0 tries the store app's market link first and, if no activity handles it, opens the https
 * store page. Either way the dialog is dismissed afterwards. Every kind other than 0 only
 * dismisses.
 */
package app.fit

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Choices of the Health Connect update dialog: kind 0 (option1) opens the Health Connect page of
 * the store and closes the dialog, kind 1 (option2) only closes it.
 */
class OptionClickListener(val owner: OptionsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.healthdata"))
                try {
                    owner.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    owner.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata")))
                }
                // This runs after startActivity returns, so the dialog closes once the store page
                // has been launched.
                owner.dismiss()
            }
            else -> owner.dismiss()
        }
    }
}
