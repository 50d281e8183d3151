/*
 * Holds a Ramadan entry's title, Arabic text and translation as immutable strings, with value
 * equality over all three and support for passing instances through an Android Parcel. Writing and
 * reading use the same field order, and the constructor rejects null strings, so a parcel whose
 * strings read back as null fails when rebuilt.
 */
package com.jalsaro.ringtones.presentation.main.ramadan.datamodel;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import helpers.ModelHelpers;

public final class RamadanItem implements Parcelable {
    public static final Parcelable.Creator<RamadanItem> CREATOR = new Creator();

    public final String arabic;
    public final String title;

    public final String translation;

    public static final class Creator implements Parcelable.Creator<RamadanItem> {
        @Override // android.os.Parcelable.Creator
        public final RamadanItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the three strings in the order writeToParcel wrote them (title, arabic,
            // translation), which matches the constructor's parameter order; changing either side
            // alone would swap fields.
            return new RamadanItem(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final RamadanItem[] newArray(int size) {
            return new RamadanItem[size];
        }
    }

    public RamadanItem(String title, String arabic, String translation) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(arabic, "arabic");
        Intrinsics.checkNotNullParameter(translation, "translation");
        this.title = title;
        this.arabic = arabic;
        this.translation = translation;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Two items are equal only when title, arabic and translation all match; a difference in any
     * one makes them unequal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RamadanItem)) {
            return false;
        }
        RamadanItem ramadanItem = (RamadanItem) other;
        if (Intrinsics.areEqual(this.title, ramadanItem.title) && Intrinsics.areEqual(this.arabic, ramadanItem.arabic)) {
            return Intrinsics.areEqual(this.translation, ramadanItem.translation);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes in the hashes of all three fields that equals compares, so equal items hash alike.
        return this.translation.hashCode() + ModelHelpers.combineHash(this.title.hashCode() * 31, 31, this.arabic);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RamadanItem(title=");
        sb.append(this.title);
        sb.append(", arabic=");
        sb.append(this.arabic);
        sb.append(", translation=");
        return ModelHelpers.appendAndBuild(sb, this.translation, ")");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Order must stay title, arabic, translation to match createFromParcel.
        out.writeString(this.title);
        out.writeString(this.arabic);
        out.writeString(this.translation);
    }
}
