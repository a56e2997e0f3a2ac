/*
 * Routes many unrelated asynchronous callbacks through one class: the integer kind chosen at
 * construction picks which branch of each listener, continuation or IPC method runs, and how
 * target and payload are cast. The health-data IPC branches write a request context, their
 * arguments and a ServiceCallback into Parcels and transact with the remote service. The sign-in
 * branches pass task results to view models or handlers, and the remote-config branches update
 * fetch metadata, caches and the realtime connection's retry state. Instances share no state of
 * their own; everything they change lives in the target and payload objects. A kind whose branch
 * does not match the real types of target and payload fails with ClassCastException at the cast.
 */
package app.healthsync

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IInterface
import android.os.RemoteException
import android.text.TextUtils
import android.widget.EditText

import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.t0_2

import auth.InvalidCredentialsException
import auth.InvalidUserException
import auth.SignInCredential

import authapi.AuthApis

import authinternal.SignInResult

import authui.IdpAnswer
import authui.IdpAnswerBuilder
import authui.ProviderConfig
import authui.UiError

import authutil.CredentialsClients


import bridge.CompletionBridge

import collection.KeyedMap

import collections.IterableSizes
import collections.ListConversions

import com.firebase.ui.auth.KickoffActivity
import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.internal.z_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseCommonRegistrar
import com.talnotec.karate.workout.activity.ui.food.LogMealActivity

import componentruntime.ContainerLookup

import components.InstanceFactory

import configerrors.FetchThrottledException
import configerrors.ServerException

import consumers.ValueConsumer

import continuations.MergeContinuation

import coroutines.CoroutineJob

import credentialrequest.CredentialQuery
import credentialrequest.CredentialQueryResponse

import credentials.ResultMapper

import data.FlowOptions
import data.IntentRequired
import data.Outcome
import data.UserProfile

import dialogs.AppDialog

import email.EmailProviderViewModel

import emaillink.EmailLinkFinishViewModel
import emaillink.EmailLinkLinkingViewModel
import emaillink.EmailLinkSenderViewModel
import emaillink.EmailLinkSignInViewModel

import events.Event
import events.EventHandler

import futures.FutureCompleter
import futures.FutureResolver

import helpers.ProviderUtils
import helpers.VersionExtractor

import ipc.RemoteOperation

import lambdas.Thunk

import lang.NoValue

import linking.LinkingViewModel

import messaging.IntentHandler
import messaging.RequestDeduplicator

import model.IdpResult
import model.VersionEntry

import parcel.ParcelUtils

import persistence.EmailLinkStore
import persistence.FailureLogger


import provider.ProviderSignInViewModel


import remoteconfig.ConfigCache
import remoteconfig.ConfigContainer
import remoteconfig.ConfigMetadata
import remoteconfig.FetchHandler
import remoteconfig.RealtimeHttpClient

import request.ServiceRequest

import service.HealthDataService
import service.HealthDataServiceProxy

import ui.IntentFactory

import viewmodel.EmailSignInHandler
import viewmodel.KickoffListener
import viewmodel.KickoffViewModel

import work.BlockRunnable
import work.DirectExecutor
import work.FlagRunnable

