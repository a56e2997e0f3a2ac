/*
 * Ties the result delivery for one registered key to a lifecycle owner's events. On ON_START it
 * stores the contract and callback under the key in the registry's keyToCallback. It then hands
 * the callback any result parked in pendingResults and any ActivityResult kept in the savedState
 * bundle, removing each one as it is delivered. ON_STOP drops just the callback entry, and
 * ON_DESTROY asks the registry to unregister the key, so a start, stop, start sequence registers
 * the callback again and drains whatever the registry holds for the key by then.
 */
package activityresult;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import activity.ActivityResultRegistry;
import contracts.ActivityResultContract;

import java.util.LinkedHashMap;

public final class RegistryLifecycleObserver implements LifecycleEventObserver {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;
    public final String key;

    public final ActivityResultRegistry registry;

    public RegistryLifecycleObserver(ActivityResultRegistry registry, String str, ActivityResultCallback activityResultCallback, ActivityResultContract activityResultContract) {
        this.registry = registry;
        this.key = str;
        this.callback = activityResultCallback;
        this.contract = activityResultContract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        LinkedHashMap map;
        String str = this.key;
        ActivityResultRegistry activityResultRegistry = this.registry;
        Event event2 = Event.ON_START;
        Object pendingResult;
        if (event2.equals(event)) {
            activityResultRegistry.keyToCallback.put(str, new CallbackInfo(this.contract, this.callback));
            map = activityResultRegistry.pendingResults;
            // Uses containsKey rather than a null check on get, so a pending result stored as null
            // is still delivered to the callback.
            if (map.containsKey(str)) {
                pendingResult = map.get(str);
                // The entry is removed before the callback runs, so the same pending result is
                // never handed over twice, even if the callback throws.
                map.remove(str);
                this.callback.onActivityResult(pendingResult);
            }
            Bundle savedState = activityResultRegistry.savedState;
            ActivityResult savedResult = (ActivityResult) android.support.v4.media.session.a_2.m(savedState, str);
            if (savedResult != null) {
                // Cleared from the bundle before delivery so a later ON_START does not parse and
                // deliver it again; parseResult turns the stored resultCode and data into the
                // contract's output.
                savedState.remove(str);
                this.callback.onActivityResult(this.contract.parseResult(savedResult.resultCode, savedResult.data));
            }
        } else if (Event.ON_STOP.equals(event)) {
            activityResultRegistry.keyToCallback.remove(str);
        } else if (Event.ON_DESTROY.equals(event)) {
            activityResultRegistry.unregister(str);
        }
    }
}
