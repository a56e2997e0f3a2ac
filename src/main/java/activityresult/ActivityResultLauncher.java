/*
 * Starts a request through an ActivityResultRegistry for one registered key and contract, and can
 * later release that key. To launch, it looks the key up in the registry's keyToRequestCode map,
 * records the key in launchedKeys, then passes the request code, contract and input to onLaunch.
 * The key stays recorded only if onLaunch returns normally; on an exception it is removed again
 * and the exception propagates. A key with no request code fails at once with
 * IllegalStateException.
 */
package activityresult;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import activity.ActivityResultRegistry;
import contracts.ActivityResultContract;

public final class ActivityResultLauncher extends com.bumptech.glide.d_2 {
    /**
     * Selects the switch branch in U; every value, 0 or otherwise, runs the same lookup, record
     * and launch steps, so it does not change what U does.
     */
    public final int kind;
    public final ActivityResultContract contract;
    public final String key;
    public final ActivityResultRegistry registry;

    public ActivityResultLauncher(ActivityResultRegistry registry, String str, ActivityResultContract activityResultContract, int i) {
        this.kind = i;
        this.registry = registry;
        this.key = str;
        this.contract = activityResultContract;
    }

    /**
     * The mapped request code is read as a Number and narrowed to int; the input object is passed
     * to onLaunch as is and only shows up in the error text when the key is unmapped.
     */
    public final void U(Object obj) {
        switch (this.kind) {
            default:
                ActivityResultRegistry activityResultRegistry = this.registry;
                LinkedHashMap map = activityResultRegistry.keyToRequestCode;
                String str = this.key;
                Object obj2 = map.get(str);
                ActivityResultContract activityResultContract = this.contract;
                if (obj2 != null) {
                    int iIntValue = ((Number) obj2).intValue();
                    ArrayList<String> arrayList = activityResultRegistry.launchedKeys;
                    // Because the key is added before onLaunch, it is already listed while
                    // onLaunch runs.
                    arrayList.add(str);
                    try {
                        activityResultRegistry.onLaunch(iIntValue, activityResultContract, obj);

                        break;
                    } catch (Exception e) {
                        // Removing the key again keeps launchedKeys in step with launches that
                        // actually went through; the same exception is then rethrown.
                        arrayList.remove(str);
                        throw e;
                    }
                } else {
                    // Reached when keyToRequestCode has no entry for the key, or maps it to null;
                    // launchedKeys is left untouched in this case.
                    throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + activityResultContract + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
                }
            case 0:
                ActivityResultRegistry activityResultRegistry2 = this.registry;
                LinkedHashMap map2 = activityResultRegistry2.keyToRequestCode;
                String str2 = this.key;
                Object obj3 = map2.get(str2);
                ActivityResultContract activityResultContract2 = this.contract;
                if (obj3 != null) {
                    int iIntValue2 = ((Number) obj3).intValue();
                    ArrayList<String> arrayList2 = activityResultRegistry2.launchedKeys;
                    arrayList2.add(str2);
                    try {
                        activityResultRegistry2.onLaunch(iIntValue2, activityResultContract2, obj);

                        break;
                    } catch (Exception e2) {
                        arrayList2.remove(str2);
                        throw e2;
                    }
                } else {
                    throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + activityResultContract2 + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
                }
        }
    }

    /**
     * Passes this launcher's key to the registry's unregister method.
     */
    public void V() {
        this.registry.unregister(this.key);
    }
}
