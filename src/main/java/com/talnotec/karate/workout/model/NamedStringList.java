/*
 * Pairs a name with a list of strings for passing through an Android Parcel. writeToParcel stores
 * the name and then the list, and CREATOR reads them back in that order into a new instance. A
 * null list is written as a marker and comes back as null.
 */
package com.talnotec.karate.workout.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class NamedStringList
implements Parcelable {

    public ArrayList<String> items;
    public String            name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.name);
        parcel.writeStringList(this.items);
    }

    public static final Parcelable.Creator<NamedStringList> CREATOR = new Parcelable.Creator<NamedStringList>() {
        @Override
        public NamedStringList createFromParcel(final Parcel parcel) {
            final NamedStringList list = new NamedStringList();
            list.name = parcel.readString();
            list.items = parcel.createStringArrayList();
            return list;
        }

        @Override
        public NamedStringList[] newArray(final int size) {
            return new NamedStringList[size];
        }
    };
}
