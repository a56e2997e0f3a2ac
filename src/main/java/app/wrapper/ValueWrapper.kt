/*
 * Packs many unrelated callback roles into one class. Each constructor fixes an integer tag in
 * type and stores the object that role needs in value. Each interface method or helper then casts
 * value back to the one type it expects, without checking the tag. Calling a method that does not
 * match how the instance was built therefore fails with a ClassCastException. onApplyInsets is the
 * one method that reads type, using it to choose its branch.
 */
package app.wrapper

import actionbar.ToolbarMenuBar

import adrequest.AdRequestBuilder

import android.app.Service
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.android.billingclient.api.ProxyBillingActivityV2
import com.bumptech.glide.f_2
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity

import common.Checks
import common.Wrappers

import compat.LegacyContentInfo

import coordinator.ChildLayoutParams

import crashlytics.CrashController
import crashlytics.TaskUtils
import crashlytics.UncaughtExceptionTask

import data.ModuleHolder
import data.SharedHelper
import data.Snapshot

import database.DatabaseError
import database.DatabaseException
import app.database.DatabaseRef
import database.ValueListener

import di.Provider

import fido.RequestOptions

import fidoclient.FidoCallbacks

import fonts.ContentQuery

import handlers.LevelBinding

import http.Call
import http.CallAdapter
import http.CallFuture

import inject.LazyProvider

import inputcontent.PlatformContentInfo

import insets.InsetsCompat
import insets.InsetsListener
import insets.ViewSupport

import java.io.IOException
import java.lang.reflect.Type
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeoutException

import mapping.ValueConverter

import measurement.LegacyImpl
import measurement.MeasurementComponent
import measurement.MeasurementLogger
import measurement.MeasurementService

import menu.MenuBuilder
import menu.MenuCallback

import netlog.DatabaseHolder
import netlog.Digests
import netlog.JsonWritable

import platform.PlatformImpl

import query.QueryView

import result.ResultCallback
import result.ResultData

import sessionmodel.SessionEvent

import sessions.EventTransformer

import settings.SettingsProvider

import snapshot.IndexedNode

import sync.Path
import sync.SyncPoint
import sync.SyncTree

import tasks.ScheduleCallback

import text.TextHelper

import transport.Encoding
import transport.Event
import transport.Priority
import transport.TransportFactory

import transportruntime.TransportFactoryImpl

import typeface.FontApplier

import visit.TreeVisitor

/**
 * Multi-purpose callback holder: [type] selects the role and [value] holds the object that role works on.
 */
