/*
 * Describes one workout program, read from JSON by Gson through the SerializedName keys and passed
 * between screens as a Parcelable. The parcel order differs from the field order: all six strings
 * come first, then the six ints. createFromParcel must read them in exactly that order.
 */
package com.talnotec.karate.workout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ProgramObject implements Parcelable {

    @SerializedName("id")
    public int id;

    @SerializedName("type")
    public int type;

    @SerializedName("name")
    public String name;

    @SerializedName("plan")
    public String plan;

    @SerializedName("image")
    public String image;

    @SerializedName("total")
    public int total;

    @SerializedName("level")
    public int level;

    @SerializedName("premium")
    public int premium;

    @SerializedName("description")
    public String description;

    @SerializedName("body")
    public String body;

    @SerializedName("focus")
    public String focus;

    @SerializedName("progress")
    public int progress;

    /**
     * No-argument constructor used by CREATOR; it leaves every field at zero or null until it is
     * assigned.
     */
    public ProgramObject() {}

    /**
     * Note the parameter order, with type before id. premium, progress, description, body and
     * focus are left at zero or null.
     */
    public ProgramObject(final int type, final int id, final int level, final int total,
                         final String name, final String image, final String plan) {
        this.type = type;
        this.id = id;
        this.level = level;
        this.total = total;
        this.name = name;
        this.image = image;
        this.plan = plan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // Strings go first, then ints; changing this order needs the same change in
        // createFromParcel.
        parcel.writeString(this.name);
        parcel.writeString(this.plan);
        parcel.writeString(this.image);
        parcel.writeString(this.description);
        parcel.writeString(this.body);
        parcel.writeString(this.focus);
        parcel.writeInt(this.id);
        parcel.writeInt(this.type);
        parcel.writeInt(this.total);
        parcel.writeInt(this.level);
        parcel.writeInt(this.premium);
        parcel.writeInt(this.progress);
    }

    public static final Parcelable.Creator<ProgramObject> CREATOR = new Parcelable.Creator<ProgramObject>() {
        @Override
        public ProgramObject createFromParcel(final Parcel parcel) {
            final ProgramObject program = new ProgramObject();
            program.name = parcel.readString();
            program.plan = parcel.readString();
            program.image = parcel.readString();
            program.description = parcel.readString();
            program.body = parcel.readString();
            program.focus = parcel.readString();
            // The ints follow the six strings in the order they were written: id, type, total,
            // level, premium, progress.
            program.id = parcel.readInt();
            program.type = parcel.readInt();
            program.total = parcel.readInt();
            program.level = parcel.readInt();
            program.premium = parcel.readInt();
            program.progress = parcel.readInt();
            return program;
        }

        @Override
        public ProgramObject[] newArray(final int size) {
            return new ProgramObject[size];
        }
    };
}
