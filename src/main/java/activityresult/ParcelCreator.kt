/*
 * Turns Android Parcel data back into objects, with one shared creator whose integer type picks
 * both the class to rebuild and the array type newArray returns. Types 0, 6 and 12 read fixed
 * fields in a set order straight off the parcel. Every other branch, including the else branch for
 * any unlisted type, reads a header through ParcelReader, then loops over id-tagged fields until
 * the parcel position reaches the end value that header gave, and checks that the last field
 * stopped exactly there. Fields that never appear keep their defaults of 0, false, 0L or null, and
 * unknown ids are handed to skipUnknownField.
 */
package activityresult

import parcel.ProfileImage
import parcelutil.ParcelReader
import records.ActionBundle
import records.FlagBundle
import records.ItemCollection
import records.ListsHolder
import records.TextBundle
import savedstate.FloatParcel
import picker.PickerRequest
import wrapper.ParcelableWrapper
import requests.AccountDetails
import requests.BoolHolder
import requests.ByteArrayRequest
import requests.ClientInfo
import requests.CompositeRequest
import requests.CredentialsRequest
import requests.FlagString
import requests.IntHolder
import requests.IntentResult
import requests.ListRequest
import requests.PendingIntentHolder
import requests.PendingIntentWrapper
import requests.SignInRequest
import requests.TokenRequest
import generic.GenericParcel
import text.StringFormatter
import errors.ParcelOverreadException

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.credentials.IdToken
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope

/** Shared parcelable creator; [type] selects which class is read or which array is made. */
class ParcelCreator(val type: Int) : Parcelable.Creator<Any> {