class ValueWrapper :
    RemoteCall<Any, Any>,
    CallAdapter<Any?, Any?>,
    InsetsListener,
    ValueListener,
    JsonWritable,
    ContentQuery,
    Provider<Any?>,
    FontApplier,
    ResultCallback<Any?>,
    MenuCallback,
    TreeVisitor<Any?, Any?> {

    /**
     * Set once by a constructor. The single-int constructor reads it to decide what value starts
     * as, and onApplyInsets reads it to pick tag 4 or its other branch.
     */
    @JvmField
    val type: Int

    /**
     * Its runtime type depends on the constructor used. Every method casts it without checking, so
     * it must match the method being called.
     */
    @JvmField
    var value: Any? = null

    companion object {
        /**
         * Marked volatile so that a write made on one thread is seen by reads on other threads.
         */
        @Volatile
        @JvmField
        var instance: ValueWrapper? = null

        /**
         * Argument order differs from obtain, which takes columnSpan before heading and selected.
         * For example, (0, 1, 2, true, false, 3) becomes obtain(0, 1, 2, 3, true, false), wrapped
         * under tag 17.
         */
        @JvmStatic
        fun ofCollectionItem(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            heading: Boolean,
            selected: Boolean,
            columnSpan: Int,
        ): ValueWrapper =
            ValueWrapper(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected),
                17,
            )
    }

    /**
     * The middle argument is discarded; only type and value are kept.
     */
    constructor(type: Int, ignored: Any?, value: Any?) {
        this.type = type
        this.value = value
    }

    /**
     * General form for roles whose payload the caller builds. The payload must be the type that
     * the later-called method casts to, such as a Type, Bundle, StringBuilder or ByteArray.
     */
    constructor(value: Any?, type: Int) {
        this.type = type
        this.value = value
    }

    /**
     * Copies the builder's map into a new HashMap before wrapping it read-only, so later changes
     * to the builder do not show through value.
     */
    constructor(builder: f_2) {
        type = 20
        value = Collections.unmodifiableMap(HashMap(builder.a))
    }

    /**
     * Keeps only the component's service, which isInstallReferrerSupported later casts to
     * MeasurementService.
     */
    constructor(component: MeasurementComponent) {
        type = 5
        value = component.service
    }

    constructor(type: Int) {
        this.type = type
        // Every tag other than 2, 7 and 14 starts with an empty HashSet, which is the payload
        // unmodifiableItems expects. Tag 14 leaves value null.
        when (type) {
            // Tag 2 starts the ad request builder with one test device already listed;
            // addNetworkExtrasBundle may later remove it.
            2 -> {
                val builder = AdRequestBuilder()
                value = builder
                builder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            }
            7 -> {
                // API 24 and above get the platform implementation; older devices get the legacy
                // one.
                value = if (Build.VERSION.SDK_INT >= 24) {
                    PlatformImpl()
                } else {
                    LegacyImpl(7)
                }
            }
            14 -> {
            }
            else -> value = HashSet<Any?>()
        }
    }

    constructor(context: Context, listener: GestureDetector.OnGestureListener) {
        type = 15
        value = GestureDetector(context, listener, null)
    }

    constructor(text: EditText) {
        type = 29
        value = SharedHelper(text)
    }

    /**
     * From API 25 the content info is built by the platform class, and below that by the legacy
     * class with the same arguments.
     */
    constructor(uri: Uri, description: ClipDescription, linkUri: Uri?) {
        type = 18
        value = if (Build.VERSION.SDK_INT >= 25) {
            PlatformContentInfo(uri, description, linkUri)
        } else {
            LegacyContentInfo(uri, description, linkUri, 17)
        }
    }

    /**
     * The acquired client may be null when no provider matches uri; in that case query returns
     * null and close does nothing. A non-null client stays held until close releases it.
     */
    constructor(context: Context, uri: Uri) {
        type = 12
        value = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    /**
     * Sends the fixed selection "query = ?" with the caller's selectionArgs, so those args supply
     * the placeholder's value. A RemoteException is logged and turned into null, while other
     * exceptions propagate to the caller.
     */
    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = value as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    /**
     * Wraps the task completion source in callbacks, then hands those callbacks and the stored
     * request options to the client's service. Completing the task is therefore left to whatever
     * invokes the callbacks.
     */
    override fun accept(client: Any, source: Any) {
        val callbacks = FidoCallbacks(source as TaskCompletionSource<*>)
        ((client as zzp).service as zzs).zzc(callbacks, value as RequestOptions)
    }

    // Stops listening for the queries tracked under the visited sync point.
    override fun onNodeVisit(path: Path, point: Any?, accum: Any?): Any? {
        val syncPoint = point as SyncPoint
        val empty = path.isEmpty()
        val syncTree = value as SyncTree
        // At a non-root path that has a complete view, only that view's listen is stopped. At the
        // root, or when there is no complete view, every query view is stopped one by one. In both
        // cases the tags for a query are removed before the provider stops listening to it.
        if (!empty && syncPoint.hasCompleteView()) {
            val querySpec = syncPoint.completeView().querySpec
            val provider = syncTree.listenProvider
            val listenSpec = SyncTree.queryForListening(querySpec)
            syncTree.removeTags(querySpec)
            provider.stopListening(listenSpec)
        } else {
            for (view in syncPoint.queryViews() as ArrayList<QueryView>) {
                val querySpec = view.querySpec
                val provider = syncTree.listenProvider
                val listenSpec = SyncTree.queryForListening(querySpec)
                syncTree.removeTags(querySpec)
                provider.stopListening(listenSpec)
            }
        }
        // Returns null, so the traversal accumulates nothing.
        return null
    }

    /**
     * Files the bundle under the adapter's class name. When the bundle's _emulatorLiveAds flag is
     * true, the test device added by the tag-2 constructor is removed, so value must come from
     * that constructor.
     */
    fun addNetworkExtrasBundle(bundle: Bundle) {
        val builder = value as AdRequestBuilder
        val name = AdMobAdapter::class.java.name
        builder.networkExtras.putBundle(name, bundle)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle.getBoolean("_emulatorLiveAds")) {
            builder.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    /**
     * Releases the client acquired by the Context/Uri constructor and skips a null client. Call it
     * once, after the last query.
     */
    override fun close() {
        val client = value as ContentProviderClient?
        client?.release()
    }

    @Throws(IOException::class)
    override fun writeTo(writer: JsonWriter) {
        @Suppress("UNUSED_VARIABLE")
        val state = DatabaseHolder.instance
        // Writes a params object whose only input is the byte array in value.
        writer.name("params").beginObject()
        val body = value as ByteArray
        val length = body.size
        val encoded = Base64.encodeToString(body, 0)
        // Bodies under 10000 bytes are written whole as Base64. Larger ones are written only as an
        // MD5 digest of that Base64 text, and that entry is omitted if hashing returns null.
        // bodylength always records the raw byte count; for example, 12000 bytes give bodydigest
        // plus bodylength 12000.
        if (length < 10000) {
            writer.name("body").value(encoded)
        } else {
            val digest = Digests.hash(encoded, "MD5")
            if (digest != null) {
                writer.name("bodydigest").value(digest)
            }
        }
        writer.name("bodylength").value(length.toLong())
        writer.endObject()
    }

    /**
     * Tag 4 treats value as a coordinator layout and returns the insets unconsumed. Every other
     * tag treats value as a collapsing toolbar layout and returns consumed insets.
     */
    override fun onApplyInsets(view: View, insets: InsetsCompat): InsetsCompat {
        when (type) {
            4 -> {
                val layout = value as CoordinatorLayout
                // Nothing is stored and no layout pass is requested when the insets equal the
                // stored ones, which keeps repeated dispatches cheap.
                if (!Objects.equals(layout.G_3, insets)) {
                    layout.G_3 = insets
                    val top = insets.topInset
                    var index = 0
                    // A positive top inset turns drawing on even without a background. With a zero
                    // top inset and no background, the layout is marked as not drawing.
                    val drawBackground = top > 0
                    layout.H = drawBackground
                    layout.setWillNotDraw(!drawBackground && layout.background == null)
                    val impl = insets.impl
                    if (!impl.isConsumed) {
                        val childCount = layout.childCount
                        while (index < childCount) {
                            val child = layout.getChildAt(index)
                            @Suppress("UNUSED_VARIABLE")
                            val viewMap = ViewSupport.viewMap
                            if (child.fitsSystemWindows && (child.layoutParams as ChildLayoutParams).behavior != null &&
                                impl.isConsumed
                            ) {
                                break
                            }
                            index++
                        }
                    }
                    // A layout pass is requested whenever the stored insets change, whether or not
                    // they were consumed.
                    layout.requestLayout()
                }
                return insets
            }
            else -> {
                val toolbarLayout = value as CollapsingToolbarLayout
                @Suppress("UNUSED_VARIABLE")
                val viewMap = ViewSupport.viewMap
                // A layout that does not fit system windows stores null. Turning fitsSystemWindows
                // off therefore clears the previously stored insets on the next dispatch.
                val newInsets = if (toolbarLayout.fitsSystemWindows) {
                    insets
                } else {
                    null
                }
                if (!Objects.equals(toolbarLayout.T, newInsets)) {
                    toolbarLayout.T = newInsets
                    toolbarLayout.requestLayout()
                }
                // Returns the result of consumeInsets rather than the insets it received.
                return insets.impl.consumeInsets()
            }
        }
    }

    /**
     * Only logs the cancellation. The error's message is wrapped in a DatabaseException so that
     * the log entry carries a stack trace.
     */
    override fun onCancelled(databaseError: DatabaseError) {
        Log.w(
            "HAHA",
            "loadUserProgress:onCancelled",
            DatabaseException("Firebase Database error: " + databaseError.message),
        )
    }

    /**
     * The payload must be the reflection Type handed to the constructor.
     */
    override fun responseType(): Type = value as Type

    /**
     * Returns the holder's lazy provider itself, not the object it would supply, after passing it
     * through Checks.checkNotNull.
     */
    override fun get(): Any? {
        val provider = (value as ModuleHolder).provider as LazyProvider
        Checks.checkNotNull(provider)
        return provider
    }

    /**
     * The response code is the a field of zzb.zze's result for the intent. It is sent with the
     * intent extras through activity.Q when that is not null. A log entry is written unless
     * resultCode is -1 and the response code is 0. The activity finishes in every case.
     */
    override fun onResult(result: Any?) {
        val activityResult = result as ResultData
        val activity = value as ProxyBillingActivityV2
        val data = activityResult.data
        val responseCode = zzb.zze(data, "ProxyBillingActivityV2").a
        val receiver = activity.Q
        receiver?.send(responseCode, data?.extras)
        val resultCode = activityResult.resultCode
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode,
            )
        }
        activity.finish()
    }

    /**
     * Enqueues the call and returns the future at once. The result arrives later through the
     * LevelBinding, so callers wait on the future.
     */
    override fun adapt(call: Call<Any?>): Any? {
        val future = CallFuture(call)
        call.enqueue(LevelBinding(future, 3))
        return future
    }

    // Stores the progress value of every child entry, keyed by the entry's numeric key.
    override fun onDataChange(snapshot: Snapshot) {
        for (entry in snapshot.node as IndexedNode) {
            val childRef = (snapshot.reference as DatabaseRef).child(entry.key.name)
            val childNode = IndexedNode.of(entry.node)
            // The key is parsed before the null check, so a non-numeric key throws
            // NumberFormatException even when its value is null. For example, key "3" with value
            // 40 calls updateProgress(3, 40), while a value that converts to null is skipped.
            val progress = ValueConverter.convert(Integer.TYPE, childNode.node.value) as Int?
            val key = childRef.key!!
            val index = Integer.parseInt(key)
            if (progress != null) {
                (value as FitnessActivity).myDB.updateProgress(index, progress)
            }
        }
    }

    /**
     * Recalculates, passing false, only when applyTypeface reports true.
     */
    override fun applyFont(font: Typeface) {
        val helper = value as TextHelper
        if (helper.applyTypeface(font)) {
            helper.recalculate(false)
        }
    }

    /**
     * Null or empty values add nothing. Otherwise the separator depends on the last character:
     * "url?" plus (a, 1) gives "url?a=1", and then (b, 2) gives "url?a=1&b=2". Values are appended
     * as is, and the builder must be non-empty because its last character is read.
     */
    fun appendParam(key: String, paramValue: String?) {
        if (TextUtils.isEmpty(paramValue)) {
            return
        }
        val builder = value as StringBuilder
        builder.append((if (builder[builder.length - 1] == '?') "" else "&") + key + "=" + paramValue)
    }

    /**
     * Always returns false, reporting the item as not handled.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean = false

    /**
     * A null bundle gives null, as does a bundle without that key.
     */
    fun getProviderId(): String? {
        val bundle = value as Bundle? ?: return null
        return bundle.getString("com.google.firebase.auth.KEY_PROVIDER_ID")
    }

    /**
     * When the overflow menu is showing, the panel is reported closed. Otherwise it is reported
     * opened only if onPreparePanel returns true.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val actionBar = value as ToolbarMenuBar
        val showing = actionBar.toolbarWrapper.toolbar.isOverflowMenuShowing()
        val callback = actionBar.windowCallback
        if (showing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    /**
     * Returns a read-only view over the live set, not a copy, so later additions to value show
     * through it.
     */
    fun unmodifiableItems(): Set<Any?> {
        synchronized(value as HashSet<*>) {
            return Collections.unmodifiableSet(value as HashSet<Any?>)
        }
    }

    /**
     * Resolves the transport factory through the lazy provider on each call. It then gets a JSON
     * transport named FIREBASE_APPQUALITY_SESSION whose transformer wraps this wrapper, and
     * schedules the event at default priority.
     */
    fun sendSessionEvent(event: SessionEvent) {
        val factory = (value as LazyProvider).get() as TransportFactory
        val encoding = Encoding("json")
        val transformer = EventTransformer(this, 4)
        (factory as TransportFactoryImpl).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .schedule(Event(event, Priority.DEFAULT, null), ScheduleCallback(20))
    }

    /**
     * Holds the controller's lock for the whole handling, so concurrent crashes are handled one at
     * a time. The timestamp is taken before the task is submitted to the worker executor. This
     * thread blocks until the task finishes, and a timeout or failure is logged rather than
     * rethrown.
     */
    fun handleUncaughtException(settings: SettingsProvider, thread: Thread, ex: Throwable) {
        val controller = value as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val timestamp = System.currentTimeMillis()
            val task: Task<*> = controller.worker.executor.submit(
                UncaughtExceptionTask(controller, timestamp, ex, thread, settings),
            )
            try {
                TaskUtils.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    // Install Referrer needs a Play Store of at least version 80837300.
    fun isInstallReferrerSupported(): Boolean {
        val service = value as MeasurementService
        val versionCode = try {
            val packageManager = Wrappers.packageManager(service.context)
            // A missing PackageManager and any failure in the lookup both log an error and return
            // false rather than throwing.
            if (packageManager == null) {
                val logger = service.logger
                MeasurementService.checkInitialized(logger)
                logger.errorLog.log("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                return false
            }
            packageManager.getPackageInfo(128, "com.android.vending").versionCode
        } catch (e: Exception) {
            val logger = service.logger
            MeasurementService.checkInitialized(logger)
            logger.errorLog.logWithValue("Failed to retrieve Play Store version for Install Referrer", e)
            return false
        }
        return versionCode >= 80837300
    }

    /**
     * Fetches the service instance for the wrapped Service and runs checkInitialized on its logger
     * before returning it.
     */
    fun getLogger(): MeasurementLogger {
        val logger = MeasurementService.getInstance(value as Service, null, null).logger
        MeasurementService.checkInitialized(logger)
        return logger
    }
}
