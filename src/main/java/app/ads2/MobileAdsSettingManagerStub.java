/*
 * Server-side base that unpacks incoming transactions for MobileAdsSettingManager and calls the
 * matching abstract method. zzdF switches on codes 1 to 18. Setter cases read their arguments from
 * the data parcel, call zzbaf.zzc(data) after the last read, invoke the method and then write an
 * exception-free reply. Getter cases invoke the method, write the exception-free header and then
 * the result. Codes outside 1 to 18 return false.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbae;
import com.google.android.gms.internal.ads.zzbaf;
import com.google.android.gms.internal.ads.zzbnt;
import com.google.android.gms.internal.ads.zzbnu;
import com.google.android.gms.internal.ads.zzbre;
import com.google.android.gms.internal.ads.zzbrf;

import java.util.List;

import wrapper.Wrapped;
import wrapper.Wrapper;

public abstract class MobileAdsSettingManagerStub extends zzbae implements MobileAdsSettingManager {
    public MobileAdsSettingManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override // com.google.android.gms.internal.ads.zzbae
    public final boolean zzdF(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                initialize();
                reply.writeNoException();
                return true;
            case 2:
                // Arguments must be read in the order the sender wrote them, since a parcel is
                // read sequentially; in every setter case, zzbaf.zzc comes only after the last
                // read.
                float appVolume = data.readFloat();
                zzbaf.zzc(data);
                setAppVolume(appVolume);
                reply.writeNoException();
                return true;
            case 3:
                String pluginName = data.readString();
                zzbaf.zzc(data);
                setPluginName(pluginName);
                reply.writeNoException();
                return true;
            case 4:
                boolean mutedState = zzbaf.zzg(data);
                zzbaf.zzc(data);
                setAppMutedState(mutedState);
                reply.writeNoException();
                return true;
            case 5:
                // Here the binder comes first and the name second; case 6 reads the same two kinds
                // in the opposite order, string first and binder second.
                Wrapped listenerWrapper = Wrapper.asInterface(data.readStrongBinder());
                String listenerName = data.readString();
                zzbaf.zzc(data);
                setAppVolumeListener(listenerWrapper, listenerName);
                reply.writeNoException();
                return true;
            case 6:
                String inspectorId = data.readString();
                Wrapped inspectorWrapper = Wrapper.asInterface(data.readStrongBinder());
                zzbaf.zzc(data);
                openAdInspector(inspectorId, inspectorWrapper);
                reply.writeNoException();
                return true;
            case 7:
                // The exception header is written before the value, so the caller can check the
                // status before reading the result.
                float volume = getVolume();
                reply.writeNoException();
                reply.writeFloat(volume);
                return true;
            case 8:
                boolean isMuted = isMuted();
                reply.writeNoException();
                int ignored = zzbaf.zza;
                // The boolean goes back as an int: 1 when muted, 0 otherwise.
                reply.writeInt(isMuted ? 1 : 0);
                return true;
            case 9:
                String version = getVersion();
                reply.writeNoException();
                reply.writeString(version);
                return true;
            case 10:
                String appIdentifier = data.readString();
                zzbaf.zzc(data);
                setAppIdentifier(appIdentifier);
                reply.writeNoException();
                return true;
            case 11:
                // The raw binder is turned into a zzbrf by zzbre.zzf before the setter sees it;
                // case 12 does the same for the event listener with zzbnt.zzc.
                zzbrf adCreator = zzbre.zzf(data.readStrongBinder());
                zzbaf.zzc(data);
                setAdCreator(adCreator);
                reply.writeNoException();
                return true;
            case 12:
                zzbnu eventListener = zzbnt.zzc(data.readStrongBinder());
                zzbaf.zzc(data);
                setEventListener(eventListener);
                reply.writeNoException();
                return true;
            case 13:
                List registeredTestDevices = getRegisteredTestDevices();
                reply.writeNoException();
                // writeTypedList writes the list size followed by each element, or -1 for a null
                // list; the elements must be Parcelable.
                reply.writeTypedList(registeredTestDevices);
                return true;
            case 14:
                // zzbaf.zza reads the object using IntPairParcel.CREATOR, and the result is cast
                // back to IntPairParcel.
                IntPairParcel stringParcel = (IntPairParcel) zzbaf.zza(data, IntPairParcel.CREATOR);
                zzbaf.zzc(data);
                setSettingsParcel(stringParcel);
                reply.writeNoException();
                return true;
            case 15:
                disableMuting();
                reply.writeNoException();
                return true;
            case 16:
                IBinder binder = data.readStrongBinder();
                // Resolved like LiteSdkInfoStub.asInterface, but inline: null stays null, a
                // listener registered in the same process under the descriptor is used as is, and
                // any other binder is wrapped in AdInspectorClosedListenerProxy.
                AdInspectorClosedListener closedListener;
                if (binder == null) {
                    closedListener = null;
                } else {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    closedListener = local instanceof AdInspectorClosedListener ? (AdInspectorClosedListener) local
                            : new AdInspectorClosedListenerProxy(binder,
                            "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                }
                zzbaf.zzc(data);
                setAdInspectorClosedListener(closedListener);
                reply.writeNoException();
                return true;
            case 17:
                // Decodes a boolean the same way case 4 does, but passes it to setMuted rather
                // than setAppMutedState.
                boolean muted = zzbaf.zzg(data);
                zzbaf.zzc(data);
                setMuted(muted);
                reply.writeNoException();
                return true;
            case 18:
                String versionOverride = data.readString();
                zzbaf.zzc(data);
                setVersionOverride(versionOverride);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
