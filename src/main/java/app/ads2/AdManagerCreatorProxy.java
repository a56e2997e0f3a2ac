/*
 * Client-side binder proxy for the remote ad-manager creator: createAdManager writes its arguments
 * into a request parcel, makes one call on the remote binder and returns the binder read back from
 * the reply.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbad;
import com.google.android.gms.internal.ads.zzbaf;
import com.google.android.gms.internal.ads.zzbrf;

public final class AdManagerCreatorProxy extends zzbad {
    public AdManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }

    public final IBinder createAdManager(x4.b_2 wrapper, AdRequestParcel adRequestParcel, String str, zzbrf remoteInterface, int i) throws RemoteException {
        Parcel parcel = zza();
        // Arguments are written in a fixed order that the remote side must read in the same order,
        // and a fixed integer goes before the caller's int.
        zzbaf.zzf(parcel, wrapper);
        zzbaf.zzd(parcel, adRequestParcel);
        parcel.writeString(str);
        zzbaf.zzf(parcel, remoteInterface);
        parcel.writeInt(241806000);
        parcel.writeInt(i);
        // Transaction code 2 returns the created manager's binder
        Parcel reply = zzdb(2, parcel);
        IBinder binder = reply.readStrongBinder();
        // The reply is recycled only after the binder has been read out of it.
        reply.recycle();
        return binder;
    }

}
