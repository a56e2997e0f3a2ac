/*
 * Provides one class whose four untyped fields get a different meaning from each constructor, so
 * one instance fills just one role: Health Connect client, persisted Bundle store, view-model
 * lookup, action-mode callback wrapper, exercise and voice-text asset loader, SystemIdInfo
 * database access, reCAPTCHA token-refresh continuation, or de-duplicator of network requests by
 * cache key. Most methods cast holder, context, settings and helper to the types their role needs,
 * so the constructor chosen decides which methods can work. In the request role, enqueueRequest
 * parks requests that share a cache key, and finishRequest or deliverResponse later releases them.
 * In the Bundle role, saveBundleToPrefs refreshes the cached Bundle that loadBundleFromPrefs
 * returns.
 */
package app.workout.data

import actionmode.ActionModeWrapper
import actionmode.CompatActionMode
import analytics.FeatureFlags
import analytics.LockHolder
import analytics.MeasurementService
import analytics.PersistedConfig
import android.content.Context
import android.content.SharedPreferences
import android.health.connect.HealthConnectException
import android.health.connect.HealthConnectManager
import android.health.connect.InsertRecordsResponse
import android.health.connect.datatypes.Record
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.core.os.asOutcomeReceiver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.SystemIdInfo
import app.ads.JsonSettingsTransform
import collection.CompactHashMap
import collection.CompactMap
import collection.LongKeyArray
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzadr
import com.google.android.gms.internal.measurement.zzpf
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.model.CountedStringList
import com.talnotec.karate.workout.model.Exercise
import com.talnotec.karate.workout.model.ExerciseRef
import com.talnotec.karate.workout.model.ExerciseSet
import com.talnotec.karate.workout.model.NamedStringList
import com.talnotec.karate.workout.model.ProgramObject
import com.talnotec.karate.workout.model.WorkoutItem
import delivery.ResponseDispatcher
import executors.SerialRunner
import healthclient.HealthClient
import healthclient.HealthPermissionController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import menu.CompatMenu
import menu.MenuItemWrapper
import menu.MenuWrapper
import menuitem.CompatMenuItem
import network.CacheEntry
import network.CacheWorker
import network.RequestLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import permissions.PackageQueryFlags
import queries.QueryUtils
import recaptcha.RecaptchaTokenSource
import records.InsertResult
import request.NetworkRequest
import response.NetworkResponse
import runner.TaskRunner
import storage.SqlQuery
import tokens.RecaptchaTokenContinuation
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.PriorityBlockingQueue
import kotlin.reflect.KClass

class ExecutorHolder : Continuation<Any?, Any?>, TaskRunner, HealthClient, HealthPermissionController {
    /**
     * The meaning of each of these four slots depends on the constructor used; methods cast them
     * without checks, so calling a method meant for another role fails at the cast.
     */
    var holder: Any? = null
    var context: Any? = null
    var settings: Any? = null

    var helper: Any? = null

    /**
     * Stores the four slots as given; the caller must pass objects of the types that the role
     * methods it will call cast them to.
     */
    constructor(holder: Any?, context: Any?, settings: Any?, helper: Any?) {
        this.holder = holder
        this.context = context
        this.settings = settings
        this.helper = helper
    }

    /**
     * Type 11 is the Health Connect client. Holder is the executor that receives platform
     * callbacks, settings is the HealthConnectManager, and helper is
     * context::revokeSelfPermissionsOnKill, which revokeAllPermissions calls with the health
     * permission names.
     */
    constructor(context: Context, type: Int) {
        // Only type 11 sets up the Health Connect role; any other value stores the Context in
        // holder and an empty list in context, leaving settings and helper null.
        when (type) {
            11 -> {
                val revokePermissions = context::revokeSelfPermissionsOnKill
                this.holder = Dispatchers.Default.asExecutor()
                this.context = context
                val hcClient =
                    context.getSystemService("healthconnect") as HealthConnectManager
                this.settings = hcClient
                this.helper = revokePermissions
            }

            else -> {
                this.holder = context
                this.context = ArrayList<Any?>()
            }
        }
    }

