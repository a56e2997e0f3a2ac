/*
 * Represents a parcelable channel-ID value tagged with a ParcelEnumA type, carrying a string value
 * or a name depending on that type. Instances are built from a string, which gives the STRING
 * type, or from an integer type code that fromValue maps to the enum or rejects. Equality and
 * hashing compare only the field that matters for the type's ordinal. writeToParcel serializes the
 * type code and both strings as numbered fields.
 */
package auth.fido;

import parcel.SwitchingParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import text.StringFormatter;

import writer.NavHelper;

import o4.a_2;

public final class ChannelIdValue extends a_2 {

    public static final Parcelable.Creator<ChannelIdValue> CREATOR;

    public final ParcelEnumA type;

    public final String stringValue;

    public final String name;

    public ChannelIdValue(String str) {
        this.stringValue = str;
        this.type = ParcelEnumA.STRING;
        this.name = null;
    }

    /**
     * An unknown type code makes the constructor fail with IllegalArgumentException wrapping the
     * checked ChannelIdException, so callers need not declare it.
     */
    public ChannelIdValue(int i, String str, String str2) {
        try {
            this.type = fromValue(i);
            this.stringValue = str;
            this.name = str2;
        } catch (ChannelIdException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static {
        CREATOR = new SwitchingParcelCreator(13);
        new ChannelIdValue("unavailable");
        new ChannelIdValue("unused");
    }

    /**
     * Scans every enum constant and compares its numeric value, not its ordinal; a code matching
     * none throws, with the code placed between the two message pieces.
     */
    public static ParcelEnumA fromValue(int i) throws ChannelIdException {
        ParcelEnumA[] values = ParcelEnumA.values();
        for (ParcelEnumA p : values) {
            if (i == p.value) {
                return p;
            }
        }
        throw new ChannelIdException(StringFormatter.format(i, "ChannelIdValueType ", " not supported"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelIdValue)) {
            return false;
        }
        ChannelIdValue channelIdValue = (ChannelIdValue) obj;
        if (!this.type.equals(channelIdValue.type)) {
            return false;
        }
        // Ordinal 0 carries no data, so any two values of that type are equal; ordinal 1 compares
        // stringValue and ordinal 2 compares name.
        int ordinal = this.type.ordinal();
        if (ordinal == 0) {
            return true;
        }
        if (ordinal == 1) {
            return this.stringValue.equals(channelIdValue.stringValue);
        }
        if (ordinal != 2) {
            return false;
        }
        return this.name.equals(channelIdValue.name);
    }

    @Override
    public final int hashCode() {
        // Mixes in only the field that equals compares for this ordinal, so equal values always
        // get equal hashes.
        int hashCode = this.type.hashCode() + 31;
        int ordinal = this.type.ordinal();
        if (ordinal == 1) {
            return (hashCode * 31) + this.stringValue.hashCode();
        }
        if (ordinal != 2) {
            return hashCode;
        }
        return (hashCode * 31) + this.name.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int k5 = NavHelper.beginObjectHeader(20293, parcel);
        // The type is written as its numeric code as field 2, with a header announcing 4 bytes,
        // followed by the int itself.
        int i2 = this.type.value;
        NavHelper.writeHeader(parcel, 2, 4);
        parcel.writeInt(i2);
        NavHelper.writeString(parcel, 3, this.stringValue, false);
        NavHelper.writeString(parcel, 4, this.name, false);
        NavHelper.finishObjectHeader(k5, parcel);
    }
}
