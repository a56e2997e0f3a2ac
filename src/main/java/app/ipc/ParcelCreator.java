/*
 * Parcelable creator shared by IntentParcelable (kind 0) and MessengerParcelable (any other kind),
 * building a single instance or an array of the matching type.
 */
package app.ipc;

import app.parcelread.SafeParcelReader;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

public final class ParcelCreator implements android.os.Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // Checks the object header and returns the parcel position where this object's
                // data ends.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The low 16 bits of each field header are the field id; id 1 is the intent
                    // and every other id is skipped, so a parcel without field 1 yields a null
                    // intent.
                    if (((char) readInt) != 1) {
                        SafeParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        intent = (Intent) SafeParcelReader.createParcelable(parcel, readInt, Intent.CREATOR);
                    }
                }
                // Confirms that reading stopped exactly at the end recorded in the header.
                SafeParcelReader.ensureAtEnd(end, parcel);
                return new IntentParcelable(intent);
            default:
                // Other kinds read a bare strong binder, matching
                // MessengerParcelable.writeToParcel.
                IBinder readStrongBinder = parcel.readStrongBinder();
                return new MessengerParcelable(readStrongBinder);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new IntentParcelable[i];
            default:
                return new MessengerParcelable[i];
        }
    }
}