import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared callback object; [kind] selects which behaviour is active and how
 * [target] and [payload] are interpreted.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : RemoteOperation, FutureResolver, OnSuccessListener<Any?>, OnFailureListener, OnCompleteListener<Any?>, Continuation<Any?, Any?>, EventHandler, ValueConsumer, InstanceFactory, SuccessContinuation<Any?, Any?> {

    /**
     * Runs under the deduplicator's own monitor, so removing the payload key from its pending map
     * cannot interleave with other code locking the same object. The incoming task is returned
     * unchanged, so the chain continues with the same outcome whether it succeeded or failed.
     */
    private fun removeCachedEntry(task: Task<*>): Any? {
        val deduplicator = target as RequestDeduplicator
        val key = payload as String?
        synchronized(deduplicator) {
            (deduplicator.pending as KeyedMap).remove(key)
            return task
        }
    }

    /**
     * On success, writes status -1 and the fetch time into the metadata prefs while holding the
     * metadata lock; fetchTime must be non-null on this path or the !! throws. On failure, a
     * throttling exception is recorded differently from any other exception, and a failed task
     * with no exception records nothing. The task is returned as is.
     */
    private fun updateFetchStatus(task: Task<*>): Any? {
        val handler = target as FetchHandler
        val fetchTime = payload as Date?
        if (task.isSuccessful) {
            val metadata = handler.metadata
            synchronized((metadata.lock)) {
                metadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime!!.time).apply()
            }
        } else {
            val exception = task.exception
            if (exception != null) {
                if (exception is FetchThrottledException) {
                    handler.metadata.markFetchThrottled()
                } else {
                    handler.metadata.markFetchFailed()
                }
            }
        }
        return task
    }

    /**
     * Kind 2 runs the thunk on the target executor and returns NoValue.instance. Every other kind
     * treats target as a coroutine job, connects the job's completion to the completer through
     * CompletionBridge, and returns payload unchanged.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        when (kind) {
            2 -> {
                // The same AtomicBoolean goes to both the FlagRunnable listening on the
                // completer's future and the BlockRunnable, and that shared flag is how the two
                // coordinate.
                val flag = AtomicBoolean(false)
                val flagTask = FlagRunnable(flag, 1)
                val executor = DirectExecutor.INSTANCE
                val future = completer.future
                // A completer may have no future; in that case no listener is registered and only
                // the runner uses the flag.
                if (future != null) {
                    future.addListener(flagTask, executor)
                }
                val runner = BlockRunnable(flag, completer, payload as Thunk?)
                (target as Executor).execute(runner)
                return NoValue.instance
            }
            else -> {
                val job = target as CoroutineJob
                job.invokeOnCompletion(CompletionBridge(4, completer, job))
                return payload
            }
        }
    }

    /**
     * Kind 0 sends a set of permissions and every other kind sends one ServiceRequest. Both write
     * the interface token, the client's request context, the arguments and then a callback binder,
     * in that order. They then transact without FLAG_ONEWAY, so the call is synchronous, and
     * readException rethrows any exception the remote side wrote into the reply.
     */
    @Throws(RemoteException::class)
    override fun execute(service: IInterface?, result: ResultFuture?) {
        val operation = kind
        val dataService = service as HealthDataService
        when (operation) {
            0 -> {
                val client = target as HealthDataClient
                val permissions = payload as Set<*>
                val requestContext = client.requestContext()
                val iterable = permissions as Iterable<*>
                // The list is sized from the iterable when its size is known and from 10
                // otherwise. Each element is wrapped in a Permission, and an element of another
                // type throws ClassCastException when it reaches the constructor.
                val list = ArrayList<Permission>(IterableSizes.sizeOrDefault(iterable, 10))
                for (proto in iterable as Iterable<t0_2>) {
                    list.add(Permission(proto))
                }
                val permissionList = ListConversions.toList(list)
                // The ServiceCallback's second argument is 0 here, 1 in the request branch and 2
                // in PermissionRequestSender; it is passed on together with the result future.
                val callback = ServiceCallback(result, 0)
                val proxy = dataService as HealthDataServiceProxy
                val data = android.os.Parcel.obtain()
                val reply = android.os.Parcel.obtain()
                try {
                    data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                    ParcelUtils.writeTyped(data, requestContext)
                    // The count goes before the elements so the receiver knows how many typed
                    // entries to read. For example, two permissions produce the int 2 followed by
                    // two typed parcels.
                    val size = permissionList.size
                    data.writeInt(size)
                    for (i in 0 until size) {
                        ParcelUtils.writeTyped(data, permissionList[i] as android.os.Parcelable)
                    }
                    data.writeStrongInterface(callback)
                    proxy.remote.transact(23, data, reply, 0)
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
                return
            }
            else -> {
                val client = target as HealthDataClient
                val request = payload as ServiceRequest?
                val requestContext = client.requestContext()
                val callback = ServiceCallback(result, 1)
                val proxy = dataService as HealthDataServiceProxy
                val data = android.os.Parcel.obtain()
                val reply = android.os.Parcel.obtain()
                try {
                    data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                    ParcelUtils.writeTyped(data, requestContext)
                    ParcelUtils.writeTyped(data, request)
                    data.writeStrongInterface(callback)
                    proxy.remote.transact(10, data, reply, 0)
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
                return
            }
        }
    }

    /**
     * Sends one event to two handlers in a fixed order, target first and then payload. If the
     * first handler throws, the second is never called.
     */
    override fun select(event: Event?) {
        (target as EventHandler).select(event)
        (payload as EventHandler).select(event)
    }

    /**
     * Builds a VersionEntry keyed by target. Its value comes from the Context according to the
     * extractor's kind: the target SDK, the min SDK, the device form factor, or the installer
     * package. Each case falls back to an empty string.
     */
    override fun create(container: ContainerLookup): Any? {
        val context = container.get(Context::class.java) as Context
        val value = when ((payload as VersionExtractor).kind) {
            0 -> {
                val applicationInfo = context.applicationInfo
                // A missing applicationInfo yields an empty string instead of failing.
                if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }
            1 -> {
                val applicationInfo = context.applicationInfo
                if (applicationInfo == null) ""
                else if (Build.VERSION.SDK_INT >= 24) applicationInfo.minSdkVersion.toString()
                else ""
            }
            2 -> {
                val sdkInt = Build.VERSION.SDK_INT
                // The checks run in a fixed order, so a device that reports both the television
                // and the watch feature is reported as tv. The embedded feature is checked only
                // from API 26.
                if (context.packageManager.hasSystemFeature("android.hardware.type.television")) "tv"
                else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch"
                else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto"
                else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded"
                else ""
            }
            else -> {
                // With no recorded installer the name is null, and the value becomes an empty
                // string.
                val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
            }
        }
        return VersionEntry(target as String?, value)
    }

    /**
     * Kind 10 passes the payload intent to the handler whatever the task's outcome. Kind 14 turns
     * a successful string result into a UserProfile, with payload as its second field. Kind 15
     * maps outcomes to UiError codes. Any other kind reports the payload string on success, or the
     * task's exception on failure.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            10 -> {
                (target as IntentHandler).handle(payload as Intent?)
                return
            }
            14 -> {
                val viewModel = target as EmailProviderViewModel
                if (task.isSuccessful) {
                    val result = task.result as String?
                    viewModel.setResult(Outcome.success(UserProfile(result, payload as String?, null, null, null)))
                } else {
                    viewModel.setResult(Outcome.failure(task.exception))
                }
                return
            }
            15 -> {
                val viewModel = target as EmailLinkSignInViewModel
                if (task.isSuccessful) {
                    // TextUtils.isEmpty treats null as empty. A successful task with a non-empty
                    // payload gives code 10, one with an empty or null payload gives code 9, and a
                    // failed task gives code 7.
                    if (!TextUtils.isEmpty(payload as String?)) {
                        viewModel.setResult(Outcome.failure(UiError(10)))
                    } else {
                        viewModel.setResult(Outcome.failure(UiError(9)))
                    }
                } else {
                    viewModel.setResult(Outcome.failure(UiError(7)))
                }
            }
            else -> {
                val viewModel = target as EmailLinkSenderViewModel
                viewModel.setResult(if (task.isSuccessful) Outcome.success(payload as String?) else Outcome.failure(task.exception))
            }
        }
    }

    /**
     * For an invalid-credentials or invalid-user error, it starts deleting the payload credential
     * through the credentials API; any other exception skips that step. proceed() runs in both
     * cases and does not wait for the deletion to finish.
     */
    override fun onFailure(e: Exception) {
        val viewModel = target as KickoffViewModel
        if (e is InvalidCredentialsException || e is InvalidUserException) {
            val client = CredentialsClients.forContext(viewModel.application())
            val pending = AuthApis.credentials.delete(client.asGoogleApiClient(), payload as Credential?)
            val mapper = ResultMapper(20)
            val source = TaskCompletionSource<Any>()
            pending.addStatusListener(z_2(pending, source, mapper))
            source.task
        }
        viewModel.proceed()
    }

    /**
     * Each kind passes the success value to a different sign-in owner. value is cast to a nullable
     * SignInResult for most kinds, but to a non-null one for kinds 7 and 16, whose fields are read
     * directly.
     */
    override fun onSuccess(value: Any?) {
        val extra = payload
        val owner = target
        when (kind) {
            6 -> {
                val bundle = extra as Bundle?
                val activity = owner as KickoffActivity
                if (bundle != null) {
                    val requestCode = KickoffActivity.Y
                    return
                }
                // An email-link flow is handed off first: a non-empty emailLink produces an
                // IntentRequired outcome, code 106, aimed at EmailLinkCatcherActivity, and nothing
                // else is tried.
                val viewModel = activity.X
                if (!TextUtils.isEmpty((viewModel.arguments as FlowOptions).emailLink)) {
                    val intent = IntentFactory.create(viewModel.application(), EmailLinkCatcherActivity::class.java, viewModel.arguments as FlowOptions)
                    viewModel.setResult(Outcome.failure(IntentRequired(106, intent)))
                    return
                }
                // Age is measured from the cache's createdAt, with a limit of 3600000 ms. For
                // example, an entry created 59 minutes ago is reused through its task, while one
                // created 61 minutes ago is skipped and a fresh credential lookup follows.
                val cached = viewModel.auth.pending.cached
                // A cached sign-in result is reused for up to one hour.
                val cachedTask: Task<*>? = if (System.currentTimeMillis() - cached.createdAt < 3600000L) cached.task else null
                // The reused task reports both success and failure to KickoffListener, and the
                // method returns without issuing a new request.
                if (cachedTask != null) {
                    cachedTask.addOnSuccessListener(KickoffListener(viewModel)).addOnFailureListener(KickoffListener(viewModel))
                    return
                }
                // Only google.com providers add account types. For example, providers password,
                // google.com and facebook.com give hasPassword true and one account type.
                val hasPassword: Boolean = ProviderUtils.findProvider("password", (viewModel.arguments as FlowOptions).providers) != null
                val accountTypes = ArrayList<String>()
                for (provider in (viewModel.arguments as FlowOptions).providers as List<ProviderConfig>) {
                    val providerId = provider.providerId
                    if (providerId == "google.com") {
                        accountTypes.add(ProviderUtils.accountTypeFor(providerId))
                    }
                }
                // canRequest is 0 only when there is neither a password provider nor any account
                // type. A credential request also needs credentialsEnabled; otherwise the flow
                // proceeds straight away.
                val canRequest = if (!hasPassword && accountTypes.size <= 0) 0 else 1
                if ((viewModel.arguments as FlowOptions).credentialsEnabled && canRequest != 0) {
                    // The loading outcome is published before the asynchronous request starts.
                    viewModel.setResult(Outcome.loading())
                    val client = CredentialsClients.forContext(viewModel.application())
                    val types: Array<String> = accountTypes.toTypedArray()
                    val accountTypeArray: Array<String> = types
                    if (!hasPassword && accountTypeArray.isEmpty()) {
                        throw IllegalStateException("At least one authentication method must be specified")
                    }
                    val query = CredentialQuery(4, hasPassword, accountTypeArray, null, null, false, null, null, false)
                    // The pending credentials result is turned into a Task through a status
                    // listener that feeds a TaskCompletionSource, and that task's completion goes
                    // to KickoffListener.
                    val pending = AuthApis.credentials.request(client.asGoogleApiClient(), query)
                    val response = CredentialQueryResponse()
                    val converter = com.google.android.gms.common.internal.t_2(response)
                    val source = TaskCompletionSource<Any>()
                    pending.addStatusListener(z_2(pending, source, converter))
                    source.task.addOnCompleteListener(KickoffListener(viewModel))
                } else {
                    viewModel.proceed()
                }
                return
            }
            7 -> {
                val result = value as SignInResult
                val handler = owner as EmailSignInHandler
                // Finishes sign-in with the credential from the IdpResult payload, plus the user
                // and additional info from the result.
                handler.finishSignIn((extra as IdpResult).credential(), result.user, result.additionalInfo, true)
                return
            }
            8 -> {
                val result = value as SignInResult?
                (owner as KickoffViewModel).complete(extra as IdpAnswer?, result)
                return
            }
            16 -> {
                val result = value as SignInResult
                val viewModel = owner as EmailLinkSignInViewModel
                val application = viewModel.application()
                // Clears the stored email-link state before completing. It then builds a
                // UserProfile with provider id emailLink and the signed-in user's email, display
                // name and photo URI, and turns it into the answer.
                EmailLinkStore.clear(application)
                val user = result.user
                val info = user.info
                val email = info.email
                val uri: Uri? = user.photoUri()
                val displayName = info.displayName
                val profile = UserProfile("emailLink", email, null, displayName, uri)
                viewModel.complete(IdpAnswerBuilder(profile).build(), result)
                return
            }
            17 -> {
                val result = value as SignInResult?
                (owner as EmailLinkLinkingViewModel).complete(extra as IdpAnswer?, result)
                return
            }
            20 -> {
                val result = value as SignInResult?
                (owner as EmailLinkFinishViewModel).complete(extra as IdpAnswer?, result)
                return
            }
            21 -> {
                val result = value as SignInResult?
                (owner as LinkingViewModel).linkCredential(extra as SignInCredential?)
                return
            }
            else -> {
                val result = value as SignInResult?
                (owner as ProviderSignInViewModel).complete(extra as IdpAnswer?, result)
                return
            }
        }
    }

    /**
     * Runs after a Void task. Under the cache's monitor it stores an already-completed task
     * holding the container, so later readers get it without waiting, and it returns another
     * completed task with the same container downstream.
     */
    override fun then(value: Any?): Task<Any?> {
        val cache = target as ConfigCache
        val container = payload as ConfigContainer?
        val done = value as Void?
        synchronized(cache) {
            cache.cachedTask = Tasks.forResult(container)
        }
        return Tasks.forResult<Any?>(container)
    }

    /**
     * Shortcut for kind 2, which is the executor-backed branch of attachCompleter.
     */
    constructor(executor: Executor, block: Thunk) : this(2, executor, block as Any?)

    /**
     * Kind 11 removes a deduplicator entry, 19 optionally links a credential, 26 records the fetch
     * status and 27 starts a fetch with 0L and the payload map. Any other kind handles the outcome
     * of a realtime connection attempt.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            11 -> removeCachedEntry(task)
            19 -> {
                // getResult with Exception rethrows the task's exception if the task failed. With
                // no credential, the result is wrapped back into a finished task. Otherwise the
                // user is linked, the linking task continues through MergeContinuation with the
                // payload answer, and failures are logged.
                val result = task.getResult(Exception::class.java) as SignInResult?
                val credential = target as SignInCredential?
                if (credential == null) {
                    Tasks.forResult(result)
                } else {
                    result!!.user.linkWith(credential).continueWithTask(MergeContinuation(payload as IdpAnswer?, 9)).addOnFailureListener(FailureLogger("WBPasswordHandler", "linkWithCredential+merge failed."))
                }
            }
            26 -> updateFetchStatus(task)
            27 -> (target as FetchHandler).fetch(task, 0L, payload as HashMap<String, String>?)
            else -> {
                // payload is the task that opened the connection, and the target client tracks
                // running state, retries and backoff. On every path the connection is closed and
                // the running flag cleared; after that, either a retry after backoff is scheduled
                // or an error is propagated.
                val client = target as RealtimeHttpClient
                val connectionTask = payload as Task<*>
                var connection: HttpURLConnection? = null
                var statusCode: Int? = null
                var failure: IOException? = null
                try {
                    try {
                        // A failed connection task is turned into an IOException so it takes the
                        // same logging and retry path as network errors.
                        if (!connectionTask.isSuccessful) {
                            val exception = connectionTask.exception
                            throw IOException(exception)
                        }
                        client.setConnectionRunning(true)
                        connection = connectionTask.result as HttpURLConnection
                        val responseCode: Int = connection.responseCode
                        statusCode = responseCode
                        // On HTTP 200 the retry budget is reset to 8 under the client's monitor
                        // and the backoff is cleared before auto-fetch starts on the connection.
                        // Any other code goes straight to cleanup.
                        if (responseCode == 200) {
                            synchronized(client) {
                                client.retriesRemaining = 8
                            }
                            client.metadata.setBackoff(0, ConfigMetadata.NO_BACKOFF)
                            client.startAutoFetch(connection).listen()
                        }
                    } catch (e: IOException) {
                        // The IOException is logged and kept instead of thrown, so the method
                        // still returns a completed task.
                        android.util.Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e)
                        failure = e
                    }
                } catch (t: Throwable) {
                    RealtimeHttpClient.closeConnection(connection)
                    client.setConnectionRunning(false)
                    // A null statusCode means no response code was read, and that counts as
                    // retryable. For example, an IOException before responseCode leads to a
                    // recorded failure time and a retry after backoff.
                    val retryable = if (statusCode == null || RealtimeHttpClient.isRetryableStatus(statusCode)) 1 else 0
                    if (retryable != 0) {
                        val currentTimeMillis = System.currentTimeMillis()
                        client.recordFailedConnection(Date(currentTimeMillis))
                    }
                    if (retryable != 0 || statusCode!! == 200) {
                        client.retryAfterBackoff()
                    } else {
                        val message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", statusCode)
                        val errorMessage = if (statusCode == 403) RealtimeHttpClient.readErrorMessage(connection!!.errorStream) else message
                        ServerException(statusCode, errorMessage, 0)
                        client.propagateError()
                    }
                    throw t
                }
                // No IOException means responseCode was read, so statusCode is set. A retryable
                // code records a failed-connection time. Retryable codes and 200 both lead to a
                // retry after backoff, while other codes propagate an error, reading the error
                // body only for 403.
                if (failure == null) {
                    val responseCode = statusCode!!
                    RealtimeHttpClient.closeConnection(connection)
                    client.setConnectionRunning(false)
                    val retryable = RealtimeHttpClient.isRetryableStatus(responseCode)
                    if (retryable) {
                        val currentTimeMillis = System.currentTimeMillis()
                        client.recordFailedConnection(Date(currentTimeMillis))
                    }
                    if (retryable || responseCode == 200) {
                        client.retryAfterBackoff()
                    } else {
                        val message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", statusCode)
                        val errorMessage = if (responseCode == 403) RealtimeHttpClient.readErrorMessage(connection!!.errorStream) else message
                        ServerException(responseCode, errorMessage, 0)
                        client.propagateError()
                    }
                } else {
                    // Takes the same decision as the normal path, but statusCode can be null here
                    // because the failure may have happened before any response code was read.
                    RealtimeHttpClient.closeConnection(connection)
                    client.setConnectionRunning(false)
                    val retryable = if (statusCode == null || RealtimeHttpClient.isRetryableStatus(statusCode)) 1 else 0
                    if (retryable != 0) {
                        val currentTimeMillis = System.currentTimeMillis()
                        client.recordFailedConnection(Date(currentTimeMillis))
                    }
                    if (retryable != 0 || statusCode!! == 200) {
                        client.retryAfterBackoff()
                    } else {
                        val message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", statusCode)
                        val errorMessage = if (statusCode == 403) RealtimeHttpClient.readErrorMessage(connection!!.errorStream) else message
                        ServerException(statusCode, errorMessage, 0)
                        client.propagateError()
                    }
                }
                // Unless a throwable escaped above, the realtime branch finishes with a completed
                // task holding null.
                Tasks.forResult<Any?>(null)
            }
        }
    }
}
