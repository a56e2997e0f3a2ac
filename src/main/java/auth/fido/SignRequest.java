/*
 * Models a sign request bound to one registered key record, with an optional challenge and app ID.
 * Equality and hashing treat the two strings as nullable and rely on the key record's own equals
 * and hashCode. toString renders a JSON object that puts the key's handle, version and transports
 * alongside the request strings. writeToParcel emits the key record as a nested parcelable field,
 * followed by the two strings.
 */
package auth.fido;

import parcel.SwitchingParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.android.gms.common.internal.I_2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import writer.NavHelper;

import o4.a_2;

public final class SignRequest extends a_2 {

    public static final Parcelable.Creator<SignRequest> CREATOR = new SwitchingParcelCreator(18);

    public final String challenge;

    public final String appId;
    public final TransportListHolder registeredKey;

    public SignRequest(TransportListHolder transportListHolder, String str, String str2) {
        I_2.h(transportListHolder);
        this.registeredKey = transportListHolder;
        this.challenge = str;
        this.appId = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignRequest)) {
            return false;
        }
        SignRequest signRequest = (SignRequest) obj;
        String str = this.challenge;
        if (str == null) {
            if (signRequest.challenge != null) {
                return false;
            }
        } else if (!str.equals(signRequest.challenge)) {
            return false;
        }
        if (!this.registeredKey.equals(signRequest.registeredKey)) {
            return false;
        }
        String str2 = this.appId;
        if (str2 == null) {
            if (signRequest.appId != null) {
                return false;
            }
        } else if (!str2.equals(signRequest.appId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        String str = this.challenge;
        int i2 = 0;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        // This is the usual 31-multiplier combination; with both strings null, i is 0 and the
        // result is (keyHash + 961) * 31 + 0.
        int hashCode = (this.registeredKey.hashCode() + ((i + 31) * 31)) * 31;
        String str2 = this.appId;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    public final String toString() {
        TransportListHolder transportListHolder = this.registeredKey;
        try {
            JSONObject jSONObject = new JSONObject();
            // Flags 11 combine NO_PADDING, NO_WRAP and URL_SAFE (1 + 2 + 8), giving unpadded,
            // single-line, URL-safe Base64.
            jSONObject.put("keyHandle", Base64.encodeToString(transportListHolder.keyHandle, 11));
            ParcelStringEnum p = transportListHolder.version;
            // An UNKNOWN version is left out of the JSON rather than written.
            if (p != ParcelStringEnum.UNKNOWN) {
                jSONObject.put("version", p.value);
            }
            ArrayList transports = transportListHolder.transports;
            if (transports != null) {
                // Transports are stored as the list's toString text, not as a JSON array.
                jSONObject.put("transports", transports.toString());
            }
            String str = this.challenge;
            if (str != null) {
                jSONObject.put("challenge", str);
            }
            String str2 = this.appId;
            if (str2 != null) {
                jSONObject.put("appId", str2);
            }
            return jSONObject.toString();
        } catch (JSONException e) {
            // A JSONException becomes an unchecked RuntimeException because toString cannot
            // declare checked exceptions.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int k5 = NavHelper.beginObjectHeader(20293, parcel);
        // The flags argument i is passed through to the nested key record's own parcel writing.
        NavHelper.writeParcelable(parcel, 2, this.registeredKey, i, false);
        NavHelper.writeString(parcel, 3, this.challenge, false);
        NavHelper.writeString(parcel, 4, this.appId, false);
        NavHelper.finishObjectHeader(k5, parcel);
    }
}
