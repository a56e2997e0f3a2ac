/*
 * Rebuilds values from flattened parcel data, with the integer kind fixed at construction choosing
 * one of thirty branches and also the element type that newArray allocates. Most branches share
 * one pattern: ParcelReader.readHeader yields an end position, and a loop reads one header int per
 * field. The loop dispatches on the low 16 bits of that header to a typed ParcelReader call and
 * repeats until the parcel position reaches the end, after which finishHeader runs and the
 * collected locals go to a constructor. A few kinds read one raw int or string and map it through
 * a static lookup, and kind 20 reads a storage discriminator first. The only state an instance
 * keeps is kind, so each call depends solely on the parcel it is handed.
 */
package parcel

import android.location.Location
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.health.platform.client.proto.F_2
import app.parcel.LocationListHolder
import app.parcel.LocationRequestListHolder
import app.parcel.LocationTimingHolder
import app.parcel.SixFlagHolder
import app.parcel.StatusHolder
import app.parcel.StringTripleHolder
import auth.fido.ChannelIdException
import auth.fido.ChannelIdValue
import auth.fido.ParcelEnumA
import auth.fido.ParcelEnumParseExceptionB
import auth.fido.ParcelStringEnum
import auth.fido.SignRequest
import auth.fido.SignedResponse
import auth.fido.TransportListHolder
import com.google.android.gms.common.api.Status
import com.google.android.gms.fido.common.Transport
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams
import com.google.android.gms.fido.u2f.api.common.SignRequestParams
import com.google.android.gms.internal.location.zzbe
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import parcelhelper.ParcelHelper
import parcelutil.ParcelReader
import record.StorageRecord
import storage.StorageArray
import storage.StorageParser
import storagefactory.StorageRecordFactory

/**
 * Parcelable creator shared by several types; [kind] selects which type is read from a parcel
 * and which array type is created.
 */
class SwitchingParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {

