/*
 * Carries one exercise's text and numeric fields between Android components as a Parcelable.
 * writeToParcel writes fourteen strings and then nine ints, and CREATOR reads them back in exactly
 * that order, so a new field must go at the same position in both. time and defaultTime are not
 * parceled and come back as 0. formatValue shows a value either as mm:ss or as a repetition count,
 * depending on unit.
 */
package com.talnotec.karate.workout.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Exercise implements Parcelable {
    public static final Creator<Exercise> CREATOR = new Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel parcel) {
            // Fields are read by position; a read out of step with writeToParcel shifts every
            // later value.
            Exercise exercise = new Exercise();
            exercise.name = parcel.readString();
            exercise.unit = parcel.readString();
            exercise.description = parcel.readString();
            exercise.category = parcel.readString();
            exercise.difficulty = parcel.readString();
            exercise.imageUrl = parcel.readString();
            exercise.target = parcel.readString();
            exercise.videoUrl = parcel.readString();
            exercise.tip = parcel.readString();
            exercise.sound = parcel.readString();
            exercise.bodyPart = parcel.readString();
            exercise.muscle = parcel.readString();
            exercise.equipment = parcel.readString();
            exercise.note = parcel.readString();
            exercise.duration = parcel.readInt();
            exercise.restSeconds = parcel.readInt();
            exercise.count = parcel.readInt();
            exercise.weight = parcel.readInt();
            exercise.sets = parcel.readInt();
            exercise.minutes = parcel.readInt();
            exercise.calories = parcel.readInt();
            exercise.order = parcel.readInt();
            exercise.id = parcel.readInt();
            return exercise;
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };
    public String bodyPart;
    public int calories;
    public int count;
    public int duration;
    public String equipment;
    public String description;
    public String sound;
    public String name;
    public String target;
    public String videoUrl;
    public String category;
    public int id;
    public String difficulty;
    public int minutes;
    public String muscle;
    public int order;
    public String tip;
    public int weight;
    public String note;
    public int restSeconds;
    public String unit;
    public String imageUrl;
    public int sets;
    /**
     * Left out of the parcel, but copied by clone.
     */
    public int time;
    /**
     * Neither parceled nor copied by clone, so both copies and unparceled objects hold 0 here.
     */
    public int defaultTime;

    @Override
    public final Exercise clone() {
        // Builds a new instance field by field instead of calling super.clone, so the class needs
        // no Cloneable; string fields are shared with the original.
        Exercise copy = new Exercise();
        copy.duration = this.duration;
        copy.id = this.id;
        copy.name = this.name;
        copy.target = this.target;
        copy.category = this.category;
        copy.weight = this.weight;
        copy.sets = this.sets;
        copy.bodyPart = this.bodyPart;
        copy.count = this.count;
        copy.sound = this.sound;
        copy.description = this.description;
        copy.restSeconds = this.restSeconds;
        copy.muscle = this.muscle;
        copy.tip = this.tip;
        copy.unit = this.unit;
        copy.difficulty = this.difficulty;
        copy.minutes = this.minutes;
        copy.equipment = this.equipment;
        copy.calories = this.calories;
        copy.note = this.note;
        copy.imageUrl = this.imageUrl;
        copy.videoUrl = this.videoUrl;
        copy.order = this.order;
        copy.time = this.time;
        return copy;
    }

    /**
     * unit must be non-null. Any unit containing a lowercase s is treated as seconds: 125 gives
     * "02:05" and 3600 gives "60:00", since minutes are not folded into hours. Otherwise the value
     * is shown as a count, so 12 gives "12x".
     */
    public final String formatValue(int value) {
        int seconds;
        if (this.unit.contains("s")) {
            seconds = value / 60;
            return String.format("%02d:%02d", seconds, value % 60);
        } else {
            return value + "x";
        }
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order must mirror createFromParcel exactly.
        parcel.writeString(this.name);
        parcel.writeString(this.unit);
        parcel.writeString(this.description);
        parcel.writeString(this.category);
        parcel.writeString(this.difficulty);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.target);
        parcel.writeString(this.videoUrl);
        parcel.writeString(this.tip);
        parcel.writeString(this.sound);
        parcel.writeString(this.bodyPart);
        parcel.writeString(this.muscle);
        parcel.writeString(this.equipment);
        parcel.writeString(this.note);
        parcel.writeInt(this.duration);
        parcel.writeInt(this.restSeconds);
        parcel.writeInt(this.count);
        parcel.writeInt(this.weight);
        parcel.writeInt(this.sets);
        parcel.writeInt(this.minutes);
        parcel.writeInt(this.calories);
        parcel.writeInt(this.order);
        parcel.writeInt(this.id);
    }
}
