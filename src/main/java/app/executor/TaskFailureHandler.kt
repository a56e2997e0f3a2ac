/*
 * Gathers several unrelated callbacks into one class whose constructor kind selects the behaviour
 * inside each interface method. a reads JSON for kinds 27 and 28 and for every other kind; g
 * resolves components for kinds 6, 7 and 17 through 20; onFailure logs for kinds 8 to 10 and 22;
 * then answers kinds 11 and 12 with constants. A kind a method does not list falls to that
 * method's default branch, which may do nothing. apply and queryCount do not look at kind, so any
 * instance gives the same result there.
 */
package app.executor

import X5.E_2
import X5.H_2
import X5.e0_2
import X5.g0_2
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import app.parcel2.StringFormatter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService

class TaskFailureHandler(@JvmField val kind: Int) : O5.d_2, OnFailureListener, Continuation<Any?, Any?>, B6.a_2,
    p3.e_2, s.a_2, E6.a_2, Y5.b_2 {
    companion object {
        // Sends transaction 1 to the health data service and returns the int it replies with
        @JvmStatic
        @Throws(RemoteException::class)
        fun queryCount(binder: IInterface?): Int {
            val reply = Parcel.obtain()
            val data = Parcel.obtain()
            return try {
                // The interface token goes first so the receiving side can verify the interface;
                // no arguments follow it, and flag 0 makes the call wait for the reply.
                data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                (binder as R0.a_2).a.transact(1, data, reply, 0)
                // readException rethrows any exception the service wrote into the reply, so
                // readInt only runs on a normal reply.
                reply.readException()
                reply.readInt()
            } finally {
                // Both parcels come from the platform pool and are returned here, so a
                // RemoteException from transact or readException still releases them.
                reply.recycle()
                data.recycle()
            }
        }
    }

    private fun ignoreError(exception: Exception) {
    }

    /**
     * Reads one JSON object starting at the reader's current position; keys may come in any order,
     * unknown keys are skipped with skipValue, and a later duplicate key overwrites the earlier
     * value.
     */
    override fun a(reader: JsonReader): Any? {
        when (this.kind) {
            27 -> {
                reader.beginObject()
                var libraryName: String? = null
                var arch: String? = null
                var buildId: String? = null
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "libraryName" -> {
                            val nextString = reader.nextString()
                            libraryName = nextString
                            // A null string is rejected as soon as it is read, while a key that
                            // never appears is only reported after endObject.
                            if (nextString == null) {
                                throw NullPointerException("Null libraryName")
                            }
                        }
                        "arch" -> {
                            val nextString2 = reader.nextString()
                            arch = nextString2
                            if (nextString2 == null) {
                                throw NullPointerException("Null arch")
                            }
                        }
                        "buildId" -> {
                            val nextString3 = reader.nextString()
                            buildId = nextString3
                            if (nextString3 == null) {
                                throw NullPointerException("Null buildId")
                            }
                        }
                        else -> {
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
                // All missing names are collected before throwing, in the order arch, libraryName,
                // buildId; for {"libraryName":"x"} the builder holds " arch buildId".
                return if (arch == null || libraryName == null || buildId == null) {
                    val sb = StringBuilder()
                    if (arch == null) {
                        sb.append(" arch")
                    }
                    if (libraryName == null) {
                        sb.append(" libraryName")
                    }
                    if (buildId == null) {
                        sb.append(" buildId")
                    }
                    throw IllegalStateException(StringFormatter.concat("Missing required properties:", sb))
                } else {
                    E_2(arch, libraryName, buildId)
                }
            }
            28 -> {
                reader.beginObject()
                var contents: ByteArray? = null
                var filename: String? = null
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "filename" -> {
                            val nextString4 = reader.nextString()
                            filename = nextString4
                            if (nextString4 == null) {
                                throw NullPointerException("Null filename")
                            }
                        }
                        "contents" -> {
                            // Flag 2 is Base64.NO_WRAP; the record keeps the decoded bytes, not
                            // the encoded string, and input that is not valid Base64 makes decode
                            // throw IllegalArgumentException.
                            val decode = Base64.decode(reader.nextString(), 2)
                            contents = decode
                            if (decode == null) {
                                throw NullPointerException("Null contents")
                            }
                        }
                        else -> {
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
                // Same collect-then-throw check as kind 27; for an object holding only contents
                // the message ends with " filename".
                return if (filename == null || contents == null) {
                    val sb2 = StringBuilder()
                    if (filename == null) {
                        sb2.append(" filename")
                    }
                    if (contents == null) {
                        sb2.append(" contents")
                    }
                    throw IllegalStateException(StringFormatter.concat("Missing required properties:", sb2))
                } else {
                    H_2(filename, contents)
                }
            }
            else -> {
                // Every kind other than 27 and 28 fills an e0_2 builder field by field instead of
                // keeping local variables, and does no missing-key check of its own; the returned
                // value comes from builder.a().
                val builder = e0_2()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "parameterKey" -> {
                            val nextString5 = reader.nextString()
                            if (nextString5 == null) {
                                throw NullPointerException("Null parameterKey")
                            }
                            builder.b = nextString5
                        }
                        "templateVersion" -> {
                            // templateVersion is the only key that also ORs 1 into builder.e;
                            // nextLong throws NumberFormatException when the value cannot be read
                            // as a whole long.
                            builder.d = reader.nextLong()
                            builder.e = builder.e or 1
                        }
                        "rolloutVariant" -> {
                            // rolloutVariant must be a nested object; it is parsed with the same
                            // collect-then-check pattern and ends up as one g0_2 stored in
                            // builder.a.
                            reader.beginObject()
                            var variantId: String? = null
                            var rolloutId: String? = null
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "variantId" -> {
                                        val nextString6 = reader.nextString()
                                        variantId = nextString6
                                        if (nextString6 == null) {
                                            throw NullPointerException("Null variantId")
                                        }
                                    }
                                    "rolloutId" -> {
                                        val nextString7 = reader.nextString()
                                        rolloutId = nextString7
                                        if (nextString7 == null) {
                                            throw NullPointerException("Null rolloutId")
                                        }
                                    }
                                    else -> {
                                        reader.skipValue()
                                    }
                                }
                            }
                            reader.endObject()
                            // rolloutId is listed before variantId, e.g. " rolloutId variantId"
                            // when the inner object is empty.
                            if (rolloutId == null || variantId == null) {
                                val sb3 = StringBuilder()
                                if (rolloutId == null) {
                                    sb3.append(" rolloutId")
                                }
                                if (variantId == null) {
                                    sb3.append(" variantId")
                                }
                                throw IllegalStateException(StringFormatter.concat("Missing required properties:", sb3))
                            }
                            builder.a = g0_2(rolloutId, variantId)
                        }
                        "parameterValue" -> {
                            val nextString8 = reader.nextString()
                            if (nextString8 == null) {
                                throw NullPointerException("Null parameterValue")
                            }
                            builder.c = nextString8
                        }
                        else -> {
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
                return builder.a()
            }
        }
    }

    /**
     * Writes the N6.e_2 value through M6.o_2.a.l into a fresh in-memory stream and returns its
     * bytes, so calls share no buffer; a value of any other type fails the cast with
     * ClassCastException.
     */
    override fun apply(value: Any?): Any? {
        val event = value as N6.e_2
        val encoder = M6.o_2.a
        val stream = ByteArrayOutputStream()
        try {
            encoder.l(event, stream)
        } catch (e: IOException) {
        }
        return stream.toByteArray()
    }

    override fun e(value: E6.b_2?) {
    }

    /**
     * Returns the component for this kind: 6, 7 and 17 delegate to the registrars' a with the same
     * container, 18 to 20 read ExecutorsRegistrar holders, and any other kind returns
     * P5.l_2.INSTANCE without touching the container.
     */
    override fun g(container: M1.l_2): Any? {
        return when (this.kind) {
            6 -> FirebaseInstallationsRegistrar.a(container)
            7 -> AbtRegistrar.a(container)
            17 -> FirebasePerfRegistrar.a(container)
            // The holders are not read in field order: 18 reads a, 19 reads c and 20 reads b.
            18 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            19 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
            20 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
            else -> P5.l_2.INSTANCE
        }
    }

    /**
     * Only logs; the failure is not rethrown or recorded, and kinds without a branch ignore it.
     */
    override fun onFailure(e: Exception) {
        when (this.kind) {
            8 -> {
                Log.d("HAHA", "write progress fail!$e")
            }
            9 -> {
                Log.d("HAHA", "write diet progress fail!$e")
            }
            10 -> {
                Log.d("HAHA", "write history fail!$e")
            }
            22 -> {
                // Passing e as the third argument logs its stack trace, unlike the debug messages
                // above that only append e's text.
                Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
            }
            else -> {
            }
        }
    }

    /**
     * Kinds 11 and 12 return fixed numbers, 403 and -1, without looking at the task's state.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (this.kind) {
            11 -> 403
            12 -> -1
            else -> {
                // Passes on the first string of the list result, or null when the list is empty
                val nextTask: Task<String?>
                if (!task.isSuccessful) {
                    // A failed task's exception is moved into a new failed Task instead of being
                    // thrown, so the failure shows up downstream.
                    nextTask = Tasks.forException(task.exception!!)
                } else {
                    val result = task.result as List<*>
                    // Only the first element counts: ["a", "b"] gives a task holding "a", and []
                    // one holding null.
                    nextTask = if (result.isEmpty()) Tasks.forResult(null) else Tasks.forResult(result[0] as String)
                }
                nextTask
            }
        }
    }
}
