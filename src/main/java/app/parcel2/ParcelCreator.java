/*
 * Turns the bytes of an Android Parcel back into objects, with the integer kind fixed at
 * construction picking one of thirty result types for both createFromParcel and newArray. Kind 0
 * hands the parcel to ParcelImpl, and kinds 1, 2, 15, 17, 18, 21 and 23 read one string and
 * convert it by a lookup or a fromString factory. Every other kind reads a field-tagged object:
 * ParcelReader.readObjectHeader yields an end position, the low 16 bits of each field header pick
 * the destination variable, unrecognised ids go to skipField, and ensureAtEnd is called with the
 * same end before the result is built. Several result types hold fields of other types this class
 * also builds, such as HolderBundle containing FlagHolder and LongHolder, though those nested
 * reads go through each nested type's own CREATOR.
 */
package app.parcel2;

import parcel.ActiveHolder;
import parcel.BooleanHolder;
import parcel.ByteArrayQuintet;
import parcel.ByteArraysWithStrings;
import parcel.BytesFlagHolder;
import parcel.BytesPairHolder;
import parcel.CallResult;
import parcel.ConnectionTarget;
import parcel.DatabaseHolder;
import parcel.EnabledHolder;
import parcel.FlagHolder;
import parcel.HolderBundle;
import parcel.IntShortHolder;
import parcel.IntStringIntHolder;
import parcel.ListHolder;
import parcel.LongHolder;
import parcel.MixedHolder;
import parcel.ModeException;
import parcel.ModeHolder;
import parcel.MultiFieldHolder;
import parcel.ParcelableListHolder;
import parcel.ProfileImage;
import parcel.ProtocolException;
import parcel.ProtocolHolder;
import parcel.StateException;
import parcel.StateHolder;
import parcel.StringBooleanHolder;
import parcel.StringHolder;
import parcel.StringIntegerHolder;
import parcel.StringPairHolder;
import parcel.StringsBytesHolder;
import parcel.TargetHolder;
import parcel.TextHolder;
import parcel.ToggleHolder;
import parcel.TransportsHolder;
import parcel.TripleStringHolder;
import parcel.TypeException;
import parcel.TypeHolder;
import parcel.UriFormatException;
import parcel.UriHolder;
import parcel.VisibilityHolder;

import parcelio.ParcelReader;

import transport.TransportException;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

