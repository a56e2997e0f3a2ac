/*
 * Implements many unrelated callback, builder and provider interfaces in one class, where each
 * instance plays a single role picked by the integer type and acts on the object held in target.
 * Constructors fix type and usually set target. Each role method casts target to the class that
 * role needs, so calling a method meant for another role fails at the cast. A few methods branch
 * on type themselves: the network call callbacks resume a coroutine for type 3 and otherwise
 * update a home-screen view model, and toString encodes a consent map for type 4. Other roles
 * cover a file-based network cache, consent storage, menu panel and cascading submenu handling,
 * content info building, listen registration on a repository connection, and copying typed values
 * into a map.
 */
package app.cache

import adsconfig.AdsConfig
import analytics.AnalyticsConnectorImpl
import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.work.impl.WorkDatabase
import appcompat.AppCompatDelegateImpl
import appcompat.PanelFeatureState
import checks.Preconditions
import com.google.android.gms.common.api.internal.u_2
import com.google.android.gms.common.internal.f_2
import com.google.android.gms.common.internal.v_2
import com.google.android.gms.internal.ads.zzbeg
import com.google.android.gms.internal.ads.zzbep
import com.google.android.gms.internal.ads.zzcci
import com.google.android.gms.internal.ads.zzfwr
import com.google.android.gms.internal.ads.zzfws
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.talnotec.karate.workout.model.WorkoutItem
import app.ads.ConsentStatus
import app.ads.ConsentType
import common.DefaultTransform
import common.MeasurementService
import common.NotifyRunnable
import common.TimeSource
import common.V3Transform
import config.ProvidedInstance
import connection.ConnectionCallback
import connection.ListenQuerySpec
import connection.OutstandingListen
import contentinfo.ContentInfoBuilders
import core.CompoundWrite
import core.ListenCallback
import core.Path
import core.Repo
import core.Tag
import core.TreeVisitor
import coroutines.CancellableContinuation
import datastore.DataStore
import datastore.FileDataStore
import deps.ComponentArgs
import events.EventReceiver
import flow.Flow
import graph.DataLink
import graph.DataRepository
import history.HistoryDao
import home.HomeViewModel
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.EnumMap
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.Continuation
import listeners.ResultListener
import menu.CascadingMenuInfo
import menu.CascadingMenuPopup
import menu.MenuBuilder
import menu.MenuItemImpl
import menu.MenuPresenterCallback
import org.json.JSONException
import org.json.JSONObject
import overlay.OverlayState
import preferences.UpdateTransform
import provider.CacheDirProvider
import query.QuerySpec
import reports.ReportCallback
import retrofit.Call
import retrofit.Callback
import retrofit.Response
import runnables.DispatchRunnable
import settings.Settings
import settings.SettingsTransform
import snapshot.Node
import sources.DataSource
import support.ForwardingCallback
import support.ValueHolder
import sync.ListenProvider
import telemetry.TelemetryClient
import telemetry.TelemetryService
import util.SharedUtils
import widget.MenuItemHoverListener
import widget.PopupCallback
import work.WorkCallback

/**
 * Multi-purpose adapter; [type] selects the role an instance plays and [target] holds the object it works on.
 */
