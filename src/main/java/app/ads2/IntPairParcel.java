/*
 * Parcelable holding two ints, written in order as fields 1 and 2 inside a NavHelper object frame;
 * CREATOR comes from ParcelCreatorFactory(4).
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.BaseParcelable;
import parcelutil.NavHelper;

public final class IntPairParcel extends BaseParcelable {
    public static final Parcelable.Creator<IntPairParcel> CREATOR = new ParcelCreatorFactory(4);
    public final int first;
    public final int second;

    public IntPairParcel(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here must reach endObject below so the frame closes around
        // both fields.
        int start = NavHelper.beginObject(20293, parcel);
        NavHelper.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.first);
        NavHelper.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.second);
        NavHelper.endObject(start, parcel);
    }
}
