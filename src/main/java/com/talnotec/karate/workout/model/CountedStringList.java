/*
 * Bundles a list of strings with a separate int count so both can pass through an Android Parcel.
 * The count is stored as given and is never derived from or checked against the list size.
 */
package com.talnotec.karate.workout.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class CountedStringList
implements Parcelable {

    public ArrayList<String> items;
    public int               count;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // The count goes first and the list second, the same order CREATOR reads them in. Changing
        // one side without the other misreads the parcel.
        parcel.writeInt        (this.count);
        parcel.writeStringList (this.items);
    }

    public static final Parcelable.Creator<CountedStringList> CREATOR = new Parcelable.Creator<CountedStringList>() {
        @Override
        public CountedStringList createFromParcel(final Parcel parcel) {
            final CountedStringList list = new CountedStringList();
            list.count = parcel.readInt();
            list.items = parcel.createStringArrayList();
            return list;
        }

        @Override
        public CountedStringList[] newArray(final int size) {
            return new CountedStringList[size];
        }
    };
}
