/*
 * Parcelable carrying one Intent in the safe-parcel layout: writeToParcel opens an object header,
 * writes the intent as field 1 and closes the header, and ParcelCreator kind 0 reads the same
 * layout back.
 */
package app.ipc;

import app.parcel.AbstractSafeParcelable;
import app.parcelwrite.ParcelWriter;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntentParcelable> CREATOR = new ParcelCreator(0);
    public final Intent intent;

    public IntentParcelable(Intent intent) {
        this.intent = intent;
    }

    @Override // app.parcel.AbstractSafeParcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.intent, i, false);
        ParcelWriter.finishObjectHeader(headerPosition, parcel);
    }
}
