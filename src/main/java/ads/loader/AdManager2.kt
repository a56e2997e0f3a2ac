/*
 * Holds four untyped public fields whose meaning depends on which constructor built the instance,
 * and each method casts them to the types its constructor stored. A method therefore only works on
 * an instance made by the matching constructor, or whose public fields were assigned by hand. The
 * roles are a cached preference string, a network monitor, a response body with headers, a key
 * buffer with one queued background write, a disk cache edit, per-table observer counts, a
 * messaging auto-init setting and interstitial loading. The companion object loads three native
 * ads and inflates one into a container.
 */
package ads.loader

import adclient.AdRequestConverter
import adclient.AdRequestData
import adclient.ClientFlags
import adclient.RequestBuilder
import admob.AdLoaderBuilder
import admob.AdRequest
import adutil.AdExecutors
import adutil.AdLog
import android.app.Activity
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.RemoteException
import android.util.Log
import android.widget.FrameLayout
import binding.ExerciseVideoBinding
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.common.internal.I_2
import com.google.android.gms.internal.ads.zzbep
import com.google.android.gms.internal.ads.zzbgi
import com.google.android.gms.internal.ads.zzbhk
import com.google.firebase.messaging.FirebaseMessaging
import app.ads.AdHelper
import common.PreferencesHolder
import components.EventBus
import connectivity.ConnectivityCallback
import connectivity.ConnectivityMonitor
import disk.DiskEditor
import disk.DiskSnapshot
import http.Header
import http.Transport
import interstitial.InterstitialAd
import keys.SerialBuffer
import loading.LoadTask
import messaging.MessagingHandler
import nativead.NativeAd
import app.wrapper.ValueWrapper
import runnables.DeferredTask
import suppliers.LazySupplier
import threading.ThreadHolder
import ui.BaseActivity
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * register and unregister cast mInterstitialAdEntry2 to a LazySupplier of ConnectivityManager and
 * mInterstitialAdEntry3 to a ConnectivityCallback. No constructor here stores those types, so both
 * fields must be assigned before either call.
 */
class AdManager2 : ConnectivityMonitor {
    /**
     * Holds the preferences holder, transport, read-only header list, binding, disk editor,
     * FirebaseMessaging, IntArray of sync results or connectivity callback, depending on the
     * instance's role.
     */
    @JvmField
    var mInterstitialAdEntry3: Any? = null

    /**
     * Holds the preference key, response body, buffer reference, disk snapshot, event bus or
     * LongArray of observer counts, depending on the instance's role.
     */
    @JvmField
    var mInterstitialAdEntry: Any? = null

    /**
     * A one-shot flag. It means value already read, not-modified response, large buffer, tables
     * changed since the last sync, initialize done or network active at register, depending on the
     * role.
     */
    @JvmField
    var allow: Boolean = false

    /**
     * Holds the cached string, header map, pending-write slot, per-value written flags, auto-init
     * setting, BooleanArray of last observed states or connectivity supplier.
     */
    @JvmField
    var mInterstitialAdEntry2: Any? = null

    /**
     * getStoredValue and storeValue read and write the preference named by mode in the holder's
     * preferences.
     */
    constructor(
        d: PreferencesHolder,
        mode: String
    ) {
        mInterstitialAdEntry3 = d
        I_2.e(mode)
        mInterstitialAdEntry = mode
    }

    constructor(transport: Transport) {
        allow = false
        mInterstitialAdEntry = null
        mInterstitialAdEntry2 = null
        mInterstitialAdEntry3 = transport
    }

    /**
     * A null header list stays null rather than becoming empty, so callers can tell no headers
     * apart from zero headers.
     */
    constructor(data: ByteArray?, headers: Map<String, String>?, headerList: List<Header>?, notModified: Boolean) {
        mInterstitialAdEntry = data
        mInterstitialAdEntry2 = headers
        if (headerList == null) {
            mInterstitialAdEntry3 = null
        } else {
            // This is a read-only view, so callers cannot change the stored headers through this
            // object.
            mInterstitialAdEntry3 = Collections.unmodifiableList(headerList)
        }
        allow = notModified
    }