/**
 * One Parcelable.Creator serves many types, so each type needs its own instance with its own kind,
 * and both methods must agree on which type a given kind stands for.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which type this creator builds.
    public final int kind;

    /**
     * The kind is stored without a range check; an out-of-range value is not rejected here but
     * lands in the default branches.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object from the parcel's current data position onward; createFromParcel declares
     * no checked exceptions, which is why every checked parse failure below is rethrown wrapped in
     * a RuntimeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Declared once outside the switch so every field-tagged branch can reuse it for the end
        // position of the object it reads.
        int end;
        switch (this.kind) {
            case 0:
                // The whole parcel goes to the androidx ParcelImpl constructor, which does its own
                // reading, so no header or field loop is used here.
                return new ParcelImpl(parcel);
            case 1: {
                String readString = parcel.readString();
                try {
                    // Each Transport constant is compared, through its a field, against the string
                    // read above, and the first equal one is returned, so if two constants matched
                    // the one declared earlier would win.
                    Transport[] values = Transport.values();
                    int length = values.length;
                    for (int i = 0; i < length; i++) {
                        Transport transport = values[i];
                        if (readString.equals(transport.a)) {
                            return transport;
                        }
                    }
                    // Checked only after the loop finds no match, so this spelling reaches
                    // Transport.HYBRID as a fallback.
                    if (readString.equals("hybrid")) {
                        return Transport.HYBRID;
                    }
                    // The exception is thrown inside the try only so that the catch below can wrap
                    // it along with any other TransportException.
                    throw new TransportException(StringFormatter.concat("Transport ", readString, " not supported"));
                } catch (TransportException e) {
                    // The original exception becomes the cause, so its message survives in the
                    // stack trace of the unchecked wrapper.
                    throw new RuntimeException(e);
                }
            }
            case 2: {
                String readString = parcel.readString();
                try {
                    // The whole value is one string handed to StateHolder.fromString; a
                    // StateException from it is wrapped the same way as in the transport case.
                    return StateHolder.fromString(readString);
                } catch (StateException e) {
                    throw new RuntimeException(e);
                }
            }
            case 3: {
                // The returned position marks where this object's fields stop; the loop below
                // keeps reading field headers while dataPosition is still before it.
                end = ParcelReader.readObjectHeader(parcel);
                // Stays false when no field with id 1 is present.
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    // Each field begins with an int header whose low 16 bits (mask 65535) are the
                    // field id, e.g. header 0x00040001 gives id 1; the full header is passed on to
                    // whichever reader handles the field.
                    int readInt = parcel.readInt();
                    if ((65535 & readInt) != 1) {
                        // Any id other than 1 goes to skipField rather than being read as a
                        // boolean.
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        // If id 1 appears more than once, each read overwrites the last, so the
                        // final occurrence wins.
                        value = ParcelReader.readBoolean(readInt, parcel);
                    }
                }
                // Called with the same end after the loop, which stops once dataPosition is at or
                // beyond end.
                ParcelReader.ensureAtEnd(end, parcel);
                return new FlagHolder(value);
            }
            case 4: {
                end = ParcelReader.readObjectHeader(parcel);
                // Stays 0 when field 1 is absent, so a missing value and a stored 0 look the same
                // to LongHolder.
                long value = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if ((65535 & readInt) != 1) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        value = ParcelReader.readLong(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LongHolder(value);
            }
            case 5: {
                end = ParcelReader.readObjectHeader(parcel);
                // Same one-field boolean layout as kind 3, differing only in the wrapper built, so
                // the value defaults to false and the last field 1 wins.
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if ((65535 & readInt) != 1) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        value = ParcelReader.readBoolean(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ToggleHolder(value);
            }
            case 6: {
                end = ParcelReader.readObjectHeader(parcel);
                // Parsing here matches kinds 3, 5, 20 and 27 exactly; only the type constructed at
                // the end tells them apart.
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if ((65535 & readInt) != 1) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        value = ParcelReader.readBoolean(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new EnabledHolder(value);
            }
            case 7: {
                end = ParcelReader.readObjectHeader(parcel);
                // Null when field 1 never appears; otherwise the string from the last field 1.
                String text = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if ((65535 & readInt) != 1) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        text = ParcelReader.readString(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TextHolder(text);
            }
            case 8: {
                end = ParcelReader.readObjectHeader(parcel);
                // Stays null unless field 1 is present with a non-zero size.
                byte[][] arrays = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if ((65535 & readInt) != 1) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        // readSize gives the byte length of this field's payload, which begins at
                        // the position recorded on the next line.
                        int size = ParcelReader.readSize(readInt, parcel);
                        // The payload start is kept so the position can be set to its end
                        // afterwards, however many bytes the array reads consumed.
                        int dataPosition = parcel.dataPosition();
                        if (size != 0) {
                            // The payload holds an element count followed by that many byte
                            // arrays; a negative count makes the allocation below throw
                            // NegativeArraySizeException.
                            int count = parcel.readInt();
                            byte[][] read = new byte[count][];
                            for (int i = 0; i < count; i++) {
                                // createByteArray returns null for an entry stored with a negative
                                // length, so the outer array may contain null elements.
                                read[i] = parcel.createByteArray();
                            }
                            // Jumps to the payload end, e.g. a start of 100 and size 40 give
                            // position 140, so the next header is read from the right place even
                            // if the entries did not fill the payload.
                            parcel.setDataPosition(size + dataPosition);
                            arrays = read;
                        } else {
                            // An empty field clears any arrays read before.
                            arrays = null;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // CallResult receives null when the field was missing or empty.
                return new CallResult(arrays);
            }
            case 9: {
                end = ParcelReader.readObjectHeader(parcel);
                // Each id from 2 to 12 has its own variable; all start null, so any field absent
                // from the parcel reaches the constructor as null.
                TripleStringHolder tripleStringHolder = null;
                StringsBytesHolder stringsBytesHolder = null;
                byte[] bytes = null;
                ArrayList stringIntegerHolders = null;
                Double doubleValue = null;
                ArrayList transportsHolders = null;
                StringBooleanHolder stringBooleanHolder = null;
                Integer integer = null;
                StringPairHolder stringPairHolder = null;
                String text = null;
                HolderBundle holderBundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Id 1 has no case here and, like any other unlisted id, goes to skipField.
                    switch (65535 & readInt) {
                        case 2:
                            // Nested objects are read with the target type's CREATOR and cast to
                            // that type.
                            tripleStringHolder = (TripleStringHolder) ParcelReader.readParcelable(parcel, readInt, TripleStringHolder.CREATOR);
                            break;
                        case 3:
                            stringsBytesHolder = (StringsBytesHolder) ParcelReader.readParcelable(parcel, readInt, StringsBytesHolder.CREATOR);
                            break;
                        case 4:
                            bytes = ParcelReader.readByteArray(readInt, parcel);
                            break;
                        case 5:
                            // Typed lists come back as raw ArrayList values, so the compiler
                            // cannot check that the right list goes to the right constructor
                            // argument.
                            stringIntegerHolders = ParcelReader.readTypedList(parcel, readInt, StringIntegerHolder.CREATOR);
                            break;
                        case 6:
                            // Boxed readers let an absent field stay null instead of taking a
                            // default such as 0.
                            doubleValue = ParcelReader.readDoubleObject(readInt, parcel);
                            break;
                        case 7:
                            transportsHolders = ParcelReader.readTypedList(parcel, readInt, TransportsHolder.CREATOR);
                            break;
                        case 8:
                            stringBooleanHolder = (StringBooleanHolder) ParcelReader.readParcelable(parcel, readInt, StringBooleanHolder.CREATOR);
                            break;
                        case 9:
                            integer = ParcelReader.readIntegerObject(readInt, parcel);
                            break;
                        case 10:
                            stringPairHolder = (StringPairHolder) ParcelReader.readParcelable(parcel, readInt, StringPairHolder.CREATOR);
                            break;
                        case 11:
                            text = ParcelReader.readString(readInt, parcel);
                            break;
                        case 12:
                            holderBundle = (HolderBundle) ParcelReader.readParcelable(parcel, readInt, HolderBundle.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(readInt, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow field-id order 2 to 12; swapping stringIntegerHolders and
                // transportsHolders would still compile, both being raw ArrayList, but would
                // exchange their contents.
                return new MultiFieldHolder(tripleStringHolder, stringsBytesHolder, bytes, stringIntegerHolders, doubleValue, transportsHolders, stringBooleanHolder, integer, stringPairHolder, text, holderBundle);
            }
            case 10: {
                end = ParcelReader.readObjectHeader(parcel);
                // Ids 1, 2 and 8 all carry strings, so the variable each id writes and its place
                // in the constructor call must stay matched.
                String first = null;
                String second = null;
                byte[] bytes = null;
                ByteArraysWithStrings byteArraysWithStrings = null;
                ByteArrayQuintet byteArrayQuintet = null;
                IntStringIntHolder intStringIntHolder = null;
                DatabaseHolder databaseHolder = null;
                String last = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (65535 & readInt) {
                        case 1:
                            first = ParcelReader.readString(readInt, parcel);
                            break;
                        case 2:
                            second = ParcelReader.readString(readInt, parcel);
                            break;
                        case 3:
                            bytes = ParcelReader.readByteArray(readInt, parcel);
                            break;
                        case 4:
                            byteArraysWithStrings = (ByteArraysWithStrings) ParcelReader.readParcelable(parcel, readInt, ByteArraysWithStrings.CREATOR);
                            break;
                        case 5:
                            byteArrayQuintet = (ByteArrayQuintet) ParcelReader.readParcelable(parcel, readInt, ByteArrayQuintet.CREATOR);
                            break;
                        case 6:
                            intStringIntHolder = (IntStringIntHolder) ParcelReader.readParcelable(parcel, readInt, IntStringIntHolder.CREATOR);
                            break;
                        case 7:
                            databaseHolder = (DatabaseHolder) ParcelReader.readParcelable(parcel, readInt, DatabaseHolder.CREATOR);
                            break;
                        case 8:
                            last = ParcelReader.readString(readInt, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments go in field-id order 1 through 8.
                return new ProfileImage(first, second, bytes, byteArraysWithStrings, byteArrayQuintet, intStringIntHolder, databaseHolder, last);
            }
            case 11: {
                end = ParcelReader.readObjectHeader(parcel);
                String text = null;
                byte[] bytes = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The nested ifs test the id against 2, 3 and 4 in turn; anything else is
                    // skipped.
                    int field = 65535 & readInt;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                ParcelReader.skipField(readInt, parcel);
                            } else {
                                // Transport.CREATOR builds the list elements.
                                transports = ParcelReader.readTypedList(parcel, readInt, Transport.CREATOR);
                            }
                        } else {
                            bytes = ParcelReader.readByteArray(readInt, parcel);
                        }
                    } else {
                        text = ParcelReader.readString(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Constructor order is id 2, 3, 4: text, bytes, transports.
                return new TransportsHolder(text, bytes, transports);
            }
            case 12: {
                end = ParcelReader.readObjectHeader(parcel);
                String text = null;
                // A boxed Integer keeps an absent field 3 as null rather than 0.
                Integer integer = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    int field = 65535 & readInt;
                    if (field != 2) {
                        if (field != 3) {
                            ParcelReader.skipField(readInt, parcel);
                        } else {
                            integer = ParcelReader.readIntegerObject(readInt, parcel);
                        }
                    } else {
                        text = ParcelReader.readString(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new StringIntegerHolder(text, integer);
            }
            case 13: {
                end = ParcelReader.readObjectHeader(parcel);
                // Ids 2 to 10 map to nine values; the strings at ids 4 and 8 share a type, so
                // their order in the constructor call must not be swapped.
                byte[] bytes = null;
                Double doubleValue = null;
                String text = null;
                ArrayList transportsHolders = null;
                Integer integer = null;
                StringPairHolder stringPairHolder = null;
                String secondText = null;
                HolderBundle holderBundle = null;
                Long longValue = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (65535 & readInt) {
                        case 2:
                            bytes = ParcelReader.readByteArray(readInt, parcel);
                            break;
                        case 3:
                            doubleValue = ParcelReader.readDoubleObject(readInt, parcel);
                            break;
                        case 4:
                            text = ParcelReader.readString(readInt, parcel);
                            break;
                        case 5:
                            transportsHolders = ParcelReader.readTypedList(parcel, readInt, TransportsHolder.CREATOR);
                            break;
                        case 6:
                            integer = ParcelReader.readIntegerObject(readInt, parcel);
                            break;
                        case 7:
                            stringPairHolder = (StringPairHolder) ParcelReader.readParcelable(parcel, readInt, StringPairHolder.CREATOR);
                            break;
                        case 8:
                            secondText = ParcelReader.readString(readInt, parcel);
                            break;
                        case 9:
                            holderBundle = (HolderBundle) ParcelReader.readParcelable(parcel, readInt, HolderBundle.CREATOR);
                            break;
                        case 10:
                            // Boxed so that a missing field 10 stays null.
                            longValue = ParcelReader.readLongObject(readInt, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow ids 2 through 10.
                return new MixedHolder(bytes, doubleValue, text, transportsHolders, integer, stringPairHolder, secondText, holderBundle, longValue);
            }
            case 14: {
                end = ParcelReader.readObjectHeader(parcel);
                // Three strings at ids 2, 3 and 4, accepted in whatever order they occur in the
                // parcel; each is null if absent.
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    int field = 65535 & readInt;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                ParcelReader.skipField(readInt, parcel);
                            } else {
                                third = ParcelReader.readString(readInt, parcel);
                            }
                        } else {
                            second = ParcelReader.readString(readInt, parcel);
                        }
                    } else {
                        first = ParcelReader.readString(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TripleStringHolder(first, second, third);
            }
            case 15: {
                String readString = parcel.readString();
                try {
                    // The value is one string handed to UriHolder.fromString, with a
                    // UriFormatException wrapped as in the other string-based kinds.
                    return UriHolder.fromString(readString);
                } catch (UriFormatException e) {
                    throw new RuntimeException(e);
                }
            }
            case 16: {
                end = ParcelReader.readObjectHeader(parcel);
                // Field 2 carries the bytes, yet the constructor takes them last, after the
                // strings from ids 3, 4 and 5.
                byte[] bytes = null;
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    int field = 65535 & readInt;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                if (field != 5) {
                                    ParcelReader.skipField(readInt, parcel);
                                } else {
                                    third = ParcelReader.readString(readInt, parcel);
                                }
                            } else {
                                second = ParcelReader.readString(readInt, parcel);
                            }
                        } else {
                            first = ParcelReader.readString(readInt, parcel);
                        }
                    } else {
                        bytes = ParcelReader.readByteArray(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Strings first in id order 3, 4, 5, then the bytes from id 2.
                return new StringsBytesHolder(first, second, third, bytes);
            }
            case 17: {
                String readString = parcel.readString();
                // A null string is replaced by the empty string before parsing, unlike kinds 2,
                // 15, 18, 21 and 23, which pass the read value straight to their factory.
                if (readString == null) {
                    readString = "";
                }
                try {
                    return ProtocolHolder.fromString(readString);
                } catch (ProtocolException e) {
                    throw new RuntimeException(e);
                }
            }
            case 18: {
                String readString = parcel.readString();
                try {
                    // TargetHolder.fromString can throw ConnectionTarget, which is caught and
                    // wrapped the same way as the other factory failures.
                    return TargetHolder.fromString(readString);
                } catch (ConnectionTarget e) {
                    throw new RuntimeException(e);
                }
            }
            case 19: {
                end = ParcelReader.readObjectHeader(parcel);
                // Two strings at ids 2 and 3; each stays null when its field is missing.
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    int field = 65535 & readInt;
                    if (field != 2) {
                        if (field != 3) {
                            ParcelReader.skipField(readInt, parcel);
                        } else {
                            second = ParcelReader.readString(readInt, parcel);
                        }
                    } else {
                        first = ParcelReader.readString(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new StringPairHolder(first, second);
            }
            case 20: {
                end = ParcelReader.readObjectHeader(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if ((65535 & readInt) != 1) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        value = ParcelReader.readBoolean(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // One boolean at id 1, defaulting to false, read exactly as in kind 3.
                return new ActiveHolder(value);
            }
            case 21: {
                String readString = parcel.readString();
                try {
                    // The value is one string handed to TypeHolder.fromString, with a
                    // TypeException wrapped in a RuntimeException.
                    return TypeHolder.fromString(readString);
                } catch (TypeException e) {
                    throw new RuntimeException(e);
                }
            }
            case 22: {
                end = ParcelReader.readObjectHeader(parcel);
                // Field 1 holds a typed list built with IntShortHolder.CREATOR; without it
                // ListHolder gets null.
                ArrayList intShortHolders = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if ((65535 & readInt) != 1) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        intShortHolders = ParcelReader.readTypedList(parcel, readInt, IntShortHolder.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ListHolder(intShortHolders);
            }
            case 23: {
                String readString = parcel.readString();
                try {
                    // The value is one string handed to ModeHolder.fromString, with a
                    // ModeException wrapped in a RuntimeException.
                    return ModeHolder.fromString(readString);
                } catch (ModeException e) {
                    throw new RuntimeException(e);
                }
            }
            case 24: {
                end = ParcelReader.readObjectHeader(parcel);
                // All three default to 0 when their fields are absent.
                int number = 0;
                short firstShort = 0;
                short secondShort = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    int field = 65535 & readInt;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipField(readInt, parcel);
                            } else {
                                // Before the raw int is read, checkSize is called with the header
                                // and 4, the byte width of an int.
                                ParcelReader.checkSize(parcel, readInt, 4);
                                // The cast keeps only the low 16 bits, so a stored 70000 becomes
                                // 4464 and 40000 becomes -25536.
                                secondShort = (short) parcel.readInt();
                            }
                        } else {
                            ParcelReader.checkSize(parcel, readInt, 4);
                            // Field 2 gets the same size check and 16-bit truncation as field 3.
                            firstShort = (short) parcel.readInt();
                        }
                    } else {
                        // Field 1 keeps its full int range through readInt.
                        number = ParcelReader.readInt(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new IntShortHolder(number, firstShort, secondShort);
            }
            case 25: {
                end = ParcelReader.readObjectHeader(parcel);
                // Four nested objects at ids 1 to 4, each built by its type's CREATOR; ListHolder
                // and VisibilityHolder are also types this class builds directly as kinds 22 and
                // 27.
                ListHolder listHolder = null;
                BytesPairHolder bytesPairHolder = null;
                VisibilityHolder visibilityHolder = null;
                BytesFlagHolder bytesFlagHolder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    int field = 65535 & readInt;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    ParcelReader.skipField(readInt, parcel);
                                } else {
                                    bytesFlagHolder = (BytesFlagHolder) ParcelReader.readParcelable(parcel, readInt, BytesFlagHolder.CREATOR);
                                }
                            } else {
                                visibilityHolder = (VisibilityHolder) ParcelReader.readParcelable(parcel, readInt, VisibilityHolder.CREATOR);
                            }
                        } else {
                            bytesPairHolder = (BytesPairHolder) ParcelReader.readParcelable(parcel, readInt, BytesPairHolder.CREATOR);
                        }
                    } else {
                        listHolder = (ListHolder) ParcelReader.readParcelable(parcel, readInt, ListHolder.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow ids 1 through 4.
                return new DatabaseHolder(listHolder, bytesPairHolder, visibilityHolder, bytesFlagHolder);
            }
            case 26: {
                end = ParcelReader.readObjectHeader(parcel);
                // Ids 2 to 11 each hold one nested holder; ActiveHolder, FlagHolder, LongHolder,
                // ToggleHolder, TextHolder, EnabledHolder and CallResult are also types this class
                // builds on their own.
                StringHolder stringHolder = null;
                ParcelableListHolder parcelableListHolder = null;
                ActiveHolder activeHolder = null;
                FlagHolder flagHolder = null;
                LongHolder longHolder = null;
                ToggleHolder toggleHolder = null;
                BooleanHolder booleanHolder = null;
                TextHolder textHolder = null;
                EnabledHolder enabledHolder = null;
                CallResult callResult = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Id 1 and any id above 11 fall to skipField.
                    switch (65535 & readInt) {
                        case 2:
                            stringHolder = (StringHolder) ParcelReader.readParcelable(parcel, readInt, StringHolder.CREATOR);
                            break;
                        case 3:
                            parcelableListHolder = (ParcelableListHolder) ParcelReader.readParcelable(parcel, readInt, ParcelableListHolder.CREATOR);
                            break;
                        case 4:
                            activeHolder = (ActiveHolder) ParcelReader.readParcelable(parcel, readInt, ActiveHolder.CREATOR);
                            break;
                        case 5:
                            flagHolder = (FlagHolder) ParcelReader.readParcelable(parcel, readInt, FlagHolder.CREATOR);
                            break;
                        case 6:
                            longHolder = (LongHolder) ParcelReader.readParcelable(parcel, readInt, LongHolder.CREATOR);
                            break;
                        case 7:
                            toggleHolder = (ToggleHolder) ParcelReader.readParcelable(parcel, readInt, ToggleHolder.CREATOR);
                            break;
                        case 8:
                            booleanHolder = (BooleanHolder) ParcelReader.readParcelable(parcel, readInt, BooleanHolder.CREATOR);
                            break;
                        case 9:
                            textHolder = (TextHolder) ParcelReader.readParcelable(parcel, readInt, TextHolder.CREATOR);
                            break;
                        case 10:
                            enabledHolder = (EnabledHolder) ParcelReader.readParcelable(parcel, readInt, EnabledHolder.CREATOR);
                            break;
                        case 11:
                            callResult = (CallResult) ParcelReader.readParcelable(parcel, readInt, CallResult.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(readInt, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow ids 2 through 11, and any holder whose field was absent is
                // passed as null.
                return new HolderBundle(stringHolder, parcelableListHolder, activeHolder, flagHolder, longHolder, toggleHolder, booleanHolder, textHolder, enabledHolder, callResult);
            }
            case 27: {
                end = ParcelReader.readObjectHeader(parcel);
                // One boolean at id 1, defaulting to false, read exactly as in kind 3.
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if ((65535 & readInt) != 1) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        value = ParcelReader.readBoolean(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new VisibilityHolder(value);
            }
            case 28: {
                end = ParcelReader.readObjectHeader(parcel);
                // Both values are byte arrays, so swapping them in the constructor call would
                // compile but exchange ids 1 and 2.
                byte[] first = null;
                byte[] second = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    int field = 65535 & readInt;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipField(readInt, parcel);
                        } else {
                            second = ParcelReader.readByteArray(readInt, parcel);
                        }
                    } else {
                        first = ParcelReader.readByteArray(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Each array is null if its field was absent.
                return new BytesPairHolder(first, second);
            }
            default: {
                // Reached for every kind not listed above, negative values included; it reads a
                // boolean at id 1 and bytes at id 2.
                end = ParcelReader.readObjectHeader(parcel);
                byte[] bytes = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    int field = 65535 & readInt;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipField(readInt, parcel);
                        } else {
                            bytes = ParcelReader.readByteArray(readInt, parcel);
                        }
                    } else {
                        flag = ParcelReader.readBoolean(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor takes the bytes first even though they come from id 2, and the
                // flag second.
                return new BytesFlagHolder(bytes, flag);
            }
        }
    }

    /**
     * Allocates an array of length i whose element type matches what createFromParcel returns for
     * the same kind; the elements start null, and a negative i makes Java throw
     * NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Each case must name the same type as the matching case in createFromParcel, or storing a
        // created object into the returned array would raise ArrayStoreException.
        switch (this.kind) {
            case 0:
                return new ParcelImpl[i];
            case 1:
                return new Transport[i];
            case 2:
                return new StateHolder[i];
            case 3:
                return new FlagHolder[i];
            case 4:
                return new LongHolder[i];
            case 5:
                return new ToggleHolder[i];
            case 6:
                return new EnabledHolder[i];
            case 7:
                return new TextHolder[i];
            case 8:
                return new CallResult[i];
            case 9:
                return new MultiFieldHolder[i];
            case 10:
                return new ProfileImage[i];
            case 11:
                return new TransportsHolder[i];
            case 12:
                return new StringIntegerHolder[i];
            case 13:
                return new MixedHolder[i];
            case 14:
                return new TripleStringHolder[i];
            case 15:
                return new UriHolder[i];
            case 16:
                return new StringsBytesHolder[i];
            case 17:
                return new ProtocolHolder[i];
            case 18:
                return new TargetHolder[i];
            case 19:
                return new StringPairHolder[i];
            case 20:
                return new ActiveHolder[i];
            case 21:
                return new TypeHolder[i];
            case 22:
                return new ListHolder[i];
            case 23:
                return new ModeHolder[i];
            case 24:
                return new IntShortHolder[i];
            case 25:
                return new DatabaseHolder[i];
            case 26:
                return new HolderBundle[i];
            case 27:
                return new VisibilityHolder[i];
            case 28:
                return new BytesPairHolder[i];
            default:
                // Matches the default branch of createFromParcel, so any out-of-range kind still
                // gets an array type it can fill.
                return new BytesFlagHolder[i];
        }
    }
}
