/*
 * Holds one measurement event (name, EventParams, origin and timestamp) in final fields and can
 * write itself to a Parcel. The copy constructor keeps the source's name, params object and origin
 * but takes a new timestamp. writeToParcel emits fields 2 to 5 in order, nesting the params as a
 * parcelable.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import app.parcel.TypedParcelCreator;
import helpers.NavHelper;
import safeparcel.AbstractSafeParcelable;

public final class MeasurementEvent extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MeasurementEvent> CREATOR = new TypedParcelCreator(12);
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public MeasurementEvent(MeasurementEvent source, long timestamp) {
        // A null source throws here, before any field is read.
        Preconditions.checkNotNull(source);
        this.name = source.name;
        // The params object is shared, not copied, so both events refer to the same EventParams.
        this.params = source.params;
        this.origin = source.origin;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        // String.valueOf turns a null params into "null" instead of throwing.
        String paramsMap = String.valueOf(this.params);
        return "origin=" + this.origin + ",name=" + this.name + ",params=" + paramsMap;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = NavHelper.beginObject(20293, parcel);
        NavHelper.writeString(parcel, 2, this.name, false);
        NavHelper.writeParcelable(parcel, 3, this.params, flags, false);
        NavHelper.writeString(parcel, 4, this.origin, false);
        // The 8 written with field 5's header equals the byte size of the long written on the next
        // line, so the two lines must stay together.
        NavHelper.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        NavHelper.finishObject(headerStart, parcel);
    }

    public MeasurementEvent(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