    // Builds a case-insensitive header map from the header list.
    @Suppress("UNUSED_PARAMETER")
    constructor(statusCode: Int, data: ByteArray?, notModified: Boolean, networkTimeMs: Long, headerList: List<Header>?) : this(
        data,
        if (headerList == null) {
            null
        } else if (headerList.isEmpty()) {
            Collections.emptyMap()
        } else {
            // Keys compare case-insensitively. A later header with the same name overwrites an
            // earlier one: "Accept: a" then "accept: b" maps to b, while the full list keeps both.
            TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).also { map ->
                for (header in headerList) {
                    map[header.name] = header.value
                }
            }
        },
        headerList,
        notModified
    )

    // Builds the header list from the header map.
    constructor(data: ByteArray?, headers: Map<String, String>?) : this(
        data,
        headers,
        if (headers == null) {
            null
        } else if (headers.isEmpty()) {
            Collections.emptyList()
        } else {
            // Entries keep the map's iteration order. The not-modified flag is fixed to false for
            // this form.
            ArrayList<Header>(headers.size).also { list ->
                for (entry in headers.entries) {
                    list.add(Header(entry.key, entry.value))
                }
            }
        },
        false
    )

    constructor(binding: ExerciseVideoBinding, large: Boolean) {
        mInterstitialAdEntry3 = binding
        mInterstitialAdEntry2 = AtomicReference<Any?>(null)
        allow = large
        // The buffer capacity is 8192 for a large binding and 1024 otherwise.
        val buffer = SerialBuffer(if (large) 8192 else 1024)
        // The mark starts false, meaning the buffer holds no change that still has to be written.
        // putKey sets it to true.
        mInterstitialAdEntry = AtomicMarkableReference(buffer, false)
    }

    constructor(cache: DiskEditor, entry: DiskSnapshot) {
        mInterstitialAdEntry3 = cache
        mInterstitialAdEntry = entry
        // A readable entry needs no written flags. For a new entry, getFile sets one flag per
        // value count.
        mInterstitialAdEntry2 = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    constructor()

    override fun unregister() {
        ((mInterstitialAdEntry2 as LazySupplier).get() as ConnectivityManager)
            .unregisterNetworkCallback(mInterstitialAdEntry3 as ConnectivityCallback)
    }

    override fun register(): Boolean {
        val supplier = mInterstitialAdEntry2 as LazySupplier
        // Records whether a network was already active before the callback starts reporting
        // changes.
        allow = (supplier.get() as ConnectivityManager).activeNetwork != null
        try {
            (supplier.get() as ConnectivityManager)
                .registerDefaultNetworkCallback(mInterstitialAdEntry3 as ConnectivityCallback)
            return true
        } catch (e: RuntimeException) {
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e)
            }
            return false
        }
    }

    @Throws(IOException::class)
    fun abort() {
        // Ends the edit with success false, handing this editor back to the disk editor.
        DiskEditor.completeEdit(mInterstitialAdEntry3 as DiskEditor, this, false)
    }

    fun getFile(): File {
        val file: File
        // Locks on the disk editor so the ownership check and the flag write cannot interleave
        // with another edit.
        synchronized(mInterstitialAdEntry3 as DiskEditor) {
            val entry = mInterstitialAdEntry as DiskSnapshot
            // Only the entry's current editor may get a file. An editor whose edit has ended
            // throws here.
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            // New entries mark value 0 as written, so completing the edit expects its file.
            if (!entry.readable) {
                (mInterstitialAdEntry2 as BooleanArray)[0] = true
            }
            file = entry.dirtyFiles[0]
            (mInterstitialAdEntry3 as DiskEditor).directory.mkdirs()
        }
        return file
    }

    // Returns, per table, 1 when it became observed, 2 when it stopped being observed and 0 otherwise,
    // or null when nothing changed since the last call.
    fun getTablesToSync(): IntArray? {
        synchronized(this) {
            // Without any first-observer or last-observer change since the previous call, this
            // returns null without scanning. For example, counts [2,0] with states [false,true]
            // yield [1,2], and the states become [true,false].
            if (allow) {
                val counts = mInterstitialAdEntry as LongArray
                var i = 0
                for (count in counts) {
                    val next = i + 1
                    var state = 1
                    val observed = count > 0L
                    val states = mInterstitialAdEntry2 as BooleanArray
                    if (observed != states[i]) {
                        val result = mInterstitialAdEntry3 as IntArray
                        if (!observed) {
                            state = 2
                        }
                        result[i] = state
                    } else {
                        (mInterstitialAdEntry3 as IntArray)[i] = 0
                    }
                    states[i] = observed
                    i = next
                }
                allow = false
                // Returns a copy, because the shared result array is overwritten on the next call.
                return (mInterstitialAdEntry3 as IntArray).clone()
            }
        }
        return null
    }

    @Synchronized
    fun initialize() {
        // Runs once per instance. Later calls return immediately because allow stays true.
        if (allow) {
            return
        }
        mInterstitialAdEntry2 = readAutoInitEnabled()
        // The handler is subscribed on the bus's default executor only when neither preferences
        // nor the manifest give an explicit value.
        if (mInterstitialAdEntry2 == null) {
            val handler = MessagingHandler(13)
            val bus = mInterstitialAdEntry as EventBus
            bus.subscribe(bus.defaultExecutor, handler)
        }
        allow = true
    }

    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        initialize()
        val enabled = mInterstitialAdEntry2 as Boolean?
        return enabled ?: (mInterstitialAdEntry3 as FirebaseMessaging).a_3.isDataCollectionEnabled()
    }

    fun loadInterstitialAds(
        mContext: Activity,
        adId: String,
        mId1: String,
        mId2: String,
        disp: AdHelper
    ) {
        // Clears earlier results before the three callbacks report new ones into this instance.
        mInterstitialAdEntry = null
        mInterstitialAdEntry3 = null
        val options = ValueWrapper(2)
        val request = AdRequest(options)
        // All three loads share one request. The first callback gets the helper, and the other two
        // are told apart by the indices 1 and 2.
        InterstitialAd.load(mContext, mId2, request, InterstitialLoadCallback(this, disp))
        InterstitialAd.load(mContext, mId1, request, InterstitialLoadCallback(this, 1))
        InterstitialAd.load(mContext, adId, request, InterstitialLoadCallback(this, 2))
    }

    // Increments the observer count of each table; true when a table got its first observer.
    fun onAdded(vararg tableIds: Int): Boolean {
        var changed: Boolean
        synchronized(this) {
            changed = false
            for (tableId in tableIds) {
                val counts = mInterstitialAdEntry as LongArray
                val previous = counts[tableId]
                counts[tableId] = previous + 1
                // A count going from 0 to 1 sets allow, so getTablesToSync reports the table as
                // newly observed. Calling onAdded(3, 3) with count 0 gives count 2 and returns
                // true.
                if (previous == 0L) {
                    changed = true
                    allow = true
                }
            }
        }
        return changed
    }

    // Decrements the observer count of each table; true when a table lost its last observer.
    fun onRemoved(vararg tableIds: Int): Boolean {
        var changed: Boolean
        synchronized(this) {
            changed = false
            for (tableId in tableIds) {
                val counts = mInterstitialAdEntry as LongArray
                val previous = counts[tableId]
                counts[tableId] = previous - 1
                // A count going from 1 to 0 sets allow, so the next sync reports the table as no
                // longer observed.
                if (previous == 1L) {
                    changed = true
                    allow = true
                }
            }
        }
        return changed
    }

    fun readAutoInitEnabled(): Boolean? {
        val app = (mInterstitialAdEntry3 as FirebaseMessaging).a_3
        app.checkNotDeleted()
        val context = app.context
        // A value stored in preferences takes precedence over the manifest.
        val sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                // filled in.
                val applicationInfo = packageManager.getApplicationInfo(context.packageName, 128)
                if (applicationInfo != null) {
                    val metaData = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Falls through to the unset value below.
        }
        // Null means neither source sets auto-init.
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun putKey(preset: String, userKey: String): Boolean {
        synchronized(this) {
            // When the buffer reports no change, nothing is marked dirty and no write is queued.
            if (!((mInterstitialAdEntry as AtomicMarkableReference<SerialBuffer>).reference).put(preset, userKey)) {
                return false
            }
            val ref = mInterstitialAdEntry as AtomicMarkableReference<SerialBuffer>
            // Sets the dirty mark while keeping the same buffer.
            ref.set(ref.reference, true)
        }
        val task = DeferredTask(this, 11)
        val pending = mInterstitialAdEntry2 as AtomicReference<Any?>
        // Only one write is queued at a time.
        while (!pending.compareAndSet(null, task)) {
            // The loop retries only when the slot was emptied between the failed compare-and-set
            // and this read. If another task is still pending, this returns without queuing a
            // second one.
            if (pending.get() != null) {
                return true
            }
        }
        ((mInterstitialAdEntry3 as ExerciseVideoBinding).threadHolder as ThreadHolder).worker.submit(task)
        return true
    }

    fun getStoredValue(): String? {
        // Reads the preference only on the first call. A missing key is cached as null and is not
        // read again.
        if (!allow) {
            allow = true
            mInterstitialAdEntry2 = (mInterstitialAdEntry3 as PreferencesHolder).getPreferences()
                .getString(mInterstitialAdEntry as String, null)
        }
        return mInterstitialAdEntry2 as String?
    }

    fun storeValue(value: String?) {
        val editor = (mInterstitialAdEntry3 as PreferencesHolder).getPreferences().edit()
        editor.putString(mInterstitialAdEntry as String, value)
        // apply writes to disk in the background, but the cached value is updated at once, so
        // getStoredValue returns it.
        editor.apply()
        mInterstitialAdEntry2 = value
    }

    companion object {
        @JvmStatic
        fun showNativeAd(activity: Activity, nativeAds: NativeAd, layoutId: Int, container: FrameLayout) {
            // Removes any previous ad view so the container shows only the new one.
            container.removeAllViews()
            // Inflates with no parent, so the root's layout params from the XML are not applied
            // before addView.
            val inflatedView = activity.layoutInflater.inflate(layoutId, null) as NativeAdView
            NativeAdBinder.getInstance()
            NativeAdBinder.populate(nativeAds, inflatedView)
            container.addView(inflatedView)
        }

        // Loads three native ads that share one counter.
        @JvmStatic
        fun loadNativeAds(
            mContext: BaseActivity, mId1: String, mId2: String, mId3: String,
            disp: AdHelper
        ) {

            // One counter is shared by the three listeners, which are told apart by the indices 0,
            // 1 and 2. Index 0 uses mId3, index 1 uses mId1 and index 2 uses mId2.
            val mCounter = AtomicInteger(-1)
            val builder0 = AdLoaderBuilder(mContext, mId3)
            builder0.forNativeAd(AdLoaderListenerCounter(mCounter, disp, 0))
            builder0.withAdListener(
                AdLoaderFailedCounter(
                    disp,
                    0
                )
            )
            // If the native options fail with a RemoteException, only a warning is logged and the
            // loader is still built.
            try {
                builder0.delegate.zzo(
                    zzbhk(
                        4,
                        false, -1,
                        false,
                        1, null, false, 0, 0, false, 1 - 1
                    )
                )
            } catch (e: RemoteException) {
                AdLog.warn("Failed to specify native ad options", e)
            }
            val maxRetries0 = builder0.build()

            val builder1 = AdLoaderBuilder(mContext, mId1)
            builder1.forNativeAd(AdLoaderListenerCounter(mCounter, disp, 1))
            builder1.withAdListener(
                AdLoaderFailedCounter(
                    disp,
                    1
                )
            )
            try {
                builder1.delegate.zzo(
                    zzbhk(
                        4,
                        false, -1,
                        false,
                        1, null, false, 0, 0, false, 1 - 1
                    )
                )
            } catch (e: RemoteException) {
                AdLog.warn("Failed to specify native ad options", e)
            }
            val maxRetries1 = builder1.build()
            val builder12 = AdLoaderBuilder(mContext, mId2)
            builder12.forNativeAd(AdLoaderListenerCounter(mCounter, disp, 2))
            builder12.withAdListener(
                AdLoaderFailedCounter(
                    disp,
                    2
                )
            )

            try {
                builder12.delegate.zzo(
                    zzbhk(
                        4,
                        false, -1,
                        false,
                        1, null, false, 0, 0, false, 1 - 1
                    )
                )
            } catch (e: RemoteException) {
                AdLog.warn("Failed to specify native ad options", e)
            }
            val maxRetries2 = builder12.build()

            val requestBuilder1 = RequestBuilder()
            // Each of the three requests is built separately with the same test device entry.
            requestBuilder1.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            val adRequest1 = AdRequestData(requestBuilder1)
            val context1 = maxRetries1.context
            zzbep.zza(context1)
            run load1@{
                // When both flags are on, loading is handed to the background executor. Otherwise
                // it runs on the calling thread, and a RemoteException is only logged.
                if (zzbgi.zzc.zze() as Boolean) {
                    val zzc = zzbep.zzlg
                    if (ClientFlags.instance.flags.zza(zzc) as Boolean) {
                        AdExecutors.background.execute(
                            LoadTask(
                                2,
                                maxRetries1,
                                adRequest1
                            )
                        )
                        // This leaves only the labelled block, so the loads for index 2 and index
                        // 0 still run.
                        return@load1
                    }
                }
                try {
                    maxRetries1.delegate.zzg(
                        AdRequestConverter.convert(
                            context1,
                            adRequest1
                        )
                    )
                } catch (e: RemoteException) {
                    AdLog.error(
                        "Failed to load ad.",
                        e
                    )
                }
            }

            val requestBuilder2 = RequestBuilder()
            requestBuilder2.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            val adRequest2 = AdRequestData(requestBuilder2)
            val context2 = maxRetries2.context
            zzbep.zza(context2)
            run load2@{
                if (zzbgi.zzc.zze() as Boolean) {
                    val zzd = zzbep.zzlg
                    if (ClientFlags.instance.flags.zza(zzd) as Boolean) {
                        AdExecutors.background.execute(
                            LoadTask(
                                2,
                                maxRetries2,
                                adRequest2
                            )
                        )
                        return@load2
                    }
                }
                try {
                    maxRetries2.delegate.zzg(
                        AdRequestConverter.convert(
                            context2,
                            adRequest2
                        )
                    )
                } catch (e: RemoteException) {
                    AdLog.error(
                        "Failed to load ad.",
                        e
                    )
                }
            }

            val requestBuilder0 = RequestBuilder()
            requestBuilder0.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            val adRequest0 = AdRequestData(requestBuilder0)
            val context0 = maxRetries0.context
            zzbep.zza(context0)
            // Loads are issued in the order 1, 2, 0. This last block may use a plain return
            // because nothing follows it.
            if (zzbgi.zzc.zze() as Boolean) {
                val zze = zzbep.zzlg
                if (ClientFlags.instance.flags.zza(zze) as Boolean) {
                    AdExecutors.background.execute(
                        LoadTask(
                            2,
                            maxRetries0,
                            adRequest0
                        )
                    )
                    return
                }
            }
            try {
                maxRetries0.delegate.zzg(
                    AdRequestConverter.convert(
                        context0,
                        adRequest0
                    )
                )
            } catch (e: RemoteException) {
                AdLog.error(
                    "Failed to load ad.",
                    e
                )
            }
        }
    }
}
