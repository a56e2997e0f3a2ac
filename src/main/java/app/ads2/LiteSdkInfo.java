/*
 * Binder interface that returns the lite SDK version as an IntIntStringParcel and an adapter
 * creator; either call may throw RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbrf;

public interface LiteSdkInfo extends IInterface {
    zzbrf getAdapterCreator() throws RemoteException;

    IntIntStringParcel getLiteSdkVersion() throws RemoteException;
}
