/*
 * Holds a signed response: a protocol version parsed from its string form, raw signature bytes, an
 * optional tag and a version code. The constructor turns the version string into a
 * ParcelStringEnum and reports a parse failure as IllegalArgumentException. Equality and hashing
 * use the signature contents, version and tag but ignore versionCode. writeToParcel writes all
 * four as numbered fields, with the version as its string value.
 */
package auth.fido;

import parcel.SwitchingParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import writer.NavHelper;

import o4.a_2;

public final class SignedResponse extends a_2 {

    public static final Parcelable.Creator<SignedResponse> CREATOR = new SwitchingParcelCreator(16);

    public final int versionCode;

    public final ParcelStringEnum version;
    public final byte[] signature;
    public final String tag;

    public SignedResponse(String str, String str2, int i, byte[] bArr) {
        this.versionCode = i;
        try {
            this.version = ParcelStringEnum.fromString(str);
            this.signature = bArr;
            this.tag = str2;
        } catch (ParcelEnumParseExceptionB e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignedResponse)) {
            return false;
        }
        SignedResponse signedResponse = (SignedResponse) obj;
        // Arrays.equals compares byte contents, so two distinct arrays holding the same bytes
        // count as equal.
        if (!Arrays.equals(this.signature, signedResponse.signature)) {
            return false;
        }
        if (this.version != signedResponse.version) {
            return false;
        }
        String str = this.tag;
        if (str == null) {
            if (signedResponse.tag != null) {
                return false;
            }
        } else if (!str.equals(signedResponse.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // versionCode is left out here, as in equals, so objects differing only in it share a
        // hash.
        int hashCode = this.version.hashCode() + (Arrays.hashCode(this.signature) + 31) * 31;
        String str = this.tag;
        return (hashCode * 31) + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int k5 = NavHelper.beginObjectHeader(20293, parcel);
        int i2 = this.versionCode;
        // Field 1 is the int versionCode, written with a header announcing 4 bytes.
        NavHelper.writeHeader(parcel, 1, 4);
        parcel.writeInt(i2);
        NavHelper.writeString(parcel, 2, this.version.value, false);
        NavHelper.writeByteArray(parcel, 3, this.signature, false);
        NavHelper.writeString(parcel, 4, this.tag, false);
        NavHelper.finishObjectHeader(k5, parcel);
    }
}
