/*
 * Binder proxy for the remote ad-metadata listener descriptor; only its constructor is declared
 * here.
 */
package app.ads2;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzbad;

public final class AdMetadataListenerProxy extends zzbad implements AdMetadataListener {
    public AdMetadataListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

}