    /**
     * Fields absent from the parcel leave each local at its initial value, so the initializers act
     * as defaults. A field id that appears twice is read twice, and the later value wins because
     * each branch simply reassigns. Any kind not matched by 0 through 28, negative values
     * included, falls through to the last branch.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
            0 -> {
                // The locals are declared out of field order, but the constructor below takes them
                // as first to fifth, matching field ids 2 to 6. A missing id leaves its slot null.
                var second: ByteArray? = null; var third: ByteArray? = null; var fifth: ByteArray? = null
                var first: ByteArray? = null; var fourth: ByteArray? = null
                // The returned value is only ever compared against dataPosition, so it acts as an
                // absolute position in the parcel and not as a length.
                val end = ParcelReader.readHeader(parcel)
                // Sampling pos before the first field means a block whose start already equals end
                // reads nothing and goes straight to finishHeader with every local still at its
                // default.
                var pos = parcel.dataPosition()
                // Each iteration consumes one int as the field header and passes that same int to
                // the chosen reader, so the reader starts at the field's value and not at its
                // header.
                while (pos < end) { val field = parcel.readInt()
                    // toChar keeps only the low 16 bits, so a header of 0x00080002 dispatches as
                    // field 2, while the whole int still goes to the reader. Ids not listed go to
                    // skipUnknownField, which keeps the fields after them readable.
                    when (field.toChar()) {
                        '\u0002' -> first = ParcelReader.readByteArray(field, parcel) // 2
                        '\u0003' -> second = ParcelReader.readByteArray(field, parcel) // 3
                        '\u0004' -> third = ParcelReader.readByteArray(field, parcel) // 4
                        '\u0005' -> fourth = ParcelReader.readByteArray(field, parcel) // 5
                        '\u0006' -> fifth = ParcelReader.readByteArray(field, parcel) // 6
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    // Refreshing pos after every field is what lets the while test see progress.
                    // Without it the condition would keep comparing the starting position against
                    // end.
                    pos = parcel.dataPosition()
                }
                // finishHeader receives the same end bound only once the loop has stopped, so it
                // runs after the last field and before the object is built.
                ParcelReader.finishHeader(end, parcel)
                ByteArrayQuintet(first, second, third, fourth, fifth)
            }
            // Kind 1 reads byte arrays under ids 2 to 4 and a string array under id 5. If id 5 is
            // absent, ByteArraysWithStrings receives null and not an empty array.
            1 -> {
                var first: ByteArray? = null; var second: ByteArray? = null; var third: ByteArray? = null
                var strings: Array<String>? = null
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0002' -> first = ParcelReader.readByteArray(field, parcel) // 2
                        '\u0003' -> second = ParcelReader.readByteArray(field, parcel) // 3
                        '\u0004' -> third = ParcelReader.readByteArray(field, parcel) // 4
                        '\u0005' -> strings = ParcelReader.readStringArray(field, parcel) // 5
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                ByteArraysWithStrings(first, second, third, strings)
            }
            // Kind 2 starts both ints at 0, so once the object is built an absent field 2 or 4
            // cannot be told apart from one written as 0.
            2 -> {
                var firstInt = 0; var text: String? = null; var secondInt = 0
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0002' -> firstInt = ParcelReader.readInt(field, parcel) // 2
                        '\u0003' -> text = ParcelReader.readString(field, parcel) // 3
                        '\u0004' -> secondInt = ParcelReader.readInt(field, parcel) // 4
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                IntStringIntHolder(firstInt, text, secondInt)
            }
            3 -> {
                // The flag goes through readBooleanObject into a nullable Boolean, so an absent
                // field 3 stays null instead of defaulting to false as kind 9 does.
                var first: String? = null; var flag: Boolean? = null; var second: String? = null
                var third: String? = null
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0002' -> first = ParcelReader.readString(field, parcel) // 2
                        '\u0003' -> flag = ParcelReader.readBooleanObject(field, parcel) // 3
                        '\u0004' -> second = ParcelReader.readString(field, parcel) // 4
                        '\u0005' -> third = ParcelReader.readString(field, parcel) // 5
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                StringBooleanHolder(first, flag, second, third)
            }
            4 -> {
                // Field 2 is a nested object built by ParcelableFirst.CREATOR and field 3 a Uri
                // built by Uri.CREATOR. readParcelable takes the parcel before the header, the
                // reverse of the primitive readers' argument order.
                var value: ParcelableFirst? = null; var uri: Uri? = null; var bytes: ByteArray? = null
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0002' -> value = ParcelReader.readParcelable(parcel, field, ParcelableFirst.CREATOR) // 2
                        '\u0003' -> uri = ParcelReader.readParcelable(parcel, field, Uri.CREATOR) // 3
                        '\u0004' -> bytes = ParcelReader.readByteArray(field, parcel) // 4
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                UriBytesHolder(value, uri, bytes)
            }
            5 -> {
                // Kind 5 has the same id layout as kind 4, but field 2 is built by
                // ParcelableSecond.CREATOR and the result is a ParcelableUriBytesHolder.
                var value: ParcelableSecond? = null; var uri: Uri? = null; var bytes: ByteArray? = null
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0002' -> value = ParcelReader.readParcelable(parcel, field, ParcelableSecond.CREATOR) // 2
                        '\u0003' -> uri = ParcelReader.readParcelable(parcel, field, Uri.CREATOR) // 3
                        '\u0004' -> bytes = ParcelReader.readByteArray(field, parcel) // 4
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                ParcelableUriBytesHolder(value, uri, bytes)
            }
            6 -> {
                // Kind 6 has no header or field loop: it reads exactly one raw int and looks it up
                // with ParcelEnumFromInt.fromInt.
                val parcelInt = parcel.readInt()
                // A value that fromInt rejects reaches callers as a RuntimeException whose cause
                // is the original ParcelEnumFromIntException.
                try { ParcelEnumFromInt.fromInt(parcelInt) } catch (e: ParcelEnumFromIntException) { throw RuntimeException(e) }
            }
            7 -> {
                // secondBytes is declared before firstBytes, but the mapping follows the field id:
                // 2 goes to firstBytes, 3 to secondBytes and 4 to thirdBytes, and the constructor
                // takes them in that order after the long from id 1.
                var longValue: Long = 0; var secondBytes: ByteArray? = null; var firstBytes: ByteArray? = null
                var thirdBytes: ByteArray? = null
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0001' -> longValue = ParcelReader.readLong(field, parcel) // 1
                        '\u0002' -> firstBytes = ParcelReader.readByteArray(field, parcel) // 2
                        '\u0003' -> secondBytes = ParcelReader.readByteArray(field, parcel) // 3
                        '\u0004' -> thirdBytes = ParcelReader.readByteArray(field, parcel) // 4
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                LongByteArraysHolder(longValue, firstBytes, secondBytes, thirdBytes)
            }
            8 -> {
                // Field 1 is a typed list whose elements come from LongByteArraysHolder.CREATOR.
                // If the field is absent, ParcelableListHolder receives null rather than an empty
                // list.
                var holders: java.util.ArrayList<LongByteArraysHolder>? = null
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0001' -> holders = ParcelReader.readTypedList(parcel, field, LongByteArraysHolder.CREATOR) // 1
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                ParcelableListHolder(holders)
            }
            9 -> {
                // The flag starts false, so a parcel without field 1 yields a BooleanHolder
                // holding false.
                var flag = false
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0001' -> flag = ParcelReader.readBoolean(field, parcel) // 1
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                BooleanHolder(flag)
            }
            10 -> {
                // Like kind 6, this reads one raw int with no header, here resolved by
                // ParcelEnumFromIntB.fromIntB.
                val parcelInt2 = parcel.readInt()
                // Here a lookup failure is wrapped in IllegalArgumentException, not in the
                // RuntimeException used by kinds 6, 12 and 15, so callers catching by type see
                // different classes.
                try { ParcelEnumFromIntB.fromIntB(parcelInt2) } catch (e: ParcelEnumFromIntBException) { throw IllegalArgumentException(e) }
            }
            11 -> {
                // Only id 2 is read, so a string stored under any other id is skipped and the
                // StringHolder keeps null.
                var text: String? = null
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0002' -> text = ParcelReader.readString(field, parcel) // 2
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                StringHolder(text)
            }
            12 -> {
                // One raw int is read and resolved by ChannelIdValue.fromValue. A
                // ChannelIdException from that lookup is rethrown wrapped in RuntimeException.
                val parcelInt3 = parcel.readInt()
                try { ChannelIdValue.fromValue(parcelInt3) } catch (e: ChannelIdException) { throw RuntimeException(e) }
            }
            13 -> {
                // Kind 13 builds ChannelIdValue through its constructor from the int in field 2
                // and the strings in fields 3 and 4, unlike kind 12, which uses the int lookup.
                var intValue = 0; var first: String? = null; var second: String? = null
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0002' -> intValue = ParcelReader.readInt(field, parcel) // 2
                        '\u0003' -> first = ParcelReader.readString(field, parcel) // 3
                        '\u0004' -> second = ParcelReader.readString(field, parcel) // 4
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                ChannelIdValue(intValue, first, second)
            }
            14 -> {
                var intValue = 0; var bytes: ByteArray? = null; var text: String? = null
                // Field 4 is a typed list built by Transport.CREATOR. Field 1 supplies the int
                // that TransportListHolder takes first, followed by the bytes from 2 and the
                // string from 3.
                var transports: java.util.ArrayList<com.google.android.gms.fido.common.Transport>? = null
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0001' -> intValue = ParcelReader.readInt(field, parcel) // 1
                        '\u0002' -> bytes = ParcelReader.readByteArray(field, parcel) // 2
                        '\u0003' -> text = ParcelReader.readString(field, parcel) // 3
                        '\u0004' -> transports = ParcelReader.readTypedList(parcel, field, com.google.android.gms.fido.common.Transport.CREATOR) // 4
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                TransportListHolder(intValue, bytes, text, transports)
            }
            15 -> {
                // readString returns null when a null string was written, and that null is handed
                // to ParcelStringEnum.parse unchanged. A ParcelEnumParseExceptionB is rethrown as
                // RuntimeException.
                val parcelString = parcel.readString()
                try { ParcelStringEnum.parse(parcelString) } catch (e: ParcelEnumParseExceptionB) { throw RuntimeException(e) }
            }
            16 -> {
                // Fields map as 1 to intValue, 2 to first, 3 to bytes and 4 to second, and the
                // call below passes first, second, intValue, bytes. The constructor therefore
                // receives fields 2, 4, 1, 3 in that order.
                var first: String? = null; var second: String? = null; var intValue = 0; var bytes: ByteArray? = null
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0001' -> intValue = ParcelReader.readInt(field, parcel) // 1
                        '\u0002' -> first = ParcelReader.readString(field, parcel) // 2
                        '\u0003' -> bytes = ParcelReader.readByteArray(field, parcel) // 3
                        '\u0004' -> second = ParcelReader.readString(field, parcel) // 4
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                SignedResponse(first, second, intValue, bytes)
            }
            17 -> {
                // The int and double are read as nullable objects, so an absent field 2 or 3 stays
                // null rather than 0. The case '\b' is char 8, which selects field 8.
                var intValue: Int? = null; var doubleValue: Double? = null; var uri: android.net.Uri? = null
                var responses: java.util.ArrayList<SignedResponse>? = null; var requests: java.util.ArrayList<SignRequest>? = null
                var channelId: ChannelIdValue? = null; var text: String? = null
                // This branch covers ids 2 through 8, and the constructor below receives them in
                // that same id order.
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0002' -> intValue = ParcelReader.readIntegerObject(field, parcel) // 2
                        '\u0003' -> doubleValue = ParcelReader.readDoubleObject(field, parcel) // 3
                        '\u0004' -> uri = ParcelReader.readParcelable(parcel, field, android.net.Uri.CREATOR) // 4
                        '\u0005' -> responses = ParcelReader.readTypedList(parcel, field, SignedResponse.CREATOR) // 5
                        '\u0006' -> requests = ParcelReader.readTypedList(parcel, field, SignRequest.CREATOR) // 6
                        '\u0007' -> channelId = ParcelReader.readParcelable(parcel, field, ChannelIdValue.CREATOR) // 7
                        '\b' -> text = ParcelReader.readString(field, parcel) // 8
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                RegisterRequestParams(intValue, doubleValue, uri, responses, requests, channelId, text)
            }
            18 -> {
                // Field 2 is a nested TransportListHolder built by its own CREATOR, so any failure
                // inside that nested read surfaces from this call.
                var holder: TransportListHolder? = null; var first: String? = null; var second: String? = null
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0002' -> holder = ParcelReader.readParcelable(parcel, field, TransportListHolder.CREATOR) // 2
                        '\u0003' -> first = ParcelReader.readString(field, parcel) // 3
                        '\u0004' -> second = ParcelReader.readString(field, parcel) // 4
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                SignRequest(holder, first, second)
            }
            19 -> {
                // Same ids as kind 17, except field 5 is a raw byte array here rather than a list
                // built by SignedResponse.CREATOR.
                var intValue: Int? = null; var doubleValue: Double? = null; var uri: android.net.Uri? = null
                var bytes: ByteArray? = null; var requests: java.util.ArrayList<SignRequest>? = null
                var channelId: ChannelIdValue? = null; var text: String? = null
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0002' -> intValue = ParcelReader.readIntegerObject(field, parcel) // 2
                        '\u0003' -> doubleValue = ParcelReader.readDoubleObject(field, parcel) // 3
                        '\u0004' -> uri = ParcelReader.readParcelable(parcel, field, Uri.CREATOR) // 4
                        '\u0005' -> bytes = ParcelReader.readByteArray(field, parcel) // 5
                        '\u0006' -> requests = ParcelReader.readTypedList(parcel, field, SignRequest.CREATOR) // 6
                        '\u0007' -> channelId = ParcelReader.readParcelable(parcel, field, ChannelIdValue.CREATOR) // 7
                        '\b' -> text = ParcelReader.readString(field, parcel) // 8
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                SignRequestParams(intValue, doubleValue, uri, bytes, requests, channelId, text)
            }
            20 -> {
                // A leading int selects the storage form in place of a field header. Only 0 and 1
                // are accepted; any other value, for example 2, throws IllegalArgumentException
                // naming that value.
                val storage = parcel.readInt()
                when (storage) {
                    0 -> {
                        // Inline storage: the record is encoded as proto bytes.
                        val bytes = parcel.createByteArray()
                        // If createByteArray returns null, the safe call makes this branch yield
                        // null. Otherwise the bytes go to F_2.y, and StorageRecordFactory.create
                        // receives proto.u() together with proto.v() only when proto.w() is true,
                        // and null when it is false.
                        bytes?.let { F_2.y(it).let { proto -> StorageRecordFactory.create(proto.u(), if (proto.w()) proto.v() else null) } }
                    }
                    // Form 1 is read by ParcelHelper.readParcelable with a StorageParser built
                    // from 1 and 0. The cast to StorageRecord? passes null through, but an object
                    // of another type throws ClassCastException.
                    1 -> ParcelHelper.readParcelable(parcel, StorageParser(1, 0)) as StorageRecord?
                    else -> throw java.lang.IllegalArgumentException("Unknown storage: $storage")
                }
            }
            21 -> {
                // first starts as a non-null empty string while second starts null, so an absent
                // field 3 and an absent field 4 produce different values. Field 1 is a typed list
                // built by zzbe.CREATOR.
                var entries: java.util.ArrayList<zzbe>? = null; var intValue = 0; var first: String? = ""; var second: String? = null
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0001' -> entries = ParcelReader.readTypedList(parcel, field, zzbe.CREATOR) // 1
                        '\u0002' -> intValue = ParcelReader.readInt(field, parcel) // 2
                        '\u0003' -> first = ParcelReader.readString(field, parcel) // 3
                        '\u0004' -> second = ParcelReader.readString(field, parcel) // 4
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                LocationListHolder(entries, intValue, first, second)
            }
            22 -> {
                // Absent fields keep these starting values: 1000 for field 4, 1 for fields 1 and
                // 2, 0 for field 3, and null for the field 5 array built by
                // LocationTimingHolder.CREATOR.
                var timings: Array<LocationTimingHolder>? = null; var fourthInt = 1000; var longValue: Long = 0
                var firstInt = 1; var secondInt = 1
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0001' -> firstInt = ParcelReader.readInt(field, parcel) // 1
                        '\u0002' -> secondInt = ParcelReader.readInt(field, parcel) // 2
                        '\u0003' -> longValue = ParcelReader.readLong(field, parcel) // 3
                        '\u0004' -> fourthInt = ParcelReader.readInt(field, parcel) // 4
                        '\u0005' -> timings = ParcelReader.readTypedArray(parcel, field, LocationTimingHolder.CREATOR) // 5
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                // A LocationAvailability is created with no arguments and its members are set
                // afterwards, so each assignment below, defaults included, replaces whatever that
                // constructor stored.
                LocationAvailability().also { availability ->
                    availability.d = fourthInt
                    // Field 1 lands in a_3, field 2 in b, field 3 in c, field 4 in d and field 5
                    // in e. The assignments are independent, so d being set first changes nothing.
                    availability.a_3 = firstInt
                    availability.b = secondInt
                    availability.c = longValue
                    availability.e = timings
                }
            }
            23 -> {
                // Absent fields keep these starting values: 102 for field 1, 3600000 and 600000
                // for fields 2 and 3, and false for field 4.
                var intValue = 102; var firstLong: Long = 3600000; var secondLong: Long = 600000
                var flag = false; var eighthLong: Long = 0
                // The literals equal Int.MAX_VALUE and Long.MAX_VALUE, so an absent field 6 or 5
                // is left at the largest value its type holds. Fields 7 and 8 default to zero.
                var floatValue = 0.0f; var sixthInt = 2147483647; var fifthLong: Long = 9223372036854775807L
                var lastFlag = false
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0001' -> intValue = ParcelReader.readInt(field, parcel) // 1
                        '\u0002' -> firstLong = ParcelReader.readLong(field, parcel) // 2
                        '\u0003' -> secondLong = ParcelReader.readLong(field, parcel) // 3
                        '\u0004' -> flag = ParcelReader.readBoolean(field, parcel) // 4
                        '\u0005' -> fifthLong = ParcelReader.readLong(field, parcel) // 5
                        '\u0006' -> sixthInt = ParcelReader.readInt(field, parcel) // 6
                        '\u0007' -> floatValue = ParcelReader.readFloat(field, parcel) // 7
                        '\b' -> eighthLong = ParcelReader.readLong(field, parcel) // 8
                        '\t' -> lastFlag = ParcelReader.readBoolean(field, parcel) // 9
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                // Fields 1 through 9 go in id order to a_3, b, c, d, e, f, z, A and B; the case
                // '\t' is char 9 and selects field 9.
                LocationRequest().also { request ->
                    request.a_3 = intValue
                    request.b = firstLong
                    request.c = secondLong
                    request.d = flag
                    request.e = fifthLong
                    request.f = sixthInt
                    request.z = floatValue
                    request.A = eighthLong
                    request.B = lastFlag
                }
            }
            24 -> {
                // When field 1 is absent, the list taken from LocationResult.b is passed on
                // unchanged instead of null.
                var locations: List<Location>? = LocationResult.b
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0001' -> locations = ParcelReader.readTypedList(parcel, field, Location.CREATOR) // 1
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                LocationResult(locations)
            }
            25 -> {
                // Only ids 1, 2 and 5 are read, and ids 3 and 4 are skipped. The constructor takes
                // field 5 first, so a parcel with "a" in 1, "b" in 2 and "c" in 5 yields
                // StringTripleHolder("c", "a", "b").
                var fifthText: String? = ""; var firstText: String? = ""; var secondText: String? = ""
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0001' -> firstText = ParcelReader.readString(field, parcel) // 1
                        '\u0002' -> secondText = ParcelReader.readString(field, parcel) // 2
                        '\u0005' -> fifthText = ParcelReader.readString(field, parcel) // 5
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                // A missing id leaves its argument as the non-null initial value and not null,
                // unlike most other branches.
                StringTripleHolder(fifthText, firstText, secondText)
            }
            26 -> {
                // Id 4 has no case and is skipped. Field 1 is a typed list built by
                // LocationRequest.CREATOR, and field 5 is a nested object built by
                // StringTripleHolder.CREATOR.
                var firstFlag = false; var secondFlag = false; var requests: java.util.ArrayList<LocationRequest>? = null
                var triple: StringTripleHolder? = null
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0001' -> requests = ParcelReader.readTypedList(parcel, field, LocationRequest.CREATOR) // 1
                        '\u0002' -> firstFlag = ParcelReader.readBoolean(field, parcel) // 2
                        '\u0003' -> secondFlag = ParcelReader.readBoolean(field, parcel) // 3
                        '\u0005' -> triple = ParcelReader.readParcelable(parcel, field, StringTripleHolder.CREATOR) // 5
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                LocationRequestListHolder(requests, firstFlag, secondFlag, triple)
            }
            27 -> {
                // Both members are nested objects built by Status.CREATOR and
                // SixFlagHolder.CREATOR, and each stays null when its field is absent.
                var status: Status? = null; var flags: SixFlagHolder? = null
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0001' -> status = ParcelReader.readParcelable(parcel, field, Status.CREATOR) // 1
                        '\u0002' -> flags = ParcelReader.readParcelable(parcel, field, SixFlagHolder.CREATOR) // 2
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                StatusHolder(status, flags)
            }
            28 -> {
                // The flags are declared out of order, but ids 1 to 6 map to first through sixth,
                // and the constructor receives them in id order. Every flag left absent stays
                // false.
                var fourth = false; var first = false; var second = false; var third = false; var sixth = false; var fifth = false
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0001' -> first = ParcelReader.readBoolean(field, parcel) // 1
                        '\u0002' -> second = ParcelReader.readBoolean(field, parcel) // 2
                        '\u0003' -> third = ParcelReader.readBoolean(field, parcel) // 3
                        '\u0004' -> fourth = ParcelReader.readBoolean(field, parcel) // 4
                        '\u0005' -> fifth = ParcelReader.readBoolean(field, parcel) // 5
                        '\u0006' -> sixth = ParcelReader.readBoolean(field, parcel) // 6
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                SixFlagHolder(first, second, third, fourth, fifth, sixth)
            }
            else -> {
                // The fallback branch serves every kind above 28 or below 0. Absent ints stay 1
                // and absent longs stay -1; ids 1 and 2 fill the ints and ids 3 and 4 the longs,
                // and the constructor takes them in id order.
                var firstLong = -1L; var firstInt = 1; var secondLong = -1L; var secondInt = 1
                val end = ParcelReader.readHeader(parcel)
                var pos = parcel.dataPosition()
                while (pos < end) { val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0001' -> firstInt = ParcelReader.readInt(field, parcel) // 1
                        '\u0002' -> secondInt = ParcelReader.readInt(field, parcel) // 2
                        '\u0003' -> firstLong = ParcelReader.readLong(field, parcel) // 3
                        '\u0004' -> secondLong = ParcelReader.readLong(field, parcel) // 4
                        else -> ParcelReader.skipUnknownField(field, parcel)
                    }
                    pos = parcel.dataPosition()
                }
                ParcelReader.finishHeader(end, parcel)
                LocationTimingHolder(firstInt, secondInt, firstLong, secondLong)
            }
    }


    /**
     * Each kind allocates an array whose runtime element class is the type listed, and any kind
     * outside 0 to 28 gets LocationTimingHolder, the same fallback createFromParcel uses. All
     * elements start null, and a negative size throws NegativeArraySizeException from the
     * allocation.
     */
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        // The cast to Array<Any?> changes only the static type. The JVM array keeps its element
        // class, so storing an object of a different type into it throws ArrayStoreException.
        0 -> arrayOfNulls<ByteArrayQuintet>(size) as Array<Any?>
        1 -> arrayOfNulls<ByteArraysWithStrings>(size) as Array<Any?>
        2 -> arrayOfNulls<IntStringIntHolder>(size) as Array<Any?>
        3 -> arrayOfNulls<StringBooleanHolder>(size) as Array<Any?>
        4 -> arrayOfNulls<UriBytesHolder>(size) as Array<Any?>
        5 -> arrayOfNulls<ParcelableUriBytesHolder>(size) as Array<Any?>
        6 -> arrayOfNulls<ParcelEnumFromInt>(size) as Array<Any?>
        7 -> arrayOfNulls<LongByteArraysHolder>(size) as Array<Any?>
        8 -> arrayOfNulls<ParcelableListHolder>(size) as Array<Any?>
        9 -> arrayOfNulls<BooleanHolder>(size) as Array<Any?>
        10 -> arrayOfNulls<ParcelEnumFromIntB>(size) as Array<Any?>
        11 -> arrayOfNulls<StringHolder>(size) as Array<Any?>
        12 -> arrayOfNulls<ParcelEnumA>(size) as Array<Any?>
        13 -> arrayOfNulls<ChannelIdValue>(size) as Array<Any?>
        14 -> arrayOfNulls<TransportListHolder>(size) as Array<Any?>
        15 -> arrayOfNulls<ParcelStringEnum>(size) as Array<Any?>
        16 -> arrayOfNulls<SignedResponse>(size) as Array<Any?>
        17 -> arrayOfNulls<RegisterRequestParams>(size) as Array<Any?>
        18 -> arrayOfNulls<SignRequest>(size) as Array<Any?>
        19 -> arrayOfNulls<SignRequestParams>(size) as Array<Any?>
        20 -> arrayOfNulls<StorageArray>(size) as Array<Any?>
        21 -> arrayOfNulls<LocationListHolder>(size) as Array<Any?>
        22 -> arrayOfNulls<com.google.android.gms.location.LocationAvailability>(size) as Array<Any?>
        23 -> arrayOfNulls<com.google.android.gms.location.LocationRequest>(size) as Array<Any?>
        24 -> arrayOfNulls<com.google.android.gms.location.LocationResult>(size) as Array<Any?>
        25 -> arrayOfNulls<StringTripleHolder>(size) as Array<Any?>
        26 -> arrayOfNulls<LocationRequestListHolder>(size) as Array<Any?>
        27 -> arrayOfNulls<StatusHolder>(size) as Array<Any?>
        28 -> arrayOfNulls<SixFlagHolder>(size) as Array<Any?>
        else -> arrayOfNulls<LocationTimingHolder>(size) as Array<Any?>
    }
}
