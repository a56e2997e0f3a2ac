/*
 * Loads the app's content from JSON assets and internal files and turns it into model objects:
 * programs, day plans, exercises, diet plans and product lists. Each loader builds a
 * language-specific asset name from the stored language or the device locale, falls back to the
 * English asset when that name is missing, parses the array and fills the objects field by field.
 * The untyped constructor values are cast on use, so context must be an Android Context, settings
 * the preference helper, helper a JsonSettingsTransform and holder an array of string resource
 * ids. A value of the wrong type throws ClassCastException. writeVersionedFile creates the
 * internal plan files that loadPlanFile can read in place of assets.
 */
package app.workout.data

import android.content.Context
import android.content.SharedPreferences
import app.ads.JsonSettingsTransform
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.model.CountedStringList
import com.talnotec.karate.workout.model.Exercise
import com.talnotec.karate.workout.model.ExerciseSet
import com.talnotec.karate.workout.model.NamedStringList
import com.talnotec.karate.workout.model.DayPlan as WorkoutItem
import com.talnotec.karate.workout.model.ExerciseRef
import com.talnotec.karate.workout.model.ProgramObject
import org.json.JSONArray
import org.json.JSONException
import storage.AdHelper as PreferenceHelper
import java.io.File
import java.io.FileNotFoundException
import java.io.FileWriter
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.io.Writer
import java.util.Locale

/**
 * The app's data repository: programs read from the shipped assets, with the user's language,
 * progress and levels taken from the settings helper held in settings.
 */
class AppRepository @JvmOverloads constructor(var context: Any?, var settings: Any?, var helper: Any? = JsonSettingsTransform()) {
    /**
     * The diet loader's meal names: string resource ids, one for each meal of a day.
     */
    var holder: Any? = null

    /**
     * Takes holder first. Only loadDietPlans reads holder, so the other loaders work the same with
     * either constructor.
     */
    constructor(holder: Any?, context: Any?, settings: Any?, helper: Any?) : this(context, settings, helper) {
        this.holder = holder
    }

    /**
     * The workout player's spoken templates, by position: rest seconds left, next exercise, rest,
     * counted exercise, timed exercise.
     */
    val workout: ArrayList<String>
        get() = ArrayList((context as Context).resources.getStringArray(R.array.workout_phrases).toList())

    /**
     * All exercises in the order of their ids.
     */
    fun getExerciseList(): ArrayList<Exercise> = ArrayList(loadExercisesById().toSortedMap().values)

    /**
     * The programs in the order of the file, with the type 0 entries that head each group of them.
     */
    fun loadProgramList(): ArrayList<ProgramObject> {
        // The list is filled as a side effect of loadProgramsMap in file order, and the map that
        // call returns is dropped.
        val list = ArrayList<ProgramObject>()
        loadProgramsMap(list)
        return list
    }