class CacheAdapter : Callback,
    zzfws, ResultListener, EventReceiver, ContentInfoBuilderCompat, ReportCallback, DataStore,
    MenuPresenterCallback, ConnectionCallback, ListenProvider, TreeVisitor, OnCompleteListener<Any?>,
    WorkCallback, MenuItemHoverListener, PopupCallback, u_2 {

    /**
     * Fixed at construction; onFailure, onResponse and toString read it to choose their branch,
     * while every other method ignores it and relies on target's class alone.
     */
    @JvmField
    val type: Int

    /**
     * Its expected class depends on which method is called and is not checked until that method
     * casts it.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, so any method that casts target fails until target is assigned; the
     * Boolean parameter is not read.
     */
    constructor(type: Int, ignored: Boolean) {
        this.type = type
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Keeps only the button as target; the layout argument is not stored.
     */
    constructor(layout: RelativeLayout, button: Button) {
        type = 17
        target = button
    }

    /**
     * The map is copied into a fresh EnumMap, so later setConsentStatus and putConsentStatus calls
     * change only this copy and never the caller's map.
     */
    constructor(dataMap: EnumMap<ConsentType, ConsentStatus>) {
        type = 4
        val copy = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
        target = copy
        copy.putAll(dataMap)
    }

    constructor(workDatabase: WorkDatabase) {
        type = 8
        target = workDatabase
    }

    /**
     * Type 4 gets an empty EnumMap keyed by ConsentType, which toString and the consent setters
     * expect; every other type gets an insertion-ordered map, which boxArrays fills.
     */
    constructor(type: Int) {
        this.type = type
        target = when (type) {
            4 -> EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
            else -> LinkedHashMap<String, Any?>()
        }
    }

    /**
     * Type 12 holds a platform ContentInfo builder made from the clip and source; the setters
     * below edit it and buildContentInfo wraps the built result.
     */
    constructor(data: ClipData, source: Int) {
        type = 12
        target = ContentInfoBuilders.createBuilder(data, source)
    }

    override fun getData(): Flow {
        return (target as FileDataStore).data
    }

    /**
     * Type 3 delivers the throwable to the suspended continuation as a failure. Any other type
     * treats target as the home-screen view model, passes 3 to k on its reload state and shows a
     * short "Network Error!" toast.
     */
    override fun onFailure(call: Call, t: Throwable) {
        when (type) {
            3 -> {
                val continuation = target as CancellableContinuation
                continuation.resumeWith(Result.failure<Any?>(t))
            }
            else -> {
                val homeScreen = target as HomeViewModel
                homeScreen.reloadWorkoutState.k(3)
                Toast.makeText(homeScreen.getAppContext(), "Network Error!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Type 3 resumes the continuation with the whole response object, whatever the outcome of the
     * raw response.
     */
    override fun onResponse(call: Call, response: Response) {
        when (type) {
            3 -> {
                val continuation = target as CancellableContinuation
                continuation.resumeWith(Result.success<Any?>(response))
            }
            else -> {
                val rawResponse = response.rawResponse
                // The Boolean from g() on the raw response picks between the success branch and
                // the error branch.
                val successful = rawResponse.g()
                val workoutHomeScreen = target as HomeViewModel
                if (successful) {
                    // The body must be a List. workoutPos must index into the list returned by
                    // d(); otherwise indexing throws before the reload state is set to 1.
                    workoutHomeScreen.workout.k(response.body as List<*>)
                    workoutHomeScreen.curImgUrl.k(
                        ((workoutHomeScreen.workout.d() as List<*>)[workoutHomeScreen.workoutPos] as WorkoutItem).thumbnail
                    )
                    workoutHomeScreen.reloadWorkoutState.k(1)
                } else {
                    // String concatenation turns the raw response's d value into the toast text,
                    // so a null value shows as the text "null".
                    val errText: String = "" + rawResponse.d
                    Toast.makeText(workoutHomeScreen.getAppContext(), errText, Toast.LENGTH_SHORT).show()
                    workoutHomeScreen.reloadWorkoutState.k(2)
                }
            }
        }
    }

    /**
     * For type 4 the output is "1" followed by one status value per ConsentType, in declaration
     * order, with missing entries counted as UNSET. With three consent types where only the first
     * is set, the result is "1", then the first status's value, then UNSET's value twice.
     */
    override fun toString(): String {
        return when (type) {
            4 -> {
                val buf = StringBuilder("1")
                for (consentType in ConsentType.values()) {
                    var status = (target as EnumMap<ConsentType, ConsentStatus?>)[consentType]
                    if (status == null) {
                        status = ConsentStatus.UNSET
                    }
                    buf.append(status.value)
                }
                buf.toString()
            }

            else -> super.toString()
        }
    }

    /**
     * A TaskCompletionSource can complete only once, so only one of setError and setResult may be
     * called for a given source.
     */
    override fun setError(message: String?) {
        val error = Exception(message)
        (target as TaskCompletionSource<String?>).setException(error)
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        // A closing submenu is replaced by its root menu before the search, so the panel that owns
        // the whole menu tree is the one found.
        var closedMenu = menu
        val pMenu = menu.getRootMenu()
        val isSubMenu = pMenu !== menu
        if (isSubMenu) {
            closedMenu = pMenu
        }
        val winBase = target as AppCompatDelegateImpl
        val items = winBase.panels
        // A null panels list counts as zero panels, and then nothing is closed.
        val itemCount = items?.size ?: 0
        var panel: PanelFeatureState? = null
        var i = 0
        while (i < itemCount) {
            val pickedPanel = items!![i]
            if (pickedPanel != null && pickedPanel.menu === closedMenu) {
                panel = pickedPanel
                break
            }
            i++
        }
        // For a submenu, the closed callback receives the root menu, and the panel is then closed
        // with true. For a root menu, the caller's allMenusAreClosing flag is passed through. When
        // no panel matches, nothing happens.
        if (panel != null) {
            if (isSubMenu) {
                winBase.callOnPanelClosed(panel.featureId, panel, pMenu)
                winBase.closePanel(panel, true)
            } else {
                winBase.closePanel(panel, allMenusAreClosing)
            }
        }
    }

    /**
     * Only root menus are reported to the window callback, and only when the delegate has an
     * action bar and is not destroyed; the method returns true in every case.
     */
    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        if (subMenu === subMenu.getRootMenu()) {
            val winBase = target as AppCompatDelegateImpl
            if (winBase.hasActionBar) {
                val cb: Window.Callback? = winBase.window.callback
                if (cb != null && !winBase.destroyed) {
                    cb.onMenuOpened(108, subMenu)
                }
            }
        }
        return true
    }

    /**
     * Writes under the temporary name, with ".temp" before the extension, so findCachedFile does
     * not find this file under the name it returns. use closes the body even if opening the output
     * file throws.
     */
    @Throws(IOException::class)
    fun writeToCache(sourceUrl: String, body: InputStream, format: CacheFormat): File {
        val fileName = buildCacheFileName(sourceUrl, format, true)
        val file = File(getNetworkCacheDir(), fileName)
        body.use { `is` ->
            file.outputStream().use { fileOut ->
                `is`.copyTo(fileOut, 1024)
                fileOut.flush()
            }
        }
        return file
    }

    /**
     * Looks only for final names, in the fixed order JSON, ZIP, GZIP, and returns the first file
     * that exists, or null if none exists.
     */
    fun findCachedFile(url: String): File? {
        var file = File(getNetworkCacheDir(), buildCacheFileName(url, CacheFormat.JSON, false))
        if (file.exists()) {
            return file
        }
        file = File(getNetworkCacheDir(), buildCacheFileName(url, CacheFormat.ZIP, false))
        if (file.exists()) {
            return file
        }
        file = File(getNetworkCacheDir(), buildCacheFileName(url, CacheFormat.GZIP, false))
        return if (file.exists()) {
            file
        } else null
    }

    /**
     * Forwards params to the analytics connector under fixed origin and event name strings; the
     * params may be null.
     */
    override fun logAdEvent(params: Bundle?) {
        (target as AnalyticsConnectorImpl).logEvent("clx", "_ae", params)
    }

    /**
     * The cache directory is named after the context's cache dir. A plain file that holds that
     * name is deleted first, so mkdirs can create a directory in its place.
     */
    fun getNetworkCacheDir(): File {
        val provider = target as CacheDirProvider
        val file = File(provider.context.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * The builder in target is built anew on every call, so each call reflects the setters applied
     * up to that point.
     */
    override fun buildContentInfo(): ContentInfoCompat {
        return ContentInfoCompat(ContentInfoWrapper((target as ContentInfo.Builder).build()))
    }

    /**
     * These setters change the shared builder in place, so they must run before buildContentInfo
     * to take effect.
     */
    override fun setLinkUri(linkUri: Uri?) {
        ContentInfoBuilders.setLinkUri(target as ContentInfo.Builder, linkUri)
    }

    override fun setFlags(flags: Int) {
        ContentInfoBuilders.setFlags(target as ContentInfo.Builder, flags)
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoBuilders.setExtras(target as ContentInfo.Builder, extras)
    }

    /**
     * Only settings_version 3 gets the V3 transform. Any other number logs an error and falls back
     * to the default transform. A missing settings_version makes getInt throw JSONException.
     */
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        val settingsVersion = json.getInt("settings_version")
        val transform: SettingsTransform
        if (settingsVersion != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version $settingsVersion. Using default settings values.",
                null
            )
            transform = DefaultTransform(19)
        } else {
            transform = V3Transform(19)
        }
        // Both transforms read the time source held in target.
        return transform.buildFromJson(target as TimeSource, json)
    }

    override fun setResult(result: String?) {
        (target as TaskCompletionSource<String?>).setResult(result)
    }

    /**
     * Gets a parcel from the service, passes it with target through zac.zac, hands it to zad with
     * 1, and then completes the source with null without waiting for anything further.
     */
    override fun accept(client: Any, source: Any) {
        val gmsClient: f_2 = client as TelemetryClient
        val completionSource = source as TaskCompletionSource<Any?>
        val service: zaa = gmsClient.getService() as TelemetryService
        val parcel: Parcel = service.zaa()
        zac.zac(parcel, target as v_2)
        service.zad(1, parcel)
        completionSource.setResult(null)
    }

    /**
     * Clears every pending hover callback before searching, so only the newest hover can fire. If
     * the menu is not among the showing menus, nothing is rescheduled. With showing menus [A, B,
     * C] and menu B, pos is 1 and C is handed to the runnable; for C, the runnable gets null.
     */
    override fun scheduleItemUpdate(menu: MenuBuilder?, item: MenuItemImpl?) {
        val popup = target as CascadingMenuPopup
        val rPopup: Handler = popup.subMenuHoverHandler
        rPopup.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val lengthOfList = showingMenus.size
        var pos = -1
        var i = 0
        while (i < lengthOfList) {
            val menuInfo = showingMenus[i] as CascadingMenuInfo
            if (menu === menuInfo.menu) {
                pos = i
                break
            }
            i++
        }
        if (pos == -1) {
            return
        }
        val next = pos + 1
        val nextFit: CascadingMenuInfo? =
            if (next < showingMenus.size) showingMenus[next] as CascadingMenuInfo else null
        val upRunnable = DispatchRunnable(this, nextFit, item, menu, 13, false)
        val uptimeMillis = SystemClock.uptimeMillis() + 200L
        // Posted 200 ms ahead with menu as its token, so cancelCallbacks for that menu can
        // withdraw it.
        popup.subMenuHoverHandler.postAtTime(upRunnable, menu, uptimeMillis)
    }

    /**
     * Removes only callbacks posted with this menu as their token; a null menu removes every
     * pending callback and message.
     */
    override fun cancelCallbacks(menu: MenuBuilder?, item: MenuItemImpl?) {
        (target as CascadingMenuPopup).subMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Counts down whether the task succeeded or failed, so a waiter learns only that the task
     * finished.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as CountDownLatch).countDown()
    }

    /**
     * A non-empty token is stored first, but only while the AdsConfig flag reads false; the flag
     * value must be a Boolean or the cast throws.
     */
    override fun zza(event: zzfwr) {
        val overlayState = target as OverlayState
        if (!TextUtils.isEmpty(event.zzb())) {
            val zzlx: zzbeg = zzbep.zzlx
            if (!(AdsConfig.instance.flags.zza(zzlx) as Boolean)) {
                overlayState.overlayToken = event.zzb()
            }
        }
        // Codes 8152, 8153 and 8155 each post a named notification with an empty map to executor
        // zzcci.zze. Code 8157 clears the token, the pending listener and the open flag. Codes
        // 8160 to 8162 send the code under "error". Any other code does nothing.
        when (event.zza()) {
            8152 -> {
                val map = HashMap<String, String>()
                zzcci.zze.execute(NotifyRunnable(overlayState, "onLMDOverlayOpened", map, 10))
            }
            8153 -> {
                val map = HashMap<String, String>()
                zzcci.zze.execute(NotifyRunnable(overlayState, "onLMDOverlayClicked", map, 10))
            }
            8155 -> {
                val map = HashMap<String, String>()
                zzcci.zze.execute(NotifyRunnable(overlayState, "onLMDOverlayClose", map, 10))
            }
            8157 -> {
                overlayState.overlayToken = null
                overlayState.pendingListener = null
                overlayState.overlayOpen = false
            }
            8160, 8161, 8162 -> {
                val map = HashMap<String, String>()
                map["error"] = event.zza().toString()
                zzcci.zze.execute(NotifyRunnable(overlayState, "onLMDOverlayFailedToOpen", map, 10))
            }
            else -> {}
        }
    }

    /**
     * The seven dependencies are read from the arguments and passed on in a different order: all
     * four sources, then the two links, then the DAO.
     */
    override fun createComponents(): Any {
        val args = target as ComponentArgs
        val firstSource = args.firstSource as DataSource
        val firstLink = args.firstLink as DataLink
        val secondLink = args.secondLink as DataLink
        val secondSource = args.secondSource as DataSource
        val thirdSource = args.thirdSource as DataSource
        val fourthSource = args.fourthSource as DataSource
        val historyDao = args.historyDao as HistoryDao
        return DataRepository(firstSource, secondSource, thirdSource, fourthSource, firstLink, secondLink, historyDao)
    }

    /**
     * Wraps the transform in an UpdateTransform and delegates to the file store, returning
     * whatever collectFlow returns, which may be a suspension marker.
     */
    override fun collectFlow(transform: (Any?, Continuation<Any?>) -> Any?, continuation: Continuation<Any?>): Any? {
        val update = UpdateTransform(transform, null)
        return (target as FileDataStore).collectFlow(update, continuation)
    }

    /**
     * The write goes at target's path joined with relativePath. What addWrite returns is handed
     * back, so it can serve as the next accumulator.
     */
    override fun applyTransaction(relativePath: Path, value: Any?, accum: Any?): Any? {
        val node = value as Node
        return (accum as CompoundWrite).addWrite((target as Path).child(relativePath), node)
    }

    /**
     * The held value must be a ProvidedInstance; it is returned as is, with no copy.
     */
    override fun get(): Any {
        val instance = (target as ValueHolder).value as ProvidedInstance
        Preconditions.checkNotNull(instance)
        return instance
    }

    /**
     * Each QuerySpec can be registered only once: hardAssert fails when a spec with the same path
     * and params is already in listens. The listen is stored before anything is sent. It is sent
     * now only when the connection is up, and the idle check runs in every case.
     */
    override fun startListening(
        query: QuerySpec,
        tag: Tag?,
        hashProvider: ListenCallback,
        onComplete: ListenCallback
    ) {
        val persistentConnection = (target as Repo).connection
        val path = query.path.asList()
        val params = query.params.getWireProtocolParams()
        val tagNumber: Long? = tag?.tagNumber
        // onComplete is wrapped in a ForwardingCallback built with this adapter and 18; that
        // wrapper is what the outstanding listen later calls.
        val callback = ForwardingCallback(this, onComplete, 18, false)
        val listenSpec = ListenQuerySpec(path, params)
        val logger = persistentConnection.logger
        if (logger.logsDebug()) {
            logger.debug(null, "Listening on $listenSpec")
        }
        val listens = persistentConnection.listens
        SharedUtils.hardAssert(!listens.containsKey(listenSpec), "listen() called twice for same QuerySpec.")
        if (logger.logsDebug()) {
            logger.debug(null, "Adding listen query: $listenSpec")
        }
        val listen = OutstandingListen(callback, listenSpec, tagNumber, hashProvider)
        listens.put(listenSpec, listen)
        if (persistentConnection.connected()) {
            persistentConnection.sendListen(listen)
        }
        persistentConnection.doIdleCheck()
    }

    /**
     * Rebuilds the same path-plus-params spec to find the listen. A message goes out only when a
     * listen was removed and the connection is up. Query params and tag are added only for a
     * tagged listen. An unknown spec sends nothing, but the idle check still runs.
     */
    override fun stopListening(query: QuerySpec) {
        val persistentConnection = (target as Repo).connection
        val path = query.path.asList()
        val params = query.params.getWireProtocolParams()
        val listenSpec = ListenQuerySpec(path, params)
        val logger = persistentConnection.logger
        if (logger.logsDebug()) {
            logger.debug(null, "unlistening on $listenSpec")
        }
        val listen = persistentConnection.removeListen(listenSpec)
        if (listen != null && persistentConnection.connected()) {
            val request = HashMap<String, Any?>()
            val spec = listen.query
            request["p"] = SharedUtils.pathToString(spec.path)
            val listenTag = listen.tag
            if (listenTag != null) {
                request["q"] = spec.queryParams
                request["t"] = listenTag
            }
            persistentConnection.sendAction("n", false, request, null)
        }
        persistentConnection.doIdleCheck()
    }

    /**
     * Both 0 and -20 map to API, 30 to INITIALIZATION, -10 to MANIFEST and -30 to TCF. Any other
     * code yields UNSET, which is still written, so an unknown code overwrites an earlier status.
     */
    fun setConsentStatus(consentType: ConsentType, statusFromMraid: Int) {
        var status: ConsentStatus = ConsentStatus.UNSET
        when (statusFromMraid) {
            0 -> status = ConsentStatus.API
            30 -> status = ConsentStatus.INITIALIZATION
            -10 -> status = ConsentStatus.MANIFEST
            -20 -> status = ConsentStatus.API
            -30 -> status = ConsentStatus.TCF
            else -> {}
        }
        (target as EnumMap<ConsentType, ConsentStatus>).put(consentType, status)
    }

    fun putConsentStatus(consentType: ConsentType, status: ConsentStatus) {
        (target as EnumMap<ConsentType, ConsentStatus>).put(consentType, status)
    }

    /**
     * Returns true only when the service's appId is null or empty and its logger is loggable at
     * level 3; a non-empty appId always gives false. checkInitialized runs on the logger before
     * the level check.
     */
    fun isCacheValid(): Boolean {
        val service = target as MeasurementService
        if (TextUtils.isEmpty(service.appId)) {
            val logger = service.logger
            MeasurementService.checkInitialized(logger)
            if (logger.isLoggable(3)) {
                return true
            }
        }
        return false
    }

    /**
     * Writes each entry into the target map, so existing keys are overwritten, and null values are
     * stored without a type check. An IntArray [1, 2] is stored as an Array<Int> [1, 2]. An
     * unsupported type throws at that key, after earlier entries have already been written; since
     * HashMap order is unspecified, which entries those are is not fixed.
     */
    fun boxArrays(values: HashMap<String, Any?>) {
        for ((key, entryValue) in values) {
            val data = target as LinkedHashMap<String, Any?>
            var value: Any? = entryValue
            if (value != null) {
                val valueType = value::class
                // Primitive arrays are stored as boxed arrays; other supported types are stored as they are.
                value = when (valueType) {
                    Boolean::class, Byte::class, Int::class, Long::class, Float::class, Double::class,
                    String::class, Array<Boolean>::class, Array<Byte>::class, Array<Int>::class,
                    Array<Long>::class, Array<Float>::class, Array<Double>::class, Array<String>::class -> value

                    BooleanArray::class -> (value as BooleanArray).toTypedArray()
                    ByteArray::class -> (value as ByteArray).toTypedArray()
                    IntArray::class -> (value as IntArray).toTypedArray()
                    LongArray::class -> (value as LongArray).toTypedArray()
                    FloatArray::class -> (value as FloatArray).toTypedArray()
                    DoubleArray::class -> (value as DoubleArray).toTypedArray()

                    else -> throw IllegalArgumentException("Key $key has invalid type $valueType")
                }
            }
            data[key] = value
        }
    }

    companion object {
        @JvmStatic
        fun buildCacheFileName(source: String, format: CacheFormat, temporary: Boolean): String {
            var extension: String = format.extension
            if (temporary) {
                extension = ".temp$extension"
            }
            var filename = source.replace(Regex("\\W+"), "")
            // Keeps the whole name within 255 characters; longer names are replaced by their MD5 digest.
            val maxFilenameLength = 242 - extension.length
            // A name over the limit becomes 32 hex characters from the 16-byte digest. For
            // example, with a 5-character extension the limit is 237, so a 300-character name is
            // replaced.
            if (filename.length > maxFilenameLength) {
                val digest: MessageDigest = try {
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5, the name is cut to the limit instead; two long sources with the
                    // same start then share a file.
                    filename = filename.substring(0, maxFilenameLength)
                    return "lottie_cache_$filename$extension"
                }
                val result: ByteArray = digest.digest(filename.toByteArray())
                val builder = StringBuilder()
                for (b in result) {
                    // %02x writes a negative byte as its unsigned value, so every byte gives
                    // exactly two hex digits.
                    builder.append(String.format("%02x", b))
                }
                filename = builder.toString()
            }
            return "lottie_cache_$filename$extension"
        }
    }

}
