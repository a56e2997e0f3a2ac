/*
 * Client-side binder proxy for the inspector-closed callback: onInspectorClosed sends transaction
 * code 1 through zzdc, carrying the parcel that zza() returns, to the binder given at
 * construction.
 */
package app.ads2;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbad;

public final class AdInspectorClosedProxy extends zzbad implements InspectorClosedCallback {
    public AdInspectorClosedProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final void onInspectorClosed() throws RemoteException {
        zzdc(1, zza());
    }
}
