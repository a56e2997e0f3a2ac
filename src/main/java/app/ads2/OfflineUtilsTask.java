/*
 * Obtains an offline utilities object for a Context and zzbrb options by overriding three
 * ClientInfo hooks. callClientApi asks a ClientApi directly. callRemoteCreator loads a creator
 * class by name through ModuleLoader. Both pass the wrapped context, the options and the constant
 * 241806000. getFallback yields null.
 */
package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbrb;
import com.google.android.gms.internal.ads.zzbvb;
import com.google.android.gms.internal.ads.zzbvc;

import loader.ModuleLoader;
import wrapper.Wrapper;

public final class OfflineUtilsTask extends ClientInfo {
    public final Context context;
    public final zzbrb options;

    public OfflineUtilsTask(Context context, zzbrb options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public final Object callClientApi(ClientApi clientApi) throws RemoteException {
        return clientApi.createOfflineUtils(new Wrapper(this.context), this.options, 241806000);
    }

    @Override
    public final Object callRemoteCreator() {
        Wrapper wrapper = new Wrapper(this.context);
        zzbvc creator;
        try {
            // Any exception while locating or instantiating the creator class returns null instead
            // of propagating.
            creator = zzbvb.zzb(ModuleLoader.forContext(this.context).createInstance("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl"));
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
