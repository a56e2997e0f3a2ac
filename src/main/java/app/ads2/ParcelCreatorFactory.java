package app.ads2;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.firebase_auth_api.zzaia;
import com.google.android.gms.internal.firebase_auth_api.zzaic;

import java.util.ArrayList;

import callbacks.CallbackParcel;
import parcels.StringTripleParcel;
import auth.ElevenFieldModel;
import auth.EmptyModel;
import auth.FiveFieldModel;
import auth.FourStringBooleanModel;
import auth.LongStringsModel;
import auth.OptionalStringModel;
import auth.SevenStringModel;
import auth.SingleStringParcel;
import auth.StringBooleanPairModel;
import auth.StringHolderModel;
import auth.StringLongTokenModel;
import auth.StringPairModel;
import auth.StringPairTokenModel;
import auth.StringTripleModel;
import bundles.BundleHolder;
import intents.IntentInfoParcel;
import tokens.TokenParcel;
import safeparcel.SafeParcelReader;

public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    // kind selects which parcelable type this creator reads and allocates.
    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0: return new StringPairParcel[size];
            case 1: return new IntParcel[size];
            case 2: return new IntIntStringParcel[size];
            case 3: return new ConnectionParcel[size];
            case 4: return new IntPairParcel[size];
            case 5: return new StringValueParcel[size];
            case 6: return new BooleanTripleParcel[size];
            case 7: return new LongBundleParcel[size];
            case 8: return new AdRequestParcel[size];
            case 9: return new LongStringParcel[size];
            case 10: return new EventParcel[size];
            case 11: return new SingleIntParcel[size];
            case 12: return new StringTripleParcel[size];
            case 13: return new SingleStringParcel[size];
            case 14: return new StringPairModel[size];
            case 15: return new StringTripleModel[size];
            case 16: return new FourStringBooleanModel[size];
            case 17: return new LongStringsModel[size];
            case 18: return new OptionalStringModel[size];
            case 19: return new StringLongTokenModel[size];
            case 20: return new StringPairTokenModel[size];
            case 21: return new StringBooleanPairModel[size];
            case 22: return new ElevenFieldModel[size];
            case 23: return new EmptyModel[size];
            case 24: return new SevenStringModel[size];
            case 25: return new FiveFieldModel[size];
            case 26: return new StringHolderModel[size];
            case 27: return new BundleHolder[size];
            case 28: return new IntentInfoParcel[size];
            default: return new AdOverlayInfoParcel[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
            // end position of this object's data in the parcel
            int end = SafeParcelReader.readHeader(parcel);
            String str = null;
            String str2 = null;
            while (parcel.dataPosition() < end) {
                int nextInt = parcel.readInt();
                switch ((char) nextInt) {
                    case 1:
                        str = SafeParcelReader.readString(nextInt, parcel);
                        break;
                    case 2:
                        str2 = SafeParcelReader.readString(nextInt, parcel);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(nextInt, parcel);
                        break;
                }
            }
            SafeParcelReader.finishParcel(end, parcel);
            return new StringPairParcel(str, str2);
        }
            case 1: {
                int end = SafeParcelReader.readHeader(parcel);
                int i = 0;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    if (((char) nextInt) != 2) {
                        SafeParcelReader.skipUnknownField(nextInt, parcel);
                    } else {
                        i = SafeParcelReader.readInt(nextInt, parcel);
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new IntParcel(i);
            }
            case 2: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                int i = 0;
                int i2 = 0;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case '\u0001':
                            i = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        case '\u0002':
                            i2 = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        case 3:
                            str = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new IntIntStringParcel(i, i2, str);
            }
            case 3: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                String str2 = null;
                ConnectionParcel connectionParcel = null;
                IBinder iBinder = null;
                int i = 0;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case '\u0001':
                            i = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        case '\u0002':
                            str = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 3:
                            str2 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 4:
                            connectionParcel = (ConnectionParcel) SafeParcelReader.readParcelable(parcel, nextInt, ConnectionParcel.CREATOR);
                            break;
                        case '\u0005':
                            iBinder = SafeParcelReader.readIBinder(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new ConnectionParcel(i, str, str2, connectionParcel, iBinder);
            }
            case 4: {
                int end = SafeParcelReader.readHeader(parcel);
                int i = 0;
                int i2 = 0;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case '\u0001':
                            i = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        case '\u0002':
                            i2 = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new IntPairParcel(i, i2);
            }
            case 5: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    if (((char) nextInt) != 15) {
                        SafeParcelReader.skipUnknownField(nextInt, parcel);
                    } else {
                        str = SafeParcelReader.readString(nextInt, parcel);
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new StringValueParcel(str);
            }
            case 6: {
                int end = SafeParcelReader.readHeader(parcel);
                boolean z = false;
                boolean z2 = false;
                boolean z3 = false;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case '\u0002':
                            z = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        case 3:
                            z2 = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        case 4:
                            z3 = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new BooleanTripleParcel(z, z2, z3);
            }
            case 7: {
                int end = SafeParcelReader.readHeader(parcel);
                int i = 0;
                long j = 0;
                Bundle bundle = null;
                int i2 = 0;
                ArrayList<String> arrayList = null;
                boolean z = false;
                int i3 = 0;
                boolean z2 = false;
                String str = null;
                StringValueParcel stringValueParcel = null;
                Location location = null;
                String str2 = null;
                Bundle bundle2 = null;
                Bundle bundle3 = null;
                ArrayList<String> arrayList2 = null;
                String str3 = null;
                String str4 = null;
                boolean z3 = false;
                StringPairParcel stringPairParcel = null;
                int i4 = 0;
                String str5 = null;
                ArrayList<String> arrayList3 = null;
                int i5 = 0;
                String str6 = null;
                int i6 = 0;
                long j2 = 0;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case '\u0001':
                            i = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        case '\u0002':
                            j = SafeParcelReader.readLong(nextInt, parcel);
                            break;
                        case 3:
                            bundle = SafeParcelReader.readBundle(nextInt, parcel);
                            break;
                        case 4:
                            i2 = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        case '\u0005':
                            arrayList = SafeParcelReader.readStringList(nextInt, parcel);
                            break;
                        case 6:
                            z = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        case 7:
                            i3 = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        case '\b':
                            z2 = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        case '\t':
                            str = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\n':
                            stringValueParcel = (StringValueParcel) SafeParcelReader.readParcelable(parcel, nextInt, StringValueParcel.CREATOR);
                            break;
                        case 11:
                            location = (Location) SafeParcelReader.readParcelable(parcel, nextInt, Location.CREATOR);
                            break;
                        case '\f':
                            str2 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\r':
                            bundle2 = SafeParcelReader.readBundle(nextInt, parcel);
                            break;
                        case 14:
                            bundle3 = SafeParcelReader.readBundle(nextInt, parcel);
                            break;
                        case 15:
                            arrayList2 = SafeParcelReader.readStringList(nextInt, parcel);
                            break;
                        case 16:
                            str3 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 17:
                            str4 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 18:
                            z3 = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        case 19:
                            stringPairParcel = (StringPairParcel) SafeParcelReader.readParcelable(parcel, nextInt, StringPairParcel.CREATOR);
                            break;
                        case 20:
                            i4 = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        case 21:
                            str5 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 22:
                            arrayList3 = SafeParcelReader.readStringList(nextInt, parcel);
                            break;
                        case 23:
                            i5 = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        case 24:
                            str6 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 25:
                            i6 = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        case 26:
                            j2 = SafeParcelReader.readLong(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new LongBundleParcel(i, j, bundle, i2, arrayList, z, i3, z2, str, stringValueParcel, location, str2, bundle2, bundle3, arrayList2, str3, str4, z3, stringPairParcel, i4, str5, arrayList3, i5, str6, i6, j2);
            }
            case 8: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                int i = 0;
                int i2 = 0;
                boolean z = false;
                int i3 = 0;
                int i4 = 0;
                AdRequestParcel[] adRequestParcelArr = null;
                boolean z2 = false;
                boolean z3 = false;
                boolean z4 = false;
                boolean z5 = false;
                boolean z6 = false;
                boolean z7 = false;
                boolean z8 = false;
                boolean z9 = false;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case 2:
                            str = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 3:
                            i = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        case 4:
                            i2 = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        case '\u0005':
                            z = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        case 6:
                            i3 = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        case 7:
                            i4 = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        case '\b':
                            adRequestParcelArr = (AdRequestParcel[]) SafeParcelReader.readTypedArray(parcel, nextInt, AdRequestParcel.CREATOR);
                            break;
                        case '\t':
                            z2 = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        case '\n':
                            z3 = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        case 11:
                            z4 = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        case '\f':
                            z5 = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        case '\r':
                            z6 = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        case 14:
                            z7 = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        case 15:
                            z8 = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        case 16:
                            z9 = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new AdRequestParcel(str, i, i2, z, i3, i4, adRequestParcelArr, z2, z3, z4, z5, z6, z7, z8, z9);
            }
            case 9: {
                int end = SafeParcelReader.readHeader(parcel);
                int i = 0;
                long j = 0;
                int i2 = 0;
                String str = null;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case '\u0001':
                            i2 = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        case '\u0002':
                            i = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        case 3:
                            str = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 4:
                            j = SafeParcelReader.readLong(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new LongStringParcel(i2, i, j, str);
            }
            case 10: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                long j = 0;
                ConnectionParcel connectionParcel = null;
                Bundle bundle = null;
                String str2 = null;
                String str3 = null;
                String str4 = null;
                String str5 = null;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case '\u0001':
                            str = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\u0002':
                            j = SafeParcelReader.readLong(nextInt, parcel);
                            break;
                        case 3:
                            connectionParcel = (ConnectionParcel) SafeParcelReader.readParcelable(parcel, nextInt, ConnectionParcel.CREATOR);
                            break;
                        case 4:
                            bundle = SafeParcelReader.readBundle(nextInt, parcel);
                            break;
                        case '\u0005':
                            str2 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 6:
                            str3 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 7:
                            str4 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\b':
                            str5 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new EventParcel(str, j, connectionParcel, bundle, str2, str3, str4, str5);
            }
            case 11: {
                int end = SafeParcelReader.readHeader(parcel);
                int i = 0;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    if (((char) nextInt) != 2) {
                        SafeParcelReader.skipUnknownField(nextInt, parcel);
                    } else {
                        i = SafeParcelReader.readInt(nextInt, parcel);
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new SingleIntParcel(i);
            }
            case 12: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                String str2 = null;
                String str3 = null;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case '\u0001':
                            str = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\u0002':
                            str2 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 3:
                            str3 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new StringTripleParcel(str, str2, str3);
            }
            case 13: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    if (((char) nextInt) != 1) {
                        SafeParcelReader.skipUnknownField(nextInt, parcel);
                    } else {
                        str = SafeParcelReader.readString(nextInt, parcel);
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new SingleStringParcel(str);
            }
            case 14: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                String str2 = null;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case '\u0001':
                            str = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\u0002':
                            str2 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new StringPairModel(str, str2);
            }
            case 15: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                String str2 = null;
                String str3 = null;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case '\u0001':
                            str = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\u0002':
                            str2 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 3:
                            str3 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new StringTripleModel(str, str2, str3);
            }
            case 16: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                String str2 = null;
                String str3 = null;
                String str4 = null;
                boolean z = false;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case '\u0001':
                            str = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\u0002':
                            str2 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 4:
                            str3 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\u0005':
                            z = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        case 6:
                            str4 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new FourStringBooleanModel(str, str2, str3, str4, z);
            }
            case 17: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                String str2 = null;
                String str3 = null;
                long j = 0;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case '\u0001':
                            str = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\u0002':
                            str2 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 3:
                            j = SafeParcelReader.readLong(nextInt, parcel);
                            break;
                        case 4:
                            str3 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new LongStringsModel(j, str, str2, str3);
            }
            case 18: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    if (((char) nextInt) != 1) {
                        SafeParcelReader.skipUnknownField(nextInt, parcel);
                    } else {
                        str = SafeParcelReader.readString(nextInt, parcel);
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new OptionalStringModel(str);
            }
            case 19: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                String str2 = null;
                long j = 0;
                zzaia tokenInfoParcel = null;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case '\u0001':
                            str = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\u0002':
                            str2 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 3:
                            j = SafeParcelReader.readLong(nextInt, parcel);
                            break;
                        case 4:
                            tokenInfoParcel = (zzaia) SafeParcelReader.readParcelable(parcel, nextInt, zzaia.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new StringLongTokenModel(str, str2, j, tokenInfoParcel);
            }
            case 20: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                String str2 = null;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case '\u0001':
                            str = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\u0002':
                            str2 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new StringPairTokenModel(str, str2);
            }
            case 21: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                boolean z = false;
                boolean z2 = false;
                String str2 = null;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case '\u0002':
                            str = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 3:
                            str2 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 4:
                            z = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        case '\u0005':
                            z2 = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new StringBooleanPairModel(str, str2, z, z2);
            }
            case 22: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                String str2 = null;
                String str3 = null;
                String str4 = null;
                String str5 = null;
                String str6 = null;
                String str7 = null;
                String str8 = null;
                boolean z = false;
                boolean z2 = false;
                int i = 0;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case '\u0001':
                            str = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\u0002':
                            str2 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 3:
                            str3 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 4:
                            str4 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\u0005':
                            z = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        case 6:
                            str5 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 7:
                            z2 = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        case '\b':
                            str6 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\t':
                            i = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        case '\n':
                            str7 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 11:
                            str8 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new ElevenFieldModel(str, str2, str3, str4, z, str5, z2, str6, i, str7, str8);
            }
            case 23: {
                int end = SafeParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    SafeParcelReader.skipUnknownField(parcel.readInt(), parcel);
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new EmptyModel();
            }
            case 24: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                String str2 = null;
                String str3 = null;
                zzaic authInfoParcel = null;
                String str4 = null;
                String str5 = null;
                String str6 = null;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case '\u0001':
                            str = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\u0002':
                            str2 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 3:
                            str3 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 4:
                            authInfoParcel = (zzaic) SafeParcelReader.readParcelable(parcel, nextInt, zzaic.CREATOR);
                            break;
                        case '\u0005':
                            str4 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 6:
                            str5 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 7:
                            str6 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new SevenStringModel(str, str2, str3, authInfoParcel, str4, str5, str6);
            }
            case 25: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                String str2 = null;
                String str3 = null;
                String str4 = null;
                boolean z = false;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case '\u0001':
                            str = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\u0002':
                            str2 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 3:
                            str3 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 4:
                            str4 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\u0005':
                            z = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new FiveFieldModel(str, str2, str3, str4, z);
            }
            case 26: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    if (((char) nextInt) != 1) {
                        SafeParcelReader.skipUnknownField(nextInt, parcel);
                    } else {
                        str = SafeParcelReader.readString(nextInt, parcel);
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new StringHolderModel(str);
            }
            case 27: {
                int end = SafeParcelReader.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    if (((char) nextInt) != 2) {
                        SafeParcelReader.skipUnknownField(nextInt, parcel);
                    } else {
                        bundle = SafeParcelReader.readBundle(nextInt, parcel);
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new BundleHolder(bundle);
            }
            case 28: {
                int end = SafeParcelReader.readHeader(parcel);
                String str = null;
                String str2 = null;
                String str3 = null;
                String str4 = null;
                String str5 = null;
                String str6 = null;
                String str7 = null;
                Intent intent = null;
                IBinder iBinder = null;
                boolean z = false;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case '\u0002':
                            str = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 3:
                            str2 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 4:
                            str3 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\u0005':
                            str4 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 6:
                            str5 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 7:
                            str6 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\b':
                            str7 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\t':
                            intent = (Intent) SafeParcelReader.readParcelable(parcel, nextInt, Intent.CREATOR);
                            break;
                        case '\n':
                            iBinder = SafeParcelReader.readIBinder(nextInt, parcel);
                            break;
                        case 11:
                            z = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new IntentInfoParcel(str, str2, str3, str4, str5, str6, str7, intent, iBinder, z);
            }
            default: {
                int end = SafeParcelReader.readHeader(parcel);
                IntentInfoParcel intentInfoParcel = null;
                TokenParcel tokenParcel = null;
                IBinder iBinder = null;
                IBinder iBinder2 = null;
                IBinder iBinder3 = null;
                IBinder iBinder4 = null;
                IBinder iBinder5 = null;
                IBinder iBinder6 = null;
                String str = null;
                String str2 = null;
                String str3 = null;
                String str4 = null;
                String str5 = null;
                IBinder iBinder7 = null;
                String str6 = null;
                String str7 = null;
                CallbackParcel callbackParcel = null;
                IBinder iBinder8 = null;
                IBinder iBinder9 = null;
                int i = 0;
                int i2 = 0;
                boolean z = false;
                boolean z2 = false;
                while (parcel.dataPosition() < end) {
                    int nextInt = parcel.readInt();
                    switch ((char) nextInt) {
                        case 2:
                            intentInfoParcel = (IntentInfoParcel) SafeParcelReader.readParcelable(parcel, nextInt, IntentInfoParcel.CREATOR);
                            break;
                        case 3:
                            iBinder = SafeParcelReader.readIBinder(nextInt, parcel);
                            break;
                        case 4:
                            iBinder2 = SafeParcelReader.readIBinder(nextInt, parcel);
                            break;
                        case '\u0005':
                            iBinder3 = SafeParcelReader.readIBinder(nextInt, parcel);
                            break;
                        case 6:
                            iBinder4 = SafeParcelReader.readIBinder(nextInt, parcel);
                            break;
                        case 7:
                            str = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\b':
                            z = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        case '\t':
                            str2 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case '\n':
                            iBinder5 = SafeParcelReader.readIBinder(nextInt, parcel);
                            break;
                        case 11:
                            i = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        case '\f':
                            i2 = SafeParcelReader.readInt(nextInt, parcel);
                            break;
                        case '\r':
                            str3 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 14:
                            tokenParcel = (TokenParcel) SafeParcelReader.readParcelable(parcel, nextInt, TokenParcel.CREATOR);
                            break;
                        case 16:
                            str4 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 17:
                            callbackParcel = (CallbackParcel) SafeParcelReader.readParcelable(parcel, nextInt, CallbackParcel.CREATOR);
                            break;
                        case 18:
                            iBinder6 = SafeParcelReader.readIBinder(nextInt, parcel);
                            break;
                        case 19:
                            str5 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 24:
                            str6 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 25:
                            str7 = SafeParcelReader.readString(nextInt, parcel);
                            break;
                        case 26:
                            iBinder7 = SafeParcelReader.readIBinder(nextInt, parcel);
                            break;
                        case 27:
                            iBinder8 = SafeParcelReader.readIBinder(nextInt, parcel);
                            break;
                        case 28:
                            iBinder9 = SafeParcelReader.readIBinder(nextInt, parcel);
                            break;
                        case 29:
                            z2 = SafeParcelReader.readBoolean(nextInt, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(nextInt, parcel);
                            break;
                    }
                }
                SafeParcelReader.finishParcel(end, parcel);
                return new AdOverlayInfoParcel(intentInfoParcel, iBinder, iBinder2, iBinder3, iBinder4, str, z, str2, iBinder5, i, i2, str3, tokenParcel, str4, callbackParcel, iBinder6, str5, str6, str7, iBinder7, iBinder8, iBinder9, z2);
            }
        }
    }
}
