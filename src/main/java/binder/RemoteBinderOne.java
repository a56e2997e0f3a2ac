/*
 * Exposes a publicly assigned IBinder through asBinder, returning null until set.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteBinderOne implements IInterface {

    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

}
