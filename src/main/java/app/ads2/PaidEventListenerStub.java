/*
 * Binder-side paid event listener that accepts notifications and takes no action on them. zzdF
 * handles code 1 by reading a LongStringParcel and dropping it, and code 2 by replying 1, which
 * matches supportsPaidEvents returning true. asInterface resolves a binder to a listener in the
 * same process or to a PaidEventListenerProxy, and returns null for a null binder.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbae;
import com.google.android.gms.internal.ads.zzbaf;

public final class PaidEventListenerStub extends zzbae implements PaidEventListener {
    public PaidEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    public static PaidEventListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        if (local instanceof PaidEventListener) {
            return (PaidEventListener) local;
        }
        return new PaidEventListenerProxy(binder);
    }

    @Override
    public final boolean supportsPaidEvents() {
        return true;
    }

    @Override
    public final void onPaidEvent(LongStringParcel longStringParcel) {
    }

    @Override // com.google.android.gms.internal.ads.zzbae
    public final boolean zzdF(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // The parcel is read and the result dropped; onPaidEvent is not invoked on this path.
            zzbaf.zza(data, LongStringParcel.CREATOR);
            zzbaf.zzc(data);
            reply.writeNoException();
        } else if (code != 2) {
            return false;
        } else {
            reply.writeNoException();
            int ignored = zzbaf.zza;
            // Writes the constant 1 directly instead of calling supportsPaidEvents; both report
            // true.
            reply.writeInt(1);
        }
        return true;
    }
}