    /**
     * Reads one object from the parcel's current position, in the format chosen by the type given
     * at construction. Parcel reads move forward as they go, so each branch must consume fields in
     * the same order and layout that wrote them. A mismatch does not fail at once: it shifts every
     * later read onto the wrong bytes.
     */
    override fun createFromParcel(p0: Parcel): Any {
        // Types 0 to 28 each have their own branch, and any other Int, negative ones too, falls
        // into the else branch. newArray uses the same numbering, so a type added or moved here
        // must be changed there too, or the arrays it makes will not match the objects made here.
        return when (type) {
            // Kotlin evaluates constructor arguments left to right, so the parcel is read as
            // IntentSender, then an Intent that may be null, then two ints in that order. The
            // IntentSender is forced non-null, so a null written in that slot throws a
            // NullPointerException here rather than building a SenderIntent.
            0 -> SenderIntent(
                p0.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
                p0.readParcelable<Intent>(Intent::class.java.classLoader),
                p0.readInt(), p0.readInt()
            )
            // Tagged layout: each field is a header int followed by its data, so fields may come
            // in any order or be absent. This branch, like types 3 and 4, also records which field
            // ids were actually seen.
            1 -> {
                // The returned value is used as an absolute end position, not as a length: the
                // loop below compares it directly with dataPosition.
                val size = ParcelReader.readHeader(p0)
                var a0: Int = 0
                var a1: ArrayList<TextBundle>? = null
                var a2: Int = 0
                var a3: ListsHolder? = null
                // Holds each id that was read, so the built object can tell a field that was sent
                // as 0 or null apart from one that never came. A repeated id is stored once, while
                // its value is taken from the last copy read.
                val hash = HashSet<Int>()
                // If the header leaves the position already at or past size, the loop body never
                // runs and every field keeps its default. The end check after the loop then
                // decides whether that is accepted.
                while (p0.dataPosition() < size) {
                    // Only the low 16 bits of this header pick the branch, because Int.toChar
                    // keeps just those bits. The whole int, upper bits included, is passed on to
                    // each ParcelReader call.
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> {
                            // Given the whole header as well as the parcel, so the reader works
                            // from that header and not only from the id.
                            a0 = ParcelReader.readIntValue(read, p0)
                            hash.add(1)
                        }
                        '\u0002' -> {
                            // The element creator is handed in, so each list entry is built by
                            // TextBundle's own creator and not by the when on type in this method.
                            a1 = ParcelReader.readTypedList(p0, read, TextBundle.CREATOR)
                            hash.add(2)
                        }
                        '\u0003' -> {
                            a2 = ParcelReader.readIntValue(read, p0)
                            hash.add(3)
                        }
                        '\u0004' -> {
                            a3 = ParcelReader.readTypedParcelable(p0, read, ListsHolder.CREATOR)
                            hash.add(4)
                        }
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                // The loop stops as soon as the position is no longer below size, so ending past
                // size means the last field ran beyond the end. Example: with size 120, a field
                // that starts at 112 and ends at 124 leaves the position at 124, and this throws
                // instead of returning.
                if (p0.dataPosition() != size) {
                    // The message is built by StringFormatter from size and a fixed prefix, and
                    // the parcel itself is attached to the exception.
                    throw ParcelOverreadException(
                        StringFormatter.format(
                            size,
                            "Overread allowed size end="
                        ), p0
                    )
                }

                // The set of seen ids comes first, followed by the four values in id order 1 to 4.
                // Example: a parcel holding only ids 1 and 3 gives the set {1, 3}, and a1 and a3
                // stay null.
                ItemCollection(hash, a0, a1, a2, a3)
            }
            // Six fields: an int at id 1 and string lists at ids 2 to 6. This branch keeps no set
            // of seen ids, so an absent list and a list sent as null both arrive as null.
            2 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: Int = 0
                var a1: ArrayList<String>? = null
                var a2: ArrayList<String>? = null
                var a3: ArrayList<String>? = null
                var a4: ArrayList<String>? = null
                var a5: ArrayList<String>? = null
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    // A repeated id overwrites the earlier value, because each branch simply
                    // assigns again.
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readIntValue(read, p0)
                        '\u0002' -> a1 = ParcelReader.readStringList(read, p0)
                        '\u0003' -> a2 = ParcelReader.readStringList(read, p0)
                        '\u0004' -> a3 = ParcelReader.readStringList(read, p0)
                        '\u0005' -> a4 = ParcelReader.readStringList(read, p0)
                        '\u0006' -> a5 = ParcelReader.readStringList(read, p0)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                // Cases 1, 3 and 4 write their end-of-data check inline; this branch hands size
                // and the parcel to validateEnd once the loop ends.
                ParcelReader.validateEnd(size, p0)
                // The constructor gets the values in id order, 1 through 6.
                ListsHolder(a0, a1, a2, a3, a4, a5)
            }
            // Same presence tracking as type 1, over an int, a nested ActionBundle and three
            // strings at ids 1 to 5.
            3 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: Int = 0
                var a1: ActionBundle? = null
                var a2: String? = null
                var a3: String? = null
                var a4: String? = null
                val hash = HashSet<Int>()
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> {
                            a0 = ParcelReader.readIntValue(read, p0)
                            hash.add(1)
                        }
                        '\u0002' -> {
                            // The nested ActionBundle is built by ActionBundle.CREATOR, which is
                            // passed in here, not by the type 4 branch of this method.
                            a1 = ParcelReader.readTypedParcelable(p0, read, ActionBundle.CREATOR)
                            hash.add(2)
                        }
                        '\u0003' -> {
                            a2 = ParcelReader.readString(read, p0)
                            hash.add(3)
                        }
                        '\u0004' -> {
                            a3 = ParcelReader.readString(read, p0)
                            hash.add(4)
                        }
                        '\u0005' -> {
                            a4 = ParcelReader.readString(read, p0)
                            hash.add(5)
                        }

                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                // Same inline overread check as in type 1: a field that ran past size makes this
                // throw.
                if (p0.dataPosition() != size) {
                    throw ParcelOverreadException(
                        StringFormatter.format(
                            size,
                            "Overread allowed size end="
                        ), p0
                    )
                }

                // Arguments follow the seen-id set and then ids 1 to 5 in order.
                TextBundle(hash, a0, a1, a2, a3, a4)
            }
            // Reads six tagged fields with presence tracking: int, string, int, byte array,
            // PendingIntent and FlagBundle at ids 1 to 6.
            4 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: Int = 0
                var a1: String? = null
                var a2: Int = 0
                var a3: ByteArray? = null
                var a4: PendingIntent? = null
                var a5: FlagBundle? = null
                val hash = HashSet<Int>()
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> {
                            a0 = ParcelReader.readIntValue(read, p0)
                            hash.add(1)
                        }
                        '\u0002' -> {
                            a1 = ParcelReader.readString(read, p0)
                            hash.add(2)
                        }
                        '\u0003' -> {
                            a2 = ParcelReader.readIntValue(read, p0)
                            hash.add(3)
                        }
                        '\u0004' -> {
                            a3 = ParcelReader.readByteArray(read, p0)
                            hash.add(4)
                        }
                        '\u0005' -> {
                            // The PendingIntent is rebuilt by the platform's
                            // PendingIntent.CREATOR, which is passed in as the element creator.
                            a4 = ParcelReader.readTypedParcelable(p0, read, PendingIntent.CREATOR)
                            hash.add(5)
                        }
                        '\u0006' -> {
                            a5 = ParcelReader.readTypedParcelable(p0, read, FlagBundle.CREATOR)
                            hash.add(6)
                        }
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                // Same inline overread check as in types 1 and 3.
                if (p0.dataPosition() != size) {
                    throw ParcelOverreadException(
                        StringFormatter.format(
                            size,
                            "Overread allowed size end="
                        ), p0
                    )
                }

                // Arguments are the seen-id set followed by ids 1 to 6 in order.
                ActionBundle(hash, a0, a1, a2, a3, a4, a5)
            }
            // Reads four tagged fields: an int, a boolean, a long and a boolean at ids 1 to 4.
            5 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: Int = 0
                // Without the field on the wire these stay false and 0L, and the result looks the
                // same as if those values had been sent.
                var a1: Boolean = false
                var a2: Long = 0L
                var a3: Boolean = false
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readIntValue(read, p0)
                        '\u0002' -> a1 = ParcelReader.readBoolean(read, p0)
                        '\u0003' -> a2 = ParcelReader.readLong(read, p0)
                        '\u0004' -> a3 = ParcelReader.readBoolean(read, p0)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                // Arguments follow id order 1 to 4.
                FlagBundle(a0, a1, a2, a3)
            }
            // Fixed layout with no header: two floats, then an int flag, then a parcelable only
            // when that flag is 1.
            6 -> FloatParcel().apply {
                // These resets in apply run before the reads in also, so every field starts at 0
                // or null even if the FloatParcel constructor sets something else.
                offset = 0F
                scale = 0F
                payload = null
            }.also {
                // Read order is offset, then scale, then the flag, and it must match the order the
                // writer used.
                it.offset = p0.readFloat()
                it.scale = p0.readFloat()
                // Any flag value other than exactly 1 leaves payload null and reads nothing more
                // for it, so the position stays just after the flag.
                if (p0.readInt() == 1) it.payload =
                    p0.readParcelable(FloatParcel::class.java.classLoader)
            }
            // Builds a Credential from strings, a Uri and an IdToken list. Ids 7 and 8 have no
            // branch here, so they go to skipUnknownField like any other unknown id.
            7 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: String? = null
                var a1: String? = null
                var a2: Uri? = null
                var a3: ArrayList<IdToken>? = null
                var a4: String? = null
                var a5: String? = null
                var a6: String? = null
                var a7: String? = null
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readString(read, p0)
                        '\u0002' -> a1 = ParcelReader.readString(read, p0)
                        '\u0003' -> a2 = ParcelReader.readTypedParcelable(p0, read, Uri.CREATOR)
                        '\u0004' -> a3 = ParcelReader.readTypedList(p0, read, IdToken.CREATOR)
                        '\u0005' -> a4 = ParcelReader.readString(read, p0)
                        '\u0006' -> a5 = ParcelReader.readString(read, p0)
                        '\u0009' -> a6 = ParcelReader.readString(read, p0)
                        '\u000a' -> a7 = ParcelReader.readString(read, p0)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                // The eight values go in the order the ids appear in the when, ids 1 to 6, then 9,
                // then 10.
                Credential(a0, a1, a2, a3, a4, a5, a6, a7)
            }
            8 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: Int = 0
                var a1: Boolean = false
                var a2: Boolean = false
                var a3: Boolean = false
                var a4: Int = 0
                // Id 1000 goes into a0, so the variable names do not follow id order in this
                // branch.
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a1 = ParcelReader.readBoolean(read, p0)
                        '\u0002' -> a2 = ParcelReader.readBoolean(read, p0)
                        '\u0003' -> a3 = ParcelReader.readBoolean(read, p0)
                        '\u0004' -> a4 = ParcelReader.readIntValue(read, p0)
                        '\u03e8' -> a0 = ParcelReader.readIntValue(read, p0)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                // The id 1000 value is passed first, then ids 1 to 4 in order.
                CredentialPickerConfig(a0, a1, a2, a3, a4)
            }
            // Mixes booleans, a string array, two nested CredentialPickerConfig values and two
            // strings at ids 1 to 8, plus an int at id 1000.
            9 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: Boolean = false
                var a1: Boolean = false
                var a2: Boolean = false
                var a3: Array<String>? = null
                var a4: CredentialPickerConfig? = null
                var a5: CredentialPickerConfig? = null
                var a6: String? = null
                var a7: String? = null
                // Only the id 1000 value is stored here; no a8 exists, and the names do not follow
                // wire order.
                var a9: Int = 0
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u03e8' -> a9 = ParcelReader.readIntValue(read, p0)
                        '\u0001' -> a0 = ParcelReader.readBoolean(read, p0)
                        '\u0002' -> a3 = ParcelReader.readStringArray(read, p0)
                        '\u0003' -> a4 = ParcelReader.readTypedParcelable(
                            p0,
                            read,
                            CredentialPickerConfig.CREATOR
                        )
                        '\u0004' -> a5 = ParcelReader.readTypedParcelable(
                            p0,
                            read,
                            CredentialPickerConfig.CREATOR
                        )
                        '\u0005' -> a1 = ParcelReader.readBoolean(read, p0)
                        '\u0006' -> a6 = ParcelReader.readString(read, p0)
                        '\u0007' -> a7 = ParcelReader.readString(read, p0)
                        '\u0008' -> a2 = ParcelReader.readBoolean(read, p0)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                // Arguments come in id order with id 1000 first. Traced: a9 holds id 1000, a0 id
                // 1, a3 id 2, a4 id 3, a5 id 4, a1 id 5, a6 id 6, a7 id 7 and a2 id 8.
                PickerRequest(a9, a0, a3, a4, a5, a1, a6, a7, a2)
            }
            // Reads a nested CredentialPickerConfig at id 1, booleans, a string array and strings
            // at ids 2 to 7, and an int at id 1000.
            10 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: CredentialPickerConfig? = null
                var a1: Boolean = false
                var a2: Boolean = false
                var a3: Array<String>? = null
                var a4: Boolean = false
                var a5: String? = null
                var a6: String? = null
                var a7: Int = 0
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readTypedParcelable(
                            p0,
                            read,
                            CredentialPickerConfig.CREATOR
                        )
                        '\u0002' -> a1 = ParcelReader.readBoolean(read, p0)
                        '\u0003' -> a2 = ParcelReader.readBoolean(read, p0)
                        '\u0004' -> a3 = ParcelReader.readStringArray(read, p0)
                        '\u0005' -> a4 = ParcelReader.readBoolean(read, p0)
                        '\u0006' -> a5 = ParcelReader.readString(read, p0)
                        '\u0007' -> a6 = ParcelReader.readString(read, p0)
                        '\u03e8' -> a7 = ParcelReader.readIntValue(read, p0)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                // The id 1000 value in a7 goes first, followed by a0 to a6, which match ids 1 to 7
                // in order.
                HintRequest(a7, a0, a1, a2, a3, a4, a5, a6)
            }
            // Two tagged strings at ids 1 and 2; either one left out stays null.
            11 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: String? = null
                var a1: String? = null
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readString(read, p0)
                        '\u0002' -> a1 = ParcelReader.readString(read, p0)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                // Arguments follow id order.
                IdToken(a0, a1)
            }
            // Fixed layout with no header: an int code, then one parcelable read straight away
            // with no null flag in front of it.
            12 -> ParcelableWrapper().apply {
                code = p0.readInt()
                // Inside apply the implicit receiver is the new ParcelableWrapper, so javaClass
                // resolves to that class and its class loader is the one used.
                payload = p0.readParcelable(javaClass.classLoader)
            }
            // Reads a Scope list, strings, booleans and an Account at ids 1 to 8, all rebuilt by
            // the creators passed in.
            13 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: ArrayList<Scope>? = null
                var a1: String? = null
                var a2: Boolean = false
                var a3: Boolean = false
                var a4: Account? = null
                var a5: String? = null
                var a6: String? = null
                var a7: Boolean = false
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readTypedList(p0, read, Scope.CREATOR)
                        '\u0002' -> a1 = ParcelReader.readString(read, p0)
                        '\u0003' -> a2 = ParcelReader.readBoolean(read, p0)
                        '\u0004' -> a3 = ParcelReader.readBoolean(read, p0)
                        '\u0005' -> a4 = ParcelReader.readTypedParcelable(p0, read, Account.CREATOR)
                        '\u0006' -> a5 = ParcelReader.readString(read, p0)
                        '\u0007' -> a6 = ParcelReader.readString(read, p0)
                        '\u0008' -> a7 = ParcelReader.readBoolean(read, p0)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                // Arguments follow id order 1 to 8.
                AuthorizationRequest(a0, a1, a2, a3, a4, a5, a6, a7)
            }
            // Reads three strings, a string list, a GoogleSignInAccount and a PendingIntent at ids
            // 1 to 6.
            14 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: String? = null
                var a1: String? = null
                var a2: String? = null
                var a3: ArrayList<String>? = null
                var a4: GoogleSignInAccount? = null
                var a5: PendingIntent? = null
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readString(read, p0)
                        '\u0002' -> a1 = ParcelReader.readString(read, p0)
                        '\u0003' -> a2 = ParcelReader.readString(read, p0)
                        '\u0004' -> a3 = ParcelReader.readStringList(read, p0)
                        '\u0005' -> a4 = ParcelReader.readTypedParcelable(p0, read, GoogleSignInAccount.CREATOR)
                        '\u0006' -> a5 = ParcelReader.readTypedParcelable(p0, read, PendingIntent.CREATOR)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                // Arguments follow id order 1 to 6.
                SignInRequest(a0, a1, a2, a3, a4, a5)
            }
            // Pulls together several nested values: BoolHolder, ListRequest, ByteArrayRequest and
            // FlagString are each read through their own CREATOR, not through the type 22, 19, 21
            // and 20 branches of this method.
            15 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: BoolHolder? = null
                var a1: ListRequest? = null
                var a2: String? = null
                var a3: Boolean = false
                var a4: Int = 0
                var a5: ByteArrayRequest? = null
                var a6: FlagString? = null
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readTypedParcelable(p0, read, BoolHolder.CREATOR)
                        '\u0002' -> a1 = ParcelReader.readTypedParcelable(p0, read, ListRequest.CREATOR)
                        '\u0003' -> a2 = ParcelReader.readString(read, p0)
                        '\u0004' -> a3 = ParcelReader.readBoolean(read, p0)
                        '\u0005' -> a4 = ParcelReader.readIntValue(read, p0)
                        '\u0006' -> a5 = ParcelReader.readTypedParcelable(p0, read, ByteArrayRequest.CREATOR)
                        '\u0007' -> a6 = ParcelReader.readTypedParcelable(p0, read, FlagString.CREATOR)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                // Arguments follow id order 1 to 7.
                CompositeRequest(a0, a1, a2, a3, a4, a5, a6)
            }
            // Reads a single PendingIntent at id 1; every other id is skipped, and an empty body
            // gives a null PendingIntent.
            16 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: PendingIntent? = null
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readTypedParcelable(p0, read, PendingIntent.CREATOR)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                IntentResult(a0)
            }
            // Reads a single int at id 1, which stays 0 when absent, so a missing field cannot be
            // told apart from an explicit 0.
            17 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: Int = 0
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readIntValue(read, p0)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                IntHolder(a0)
            }
            // Reads four strings, a boolean and an int at ids 1 to 6.
            18 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: String? = null
                var a1: String? = null
                var a2: String? = null
                var a3: String? = null
                var a4: Boolean = false
                var a5: Int = 0
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readString(read, p0)
                        '\u0002' -> a1 = ParcelReader.readString(read, p0)
                        '\u0003' -> a2 = ParcelReader.readString(read, p0)
                        '\u0004' -> a3 = ParcelReader.readString(read, p0)
                        '\u0005' -> a4 = ParcelReader.readBoolean(read, p0)
                        '\u0006' -> a5 = ParcelReader.readIntValue(read, p0)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                // Arguments follow id order 1 to 6.
                CredentialsRequest(a0, a1, a2, a3, a4, a5)
            }
            // Reads booleans, strings and a string list at ids 1 to 7.
            19 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: Boolean = false
                var a1: String? = null
                var a2: String? = null
                var a3: Boolean = false
                var a4: String? = null
                var a5: ArrayList<String>? = null
                var a6: Boolean = false
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readBoolean(read, p0)
                        '\u0002' -> a1 = ParcelReader.readString(read, p0)
                        '\u0003' -> a2 = ParcelReader.readString(read, p0)
                        '\u0004' -> a3 = ParcelReader.readBoolean(read, p0)
                        '\u0005' -> a4 = ParcelReader.readString(read, p0)
                        '\u0006' -> a5 = ParcelReader.readStringList(read, p0)
                        '\u0007' -> a6 = ParcelReader.readBoolean(read, p0)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                // Arguments follow id order 1 to 7.
                ListRequest(a0, a1, a2, a3, a4, a5, a6)
            }
            // A boolean at id 1 and a string at id 2.
            20 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: Boolean = false
                var a1: String? = null
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readBoolean(read, p0)
                        '\u0002' -> a1 = ParcelReader.readString(read, p0)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                FlagString(a0, a1)
            }
            // The names do not follow id order here: a1 takes id 1, the boolean, and a0 takes id
            // 2, the byte array.
            21 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: ByteArray? = null
                var a1: Boolean = false
                var a2: String? = null
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a1 = ParcelReader.readBoolean(read, p0)
                        '\u0002' -> a0 = ParcelReader.readByteArray(read, p0)
                        '\u0003' -> a2 = ParcelReader.readString(read, p0)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                // The constructor takes the byte array from id 2, then the string from id 3, then
                // the boolean from id 1, so this order is not the wire order.
                ByteArrayRequest(a0, a2, a1)
            }
            // A single boolean at id 1, false when absent.
            22 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: Boolean = false
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readBoolean(read, p0)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                BoolHolder(a0)
            }
            // Reads a PendingIntent, strings, a string list and an int at ids 1 to 6.
            23 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: PendingIntent? = null
                var a1: String? = null
                var a2: String? = null
                var a3: ArrayList<String>? = null
                var a4: String? = null
                var a5: Int = 0
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readTypedParcelable(p0, read, PendingIntent.CREATOR)
                        '\u0002' -> a1 = ParcelReader.readString(read, p0)
                        '\u0003' -> a2 = ParcelReader.readString(read, p0)
                        '\u0004' -> a3 = ParcelReader.readStringList(read, p0)
                        '\u0005' -> a4 = ParcelReader.readString(read, p0)
                        '\u0006' -> a5 = ParcelReader.readIntValue(read, p0)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                // Arguments follow id order 1 to 6.
                SaveAccountLinkingTokenRequest(a0, a1, a2, a3, a4, a5)
            }
            // Same layout as types 16 and 26, a single PendingIntent at id 1, but wrapped in a
            // different class.
            24 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: PendingIntent? = null
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readTypedParcelable(p0, read, PendingIntent.CREATOR)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                PendingIntentWrapper(a0)
            }
            // Reads a nested ClientInfo at id 1, built by ClientInfo.CREATOR, then a string and an
            // int at ids 2 and 3.
            25 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: ClientInfo? = null
                var a1: String? = null
                var a2: Int = 0
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readTypedParcelable(p0, read, ClientInfo.CREATOR)
                        '\u0002' -> a1 = ParcelReader.readString(read, p0)
                        '\u0003' -> a2 = ParcelReader.readIntValue(read, p0)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                TokenRequest(a0, a1, a2)
            }
            // Same one-field PendingIntent layout as types 16 and 24.
            26 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: PendingIntent? = null
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readTypedParcelable(p0, read, PendingIntent.CREATOR)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                PendingIntentHolder(a0)
            }
            // Reads seven strings, a Uri at id 5 and a nested ProfileImage at id 9, covering ids 1
            // to 9.
            27 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: String? = null
                var a1: String? = null
                var a2: String? = null
                var a3: String? = null
                var a4: Uri? = null
                var a5: String? = null
                var a6: String? = null
                var a7: String? = null
                var a8: ProfileImage? = null
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readString(read, p0)
                        '\u0002' -> a1 = ParcelReader.readString(read, p0)
                        '\u0003' -> a2 = ParcelReader.readString(read, p0)
                        '\u0004' -> a3 = ParcelReader.readString(read, p0)
                        '\u0005' -> a4 = ParcelReader.readTypedParcelable(p0, read, Uri.CREATOR)
                        '\u0006' -> a5 = ParcelReader.readString(read, p0)
                        '\u0007' -> a6 = ParcelReader.readString(read, p0)
                        '\u0008' -> a7 = ParcelReader.readString(read, p0)
                        '\u0009' -> a8 = ParcelReader.readTypedParcelable(p0, read, ProfileImage.CREATOR)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                // Arguments follow id order 1 to 9.
                AccountDetails(a0, a1, a2, a3, a4, a5, a6, a7, a8)
            }
            // Two tagged strings at ids 1 and 2, the same layout as type 11 but building a
            // ClientInfo.
            28 -> {
                val size = ParcelReader.readHeader(p0)
                var a0: String? = null
                var a1: String? = null
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readString(read, p0)
                        '\u0002' -> a1 = ParcelReader.readString(read, p0)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)
                ClientInfo(a0, a1)
            }
            else -> {
                // Used for every type not listed above. Reads a string, an int, a long, a byte
                // array and a Bundle at ids 1 to 5, plus an int at id 1000.
                val size = ParcelReader.readHeader(p0)
                var a0: String? = null
                var a1: Int = 0
                var a2: Long = 0L
                var a3: ByteArray? = null
                var a4: Bundle? = null
                var a5: Int = 0
                while (p0.dataPosition() < size) {
                    val read = p0.readInt()
                    when (read.toChar()) {
                        '\u0001' -> a0 = ParcelReader.readString(read, p0)
                        '\u0002' -> a1 = ParcelReader.readIntValue(read, p0)
                        '\u0003' -> a2 = ParcelReader.readLong(read, p0)
                        '\u0004' -> a3 = ParcelReader.readByteArray(read, p0)
                        '\u0005' -> a4 = ParcelReader.readBundle(read, p0)
                        '\u03e8' -> a5 = ParcelReader.readIntValue(read, p0)
                        else -> ParcelReader.skipUnknownField(read, p0)
                    }
                }

                ParcelReader.validateEnd(size, p0)

                // The id 1000 value in a5 comes first, followed by a0 to a4, which match ids 1 to
                // 5.
                GenericParcel(a5, a0, a1, a2, a3, a4)
            }
        }
    }

    /**
     * Gives an array of the requested length with every slot null, and its element type follows
     * the same type numbering as createFromParcel.
     */
    override fun newArray(size: kotlin.Int): Array<out Any?> {
        // Any type with no listed branch, negative ones included, gets a GenericParcel array,
        // matching the else branch that builds GenericParcel objects.
        return when (type) {
            0 -> arrayOfNulls<SenderIntent>(size)
            1 -> arrayOfNulls<ItemCollection>(size)
            2 -> arrayOfNulls<ListsHolder>(size)
            3 -> arrayOfNulls<TextBundle>(size)
            4 -> arrayOfNulls<ActionBundle>(size)
            5 -> arrayOfNulls<FlagBundle>(size)
            6 -> arrayOfNulls<FloatParcel>(size)
            7 -> arrayOfNulls<Credential>(size)
            8 -> arrayOfNulls<CredentialPickerConfig>(size)
            9 -> arrayOfNulls<PickerRequest>(size)
            10 -> arrayOfNulls<HintRequest>(size)
            11 -> arrayOfNulls<IdToken>(size)
            12 -> arrayOfNulls<ParcelableWrapper>(size)
            13 -> arrayOfNulls<AuthorizationRequest>(size)
            14 -> arrayOfNulls<SignInRequest>(size)
            15 -> arrayOfNulls<CompositeRequest>(size)
            16 -> arrayOfNulls<IntentResult>(size)
            17 -> arrayOfNulls<IntHolder>(size)
            18 -> arrayOfNulls<CredentialsRequest>(size)
            19 -> arrayOfNulls<ListRequest>(size)
            20 -> arrayOfNulls<FlagString>(size)
            21 -> arrayOfNulls<ByteArrayRequest>(size)
            22 -> arrayOfNulls<BoolHolder>(size)
            23 -> arrayOfNulls<SaveAccountLinkingTokenRequest>(size)
            24 -> arrayOfNulls<PendingIntentWrapper>(size)
            25 -> arrayOfNulls<TokenRequest>(size)
            26 -> arrayOfNulls<PendingIntentHolder>(size)
            27 -> arrayOfNulls<AccountDetails>(size)
            28 -> arrayOfNulls<ClientInfo>(size)
            else -> arrayOfNulls<GenericParcel>(size)
        }
    }
}
