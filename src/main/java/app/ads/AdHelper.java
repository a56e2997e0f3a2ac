/*
 * Bundles many small interface implementations in one class, and the int kind fixed at
 * construction affects only getValue. Other methods return fresh collections, build a one-hour
 * cache policy, trim long stack traces and wrap task failures. It also adds window insets to view
 * padding and opens an ad overlay, either by dispatching a click directly or by sending an
 * explicit intent to the ads activity.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzdhi;
import com.google.android.gms.internal.firebase_auth_api.zzae;
import com.google.android.gms.internal.measurement.zznv;
import com.google.android.gms.internal.play_billing.zzhe;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.common.api.internal.w_2;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import callbacks.Callback;
import authapi.AuthException;
import overlay.IntentInfoParcel;
import overlay.Options;
import overlay.Padding;
import nativead.NativeAd;
import app.ads2.ClickListener;
import app.ads3.Launcher;
import app.compat.Insets;
import app.compat.ViewHelper;
import app.compat.ViewMeta;
import cache.Cache;
import settings.Limits;
import settings.Parser;
import settings.Policy;
import events.Emitter;
import sinks.Sink;
import errors.Coder;
import errors.Fault;
import items.Item;
import core.Core;
import wrappers.Wrapper;
import checks.Checker;
import validation.Validator;
import filters.Filter;
import observers.Observer;

public class AdHelper implements AdProvider, Callback, Continuation, Emitter, Observer, Parser, w_2, Sink, Coder, Filter, Checker, Validator {
    public static AdHelper instance;
    /**
     * Selects the getValue branch; the View constructor fixes it at 14, which falls to the default
     * branch.
     */
    public final int kind;

    public AdHelper(final int n) {
        this.kind = n;
    }

    public AdHelper(View view) {
        this.kind = 14;
        // On API level 30 and above a ViewHelper is created and given the view; below that a
        // Wrapper is built instead. This instance keeps neither object.
        if (Build.VERSION.SDK_INT >= 30) {
            new ViewHelper(view).view = view;
            return;
        }
        new Wrapper(view);
    }

    public static Policy createCacheConfig(AdRequest request) {
        Cache cache = new Cache(8);
        Limits limits = new Limits(true, false, false);
        // Expires one hour (3,600,000 ms) after the moment of the call, so each call gives a
        // different expiry.
        long expiresAt = System.currentTimeMillis() + 3600000;
        return new Policy(expiresAt, cache, limits, 10.0, 1.2, 60);
    }

    @Override
    public Object apply(final Object value) {
        return ((zzhe) value).zzc();
    }

    @Override
    public Insets applyWindowInsets(View view, Insets padding, Padding map) {
        int isRtl = 1;
        // Insets are added to the values already in map, so map must hold the base padding before
        // each call.
        map.bottom += padding.getBottom();
        WeakHashMap tags = ViewMeta.tags;
        // Right-to-left only when the layout direction equals 1, which is
        // View.LAYOUT_DIRECTION_RTL.
        int layoutDirection = view.getLayoutDirection();
        if(layoutDirection != isRtl) {
            isRtl = 0;
        }

        // In LTR, start takes the left inset and end the right; in RTL they swap. Example: with
        // left 10, right 20, start 5 and end 3, LTR gives start 15 and end 23, while RTL gives
        // start 25 and end 13.
        int inset = padding.getLeft();
        int right = padding.getRight();
        if(isRtl != 0) {
            inset = right;
        }

        map.start += inset;
        if(isRtl != 0) {
            inset = padding.getLeft();
        }
        else {
            inset = padding.getRight();
        }

        map.end += inset;
        view.setPaddingRelative(map.start, map.top, map.end, map.bottom);
        return padding;
    }

    public static final void openAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean shouldCallOnOverlayOpened) {
        // Only this exact combination is handled in-process by dispatching the click; every other
        // parcel goes to the ads activity through an intent.
        if (adOverlayInfoParcel.D == 4 && adOverlayInfoParcel.c == null) {
            ClickListener clickListener = adOverlayInfoParcel.b;
            if (clickListener != null) {
                clickListener.onAdClicked();
            }
            zzdhi delegate = adOverlayInfoParcel.N;
            if (delegate != null) {
                delegate.zzdG();
            }
            Activity activity = adOverlayInfoParcel.d.zzi();
            IntentInfoParcel intentInfoParcel = adOverlayInfoParcel.a_3;
            // Uses the activity only when the intent info asks for it and one is available;
            // otherwise it uses the given context.
            Context targetContext = intentInfoParcel != null && intentInfoParcel.preferActivity && activity != null ? activity : context;
            ClickDispatcher dispatcher = Core.instance.dispatcher;
            // Options stay null when there is no intent info.
            Options options = intentInfoParcel != null ? intentInfoParcel.options : null;
            ClickDispatcher.dispatch(targetContext, intentInfoParcel, adOverlayInfoParcel.B, options);
        } else {
            Intent intent = new Intent();
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.F.d);
            intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
            // The parcel travels inside a one-entry Bundle put under the same key as the extra.
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK (0x10000000).
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            Launcher launcher = Core.instance.launcher;
            Launcher.start(context, intent);
        }
    }

    @Override
    public Object newCache() {
        return new ConcurrentHashMap<>();
    }

    @Override
    public Policy parse(AdRequest request, JSONObject jSONObject) {
        return AdHelper.createCacheConfig(request);
    }

    // Keeps the first and last 512 frames of overly long stack traces.
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        // Example: 1,500 frames give a 1,024-entry array holding frames 0 to 511 and 988 to 1,499.
        // Traces of 1,024 or fewer return the same array.
        if (elements.length <= 1024) {
            return elements;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(elements, 0, trimmed, 0, 512);
        System.arraycopy(elements, elements.length - 512, trimmed, 512, 512);
        return trimmed;
    }

    @Override
    public Object throwError(Fault fault) {
        try {
            // Throwing and catching routes the fault through sneakyThrow, so it leaves without
            // being declared; nothing is ever returned.
            throw fault;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object newList() {
        return new ArrayList<>();
    }

    @Override
    public boolean isValid(final Object value) {
        ((Item)value).getClass();
        // Reaching here means the value was a non-null Item, since the dereference and cast above
        // throw otherwise; every such value passes.
        return true;
    }

    @Override
    public Object then(final Task task) {
        // Success maps to a task completed with a null result. Any failure becomes a failed task
        // carrying an AuthException with code INTERNAL_ERROR.
        if (task.isSuccessful()) {
            return Tasks.forResult(null);
        }
        final Exception ex = task.getException();
        final AuthException error;
        String message;
        // A failed task with no exception still yields an error, built from an empty message.
        if (ex != null) {
            message = ex.getMessage();
        }
        else {
            message = "";
        }
        error = new AuthException("INTERNAL_ERROR", zzae.zzb(message));
        return Tasks.forException(error);
    }

    @Override
    public Object getValue() {
        // Kinds 0 to 6 each read one value, some cast to int before boxing. Any other kind,
        // including 14 from the View constructor, takes the default.
        switch (this.kind) {
            case 0: {
                return (int)zznv.zzc();
            }
            case 1: {
                return zznv.zzbe();
            }
            case 2: {
                return zznv.zzbl();
            }
            case 3: {
                return zznv.zzbq();
            }
            case 4: {
                return (int)zznv.zzas();
            }
            case 5: {
                return (int)zznv.zzp();
            }
            case 6: {
                return (int)zznv.zzu();
            }
            default: {
                return (int)zznv.zzba();
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Erasure makes the cast to T unchecked, so the compiler sees no checked exception.
        // Returning RuntimeException lets callers write throw sneakyThrow(t) to end a method.
        throw (T)throwable;
    }
}
