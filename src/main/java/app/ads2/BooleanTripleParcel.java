/*
 * Carries three boolean settings as a Parcelable, built either from three values or by copying
 * them from an AdFlags instance. writeToParcel writes each flag as one int, 1 for true and 0 for
 * false, under field ids 2, 3 and 4. The writes sit inside an object frame that NavHelper opens
 * and closes. CREATOR comes from ParcelCreatorFactory(6).
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import options.AdFlags;
import parcelable.BaseParcelable;
import parcelutil.NavHelper;

public final class BooleanTripleParcel extends BaseParcelable {
    public static final Parcelable.Creator<BooleanTripleParcel> CREATOR = new ParcelCreatorFactory(6);
    public final boolean enableAds;
    public final boolean enableTesting;
    public final boolean enableDebug;

    public BooleanTripleParcel(boolean enableAds, boolean enableTesting, boolean enableDebug) {
        this.enableAds = enableAds;
        this.enableTesting = enableTesting;
        this.enableDebug = enableDebug;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns the start position that endObject needs to close the frame, so these
        // two calls must bracket every field write.
        int start = NavHelper.beginObject(20293, parcel);
        // Each header names a field id and is followed by exactly one int; id 1 is never written
        // by this class.
        NavHelper.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.enableAds ? 1 : 0);
        NavHelper.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.enableTesting ? 1 : 0);
        NavHelper.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.enableDebug ? 1 : 0);
        NavHelper.endObject(start, parcel);
    }

    /**
     * Copies the three flags from AdFlags in the same order as the primary constructor takes them.
     */
    public BooleanTripleParcel(AdFlags settings) {
        this(settings.enableAds, settings.enableTesting, settings.enableDebug);
    }
}
