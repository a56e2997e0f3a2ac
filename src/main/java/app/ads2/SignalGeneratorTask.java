/*
 * Obtains a signal generator for a Context and zzbrb options by overriding three ClientInfo hooks.
 * callClientApi asks a ClientApi directly. callRemoteCreator loads a creator class by name through
 * ModuleLoader. Both pass the wrapped context, the options and the constant 241806000. getFallback
 * yields null.
 */
package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbrb;
import com.google.android.gms.internal.ads.zzcbi;
import com.google.android.gms.internal.ads.zzcbj;

import loader.ModuleLoader;
import wrapper.Wrapper;

public final class SignalGeneratorTask extends ClientInfo {
    public final Context context;
    public final zzbrb options;

    public SignalGeneratorTask(Context context, zzbrb options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public final Object callClientApi(ClientApi clientApi) throws RemoteException {
        return clientApi.createSignalGenerator(new Wrapper(this.context), this.options, 241806000);
    }

    @Override
    public final Object callRemoteCreator() {
        Wrapper wrapper = new Wrapper(this.context);
        zzcbj creator;
        try {
            // Any exception while locating or instantiating the creator class returns null instead
            // of propagating.
            creator = zzcbi.zzb(ModuleLoader.forContext(this.context).createInstance("com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl"));
        } catch (Exception e) {
            return null;
        }
        try {
            return creator.zze(wrapper, this.options, 241806000);
        } catch (RemoteException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public final Object getFallback() {
        return null;
    }
}
