/*
 * Packs many small deferred actions into one Runnable: the constructor stores an opcode and two
 * untyped slots, and run() picks a branch by opcode and casts target and argument to the types
 * that branch expects. Callers must pair each opcode with matching objects, because a wrong
 * pairing fails with ClassCastException only when run() executes, not when the instance is built.
 * Most branches forward the argument to the target, fan it out to a list of listeners, or complete
 * a future with a computed result or its exception. Instances share no state with each other.
 */
package app.work

import app.ads.IntentHandler
import android.app.job.JobParameters
import android.content.Intent
import android.graphics.Typeface
import android.os.Parcel
import android.os.Process
import android.os.RemoteException
import android.os.StrictMode
import app.callback.OnboardingPage
import app.stats.proto.ProcessState
import app.stats.proto.StatsBuilder
import app.stats.proto.StatsMessage
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.metrics.AppStartTrace
import com.talnotec.karate.workout.model.UserObject
import com.talnotec.karate.workout.utils.UserDatabase_Impl
import app.database.ResultHandler
import app.serial.MeasurementServiceClient
import app.auth.UserRepository
import app.component.ComponentHolder
import app.component.ComponentRecord
import app.componenttask.ComponentTask
import app.concurrent.Listener
import app.core.InsertAdapter
import app.core.Scheduler
import app.core.UserHolder
import app.core.WorkIdentity
import app.events.Event
import app.executor.SerialExecutor
import app.gateway.ServiceGateway
import app.health.PermissionCallback
import app.health.PermissionHolder
import app.inject.PendingList
import app.inject.PendingSelection
import app.latch.LatchedTask
import app.listeners.ListenerHolder
import app.perf.PreferencesHolder
import app.player.ListenerBroadcaster
import app.player.PlaybackQuality
import app.player.PlayerState
import app.priority.PriorityLevel
import app.refs.ReferenceHolder
import app.results.ResultProvider
import app.scheduling.SchedulerHolder
import app.session.SessionHandler
import app.states.StateListener
import app.tasks.TaskHolder
import app.text.TypefaceListener
import app.threads.PriorityHolder
import app.threads.TaskCompletionSourceHolder
import app.transport.ServiceRegistry
import app.transport.TransportContext
import app.values.ValuePair
import app.values.ValueUpdater
import app.workops.WorkIdActions
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Only opcode 13 casts to a nullable type; in every other branch a null target or argument fails
 * its cast when run.
 */