    /**
     * Returns programs keyed by id and, when list is given, also appends each entry to it in file
     * order. Entries that share an id replace one another in the map but all stay in list. Reading
     * the programs also writes levels into the preferences for some ids.
     */
    @JvmOverloads
    fun loadProgramsMap(list: ArrayList<ProgramObject>? = null): HashMap<Int, ProgramObject> {
        // This cast sits outside the try, and only JSONException is caught below, so a settings
        // object of another type throws to the caller.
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
            // The file must be a JSON array of objects, each with at least type and name. Entries
            // with a non-zero type need every field read below, and a missing one ends parsing.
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
                    // Progress is always read from preferences by id, never from the JSON.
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
                // list receives the same object that is stored in the map, so a change made
                // through one is seen through the other.
                list?.add(catTab)
            }
        } catch (e: JSONException) {
            // The failure is only logged, and the caller gets whatever was added before it,
            // possibly an empty map.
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

    /**
     * Checks a path under the app's files directory. Any exception, not just an I/O one, is logged
     * and reported as false.
     */
    fun fileExists(fullName: String): Boolean {
        return try {
            val newFile =
                File((context as Context).filesDir.toString() + "/" + fullName)
            newFile.exists()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Files named custom_plan_ always come from internal storage. Other files come from internal
     * storage only when they exist and their recorded version is at least 18; otherwise they come
     * from the plan/ asset. An unreadable internal file yields "", which JSONArray rejects, and
     * the result is an empty plan.
     */
    fun loadPlanFile(filename: String): ArrayList<WorkoutItem> {
        val plan = ArrayList<WorkoutItem>()
        try {
            // The custom_plan_ test comes first, so those files skip the existence and version
            // checks.
            val resJson: JSONArray = if (filename.contains("custom_plan_")) {
                JSONArray(readInternalFile(filename))
            } else if (fileExists(filename) && (settings as PreferenceHelper).getFileVersion(filename) >= 18) {
                JSONArray(readInternalFile(filename))
            } else {
                JSONArray(readAsset("plan/" + filename))
            }
            // Expected shape: an array of days, each with a name and an exercises array whose
            // objects hold the integers actionId and time.
            for (i in 0 until resJson.length()) {
                val oneDay = resJson.getJSONObject(i)
                val daysList = WorkoutItem()
                daysList.name = oneDay.getString("name")
                // Time is 25 per day index, so the fourth day (index 3) gets 75.
                daysList.time = i * 25
                val actions = oneDay.getJSONArray("exercises")
                for (j in 0 until actions.length()) {
                    val action = actions.getJSONObject(j)
                    val exerciseEntry = action.getInt("actionId")
                    val seconds = action.getInt("time")
                    // Each exercise keeps its actionId and its time in seconds, in file order.
                    daysList.addExercise(ExerciseRef(exerciseEntry, seconds))
                }
                plan.add(daysList)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return plan
    }

    /**
     * Unlike loadPlanFile, this always reads the bundled asset and ignores internal copies.
     */
    fun loadWorkoutPlan(filename: String): ArrayList<WorkoutItem> {
        val plan = ArrayList<WorkoutItem>()
        try {
            val resJson = JSONArray(readAsset("plan/" + filename))
            for (i in 0 until resJson.length()) {
                val oneDay = resJson.getJSONObject(i)
                val daysList = WorkoutItem()
                daysList.name = oneDay.getString("name")
                daysList.time = i * 25
                val actions = oneDay.getJSONArray("exercises")
                for (j in 0 until actions.length()) {
                    val action = actions.getJSONObject(j)
                    val exerciseEntry = action.getInt("actionId")
                    val seconds = action.getInt("time")
                    daysList.addExercise(ExerciseRef(exerciseEntry, seconds))
                }
                plan.add(daysList)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return plan
    }

    /**
     * Any read failure logs and returns "".
     */
    fun readInternalFile(filename: String): String {
        try {
            // openFileInput opens a file in the app's private files directory, the same directory
            // fileExists and writeVersionedFile use.
            val fis = (context as Context).openFileInput(filename)
            val buffer = ByteArray(fis.available())
            fis.read(buffer)
            fis.close()
            return String(buffer, charset("UTF-8"))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Maps each exercise by its actionId. The file name follows the same language rule as
     * loadProgramsMap, with plan/all_exercise_m_en.json as the fallback.
     */
    fun loadExercisesById(): HashMap<Int, Exercise> {
        val exercisesMap = HashMap<Int, Exercise>()
        try {
            val pgmLang = (settings as PreferenceHelper).getLanguage()
            val localTab =
                if (pgmLang.length > 2) "plan/all_exercise_m_" + pgmLang.substring(
                    0,
                    2
                ) + ".json" else "plan/all_exercise_m_" + Locale.getDefault().language.lowercase(
                    Locale.getDefault()
                ) + ".json"
            val str: String? =
                if (assetExists(localTab)) readAsset(localTab) else readAsset("plan/all_exercise_m_en.json")
            // The asset text goes through the helper's transform before parsing, so JSONArray
            // parses the transformed string, not the raw file.
            val resJson = JSONArray((helper as JsonSettingsTransform).transform(str))
            for (i in 0 until resJson.length()) {
                val oneCat = resJson.getJSONObject(i)
                val exTab = Exercise()
                // trim with it <= ' ' strips spaces and control characters from both ends of the
                // name and video values.
                exTab.name = oneCat.getString("name").trim { it <= ' ' }
                exTab.videoUrl = oneCat.getString("video").trim { it <= ' ' }
                exTab.unit = oneCat.getString("unit")
                exTab.muscle = oneCat.getString("group_name")
                // Several JSON keys land in fields with other names, such as stance_id in order
                // and premium in sets. A change on either side must keep this mapping.
                exTab.order = oneCat.getInt("stance_id")
                exTab.category = oneCat.getString("category_id")
                exTab.difficulty = oneCat.getString("sub")
                exTab.target = oneCat.getString("target_id")
                exTab.count = oneCat.getInt("level")
                exTab.tip = oneCat.getString("type")
                exTab.bodyPart = oneCat.getString("focus")
                exTab.sound = oneCat.getString("url")
                exTab.sets = oneCat.getInt("premium")
                exTab.id = oneCat.getInt("actionId")
                // The default time depends only on whether unit contains the letter s anywhere: a
                // unit of s gives 60, and a unit without that letter gives 12.
                exTab.time = if (exTab.unit.contains("s")) 60 else 12
                exTab.description = oneCat.getString("description")
                // A repeated actionId overwrites the earlier exercise, so the last one in the file
                // wins.
                exercisesMap[exTab.id] = exTab
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return exercisesMap
    }

    fun loadDietPlans(): ArrayList<ExerciseSet> {
        val appContext = context as Context
        val prefs = settings as PreferenceHelper
        val fullList = ArrayList<ExerciseSet>()
        try {
            val pgmLang = prefs.getLanguage()
            val res: String? =
                if ((prefs.preferences as SharedPreferences).getBoolean("STANDARD_DIET", true)) {
                    val fileName =
                        if (pgmLang.length > 2) "diet/diet_" + pgmLang.substring(
                            0,
                            2
                        ) + ".json" else "diet/diet_" + Locale.getDefault().language.lowercase(
                            Locale.getDefault()
                        ) + ".json"
                    if (assetExists(fileName)) readAsset(fileName) else readAsset("diet/diet_en.json")
                } else {
                    val fileName =
                        if (pgmLang.length > 2) "diet/diet_vegans_" + pgmLang.substring(
                            0,
                            2
                        ) + ".json" else "diet/diet_vegans_" + Locale.getDefault().language.lowercase(
                            Locale.getDefault()
                        ) + ".json"
                    if (assetExists(fileName)) readAsset(fileName) else readAsset("diet/diet_vegans_en.json")
                }
            // As with exercises, the text is transformed before parsing. Expected shape: an array
            // of days, each with a meals array whose objects hold a recipes array of strings.
            val resJson = JSONArray((helper as JsonSettingsTransform).transform(res))
            var i = 0
            while (i < resJson.length()) {
                val oneDay = resJson.getJSONObject(i)
                val daysList = ExerciseSet()
                daysList.exercises = ArrayList<NamedStringList>()
                daysList.label = ""
                val dayLabel = appContext.getString(R.string.day)
                // The index is incremented before the label, so days are labelled from 1 ("Day 1",
                // "Day 2", and so on). This line also advances the loop.
                i++
                daysList.label = "$dayLabel $i"
                val mealMap = oneDay.getJSONArray("meals")
                for (j in 0 until mealMap.length()) {
                    val oneMeal = mealMap.getJSONObject(j)
                    val mealsList = NamedStringList()
                    mealsList.items = ArrayList()
                    mealsList.name = ""
                    // Holder must be an array of string resource ids with at least as many entries
                    // as the meals in any day. Otherwise the index throws, and the JSONException
                    // handler does not catch it.
                    mealsList.name = appContext.getString((holder as Array<Int>)[j])
                    val recipeMap = oneMeal.getJSONArray("recipes")
                    for (k in 0 until recipeMap.length()) {
                        val recipe = recipeMap.getString(k)
                        mealsList.items.add(recipe)
                    }
                    daysList.exercises.add(mealsList)
                }
                // Days are added in file order, so each label number is the day's position in the
                // result plus one.
                fullList.add(daysList)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return fullList
    }

    /**
     * Counts are numbered as follows. Standard lists start at 0 and vegetarian lists at 10. Each
     * list takes the current counter, and the counter then advances by one plus that list's item
     * count. For example, standard lists of 3 and 2 items get counts 0 and 4.
     */
    fun loadProductLists(standard: Boolean): ArrayList<CountedStringList> {
        val fullList = ArrayList<CountedStringList>()
        // This is read before the try, so a settings object of the wrong type throws to the
        // caller.
        val pgmLang = (settings as PreferenceHelper).getLanguage()
        var counter: Int
        val res: String?
        if (standard) {
            val fileName =
                if (pgmLang.length > 2) "diet/product_list_" + pgmLang.substring(
                    0,
                    2
                ) + ".json" else "diet/product_list_" + Locale.getDefault().language.lowercase(
                    Locale.getDefault()
                ) + ".json"
            res = if (assetExists(fileName)) readAsset(fileName) else readAsset("diet/product_list_en.json")
            counter = 0
        } else {
            val fileName =
                if (pgmLang.length > 2) "diet/product_list_vegetarian_" + pgmLang.substring(
                    0,
                    2
                ) + ".json" else "diet/product_list_vegetarian_" + Locale.getDefault().language.lowercase(
                    Locale.getDefault()
                ) + ".json"
            val exists = assetExists(fileName)
            // Vegetarian numbering starts at 10, so vegetarian lists of 2 and 1 items get counts
            // 10 and 13.
            counter = 10
            res =
                if (exists) readAsset(fileName) else readAsset("diet/product_list_vegetarian_en.json")
        }
        try {
            val resJson = JSONArray((helper as JsonSettingsTransform).transform(res))
            for (i in 0 until resJson.length()) {
                val mealsMap = resJson.getJSONObject(i).getJSONArray("products")
                val mealsList = CountedStringList()
                mealsList.items = ArrayList()
                mealsList.count = counter
                // The counter advances once for the list itself and then once for each product
                // below.
                counter++
                for (j in 0 until mealsMap.length()) {
                    mealsList.items.add(mealsMap.getString(j))
                    counter++
                }
                fullList.add(mealsList)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return fullList
    }

    /**
     * The version is committed synchronously before the file is written. loadPlanFile trusts the
     * internal copy only when this stored value is at least 18, so the value must not drop below
     * that. The version stays recorded even when the write throws, because that IOException is
     * dropped.
     */
    fun writeVersionedFile(filename: String, fileContents: String) {
        val prefs = settings as PreferenceHelper
        // The key is VERSION_ followed by the file name, so plan_a.json is recorded as
        // VERSION_plan_a.json, always with the value 18 whatever the contents.
        val editor = prefs.editor as SharedPreferences.Editor
        editor.putInt("VERSION_$filename", 18)
        editor.commit()
        try {
            val newFile =
                File((context as Context).filesDir.toString() + "/" + filename)
            // createNewFile runs only for a missing file. The FileWriter below would create the
            // file anyway.
            if (!newFile.exists()) {
                newFile.createNewFile()
            }
            // FileWriter truncates any existing content, so the file holds exactly fileContents
            // afterwards.
            val fileWriter: Writer = FileWriter(newFile)
            fileWriter.append(fileContents)
            fileWriter.flush()
            fileWriter.close()
        } catch (e: IOException) {
        }
    }
}