    /**
     * Fills all four slots with empty containers: two CompactHashMaps, a SparseArray and a
     * LongKeyArray.
     */
    constructor() {
        holder = CompactHashMap<Any?, Any?>(0)
        this.context = SparseArray<Any?>()
        this.settings = LongKeyArray<Any?>()
        this.helper = CompactHashMap<Any?, Any?>(0)
    }

    /**
     * Backs getOrCreateViewModel: holder is the store, context the factory, settings the default
     * extras, and helper the lock held during lookup and creation.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultExtras: CreationExtras) {
        holder = store
        this.context = factory
        this.settings = defaultExtras
        this.helper = LockHolder(15)
    }

    /**
     * Backs the Bundle persistence methods: holder is the preference key, helper the config that
     * supplies preferences and logger, context an empty fallback Bundle, and settings stays null
     * until the first load or save; an empty key is rejected before holder is set.
     */
    constructor(config: PersistedConfig, key: String) {
        this.helper = config
        Preconditions.checkNotEmpty(key)
        holder = key
        this.context = Bundle()
    }

    /**
     * Leaves every slot null, so any method that casts a slot to a non-null type fails until the
     * fields are assigned.
     */
    constructor(type: Int)

    // Maps platform Health Connect error codes to the matching exception types.
    suspend fun <R> invokeWithRetry(block: suspend () -> R): R {
        try {
            return block()
        } catch (e: HealthConnectException) {
            // Only HealthConnectException is translated and every other exception passes through
            // unchanged; for example, code 5 surfaces as a SecurityException wrapping the
            // original, and codes outside 3 to 6 become IllegalStateException.
            throw when (e.errorCode) {
                3 -> IllegalArgumentException(e)
                4 -> IOException(e)
                5 -> SecurityException(e)
                6 -> RemoteException(e.message)
                else -> IllegalStateException(e)
            }
        }
    }

