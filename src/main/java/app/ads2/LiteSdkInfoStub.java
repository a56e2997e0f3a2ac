/*
 * Server-side base for the lite SDK info interface. Subclasses supply getLiteSdkVersion and
 * getAdapterCreator. zzdF maps transaction code 1 to the version and code 2 to the creator,
 * writing an exception-free header before each result. asInterface turns a binder into a
 * LiteSdkInfo and prefers an implementation in the same process over a proxy.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbae;
import com.google.android.gms.internal.ads.zzbaf;
import com.google.android.gms.internal.ads.zzbrf;

public abstract class LiteSdkInfoStub extends zzbae implements LiteSdkInfo {
    public LiteSdkInfoStub(String descriptor) {
        super(descriptor);
    }

    /**
     * A null binder yields null. An object registered locally under the descriptor is returned as
     * is, so no marshalling takes place. Any other binder is wrapped in a LiteSdkInfoProxy.
     */
    public static LiteSdkInfo asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        if (local instanceof LiteSdkInfo) {
            return (LiteSdkInfo) local;
        }
        return new LiteSdkInfoProxy(binder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    @Override // com.google.android.gms.internal.ads.zzbae
    public final boolean zzdF(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            IntIntStringParcel stringParcel = getLiteSdkVersion();
            reply.writeNoException();
            zzbaf.zze(reply, stringParcel);
        } else if (code != 2) {
            return false;
        } else {
            zzbrf creator = getAdapterCreator();
            reply.writeNoException();
            zzbaf.zzf(reply, creator);
        }
        return true;
    }
}
