/*
 * Returns whatever IBinder was stored in its public field from asBinder.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteBinderThree implements IInterface {

    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

}
