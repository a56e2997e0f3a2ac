/*
 * Binder interface for app-wide mobile ads settings: initialization, app volume and mute state,
 * plugin name, app identifier, version and version override, registered test devices, the ad
 * inspector and its closed listener, and event-listener and adapter-creator hooks.
 * MobileAdsSettingManagerStub turns incoming transactions into calls to these methods. Only some
 * of them declare RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbnu;
import com.google.android.gms.internal.ads.zzbrf;

import java.util.List;

import wrapper.Wrapped;

public interface MobileAdsSettingManager extends IInterface {
    void disableMuting();

    List getRegisteredTestDevices() throws RemoteException;

    String getVersion();

    float getVolume() throws RemoteException;

    void initialize() throws RemoteException;

    boolean isMuted() throws RemoteException;

    void openAdInspector(String id, Wrapped wrapped) throws RemoteException;

    void setAdCreator(zzbrf creator);

    void setAdInspectorClosedListener(AdInspectorClosedListener listener);

    void setAppIdentifier(String appIdentifier);

    void setAppMutedState(boolean muted);

    void setAppVolume(float volume);

    void setAppVolumeListener(Wrapped wrapped, String name);

    void setEventListener(zzbnu listener);

    void setMuted(boolean muted);

    void setPluginName(String pluginName);

    /**
     * Receives the IntPairParcel that the stub reads in transaction 14.
     */
    void setSettingsParcel(IntPairParcel settings) throws RemoteException;

    void setVersionOverride(String version) throws RemoteException;
}
