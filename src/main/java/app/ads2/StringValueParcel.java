/*
 * Parcelable holding one string, written as field 15 inside a NavHelper object frame; CREATOR
 * comes from ParcelCreatorFactory(5).
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.BaseParcelable;
import parcelutil.NavHelper;

public final class StringValueParcel extends BaseParcelable {
    public static final Parcelable.Creator<StringValueParcel> CREATOR = new ParcelCreatorFactory(5);
    public final String value;

    public StringValueParcel(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here is needed by endObject to close the frame around the
        // single field.
        int start = NavHelper.beginObject(20293, parcel);
        NavHelper.writeString(parcel, 15, this.value, false);
        NavHelper.endObject(start, parcel);
    }
}