    /**
     * Loads lazily: preferences are parsed only while settings is still null, and after that the
     * cached Bundle in settings is used for every call.
     */
    fun loadBundleFromPrefs(): Bundle {
        if (settings as Bundle? == null) {
            val config = helper as PersistedConfig
            // A missing key yields null, which skips parsing and falls through to the fallback
            // Bundle.
            val bundleAsString = config.getPreferences().getString(holder as String, null)
            if (bundleAsString != null) {
                try {
                    val b = Bundle()
                    // Expects a JSON array of objects with name n, type tag t and string value v,
                    // as saveBundleToPrefs writes them; if the whole string fails to parse,
                    // everything is discarded and settings stays null.
                    val bundle = JSONArray(bundleAsString)
                    for (i in 0 until bundle.length()) {
                        try {
                            val value = bundle.getJSONObject(i)
                            // A missing n, t or v throws JSONException, and a bad number under tag
                            // d or l throws NumberFormatException; either one drops only this
                            // entry.
                            val key = value.getString("n")
                            val type = value.getString("t")
                            when (type) {
                                "s" -> b.putString(key, value.getString("v"))
                                "d" -> b.putDouble(key, value.getString("v").toDouble())
                                "l" -> b.putLong(key, value.getString("v").toLong())
                                "ia" -> {
                                    // Array tags are read only while the same checks used when
                                    // saving pass; otherwise the entry is skipped without the
                                    // unrecognized-type log.
                                    if (zzpf.zza() && (config.service as MeasurementService).config.isEnabled(
                                            null,
                                            FeatureFlags.BUNDLE_ARRAY_VALUES
                                        )
                                    ) {
                                        // The value is the Arrays.toString text, such as "[1, 2,
                                        // 3]", which JSONArray parses back; optInt gives 0 for any
                                        // element that is not a number.
                                        val array = JSONArray(value.getString("v"))
                                        val intArray =
                                            IntArray(array.length()) { array.optInt(it) }
                                        b.putIntArray(key, intArray)
                                    }
                                }

                                "la" -> {
                                    if (zzpf.zza() && (config.service as MeasurementService).config.isEnabled(
                                            null,
                                            FeatureFlags.BUNDLE_ARRAY_VALUES
                                        )
                                    ) {
                                        val array = JSONArray(value.getString("v"))
                                        val longArray =
                                            LongArray(array.length()) { array.optLong(it) }
                                        b.putLongArray(key, longArray)
                                    }
                                }

                                else -> config.getLogger().errorLog.logWithValue(
                                    "Unrecognized persisted bundle type. Type",
                                    type
                                )
                            }
                        } catch (e2: JSONException) {
                            // Ignore a value which failed deserialization attempt. Proceed to the next one.
                            config.getLogger().errorLog.log(
                                "Error reading value from SharedPreferences. Value dropped"
                            )
                        } catch (e2: NumberFormatException) {
                            config.getLogger().errorLog.log(
                                "Error reading value from SharedPreferences. Value dropped"
                            )
                        }
                    }
                    // Assigned only after the whole array has been walked, so a Bundle with some
                    // entries dropped is still cached.
                    settings = b
                } catch (e: JSONException) {
                    config.getLogger().errorLog.log("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            if (settings as Bundle? == null) {
                // Falls back to the Bundle made in the constructor; since settings is now
                // non-null, later loads stop reading preferences.
                settings = context as Bundle?
            }
        }

        // Return a defensive copy.
        val b = settings as Bundle?
        Preconditions.checkNotNull(b)
        return Bundle(b!!)
    }

    fun saveBundleToPrefs(bundle: Bundle?) {
        // Copies the input so later changes by the caller do not reach the cache; null counts as
        // an empty Bundle.
        val b: Bundle = if (bundle == null) Bundle() else Bundle(bundle)
        val config = helper as PersistedConfig
        val editor = config.getPreferences().edit()
        val size = b.size()
        val key = holder as String
        // An empty Bundle removes the key instead of storing an empty array, so a new instance
        // later finds no stored string.
        if (size == 0) {
            // no entries to save, remove this bundle from the store, if present
            editor.remove(key)
        } else {
            val list = JSONArray()
            for (entryKey in b.keySet()) {
                val value = b.get(entryKey)
                // Null values are skipped without any log.
                if (value != null) {
                    try {
                        val item = JSONObject()
                        item.put("n", entryKey)
                        // When these checks pass, int and long arrays are written too; otherwise
                        // only String, Long and Double are kept, and any other type, such as Int
                        // or Boolean, is logged and skipped.
                        if (zzpf.zza() && (config.service as MeasurementService).config.isEnabled(
                                null,
                                FeatureFlags.BUNDLE_ARRAY_VALUES
                            )
                        ) {
                            if (value is String) {
                                item.put("v", value.toString())
                                item.put("t", "s")
                            } else if (value is Long) {
                                item.put("v", value.toString())
                                item.put("t", "l")
                            } else if (value is IntArray) {
                                // For the values 4 and 5, Arrays.toString gives "[4, 5]", a JSON
                                // array literal that loadBundleFromPrefs parses back.
                                item.put("v", Arrays.toString(value))
                                item.put("t", "ia")
                            } else if (value is LongArray) {
                                item.put("v", Arrays.toString(value))
                                item.put("t", "la")
                            } else if (value is Double) {
                                item.put("v", value.toString())
                                item.put("t", "d")
                            } else {
                                config.getLogger().errorLog.logWithValue(
                                    "Cannot serialize bundle value to SharedPreferences. Type",
                                    value.javaClass
                                )
                                continue
                            }
                        } else {
                            item.put("v", value.toString())
                            if (value is String) {
                                item.put("t", "s")
                            } else if (value is Long) {
                                item.put("t", "l")
                            } else if (value is Double) {
                                item.put("t", "d")
                            } else {
                                config.getLogger().errorLog.logWithValue(
                                    "Cannot serialize bundle value to SharedPreferences. Type",
                                    value.javaClass
                                )
                                continue
                            }
                        }
                        list.put(item)
                    } catch (e: JSONException) {
                        config.getLogger().errorLog.logWithValue(
                            "Cannot serialize bundle value to SharedPreferences",
                            e
                        )
                    }
                }
            }
            // Replaces the whole stored array for this key, so entries absent from the new Bundle
            // are gone.
            editor.putString(key, list.toString())
        }
        // apply writes in the background; the cache below is set at once and holds every entry of
        // b, including any that could not be serialized.
        editor.apply()
        settings = b
    }

    /**
     * Returns the object itself, since this class implements both the client and the permission
     * controller interface.
     */
    override fun asProvider(): HealthPermissionController = this

    /**
     * Reads the app's own package info with permission flags; requestedPermissions and
     * requestedPermissionsFlags are parallel arrays, so index i in one describes index i in the
     * other.
     */
    override suspend fun getGrantedHealthPermissions(): Set<String> {
        val packageInfo =
            (context as Context).packageManager.getPackageInfo(
                (context as Context).packageName,
                PackageQueryFlags.permissions()
            )
        return buildSet {
            val grantedPermissions = packageInfo.requestedPermissions ?: emptyArray()
            for (i in grantedPermissions.indices) {
                // Only names with the health permission prefix are checked; for example, a flags
                // value of 3 contains bit 2 and is added, while 1 is not.
                if (grantedPermissions[i].startsWith("android.permission.health.")) {
                    // The !! makes a missing flags array throw instead of returning a partial set.
                    val flags = packageInfo.requestedPermissionsFlags!!
                    // 2 marks a requested permission as granted
                    if ((flags[i] and 2) > 0) {
                        add(grantedPermissions[i])
                    }
                }
            }
        }
    }

    override suspend fun insertRecords(records: List<Record>): InsertResult {
        // suspendCancellableCoroutine bridges the callback API: the platform calls the
        // OutcomeReceiver on the holder executor, which resumes with the response or throws the
        // HealthConnectException that invokeWithRetry then maps.
        val response = invokeWithRetry {
            suspendCancellableCoroutine<InsertRecordsResponse> { continuation ->
                (settings as HealthConnectManager).insertRecords(
                    records,
                    holder as Executor,
                    continuation.asOutcomeReceiver()
                )
            }
        }
        // Ids come back in the order of response.records, each taken from that record's metadata.
        return InsertResult(response.records.map { it.metadata.id })
    }

    /**
     * Runs the command on the SerialRunner in holder; this works only for an instance whose holder
     * is one.
     */
    fun execute2(command: Runnable) {
        (holder as SerialRunner).execute(command)
    }

    /**
     * Every declared health permission is revoked, whether granted or not. Nothing is called when
     * none are declared.
     */
    override suspend fun revokeAllPermissions() {
        val requiredPermissions =
            (context as Context).packageManager.getPackageInfo(
                (context as Context).packageName,
                PackageQueryFlags.permissions()
            ).requestedPermissions ?: emptyArray()
        val neededPermissions = ArrayList<String>()
        for (permission in requiredPermissions) {
            if (permission.startsWith("android.permission.health.")) {
                neededPermissions.add(permission)
            }
        }
        if (neededPermissions.isNotEmpty()) {
            (helper as (Collection<String>) -> Unit)(neededPermissions)
        }
    }

    /**
     * Matches by identity on wrappedMode, so repeated callbacks for one mode share one wrapper; a
     * new mode gets a new wrapper that is added to the list, and entries are never removed here.
     */
    fun getActionModeWrapper(mode: CompatActionMode): ActionModeWrapper {
        val wrappers = settings as ArrayList<ActionModeWrapper?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.wrappedMode === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(context as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Any JSONException ends parsing and returns the exercises built before the bad entry, or an
     * empty list.
     */
    fun loadExerciseList(): ArrayList<Exercise> {
        val list = ArrayList<Exercise>()
        try {
            val pgmLang = (settings as PreferenceHelper).getLanguage()
            // A stored language longer than two characters, such as "fr_FR", selects
            // plan/all_exercise_m_fr.json; otherwise the device locale's language is used, and a
            // missing asset falls back to English.
            val localTab: String = if (pgmLang.length > 2) {
                "plan/all_exercise_m_" + pgmLang.substring(0, 2) + ".json"
            } else {
                "plan/all_exercise_m_" + Locale.getDefault().language.lowercase(Locale.getDefault()) + ".json"
            }
            val str: String? =
                if (assetExists(localTab)) readAsset(localTab) else readAsset("plan/all_exercise_m_en.json")

            // The raw asset text goes through the JsonSettingsTransform in helper before it is
            // parsed as a JSON array.
            val resJson = JSONArray((helper as JsonSettingsTransform).transform(str))
            for (i in 0 until resJson.length()) {
                val oneCat = resJson.getJSONObject(i)
                val exTab = Exercise()
                // Trimming with it <= ' ' strips spaces and control characters from both ends.
                exTab.name = oneCat.getString("name").trim { it <= ' ' }
                exTab.videoUrl = oneCat.getString("video").trim { it <= ' ' }
                exTab.unit = oneCat.getString("unit")
                exTab.muscle = oneCat.getString("group_name")
                exTab.order = oneCat.getInt("stance_id")
                exTab.category = oneCat.getInt("category_id")
                exTab.dificulty = oneCat.getString("sub")
                exTab.target = oneCat.getInt("target_id")
                exTab.count = oneCat.getInt("level")
                exTab.tip = oneCat.getString("type")
                exTab.bodyPart = oneCat.getString("focus")
                exTab.sound = oneCat.getString("url")
                exTab.sets = oneCat.getInt("premium")
                // The id is the array index, so ids follow the order of entries in the asset.
                exTab.id = i
                // Any unit text containing s gets 60, every other unit gets 12.
                exTab.seconds = if (exTab.unit.contains("s")) 60 else 12
                exTab.description = oneCat.getString("description")
                list.add(exTab)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return list
    }

    fun loadCountdownTexts(): ArrayList<String> {
        var list = ArrayList<String>()
        // Only the first two characters choose the array, so "es-ES" gives es; a value of two
        // characters or fewer uses en, and so does a code absent from the file.
        val lang = (settings as PreferenceHelper).getVoiceLanguage()
        try {
            val code = if (lang.length > 2) lang.substring(0, 2) else "en"
            // One asset holds the texts for all languages, keyed by language code.
            val json = JSONObject(readAsset("plan/v_en.json"))
            val txtArray: JSONArray = if (json.has(code)) {
                json.getJSONArray(code)
            } else {
                json.getJSONArray("en")
            }
            for (i in 0 until txtArray.length()) {
                list.add(txtArray.getString(i))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // On any parse error, partial results are discarded and five built-in English
            // templates with %d and %s placeholders are returned.
            list = ArrayList()
            list.add("Next exercise in %d seconds")
            list.add("Exercise %s")
            list.add("Workout in %d seconds")
            list.add("Begin! %s %d times")
            list.add("Begin! %s in %d seconds ")
        }
        return list
    }

    fun getSystemIdInfo(id: GenerationalId): SystemIdInfo? {
        // Both placeholders are bound by position: 1 is the work spec id, 2 the generation.
        val query =
            SqlQuery.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")
        query.bindString(1, id.workSpecId)
        query.bindLong(2, id.generation.toLong())
        val database = holder as WorkDatabase_Impl
        // Room check that rejects calls made inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val cursor = QueryUtils.query(database, query, false)
        val info: SystemIdInfo?
        try {
            // Column indexes are resolved once; only the first matching row is read, and no row
            // gives null.
            val workSpecIdColumn =
                CursorIndexes.getColumnIndexOrThrow(cursor, "work_spec_id")
            val generationColumn =
                CursorIndexes.getColumnIndexOrThrow(cursor, "generation")
            val systemIdColumn =
                CursorIndexes.getColumnIndexOrThrow(cursor, "system_id")
            info = if (cursor.moveToFirst()) {
                val workSpecId = cursor.getString(workSpecIdColumn)
                val generation = cursor.getInt(generationColumn)
                val systemId = cursor.getInt(systemIdColumn)
                SystemIdInfo(workSpecId, generation, systemId)
            } else {
                null
            }
        } finally {
            // The cursor is closed and the query released even when reading throws.
            cursor.close()
            query.release()
        }
        return info
    }

    fun <T : ViewModel> getOrCreateViewModel(
        modelClass: KClass<T>,
        key: String
    ): T {
        // Lookup and creation run under the LockHolder, so two callers with one key cannot both
        // create and store an instance.
        synchronized(helper as LockHolder) {
            val store = holder as ViewModelStore
            val viewModel = store.get(key)
            // isInstance is false for null, so both an empty key and a key holding another class
            // lead to creation; in the second case put replaces the old instance.
            if (modelClass.isInstance(viewModel)) {
                val factory = context as ViewModelProvider.Factory
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    factory.onRequery(viewModel!!)
                }
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }
            // Copies the default extras and adds the key, so the factory sees which key it creates
            // for while the shared defaults stay unchanged.
            val extras = MutableCreationExtras(settings as CreationExtras)
            extras[ViewModelProvider.VIEW_MODEL_KEY] = key
            val factory = context as ViewModelProvider.Factory
            // Older factories may not implement the newer create overloads.
            val created: T = try {
                // Tries the KClass overload first, then the Java Class with extras, then the Java
                // Class alone.
                factory.create(modelClass, extras)
            } catch (e: AbstractMethodError) {
                try {
                    factory.create(modelClass.java, extras)
                } catch (e2: AbstractMethodError) {
                    factory.create(modelClass.java)
                }
            }
            store.put(key, created)
            return created
        }
    }

    fun insertSystemIdInfo(info: SystemIdInfo) {
        val database = holder as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        database.beginTransaction()
        try {
            (context as SystemIdInsertAdapter).insert(info)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Used as a task continuation: a successful task, or a failure for which zzadr.zzc returns
     * false, is returned unchanged; otherwise a token fetch is started for the tenant in holder
     * with true and the RecaptchaAction in settings, and that chained task takes the place of the
     * failed one.
     */
    override fun then(task: Task<Any?>): Any? {
        var result: Task<*> = task
        if (!task.isSuccessful) {
            val exception = task.exception
            Preconditions.checkNotNull(exception)
            if (zzadr.zzc(exception)) {
                // Level 4 is Log.INFO; the message is written only when the tag allows that level.
                val loggable = Log.isLoggable("RecaptchaCallWrapper", 4)
                val tenant = holder as String
                if (loggable) {
                    Log.i(
                        "RecaptchaCallWrapper",
                        "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant $tenant"
                    )
                }
                val action = settings as RecaptchaAction
                result = (context as RecaptchaTokenSource).fetchToken(tenant, true, action)
                    .continueWithTask(helper as RecaptchaTokenContinuation)
            }
        }
        return result
    }

    @Synchronized
    fun enqueueRequest(request: NetworkRequest): Boolean {
        // holder maps each cache key in flight to its waiting requests; a key mapped to null is in
        // flight with no one waiting yet.
        val cacheKey = request.cacheKey
        val waitingRequests = holder as HashMap<String, MutableList<NetworkRequest>?>
        // If the key is present, this request is parked behind the one in flight and true is
        // returned so it is not sent; for example, a second request for key K joins K's list.
        if (waitingRequests.containsKey(cacheKey)) {
            var stagedRequests = waitingRequests[cacheKey]
            if (stagedRequests == null) {
                stagedRequests = ArrayList()
            }
            request.addMarker("waiting-for-response")
            stagedRequests.add(request)
            waitingRequests[cacheKey] = stagedRequests
            if (RequestLog.enabled) {
                RequestLog.verbose("Request for cacheKey=%s is in flight, putting on hold.", cacheKey)
            }
            return true
        }
        // For the first request with a key, the key is marked in flight with a null list and false
        // is returned so the caller sends it; this holder becomes its completion listener.
        waitingRequests[cacheKey] = null
        request.setCompleteListener(this)
        if (RequestLog.enabled) {
            RequestLog.verbose("new request, sending to network %s", cacheKey)
        }
        return false
    }

    /**
     * Wraps mode and item and forwards them to the ActionMode.Callback in holder; item wrappers
     * are made anew on each click, while menu wrappers are cached.
     */
    fun onActionItemClicked2(mode: CompatActionMode, item: MenuItem): Boolean {
        val wrapper = getActionModeWrapper(mode)
        val wrappedItem = MenuItemWrapper(context as Context, item as CompatMenuItem)
        return (holder as ActionMode.Callback).onActionItemClicked(wrapper, wrappedItem)
    }

    fun onCreateActionMode2(mode: CompatActionMode, menu: CompatMenu): Boolean {
        val wrapper = getActionModeWrapper(mode)
        // helper caches one MenuWrapper per compat menu, so later callbacks for the same menu
        // reuse it.
        val menus = helper as CompactMap<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(context as Context, menu)
            menus.put(menu, wrappedMenu)
        }
        return (holder as ActionMode.Callback).onCreateActionMode(wrapper, wrappedMenu)
    }

    @Synchronized
    fun finishRequest(request: NetworkRequest) {
        val cacheKey = request.cacheKey
        val waitingRequests = holder as HashMap<String, MutableList<NetworkRequest>?>
        // Removing the key first means that a request with no waiters, or with an empty list,
        // leaves the key free for the next enqueueRequest.
        val mWaitingRequests = waitingRequests.remove(cacheKey)
        if (mWaitingRequests != null && mWaitingRequests.isNotEmpty()) {
            if (RequestLog.enabled) {
                RequestLog.debug(
                    "%d waiting requests for cacheKey=%s; resend to network",
                    mWaitingRequests.size,
                    cacheKey
                )
            }
            // With 3 waiting, the first is resent and the other 2 stay under the key, which stays
            // in flight for the resent request.
            val nextInLine = mWaitingRequests.removeAt(0)
            waitingRequests[cacheKey] = mWaitingRequests
            nextInLine.setCompleteListener(this)
            // Requeueing needs both a CacheWorker in settings and a queue in helper; without them,
            // the next request only gets the listener.
            if (settings as CacheWorker? != null) {
                val mNetworkQueue = helper as PriorityBlockingQueue<NetworkRequest>?
                if (mNetworkQueue != null) {
                    try {
                        mNetworkQueue.put(nextInLine)
                    } catch (e: InterruptedException) {
                        RequestLog.error("Couldn't add request to queue. %s", e.toString())
                        // Restores the interrupt flag that catching the exception cleared, then
                        // stops the worker.
                        Thread.currentThread().interrupt()
                        (settings as CacheWorker).quit()
                    }
                }
            }
        }
    }

    fun deliverResponse(request: NetworkRequest, response: NetworkResponse) {
        // A response is shared with the waiters only if it carries a cache entry whose ttl has not
        // yet passed.
        val entry = response.cacheEntry as CacheEntry?
        if (entry != null) {
            val currentTimeMillis = System.currentTimeMillis()
            if (entry.ttl >= currentTimeMillis) {
                val cacheKey = request.cacheKey
                // Takes all waiters under the same lock as enqueueRequest and finishRequest, so no
                // request can join the list after it is removed and be missed.
                val waitingRequests: MutableList<NetworkRequest>? = synchronized(this) {
                    (holder as HashMap<String, MutableList<NetworkRequest>?>).remove(cacheKey)
                }
                if (waitingRequests != null) {
                    if (RequestLog.enabled) {
                        RequestLog.debug(
                            "Releasing %d waiting requests for cacheKey=%s.",
                            waitingRequests.size,
                            cacheKey
                        )
                    }
                    // Every waiting request receives the same response object, with null as the
                    // third argument.
                    for (waiting in waitingRequests) {
                        (context as ResponseDispatcher).postResponse(waiting, response, null)
                    }
                }
                return
            }
        }
        // No entry, or an expired one such as a ttl earlier than now, falls back to finishRequest,
        // which resends one waiter instead of sharing this response.
        finishRequest(request)
    }

    companion object {
        /**
         * JvmField exposes this shared slot to Java as a static field without accessors.
         */
        @JvmField
        var instance: ExecutorHolder? = null
    }
}
