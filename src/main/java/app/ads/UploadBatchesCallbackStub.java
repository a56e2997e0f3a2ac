/*
 * Receives upload batch results on the binder side. zza handles transaction code 2 by unparcelling
 * an UploadBatchesResult and passing it to onBatchesUploaded. onBatchesUploaded stores the result
 * in the shared AtomicReference and wakes the threads waiting on that same object. Any other code
 * returns false.
 */
package app.ads;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.zzbw;
import com.google.android.gms.internal.measurement.zzbx;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stub for UploadBatchesCallback.
 */
public final class UploadBatchesCallbackStub extends zzbx implements UploadBatchesCallback {
    public final AtomicReference result;
    public final MeasurementServiceClient service;

    public UploadBatchesCallbackStub(MeasurementServiceClient service, AtomicReference result) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.result = result;
        this.service = service;
    }

    @Override
    public final void onBatchesUploaded(UploadBatchesResult batchesResult) {
        // notifyAll needs the reference's monitor, or it throws IllegalMonitorStateException. A
        // waiting thread must wait on this same AtomicReference to be woken.
        synchronized (result) {
            this.service.zzj().verbose.logWithArg("[sgtm] Got upload batches from service. count", batchesResult.batches.size());
            result.set(batchesResult);
            // Wake up the thread waiting for the upload batches
            result.notifyAll();
        }
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 2) {
            UploadBatchesResult uploadBatchesResult = zzbw.zza(data, UploadBatchesResult.CREATOR);
            zzbw.zzb(data);
            onBatchesUploaded(uploadBatchesResult);
        } else {
            // Unrecognised codes return false, so the base class can treat them as unhandled.
            return false;
        }
        return true;
    }
}
