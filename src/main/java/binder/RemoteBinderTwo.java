/*
 * Exposes its public binder field as the IInterface binder, unchanged.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteBinderTwo implements IInterface {

    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

}
