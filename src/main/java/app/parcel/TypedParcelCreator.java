/*
 * Rebuilds one of thirty object types from an Android Parcel. The int kind, fixed at construction,
 * picks both the type that createFromParcel builds and the array type that newArray returns. Most
 * kinds use a tagged layout: a bound taken from u0_2.h0, then a loop that reads an int header per
 * field, routes it by the header's low 16 bits to a typed u0_2 reader, and hands unmatched ids to
 * u0_2.a0. Kinds 23, 25, 28 and the default branch instead read values positionally in a fixed
 * order, and kinds 24 and 27 pass the Parcel straight to the target's constructor. The two methods
 * share the kind numbering, so a kind added to one must be added to the other.
 */
package app.parcel;

import app.ads.BundleHolder;
import app.ads.Config;
import app.ads.Descriptor;
import app.ads.EventParams;
import app.ads.ItemBatch;
import app.ads.ListHolder;
import app.ads.MeasurementEvent;
import app.ads.NamedCount;
import app.ads.Payload;
import app.ads.Status2;
import app.ads.TimedValue;

import binder.BinderFlag;
import binder.TriBinder;

import response.IntentRef;
import response.NamedList;
import response.ResultHolder;
import response.ResponseHolder;

import record.IntMapHolder;
import record.Mode;
import record.ParcelHolder;
import record.Record;

import callback.CallbackParcel;

import descriptor.Descriptor2;
import descriptor.Reader;
import descriptor.UriHolder;

import model.ElevenFieldModel;
import model.TokenB;

import probe.Probe;

