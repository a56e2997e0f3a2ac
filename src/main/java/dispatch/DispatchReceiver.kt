/*
 * Routes several unrelated broadcast handlers through one BroadcastReceiver, choosing one by the
 * integer kind fixed at construction and casting the shared target field to whatever type that
 * handler expects. Callers must pair each kind with a target of the matching type, because
 * onReceive casts without checking. Kind 3 receivers register themselves for connectivity changes,
 * start a sync once connected, then unregister and clear target so later broadcasts do nothing.
 * Kind 4 forwards an intent to every registered receiver whose filter matches its action.
 */
package dispatch

import ads.AdsFlags
import app.ads.ConsentManager

import broadcast.ReceiverRegistry
import broadcast.ScreenState

import app.click.DispatchRunnable

import intents.IntentHandler
import listeners.ChangeListener
import sync.ConnectivitySync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log

import com.google.android.gms.internal.measurement.zzpf
import com.google.firebase.messaging.FirebaseMessaging

import java.util.ArrayList
import java.util.WeakHashMap

class DispatchReceiver : BroadcastReceiver {
    // Selects which handler onReceive runs.
    @JvmField
    val kind: Int
    /**
     * Mutable because the kind-3 branch sets it to null after it has handled a connectivity
     * change.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }
    /**
     * Kind 3 with a null target; the kind-3 branch ignores every broadcast until a target is
     * assigned.
     */
    constructor() : super() {
        kind = 3
    }

    constructor(consentManager: ConsentManager) : super() {
        kind = 1
        this.target = consentManager
    }
    /**
     * Casts target to ConnectivitySync, so it is valid only once a non-null ConnectivitySync
     * target is set; the receiver is registered on that object's messaging.b context.
     */
    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3) ||
            Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3)
        ) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (this.target as ConnectivitySync).messaging.b.registerReceiver(this, intentFilter)
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        when (this.kind) {
            // Kind 0 posts a BackgroundSyncTask to BackgroundSync.executor, so the work runs there
            // and onReceive returns quickly.
            0 -> {
                val firebaseMessaging = target as BackgroundSync
                val backgroundSyncTask =
                    BackgroundSyncTask(firebaseMessaging, 2)
                BackgroundSync.executor.execute(backgroundSyncTask)
            }
            // Kind 1 logs a warning and stops on a null intent or null action; a batch or trigger
            // notification posts a task only when its AdsFlags flag is enabled, and any other
            // action logs a warning.
            1 -> {
                val consentManager = target as ConsentManager
                if (intent == null) {
                    ConsentManager.ensureInitialized(consentManager.log)
                    consentManager.log.warning.write("App receiver called with null intent")
                } else {
                    val action = intent.action
                    if (action == null) {
                        ConsentManager.ensureInitialized(consentManager.log)
                        consentManager.log.warning.write("App receiver called with null action")
                    } else if (!action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                        if (action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                            if (consentManager.config.isEnabled(null, AdsFlags.BATCH_NOTIFICATIONS)) {
                                ConsentManager.ensureInitialized(consentManager.log)
                                consentManager.log.verbose.write("[sgtm] App Receiver notified batches are available")
                                ConsentManager.ensureInitialized(consentManager.scheduler)
                                // Posted to the scheduler rather than run here, so onReceive
                                // returns without doing the batch work itself.
                                val batchTask = DispatchRunnable(7)
                                batchTask.owner = this
                                consentManager.scheduler.post(batchTask)
                            }
                        } else {
                            ConsentManager.ensureInitialized(consentManager.log)
                            consentManager.log.warning.write("App receiver called with unknown action")
                        }
                    } else if (zzpf.zza()) {
                        if (consentManager.config.isEnabled(null, AdsFlags.TRIGGER_NOTIFICATIONS)) {
                            ConsentManager.ensureInitialized(consentManager.log)
                            consentManager.log.verbose.write("App receiver notified triggers are available")
                            ConsentManager.ensureInitialized(consentManager.scheduler)
                            val triggerTask = DispatchRunnable(8)
                            triggerTask.owner = consentManager
                            consentManager.scheduler.post(triggerTask)
                        }
                    }
                }
            }
            // Acts only when target is non-null and isConnected() is true; otherwise the broadcast
            // is ignored and the receiver stays registered.
            3 -> {
                if (target != null &&
                    (target as ConnectivitySync).isConnected()
                ) {
                    if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable(
                            "FirebaseMessaging",
                            3
                        ))
                    ) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    val firebaseMessaging = target as ConnectivitySync
                    FirebaseMessaging.b(firebaseMessaging, 0)
                    (target as ConnectivitySync).messaging.b.unregisterReceiver(this)
                    // Cleared only after unregistering, because the unregister call reads the
                    // messaging context through target.
                    target = null
                }
            }
            // Kind 4 assumes a non-null intent and matches each IntentFilter value against its
            // action.
            4 -> {
                val registry = this.target as ReceiverRegistry
                synchronized(registry) {
                    // Matches are copied into a list first, so a receiver that changes
                    // registry.receivers during dispatch cannot disturb the WeakHashMap iteration.
                    val receivers = ArrayList<BroadcastReceiver>()
                    // Manually iterate over entries.
                    for (entry in (registry.receivers as WeakHashMap<*, *>).entries) {
                        // Cast the value to IntentFilter.
                        if ((entry.value as IntentFilter).hasAction(intent!!.action)) {
                            // Cast the key to BroadcastReceiver.
                            receivers.add(entry.key as BroadcastReceiver)
                        }
                    }
                    // Dispatch still holds the registry lock, so registry changes from other
                    // threads wait until every matching receiver returns.
                    for (receiver in receivers) {
                        receiver.onReceive(context, intent)
                    }
                }
            }
            5 -> {
                // USER_PRESENT sets unlocked and SCREEN_OFF clears it; any other action leaves the
                // flag unchanged.
                if ("android.intent.action.USER_PRESENT".equals(intent!!.action)) {
                    (this.target as ScreenState).unlocked = true
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.action)) {
                    (this.target as ScreenState).unlocked = false
                }
            }
            2 -> {
                val handler = this.target as IntentHandler
                handler.handle(intent!!)
            }
            else -> {
                // Any kind not listed above reaches this branch and notifies the ChangeListener
                // without passing the intent on.
                val listener = this.target as ChangeListener
                listener.onChanged()
            }
        }
    }
}
