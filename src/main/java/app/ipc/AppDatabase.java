/*
 * Holds one of six unrelated roles, fixed by the constructor and recorded in kind, and reuses the
 * fields primary, secondary, refCount and database with a different meaning for each. The IPC
 * client is a lazily created singleton that queues requests onto a replaceable connection. The
 * printing context wraps a date-time accessor, and refCount decides whether failed extractions
 * throw or give null. The load callback posts its outcome to the request's handler, and the looper
 * provider starts one background thread on demand and counts its users. Each method casts the
 * fields as its own kind set them.
 */
package app.ipc;

import app.ads.ContextInitializer;
import app.ads3.AdLog;
import app.chrono.CalendarSystem;
import app.chrono.DefaultCalendarSystem;
import app.concurrent.NamedThreadFactory;
import app.concurrent.ResultCallback;
import app.concurrent.SettableResult;
import app.database.MainDatabaseHelper;
import app.format.ChronologyOverrideAccessor;
import app.format.DateFormatter;
import app.handler.HandlerWrapper;
import app.loader.LoadRequest;
import app.loadtasks.LoadCallback;
import app.loadtasks.LoadFailure;
import app.loadtasks.LoadTask;
import app.loadtasks.ReleaseTask;
import app.overlay.OverlayException;
import app.strings.StringConcat;
import app.temporal.DateField;
import app.temporal.DateTimeAccessor;
import app.temporal.DateTimeField;
import app.temporal.DateTimeQueries;
import app.temporal.DateTimeQuery;
import app.text.StringFormatter;
import app.time.DateTimeError;
import app.time.LocalDateValue;
import app.time.TimeZoneId;
import app.util.ObjectHelper;
import app.values.ValueHolder;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzchd;
import com.google.android.gms.internal.ads.zzfuv;
import com.google.android.gms.internal.cloudmessaging.zze;
import com.google.android.gms.tasks.Task;
import com.talnotec.karate.workout.model.ProgramObject;
import com.talnotec.karate.workout.model.Reminder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class AppDatabase implements ResultCallback {
    /**
     * Created on the first getClient call and returned by every later call; holds the kind 0
     * client.
     */
    public static AppDatabase clientInstance;
    public static AppDatabase databaseInstance;
    /**
     * Set once per constructor: 0 IPC client, 1 date-time printing context, 2 load callback, 3
     * web-view overlay placeholder, 4 looper provider, 5 value holder.
     */
    public final int kind;
    /**
     * Per kind: the application Context (0), the possibly wrapped accessor (1), the SettableResult
     * (2), a value taken from the web view (3), the HandlerThread (4), the first holder (5).
     */
    public Object primary;
    /**
     * Per kind: the executor (0), the locale (1), the LoadCallback (2), the web view's layout
     * params (3), a wrapper built on the thread's looper (4), the second holder (5).
     */
    public Object secondary;
    /**
     * Per kind: the minimum value accepted by onSuccess (2), the web view's former child index
     * (3), the number of getLooper2 calls (4), the int passed in (5); kind 1 leaves it at 0, so
     * failed extractions throw.
     */
    public int refCount;
    /**
     * Per kind: the IpcConnection (0), the formatter's style (1), the LoadRequest (2), the former
     * parent ViewGroup (3), the monitor object for getLooper2 (4), the third holder (5).
     */
    public Object database;

    /**
     * Looper-provider form: no thread exists yet, and database is a fresh object used as the
     * monitor and notify target in getLooper2.
     */
    public AppDatabase() {
        this.kind = 4;
        this.primary = null;
        this.secondary = null;
        this.refCount = 0;
        this.database = new Object();
    }

    /**
     * IPC client form; keeping the application context means the shared client holds no
     * shorter-lived context of its caller.
     */
    public AppDatabase(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.kind = 0;
        this.database = new IpcConnection(this);
        this.refCount = 1;
        this.secondary = scheduledExecutorService;
        this.primary = context.getApplicationContext();
    }

    /**
     * Overlay form: records the web view's layout params and its slot in the parent, then detaches
     * it; throws OverlayException before removing anything when the parent is missing or is not a
     * ViewGroup.
     */
    public AppDatabase(zzchd adWebView) throws OverlayException {
        this.kind = 3;
        this.secondary = adWebView.getLayoutParams();
        ViewParent parent = adWebView.getParent();
        this.primary = adWebView.zzE();
        if (parent == null || !(parent instanceof ViewGroup)) {
            throw new OverlayException("Could not get the parent of the WebView for an overlay.");
        }
        ViewGroup viewGroup = (ViewGroup) parent;
        this.database = viewGroup;
        // The index is read before removeView, because afterwards the view is no longer a child
        // and the lookup would give -1.
        this.refCount = viewGroup.indexOfChild(adWebView.zzF());
        viewGroup.removeView(adWebView.zzF());
        adWebView.zzaq(true);
    }

    public AppDatabase(ValueHolder first, ValueHolder second, ValueHolder third, int i) {
        this.kind = 5;
        this.primary = first;
        this.secondary = second;
        this.database = third;
        this.refCount = i;
    }

    /**
     * Printing-context form: when the formatter's override chronology differs from the accessor's
     * own, the accessor is wrapped so that queries see the override; an equal or absent override
     * leaves it unwrapped.
     */
    public AppDatabase(DateTimeAccessor accessor, DateFormatter formatter) {
        this.kind = 1;
        DefaultCalendarSystem override = formatter.overrideChronology;
        if (override != null) {
            CalendarSystem chronology = (CalendarSystem) accessor.query(DateTimeQueries.chronologyQuery);
            TimeZoneId zone = (TimeZoneId) accessor.query(DateTimeQueries.zoneQuery);
            boolean sameChronology = ObjectHelper.areEqual(override, chronology);
            LocalDateValue date = null;
            // An override equal to the accessor's own chronology is dropped, so no wrapper is
            // built.
            if (sameChronology) {
                override = null;
            }
            ObjectHelper.areEqual(null, zone);
            if (override != null) {
                CalendarSystem effective;
                if (override != null) {
                    effective = override;
                } else {
                    effective = chronology;
                }
                if (override != null) {
                    // With EPOCH_DAY available, the date is rebuilt as a LocalDateValue for the
                    // wrapper; otherwise date stays null.
                    if (accessor.isSupported(DateField.EPOCH_DAY)) {
                        ((DefaultCalendarSystem) effective).getClass();
                        date = LocalDateValue.from(accessor);
                    } else if (override != DefaultCalendarSystem.INSTANCE || chronology != null) {
                        for (DateField field : DateField.values()) {
                            if (field.isDateBased() && accessor.isSupported(field)) {
                                throw new DateTimeError("Invalid override chronology for temporal: " + override + " " + accessor);
                            }
                        }
                    }
                }
                // The wrapper gets the converted date (possibly null), the original accessor for
                // all other fields, the chosen chronology and the accessor's zone.
                accessor = new ChronologyOverrideAccessor(date, accessor, effective, zone);
            }
        }
        this.primary = accessor;
        this.secondary = formatter.locale;
        this.database = formatter.style;
    }

    public AppDatabase(LoadRequest loadRequest, int i, SettableResult result, LoadCallback callback) {
        this.kind = 2;
        this.database = loadRequest;
        this.refCount = i;
        this.primary = result;
        this.secondary = callback;
    }

    /**
     * Builds the kind 0 client once, under the class lock, with a single-threaded scheduler
     * wrapped so that callers cannot reconfigure it; later calls ignore their context and return
     * the same instance.
     */
    public static synchronized AppDatabase getClient(Context context) {
        if (clientInstance == null) {
            zze.zza();
            clientInstance = new AppDatabase(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient", 3))));
        }
        return clientInstance;
    }

    /**
     * Reads a field from the accessor; if that throws DateTimeError, a positive refCount turns the
     * failure into null, and otherwise the error propagates.
     */
    public Long extractLong(DateTimeField field) {
        try {
            return ((DateTimeAccessor) this.primary).getLong(field);
        } catch (DateTimeError e) {
            if (this.refCount <= 0) {
                throw e;
            }
            return null;
        }
    }

    /**
     * Queries the accessor; a null answer is returned as is while refCount is nonzero, but with
     * refCount 0 it becomes a DateTimeError naming the accessor's class.
     */
    public Object extractValue(DateTimeQuery query) {
        DateTimeAccessor accessor = (DateTimeAccessor) this.primary;
        Object value = accessor.query(query);
        if (value != null || this.refCount != 0) {
            return value;
        }
        throw new DateTimeError("Unable to extract value: " + String.valueOf(accessor.getClass()));
    }

    /**
     * Kind 2: a failed lookup fails the pending result with the same throwable.
     */
    @Override
    public void onFailure(Throwable th) {
        ((SettableResult) this.primary).setException(th);
    }

    /**
     * Kind 4: returns the looper of one shared background thread and counts each caller in
     * refCount, all under the database monitor.
     */
    public Looper getLooper2() {
        Looper looper;
        synchronized (this.database) {
            // A nonzero count means an earlier call already started the thread, so it must exist.
            if (this.refCount != 0) {
                Preconditions.checkNotNull((HandlerThread) this.primary, "Invalid state: handlerThread should already been initialized.");
            } else if (((HandlerThread) this.primary) == null) {
                AdLog.debug("Starting the looper thread.");
                this.primary = new HandlerThread("LooperProvider");
                ((HandlerThread) this.primary).start();
                this.secondary = new zzfuv(((HandlerThread) this.primary).getLooper());
                AdLog.debug("Looper thread started.");
            } else {
                // The count is zero but the thread is still alive, so any thread waiting on the
                // monitor is woken before the thread is reused.
                AdLog.debug("Resuming the looper thread");
                this.database.notifyAll();
            }
            // Incremented on every path, including the call that first starts the thread.
            this.refCount++;
            looper = ((HandlerThread) this.primary).getLooper();
        }
        return looper;
    }

    /**
     * Kind 0: adds the request to the current connection; if that connection refuses it, a fresh
     * connection replaces it and takes the request.
     */
    public synchronized Task queue(IpcRequest request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(request.toString()));
        }
        if (!((IpcConnection) this.database).enqueue(request)) {
            IpcConnection connection = new IpcConnection(this);
            this.database = connection;
            connection.enqueue(request);
        }
        return request.completionSource.getTask();
    }

    /**
     * Kind 2: obj is a value checked against refCount as a minimum. Example: with refCount 3, a
     * value of 2 posts a ReleaseTask for the request's context and fails the result with
     * LoadFailure(2, 3); a value of 3 or more posts a LoadTask carrying the result and the
     * callback. Both are sent to the request's handler as message 3.
     */
    @Override
    public void onSuccess(Object obj) {
        Integer integer = (Integer) obj;
        int intValue = integer.intValue();
        SettableResult result = (SettableResult) this.primary;
        LoadRequest loadRequest = (LoadRequest) this.database;
        int i = this.refCount;
        if (intValue < i) {
            HandlerWrapper wrapper = loadRequest.handlerWrapper;
            ReleaseTask releaseTask = new ReleaseTask(loadRequest.context);
            Handler handler = wrapper.handler;
            handler.sendMessage(handler.obtainMessage(3, releaseTask));
            result.setException(new LoadFailure(intValue, i));
            return;
        }
        HandlerWrapper wrapper2 = loadRequest.handlerWrapper;
        LoadCallback callback = (LoadCallback) this.secondary;
        LoadTask loadTask = new LoadTask(loadRequest, loadRequest.context, callback, result);
        Handler handler2 = wrapper2.handler;
        handler2.sendMessage(handler2.obtainMessage(3, loadTask));
    }

    /**
     * Kind 1 prints as its accessor; every other kind uses Object's default.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return ((DateTimeAccessor) this.primary).toString();
        }
        return super.toString();
    }
}
