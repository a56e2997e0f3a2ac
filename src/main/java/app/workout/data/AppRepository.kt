package app.workout.data

import android.content.Context
import com.talnotec.karate.workout.model.ProgramObject
import org.json.JSONArray
import org.json.JSONException
import storage.AdHelper as PreferenceHelper
import java.io.IOException
import java.util.Locale

/**
 * The app's data repository: programs read from the shipped assets, with the user's language,
 * progress and levels taken from the settings helper held in settings.
 */
class AppRepository(var context: Any?, var settings: Any?) {

    fun loadProgramsMap(): HashMap<Int, ProgramObject> {
        val prefs = settings as PreferenceHelper
        val resultList = HashMap<Int, ProgramObject>()
        try {
            // A language setting longer than two characters uses its first two letters, so "es_ES"
            // selects all_program_es.json. A setting of exactly two letters falls through to the
            // device locale instead. A missing asset falls back to English.
            val pgmLang = prefs.getLanguage()
            val localTab =
                if (pgmLang.length > 2) "programs/all_program_" + pgmLang.substring(
                    0,
                    2
                ) + ".json" else "programs/all_program_" + Locale.getDefault().language.lowercase(
                    Locale.getDefault()
                ) + ".json"
            val res =
                if (assetExists(localTab)) readAsset(localTab) else readAsset("programs/all_program_en.json")
            val resJson = JSONArray(res)
            for (i in 0 until resJson.length()) {
                val oneCat = resJson.getJSONObject(i)
                val catTab = ProgramObject()
                catTab.type = oneCat.getInt("type")
                catTab.name = oneCat.getString("name")
                // Type 0 entries carry only a type and a name, and keep ProgramObject's initial
                // values for everything else.
                if (catTab.type != 0) {
                    catTab.id = oneCat.getInt("id")
                    catTab.level = oneCat.getInt("level")
                    catTab.plan = oneCat.getString("plan")
                    catTab.image = oneCat.getString("image")
                    catTab.total = oneCat.getInt("total")
                    catTab.premium = oneCat.getInt("premium")
                    catTab.body = oneCat.getString("body")
                    catTab.focus = oneCat.getString("focus")
                    catTab.description = oneCat.getString("description")
                    catTab.progress = prefs.getProgress(catTab.id)
                    val id = catTab.id
                    // Ids 51 to 179 take their level from preferences, overriding the JSON. Ids 2
                    // to 49 copy the JSON level into preferences. Ids 0, 1, 50 and 180 or above
                    // keep the JSON level untouched.
                    if (id > 50 && id < 180) {
                        catTab.level = prefs.getLevel(id)
                    } else if (id < 50 && id > 1) {
                        prefs.setLevel(id, catTab.level)
                    }
                }
                // A JSON error stops the loop, and the programs read so far are returned.
                resultList[catTab.id] = catTab
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return resultList
    }

    /**
     * Presence is tested by opening and closing the asset. A missing asset logs a stack trace and
     * returns false.
     */
    fun assetExists(filename: String): Boolean {
        val am = (context as Context).resources.assets
        try {
            val stream = am.open(filename)
            if (stream != null) {
                stream.close()
                return true
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * The buffer is sized from available() and filled with one read, then decoded as UTF-8. Null
     * is returned on IOException.
     */
    fun readAsset(filename: String): String? {
        try {
            val stream = (context as Context).assets.open(filename)
            val buffer = ByteArray(stream.available())
            stream.read(buffer)
            stream.close()
            return String(buffer, charset("UTF-8"))
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

}
