/*
 * Holds one azkaar entry: a counter, title, Arabic text, transliteration, translation and
 * reference. All of them are immutable, and equality is by value over all six fields.
 * writeToParcel and the nested Creator work as a pair and must agree on field order: one int
 * followed by five strings.
 */
package com.jalsaro.ringtones.presentation.features.azkaar.datamodel;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import helpers.ModelHelpers;

public final class AzkaarItem implements Parcelable {
    /**
     * The only field not checked for null; it may hold any int, including zero or negatives.
     */
    public final int counter;
    public final String title;
    public final String arabic;
    public final String transliteration;
    public final String translation;
    public final String reference;

    public static final Parcelable.Creator<AzkaarItem> CREATOR = new Creator();

    public AzkaarItem(int counter, String title, String arabic, String transliteration, String translation, String reference) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(arabic, "arabic");
        Intrinsics.checkNotNullParameter(transliteration, "transliteration");
        Intrinsics.checkNotNullParameter(translation, "translation");
        Intrinsics.checkNotNullParameter(reference, "reference");
        this.counter = counter;
        this.title = title;
        this.arabic = arabic;
        this.transliteration = transliteration;
        this.translation = translation;
        this.reference = reference;
    }

    @Override
    public final int hashCode() {
        // The counter's hash, which is the int itself, times 31 seeds the chain, e.g. counter 3
        // seeds with 93. Title, arabic, transliteration and translation are then folded in that
        // order, and reference's hash is added last.
        int combined = ModelHelpers.combineHash(ModelHelpers.combineHash(ModelHelpers.combineHash(ModelHelpers.combineHash(Integer.hashCode(this.counter) * 31, 31, this.title), 31, this.arabic), 31, this.transliteration), 31, this.translation);
        return this.reference.hashCode() + combined;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AzkaarItem)) {
            return false;
        }
        AzkaarItem azkaarItem = (AzkaarItem) obj;
        if (this.counter != azkaarItem.counter) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, azkaarItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.arabic, azkaarItem.arabic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transliteration, azkaarItem.transliteration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.translation, azkaarItem.translation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reference, azkaarItem.reference)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "AzkaarItem(counter=" + this.counter + ", title=" + this.title + ", arabic=" + this.arabic
                + ", transliteration=" + this.transliteration + ", translation=" + this.translation
                + ", reference=" + this.reference + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Written in constructor-parameter order so Creator.createFromParcel can read them back by
        // position.
        parcel.writeInt(this.counter);
        parcel.writeString(this.title);
        parcel.writeString(this.arabic);
        parcel.writeString(this.transliteration);
        parcel.writeString(this.translation);
        parcel.writeString(this.reference);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads match writeToParcel's order; a
            // null string read back would be rejected by the constructor's null checks.
            return new AzkaarItem(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns a typed AzkaarItem array so a Parcel can fill arrays of this type.
            return new AzkaarItem[size];
        }
    }
}
