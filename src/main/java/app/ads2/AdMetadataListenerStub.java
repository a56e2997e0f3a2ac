/*
 * Receives ad-metadata-changed notifications over a binder and passes them to a locally supplied
 * MetadataChangeListener. The dispatch method zzdF accepts only transaction code 1; it calls
 * onAdMetadataChanged and then writes an exception-free reply.
 */
package app.ads2;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbae;

import callbacks.MetadataChangeListener;

public final class AdMetadataListenerStub extends zzbae implements AdMetadataChangedListener {
    public final MetadataChangeListener listener;

    public AdMetadataListenerStub(MetadataChangeListener listener) {
        super("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
        this.listener = listener;
    }

    @Override
    public final void onAdMetadataChanged() {
        // The field is read into a local once, so the null check and the call use the same
        // reference; a null listener turns the notification into a no-op.
        MetadataChangeListener current = this.listener;
        if (current != null) {
            current.onAdMetadataChanged();
        }
    }

    @Override // com.google.android.gms.internal.ads.zzbae
    public final boolean zzdF(int code, Parcel data, Parcel reply, int flags) {
        // Any other code returns false and writes nothing to the reply.
        if (code != 1) {
            return false;
        }
        onAdMetadataChanged();
        reply.writeNoException();
        return true;
    }
}