import X5.u0_2;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the raw Parcelable.Creator, so both methods return Object and callers cast to
 * whatever type their kind selects.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. Values 0 to 28 each name a type,
     * and every other value reaches the UriHolder default.
     */
    public final int kind;

    /**
     * kind is not validated. An out-of-range value is accepted here and only shows up later as
     * UriHolder output.
     */
    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads from the Parcel's current dataPosition, so the caller must position it at the start of
     * this object's data before calling.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case declares its own locals and ends in a return, so nothing falls through from
        // one kind into the next.
        switch (kind) {
            // Field ids 1, 2 and 3 fill list, pendingIntent and text. text starts as an empty
            // string rather than null, so an absent field 3 yields "" while absent fields 1 and 2
            // yield null.
            case 0: {
                String text = "";
                ArrayList list = null;
                PendingIntent pendingIntent = null;
                // end is taken before any header is read, and the loop below stops as soon as
                // dataPosition reaches it.
                int end = u0_2.h0(parcel);
                // If the same field id appears twice, the later read overwrites the earlier value;
                // this holds in every tagged branch of this class.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header, so a header of
                    // 0x00080003 gives field id 3. The full header, not just the id, is still
                    // handed to each u0_2 reader.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // The list at id 1 comes from u0_2.w, the same reader that kind 20 and
                        // field 23 of kind 14 use for their lists.
                        list = u0_2.w(header, parcel);
                    } else if (fieldId != 2) {
                        if (fieldId != 3) {
                            // Ids outside 1 to 3 are not stored anywhere; they are passed to
                            // u0_2.a0 together with the header.
                            u0_2.a0(header, parcel);
                        } else {
                            text = u0_2.u(header, parcel);
                        }
                    } else {
                        // u0_2.t is given PendingIntent.CREATOR, and its Object result is cast
                        // here, so this field stays null when id 2 never appears.
                        pendingIntent = (PendingIntent) u0_2.t(parcel, header, PendingIntent.CREATOR);
                    }
                }
                // Called with the same end bound once the loop exits, and always before the result
                // object is constructed.
                u0_2.A(end, parcel);
                // The argument order list, pendingIntent, text follows field ids 1, 2, 3.
                return new PendingIntentGroup(list, pendingIntent, text);
            }
            // Field 1 is a typed list and field 2 an int that defaults to 0 when absent.
            case 1: {
                ArrayList list = null;
                int number = 0;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            u0_2.a0(header, parcel);
                        } else {
                            number = u0_2.U(header, parcel);
                        }
                    } else {
                        // The list elements are built through IntQuad.CREATOR, the type that kind
                        // 2 of this class also produces.
                        list = u0_2.y(parcel, header, IntQuad.CREATOR);
                    }
                }
                u0_2.A(end, parcel);
                return new ItemList(list, number);
            }
            // All four ints default to 0, so a missing field cannot be told apart from an explicit
            // zero in the resulting IntQuad.
            case 2: {
                int first = 0;
                int second = 0;
                int third = 0;
                int fourth = 0;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    u0_2.a0(header, parcel);
                                } else {
                                    // Each id from 1 to 4 goes to its own int through u0_2.U.
                                    // Swapping two branches would swap those positions in the
                                    // IntQuad.
                                    fourth = u0_2.U(header, parcel);
                                }
                            } else {
                                third = u0_2.U(header, parcel);
                            }
                        } else {
                            second = u0_2.U(header, parcel);
                        }
                    } else {
                        first = u0_2.U(header, parcel);
                    }
                }
                u0_2.A(end, parcel);
                // The arguments map to field ids 1 to 4 in order.
                return new IntQuad(first, second, third, fourth);
            }
            // Same pattern as kind 2, with only two ints at ids 1 and 2. An empty payload yields
            // IntPair(0, 0).
            case 3: {
                int first = 0;
                int second = 0;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            u0_2.a0(header, parcel);
                        } else {
                            second = u0_2.U(header, parcel);
                        }
                    } else {
                        first = u0_2.U(header, parcel);
                    }
                }
                u0_2.A(end, parcel);
                return new IntPair(first, second);
            }
            // Ids 1 and 3 are typed lists and ids 2 and 4 are strings. All four stay null when
            // absent.
            case 4: {
                ArrayList pairs = null;
                String firstText = null;
                ArrayList entries = null;
                String secondText = null;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    u0_2.a0(header, parcel);
                                } else {
                                    secondText = u0_2.u(header, parcel);
                                }
                            } else {
                                entries = u0_2.y(parcel, header, com.google.android.gms.common.internal.g.CREATOR);
                            }
                        } else {
                            firstText = u0_2.u(header, parcel);
                        }
                    } else {
                        // Elements of field 1 are built through IntPair.CREATOR, the type kind 3
                        // of this class produces.
                        pairs = u0_2.y(parcel, header, IntPair.CREATOR);
                    }
                }
                u0_2.A(end, parcel);
                return new StringGroup(pairs, firstText, entries, secondText);
            }
            // Absent fields keep non-zero defaults: flag true, firstLong 50, secondLong
            // Long.MAX_VALUE and intValue Integer.MAX_VALUE; only floatValue defaults to 0. An
            // empty payload therefore yields Settings(true, 50, 0.0f, Long.MAX_VALUE,
            // Integer.MAX_VALUE).
            case 5: {
                boolean flag = true;
                float floatValue = 0.0f;
                long firstLong = 50L;
                long secondLong = Long.MAX_VALUE;
                int intValue = Integer.MAX_VALUE;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        flag = u0_2.P(header, parcel);
                    } else if (fieldId == 2) {
                        // Ids 2 and 4 both read longs through u0_2.W but fill different locals, so
                        // swapping these branches would swap firstLong and secondLong in the
                        // result.
                        firstLong = u0_2.W(header, parcel);
                    } else if (fieldId == 3) {
                        floatValue = u0_2.S(header, parcel);
                    } else if (fieldId != 4) {
                        if (fieldId != 5) {
                            u0_2.a0(header, parcel);
                        } else {
                            intValue = u0_2.U(header, parcel);
                        }
                    } else {
                        secondLong = u0_2.W(header, parcel);
                    }
                }
                u0_2.A(end, parcel);
                // The arguments follow field ids 1 to 5 in order.
                return new Settings(flag, firstLong, floatValue, secondLong, intValue);
            }
            // Id 1 fills the boolean and id 2 the IBinder. With no fields present, the result is
            // BinderFlag(false, null).
            case 6: {
                boolean flag = false;
                IBinder binder = null;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        flag = u0_2.P(header, parcel);
                    } else if (fieldId != 2) {
                        u0_2.a0(header, parcel);
                    } else {
                        // The binder comes from u0_2.T and is kept as a plain IBinder, with no
                        // interface conversion here.
                        binder = u0_2.T(header, parcel);
                    }
                }
                u0_2.A(end, parcel);
                return new BinderFlag(flag, binder);
            }
            // Same as kind 6, with a second binder at id 3. The argument order is ids 1, 2, 3.
            case 7: {
                boolean flag = false;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                u0_2.a0(header, parcel);
                            } else {
                                secondBinder = u0_2.T(header, parcel);
                            }
                        } else {
                            firstBinder = u0_2.T(header, parcel);
                        }
                    } else {
                        flag = u0_2.P(header, parcel);
                    }
                }
                u0_2.A(end, parcel);
                return new TriBinder(flag, firstBinder, secondBinder);
            }
            // Two longs at ids 1 and 3 and an int at id 2, all defaulting to 0.
            case 8: {
                long firstLong = 0L;
                long secondLong = 0L;
                int intValue = 0;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                u0_2.a0(header, parcel);
                            } else {
                                secondLong = u0_2.W(header, parcel);
                            }
                        } else {
                            intValue = u0_2.U(header, parcel);
                        }
                    } else {
                        firstLong = u0_2.W(header, parcel);
                    }
                }
                u0_2.A(end, parcel);
                // TimedValue takes intValue first, so the constructor order is ids 2, 1, 3 rather
                // than ascending id order; keep that in mind when adding fields.
                return new TimedValue(intValue, firstLong, secondLong);
            }
            case 9: {
                // Descriptor
                String firstString = null, secondString = null, thirdString = null;
                // Status2 and the three MeasurementEvent values are nested objects built through
                // their own CREATORs, and each stays null if its field is absent. The three longs
                // default to 0 and flag to false.
                Status2 status = null;
                MeasurementEvent firstEvent = null, secondEvent = null, thirdEvent = null;
                long firstLong = 0, secondLong = 0, thirdLong = 0;
                boolean flag = false;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids start at 2 here. An id of 1 has no case and goes to u0_2.a0 like any
                    // other unknown id.
                    switch ((char) header) {
                        case 2: firstString = u0_2.u(header, parcel); break;
                        case 3: secondString = u0_2.u(header, parcel); break;
                        case 4: status = (Status2) u0_2.t(parcel, header, Status2.CREATOR); break;
                        case 5: firstLong = u0_2.W(header, parcel); break;
                        case 6: flag = u0_2.P(header, parcel); break;
                        case 7: thirdString = u0_2.u(header, parcel); break;
                        case 8: firstEvent = (MeasurementEvent) u0_2.t(parcel, header, MeasurementEvent.CREATOR); break;
                        case 9: secondLong = u0_2.W(header, parcel); break;
                        case 10: secondEvent = (MeasurementEvent) u0_2.t(parcel, header, MeasurementEvent.CREATOR); break;
                        case 11: thirdLong = u0_2.W(header, parcel); break;
                        case 12: thirdEvent = (MeasurementEvent) u0_2.t(parcel, header, MeasurementEvent.CREATOR); break;
                        default: u0_2.a0(header, parcel); break;
                    }
                }
                u0_2.A(end, parcel);
                // The arguments follow ids 2 through 12 in order, which differs from the
                // declaration order of the locals above.
                return new Descriptor(firstString, secondString, status, firstLong, flag, thirdString, firstEvent, secondLong, secondEvent, thirdLong, thirdEvent);
            }
            // Only id 1 is read, as a Bundle via u0_2.p. Kind 11 has the same shape but takes its
            // Bundle from id 2, so the two layouts are not interchangeable.
            case 10: {
                Bundle bundle = null;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        u0_2.a0(header, parcel);
                    } else {
                        bundle = u0_2.p(header, parcel);
                    }
                }
                u0_2.A(end, parcel);
                return new BundleHolder(bundle);
            }
            case 11: {
                Bundle bundle = null;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Here id 1 counts as unknown, and only id 2 fills the Bundle.
                    if ((char) header != 2) {
                        u0_2.a0(header, parcel);
                    } else {
                        bundle = u0_2.p(header, parcel);
                    }
                }
                u0_2.A(end, parcel);
                return new EventParams(bundle);
            }
            case 12: {
                // Measurement
                String firstString = null, secondString = null;
                // params is read through EventParams.CREATOR; kind 11 of this class also builds
                // EventParams. Ids 2 to 5 map to firstString, params, secondString and longValue.
                EventParams params = null;
                long longValue = 0L;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    switch (fieldId) {
                        case 2: firstString = u0_2.u(header, parcel); break;
                        case 3: params = (EventParams) u0_2.t(parcel, header, EventParams.CREATOR); break;
                        case 4: secondString = u0_2.u(header, parcel); break;
                        case 5: longValue = u0_2.W(header, parcel); break;
                        default: u0_2.a0(header, parcel); break;
                    }
                }
                u0_2.A(end, parcel);
                // An empty payload yields MeasurementEvent(null, null, null, 0), since no local
                // here has a non-null or non-zero default.
                return new MeasurementEvent(firstString, params, secondString, longValue);
            }
            // NamedCount takes text, longValue and intValue from ids 1, 2 and 3. These default to
            // null, 0 and 0.
            case 13: {
                String text = null;
                long longValue = 0L;
                int intValue = 0;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                u0_2.a0(header, parcel);
                            } else {
                                intValue = u0_2.U(header, parcel);
                            }
                        } else {
                            longValue = u0_2.W(header, parcel);
                        }
                    } else {
                        text = u0_2.u(header, parcel);
                    }
                }
                u0_2.A(end, parcel);
                return new NamedCount(text, longValue, intValue);
            }
            // The widest layout: thirty-three fields with ids from 2 to 38. Ids 1, 13, 17, 20 and
            // 33 have no case and go to u0_2.a0.
            case 14: {
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                String stringField8 = null;
                String stringField12 = null;
                String stringField19 = null;
                String stringField24 = null;
                ArrayList listField23 = null;
                String stringField27 = null;
                // Several fields start from defaults that an absent field keeps: strings 25, 26,
                // 31 and 36 are "", flags 9 and 16 are true, int 30 is 100, and long 11 is
                // -2147483648.
                String stringField31 = "";
                String stringField35 = null;
                long longField6 = 0L;
                long longField7 = 0L;
                long longField29 = 0L;
                long longField14 = 0L;
                long longField22 = 0L;
                long longField37 = 0L;
                long longField34 = 0L;
                int intField38 = 0;
                boolean flagField9 = true;
                boolean flagField16 = true;
                boolean flagField10 = false;
                int intField15 = 0;
                boolean flagField18 = false;
                // Field 21 is read with u0_2.Q into a Boolean object, so unlike the other flags it
                // stays null when absent instead of false.
                Boolean optionalFlagField21 = null;
                int intField32 = 0;
                boolean flagField28 = false;
                long longField11 = -2147483648L;
                String stringField25 = "";
                String stringField26 = "";
                String stringField36 = "";
                int intField30 = 100;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Each case assigns exactly one local. Adding a field means a new local, a
                    // case here, and an argument in the matching position of the Config call.
                    switch (fieldId) {
                        case 2:
                            stringField2 = u0_2.u(header, parcel);
                            break;
                        case 3:
                            stringField3 = u0_2.u(header, parcel);
                            break;
                        case 4:
                            stringField4 = u0_2.u(header, parcel);
                            break;
                        case 5:
                            stringField5 = u0_2.u(header, parcel);
                            break;
                        case 6:
                            longField6 = u0_2.W(header, parcel);
                            break;
                        case 7:
                            longField7 = u0_2.W(header, parcel);
                            break;
                        case 8:
                            stringField8 = u0_2.u(header, parcel);
                            break;
                        case 9:
                            flagField9 = u0_2.P(header, parcel);
                            break;
                        case 10:
                            flagField10 = u0_2.P(header, parcel);
                            break;
                        case 11:
                            longField11 = u0_2.W(header, parcel);
                            break;
                        case 12:
                            stringField12 = u0_2.u(header, parcel);
                            break;
                        case 14:
                            longField14 = u0_2.W(header, parcel);
                            break;
                        case 15:
                            intField15 = u0_2.U(header, parcel);
                            break;
                        case 16:
                            flagField16 = u0_2.P(header, parcel);
                            break;
                        case 18:
                            flagField18 = u0_2.P(header, parcel);
                            break;
                        case 19:
                            stringField19 = u0_2.u(header, parcel);
                            break;
                        case 21:
                            optionalFlagField21 = u0_2.Q(header, parcel);
                            break;
                        case 22:
                            longField22 = u0_2.W(header, parcel);
                            break;
                        case 23:
                            // Field 23 is the only list in this layout; it stays null when absent.
                            listField23 = u0_2.w(header, parcel);
                            break;
                        case 24:
                            stringField24 = u0_2.u(header, parcel);
                            break;
                        case 25:
                            stringField25 = u0_2.u(header, parcel);
                            break;
                        case 26:
                            stringField26 = u0_2.u(header, parcel);
                            break;
                        case 27:
                            stringField27 = u0_2.u(header, parcel);
                            break;
                        case 28:
                            flagField28 = u0_2.P(header, parcel);
                            break;
                        case 29:
                            longField29 = u0_2.W(header, parcel);
                            break;
                        case 30:
                            intField30 = u0_2.U(header, parcel);
                            break;
                        case 31:
                            stringField31 = u0_2.u(header, parcel);
                            break;
                        case 32:
                            intField32 = u0_2.U(header, parcel);
                            break;
                        case 34:
                            longField34 = u0_2.W(header, parcel);
                            break;
                        case 35:
                            stringField35 = u0_2.u(header, parcel);
                            break;
                        case 36:
                            stringField36 = u0_2.u(header, parcel);
                            break;
                        case 37:
                            longField37 = u0_2.W(header, parcel);
                            break;
                        case 38:
                            intField38 = u0_2.U(header, parcel);
                            break;
                        default:
                            u0_2.a0(header, parcel);
                            break;
                    }
                }
                u0_2.A(end, parcel);
                // The arguments run in ascending field id from 2 to 38, not in the declaration
                // order of the locals, so a new argument must be slotted in by its id.
                return new Config(stringField2, stringField3, stringField4, stringField5, longField6, longField7, stringField8, flagField9, flagField10, longField11, stringField12, longField14, intField15, flagField16, flagField18, stringField19, optionalFlagField21, longField22, listField23, stringField24, stringField25, stringField26, stringField27, flagField28, longField29, intField30, stringField31, intField32, longField34, stringField35, stringField36, longField37, intField38);
            }
            // Ids 1 to 7 map in order to the seven Payload arguments. bytes comes from u0_2.q and
            // bundle from u0_2.p, and both are null when absent.
            case 15: {
                long firstLong = 0L;
                long secondLong = 0L;
                byte[] bytes = null;
                String firstText = null;
                Bundle bundle = null;
                String secondText = null;
                int intValue = 0;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: firstLong = u0_2.W(header, parcel); break;
                        case 2: bytes = u0_2.q(header, parcel); break;
                        case 3: firstText = u0_2.u(header, parcel); break;
                        case 4: bundle = u0_2.p(header, parcel); break;
                        case 5: intValue = u0_2.U(header, parcel); break;
                        case 6: secondLong = u0_2.W(header, parcel); break;
                        case 7: secondText = u0_2.u(header, parcel); break;
                        default: u0_2.a0(header, parcel); break;
                    }
                }
                u0_2.A(end, parcel);
                return new Payload(firstLong, bytes, firstText, bundle, intValue, secondLong, secondText);
            }
            // A single list at id 1, read with u0_2.s instead of the u0_2.w or typed-list readers
            // used elsewhere.
            case 16: {
                ArrayList list = null;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        u0_2.a0(header, parcel);
                    } else {
                        // Any repeated id 1 replaces the list rather than appending to it.
                        list = u0_2.s(header, parcel);
                    }
                }
                u0_2.A(end, parcel);
                return new ListHolder(list);
            }
            // Id 1 holds a typed list whose elements are built through Payload.CREATOR; kind 15 of
            // this class also produces Payload.
            case 17: {
                ArrayList list = null;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        u0_2.a0(header, parcel);
                    } else {
                        list = u0_2.y(parcel, header, Payload.CREATOR);
                    }
                }
                u0_2.A(end, parcel);
                return new ItemBatch(list);
            }
            case 18: {
                // Status
                int intValue = 0;
                // Fields 4, 5 and 8 are boxed Long, Float and Double, so an absent field is null
                // rather than 0. The primitive int and long at ids 1 and 3 default to 0.
                String firstText = null;
                long longValue = 0L;
                Long longObject = null;
                Float floatObject = null;
                String secondText = null;
                String thirdText = null;
                Double doubleObject = null;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: intValue = u0_2.U(header, parcel); break;
                        case 2: firstText = u0_2.u(header, parcel); break;
                        case 3: longValue = u0_2.W(header, parcel); break;
                        case 4: longObject = u0_2.X(header, parcel); break;
                        // Field 5 is decoded inline. A zero from u0_2.Y yields a null Float; any
                        // other value is passed to u0_2.k0 with the literal 4, and then one float
                        // is read directly from the Parcel.
                        case 5: {
                            int size = u0_2.Y(header, parcel);
                            if (size == 0) {
                                floatObject = null;
                            } else {
                                u0_2.k0(parcel, size, 4);
                                // Autoboxing wraps the primitive readFloat result into the Float
                                // local.
                                floatObject = parcel.readFloat();
                            }
                            break;
                        }
                        case 6: secondText = u0_2.u(header, parcel); break;
                        case 7: thirdText = u0_2.u(header, parcel); break;
                        case 8: doubleObject = u0_2.R(header, parcel); break;
                        default: u0_2.a0(header, parcel); break;
                    }
                }
                u0_2.A(end, parcel);
                // The arguments follow ids 1 to 8 in order.
                return new Status2(intValue, firstText, longValue, longObject, floatObject, secondText, thirdText, doubleObject);
            }
            // Two ints at ids 1 and 2, and at id 3 an Intent built with Intent.CREATOR.
            case 19: {
                int firstInt = 0;
                int secondInt = 0;
                Intent intent = null;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstInt = u0_2.U(header, parcel);
                    } else if (fieldId != 2) {
                        if (fieldId != 3) {
                            u0_2.a0(header, parcel);
                        } else {
                            // The Intent stays null if id 3 is absent, so IntentRef can receive a
                            // null Intent.
                            intent = (Intent) u0_2.t(parcel, header, Intent.CREATOR);
                        }
                    } else {
                        secondInt = u0_2.U(header, parcel);
                    }
                }
                u0_2.A(end, parcel);
                return new IntentRef(firstInt, secondInt, intent);
            }
            // The list at id 1 and the text at id 2 are passed to NamedList in reverse order, text
            // first.
            case 20: {
                ArrayList list = null;
                String text = null;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        list = u0_2.w(header, parcel);
                    } else if (fieldId != 2) {
                        u0_2.a0(header, parcel);
                    } else {
                        text = u0_2.u(header, parcel);
                    }
                }
                u0_2.A(end, parcel);
                return new NamedList(text, list);
            }
            // An int at id 1 and, at id 2, a nested object read with its CREATOR and cast. The
            // nested value stays null when id 2 is absent.
            case 21: {
                com.google.android.gms.common.internal.A_2 nested = null;
                int intValue = 0;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intValue = u0_2.U(header, parcel);
                    } else if (fieldId != 2) {
                        u0_2.a0(header, parcel);
                    } else {
                        nested = (com.google.android.gms.common.internal.A_2) u0_2.t(parcel, header, com.google.android.gms.common.internal.A_2.CREATOR);
                    }
                }
                u0_2.A(end, parcel);
                return new ResultHolder(intValue, nested);
            }
            // Like kind 21, but with a Probe at id 2 and the nested value moved to id 3. Both stay
            // null when absent.
            case 22: {
                int intValue = 0;
                Probe probe = null;
                com.google.android.gms.common.internal.B_2 nested = null;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intValue = u0_2.U(header, parcel);
                    } else if (fieldId != 2) {
                        if (fieldId != 3) {
                            u0_2.a0(header, parcel);
                        } else {
                            nested = (com.google.android.gms.common.internal.B_2) u0_2.t(parcel, header, com.google.android.gms.common.internal.B_2.CREATOR);
                        }
                    } else {
                        // Probe is built through Probe.CREATOR and cast, the same pattern used for
                        // every nested Parcelable in the tagged branches.
                        probe = (Probe) u0_2.t(parcel, header, Probe.CREATOR);
                    }
                }
                u0_2.A(end, parcel);
                return new ResponseHolder(intValue, probe, nested);
            }
            // A positional layout with no field ids or bound: two ints, then a Bundle, read in
            // exactly that order, which the writer must match.
            case 23: {
                IntMapHolder intMapHolder = new IntMapHolder();
                intMapHolder.second = -1;
                intMapHolder.first = parcel.readInt();
                intMapHolder.second = parcel.readInt();
                // The Bundle is read with IntMapHolder's class loader. The loop below calls keySet
                // on it, so the Parcel must hold a non-null Bundle here.
                Bundle bundle = parcel.readBundle(IntMapHolder.class.getClassLoader());
                // A fresh HashMap is filled by copying each key's value with Bundle.getInt, which
                // returns 0 for a key whose value is not an int. For example, a Bundle {a=5,
                // b="x"} yields {a=5, b=0}.
                intMapHolder.map = new HashMap();
                for (String key : bundle.keySet()) {
                    intMapHolder.map.put(key, bundle.getInt(key));
                }
                return intMapHolder;
            }
            // Reading is left entirely to the ParcelHolder constructor, with no bound or header
            // handling here.
            case 24: {
                return new ParcelHolder(parcel);
            }
            // Java evaluates arguments left to right, so the read order is UriHolder, two strings,
            // an int flag, a Serializable Mode and a TokenB. The flag is true only when the int is
            // exactly 1, so a written 2 reads as false here but as true in kind 28.
            case 25: {
                return new Record(
                        (UriHolder) parcel.readParcelable(UriHolder.class.getClassLoader()),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() == 1,
                        (Mode) parcel.readSerializable(),
                        (TokenB) parcel.readParcelable(TokenB.class.getClassLoader())
                );
            }
            // Ids 2 to 10 map in order to the nine CallbackParcel arguments. The six booleans
            // default to false, text to null, and the float and int to 0.
            case 26: {
                boolean firstFlag = false, secondFlag = false, thirdFlag = false, fourthFlag = false, fifthFlag = false, sixthFlag = false;
                String text = null;
                float floatValue = 0f;
                int intValue = 0;
                int end = u0_2.h0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: firstFlag = u0_2.P(header, parcel); break;
                        case 3: secondFlag = u0_2.P(header, parcel); break;
                        case 4: text = u0_2.u(header, parcel); break;
                        case 5: thirdFlag = u0_2.P(header, parcel); break;
                        // Id 6 is the only float field and uses u0_2.S, as field 3 of kind 5 does.
                        case 6: floatValue = u0_2.S(header, parcel); break;
                        case 7: intValue = u0_2.U(header, parcel); break;
                        case 8: fourthFlag = u0_2.P(header, parcel); break;
                        case 9: fifthFlag = u0_2.P(header, parcel); break;
                        case 10: sixthFlag = u0_2.P(header, parcel); break;
                        default: u0_2.a0(header, parcel); break;
                    }
                }
                u0_2.A(end, parcel);
                return new CallbackParcel(firstFlag, secondFlag, text, thirdFlag, floatValue, intValue, fourthFlag, fifthFlag, sixthFlag);
            }
            // As in kind 24, reading is delegated wholly to the Reader constructor.
            case 27: {
                return new Reader(parcel);
            }
            // A positional layout read in statement order. The writer must emit exactly these
            // fifteen values in this sequence, or every later value shifts.
            case 28: {
                String firstText = parcel.readString();
                // The list elements are built with ParcelHolder.CREATOR. The next value is a
                // single ParcelHolder read with readParcelable, which expects the class name to
                // have been written along with it.
                ArrayList list = parcel.createTypedArrayList(ParcelHolder.CREATOR);
                ParcelHolder callbackList = (ParcelHolder) parcel.readParcelable(ParcelHolder.class.getClassLoader());
                int firstInt = parcel.readInt();
                int secondInt = parcel.readInt();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                // Each flag is true for any non-zero int, unlike kind 25, which needs exactly 1.
                boolean firstFlag = parcel.readInt() != 0;
                boolean secondFlag = parcel.readInt() != 0;
                boolean thirdFlag = parcel.readInt() != 0;
                boolean fourthFlag = parcel.readInt() != 0;
                boolean fifthFlag = parcel.readInt() != 0;
                String fourthText = parcel.readString();
                ElevenFieldModel notif = (ElevenFieldModel) parcel.readParcelable(ElevenFieldModel.class.getClassLoader());
                // Read with readParcelable like the two values before it, so it is null when a
                // null Parcelable was written.
                IntMapHolder map = (IntMapHolder) parcel.readParcelable(IntMapHolder.class.getClassLoader());
                return new Descriptor2(firstText, list, callbackList, firstInt, secondInt, secondText, thirdText, firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag, fourthText, notif, map);
            }
            // Reached for any kind outside 0 to 28. It reads four strings and then a Uri, in that
            // order.
            default: {
                return new UriHolder(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        (Uri) parcel.readParcelable(Uri.class.getClassLoader())
                );
            }
        }
    }

    /**
     * Returns an array whose component type matches what createFromParcel builds for the same
     * kind. size goes straight to the allocation, which throws NegativeArraySizeException when
     * size is negative.
     */
    @Override
    public final Object[] newArray(int size) {
        // The case list must stay in step with createFromParcel; for example, kind 5 here must be
        // Settings because kind 5 there builds Settings.
        switch (kind) {
            case 0: return new PendingIntentGroup[size];
            case 1: return new ItemList[size];
            case 2: return new IntQuad[size];
            case 3: return new IntPair[size];
            case 4: return new StringGroup[size];
            case 5: return new Settings[size];
            case 6: return new BinderFlag[size];
            case 7: return new TriBinder[size];
            case 8: return new TimedValue[size];
            case 9: return new Descriptor[size];
            case 10: return new BundleHolder[size];
            case 11: return new EventParams[size];
            case 12: return new MeasurementEvent[size];
            case 13: return new NamedCount[size];
            case 14: return new Config[size];
            case 15: return new Payload[size];
            case 16: return new ListHolder[size];
            case 17: return new ItemBatch[size];
            case 18: return new Status2[size];
            case 19: return new IntentRef[size];
            case 20: return new NamedList[size];
            case 21: return new ResultHolder[size];
            case 22: return new ResponseHolder[size];
            case 23: return new IntMapHolder[size];
            case 24: return new ParcelHolder[size];
            case 25: return new Record[size];
            case 26: return new CallbackParcel[size];
            case 27: return new Reader[size];
            case 28: return new Descriptor2[size];
            // Any kind not listed, including negative ones, gets UriHolder, matching the default
            // branch of createFromParcel.
            default: return new UriHolder[size];
        }
    }
}