class DispatchRunnable(
    val opcode: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        when (opcode) {
            1 -> {
                // Stops the given work through the holder's scheduler, which must be a Scheduler
                // and receives the wrapped id together with 3 as passed here.
                val wrapper = target as SchedulerHolder
                (wrapper.scheduler as Scheduler).stop(argument as WorkIdWrapper, 3)
            }
            24 -> {
                val wrapper = target as ListenerBroadcaster
                // Opcodes 24, 25 and 26 have the same shape: each listener gets the owner's
                // instance as the source, followed by the text, state or quality value.
                for (listener in wrapper.owner.listeners) {
                    listener.onTextUpdate(wrapper.owner.instance, argument as String)
                }
            }
            19 -> {
                val wrapper = target as ComponentHolder
                val record = argument as ComponentRecord
                // The record is wrapped in a ComponentTask that also keeps the holder, and that
                // task is what the holder's registry receives.
                val task = ComponentTask(1, record, wrapper)
                wrapper.registry.register(task)
            }
            25 -> {
                val wrapper = target as ListenerBroadcaster
                for (listener in wrapper.owner.listeners) {
                    listener.onStateUpdate(wrapper.owner.instance, argument as PlayerState)
                }
            }
            26 -> {
                val wrapper = target as ListenerBroadcaster
                for (listener in wrapper.owner.listeners) {
                    listener.onQualityUpdate(wrapper.owner.instance, argument as PlaybackQuality)
                }
            }
            0 -> {
                val tracker = target as ExecutionTracker
                val id = argument as WorkIdentity
                // Every listener is told the id finished with false, and all callbacks run while
                // tracker.lock is held, so they are serialized with other code that takes the same
                // lock.
                synchronized(tracker.lock) {
                    for (listener in tracker.listeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(id, false)
                    }
                }
            }
            18 -> {
                val wrapper = target as LatchedTask
                try {
                    // The holder's transport context is passed through withPriority(HIGHEST), and
                    // the result goes to the uploader; the latch below is counted down even when
                    // this throws.
                    val priorityLevel = PriorityLevel.HIGHEST
                    (wrapper.transport.context as TransportContext).withPriority(priorityLevel).let {
                        ServiceRegistry.getInstance().uploader.schedule(it, 1)
                    }
                } catch (ignored: Exception) {
                    // failures are ignored; the latch is released either way
                }
                (argument as CountDownLatch).countDown()
            }
            13 -> {
                val wrapper = target as PreferencesHolder
                val context = argument as android.content.Context?
                if (wrapper.preferences == null && context != null) {
                    wrapper.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", android.content.Context.MODE_PRIVATE)
                }
            }
            16 -> {
                val wrapper = target as MeasurementServiceClient
                (wrapper.gateway as ServiceGateway).deliver(wrapper.key as String, argument as List<*>)
            }
            9 -> {
                val callback = target as PendingList
                val item = argument as OnboardingPage
                // The null check and the add happen as one step under the PendingList monitor:
                // while results is null the page is queued as is, afterwards its get() value is
                // appended.
                synchronized(callback) {
                    val items = callback.results
                    if (items == null) {
                        callback.queue.add(item)
                    } else {
                        items.add(item.get())
                    }
                }
            }
            12 -> {
                val task = target as Callable<Any?>
                val wrapper = argument as TaskHolder
                // Only Exception is caught, so an Error from the callable propagates out of run()
                // and leaves the future unset.
                try {
                    val result = task.call()
                    (wrapper.future as TaskCompletionSourceHolder).set(result)
                } catch (e: Exception) {
                    (wrapper.future as TaskCompletionSourceHolder).setException(e)
                }
            }
            20 -> {
                val ref = argument as ReferenceHolder
                val wrapper = target as SessionHandler
                // The holder's value, not the holder itself, is passed to the session handler.
                wrapper.handle(ref.value)
            }
            21 -> {
                val task = argument as Runnable
                val wrapper = target as SerialExecutor
                // scheduleNext runs in finally, so it is called even when the task throws; the
                // exception still propagates out of run(). Opcode 27 does the same with target and
                // argument swapped.
                try {
                    task.run()
                } finally {
                    wrapper.scheduleNext()
                }
            }
            7 -> {
                val callback = argument as PermissionCallback
                val holder = target as PermissionHolder
                try {
                    val sharedPrefs = holder.context as android.content.Context
                    val prefs = sharedPrefs.getSharedPreferences("PermissionTokenManager.healthdata", 0)
                    // A missing stored token is sent as an empty string rather than null.
                    val token = prefs.getString("token", null) ?: ""
                    val data = Parcel.obtain()
                    try {
                        data.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetPermissionTokenCallback")
                        data.writeString(token)
                        // Transaction code 1 is sent with flag 1, IBinder.FLAG_ONEWAY, so no reply
                        // parcel is needed; the data parcel is recycled in finally whether or not
                        // the call throws.
                        callback.binder.transact(1, data, null, 1)
                    } finally {
                        data.recycle()
                    }
                } catch (e: RemoteException) {
                    // Only RemoteException is caught and logged; other failures, such as a failed
                    // cast of the context, escape run().
                    android.util.Log.e("b", "HealthDataSdkService#getPermissionToken failed: ${e.message}")
                }
            }
            17 -> {
                val holder = target as ValueUpdater
                val pair = argument as ValuePair
                holder.update(pair.first, pair.second)
            }
            14 -> {
                val trace = target as AppStartTrace
                val builder = argument as StatsBuilder
                val msg = builder.build() as StatsMessage
                trace.b.c(msg, ProcessState.FOREGROUND_BACKGROUND)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val listeners = target as List<StateListener>
                // Each listener gets the event's value, not the event object.
                for (l in listeners) l.onStateChanged((argument as Event).value)
            }
            3 -> (target as TypefaceListener).onTypefaceReady(argument as Typeface)
            15 -> {
                val repo = target as UserRepository
                // The flag named by the argument is set to false.
                repo.setFlag(argument as String, java.lang.Boolean.FALSE)
            }
            2 -> {
                synchronized((target as ListenerHolder).listeners) {
                    (target as ListenerHolder).listeners.remove(argument as Listener)
                }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val taskCompletionSource = argument as TaskCompletionSource<Any?>
                val supplier = target as ResultProvider
                // Like opcode 12, an Exception from compute() completes the TaskCompletionSource
                // with setException, while an Error escapes.
                try {
                    val result = supplier.compute()
                    taskCompletionSource.setResult(result)
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            27 -> {
                val task = target as Runnable
                val wrapper = argument as SerialExecutor
                try {
                    task.run()
                } finally {
                    wrapper.scheduleNext()
                }
            }
            10 -> {
                // The UUID is passed on in its string form.
                val id = (argument as UUID).toString()
                WorkIdActions.handle(target as WorkInfoHolder, id)
            }
            5 -> (target as IntentHandler).handle(argument as Intent)
            11 -> {
                val holder = target as PriorityHolder
                // The priority and, when present, the StrictMode policy are applied to the current
                // thread and are not restored after the runnable finishes, so they remain on that
                // thread.
                Process.setThreadPriority(holder.priority)
                val policy = holder.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
            }
            8 -> {
                val selection = target as PendingSelection
                val onboardingPage = argument as OnboardingPage
                // The selection can be provided once: any later call finds state already set and
                // throws.
                if (selection.state !== PendingSelection.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The callback is taken and cleared under the lock but invoked after the lock is
                // released; if none was stored, callback!! throws NullPointerException.
                val callback = synchronized(selection) {
                    val c = selection.callback
                    selection.callback = null
                    selection.state = onboardingPage
                    c
                }
                callback!!.select(onboardingPage)
            }
            else -> {
                // Every opcode without its own branch, including 22, 23 and any other value,
                // finishes the given job with needsReschedule false.
                val wrapper = target as JobInfoSchedulerService
                wrapper.jobFinished(argument as JobParameters, false)
            }
        }
    }
}
