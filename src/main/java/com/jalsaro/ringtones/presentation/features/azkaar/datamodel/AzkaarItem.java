package com.jalsaro.ringtones.presentation.features.azkaar.datamodel;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import helpers.ModelHelpers;

/**
 * An immutable parcelable entry. The five strings must be non-null, and counter may be any int.
 */
public final class AzkaarItem implements Parcelable {
    public final int counter;
    public final String title;
    public final String azkaarArabic;
    public final String azkaarTranslated;
    public final String azkaarDetails;
    public final String reference;

    /**
     * This Creator reads the fields back in the same order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AzkaarItem> CREATOR = new Creator();

    public AzkaarItem(int counter, String title, String azkaarArabic, String azkaarTranslated, String azkaarDetails, String reference) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(azkaarArabic, "azkaarArabic");
        Intrinsics.checkNotNullParameter(azkaarTranslated, "azkaarTranslated");
        Intrinsics.checkNotNullParameter(azkaarDetails, "azkaarDetails");
        Intrinsics.checkNotNullParameter(reference, "reference");
        this.counter = counter;
        this.title = title;
        this.azkaarArabic = azkaarArabic;
        this.azkaarTranslated = azkaarTranslated;
        this.azkaarDetails = azkaarDetails;
        this.reference = reference;
    }

    @Override
    public final int hashCode() {
        // Folds counter, title, the two texts and details left to right, then adds reference.
        // These are the same six fields equals compares, so equal items hash equally.
        int combined = ModelHelpers.combineHash(ModelHelpers.combineHash(ModelHelpers.combineHash(ModelHelpers.combineHash(Integer.hashCode(this.counter) * 31, 31, this.title), 31, this.azkaarArabic), 31, this.azkaarTranslated), 31, this.azkaarDetails);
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
        if (!Intrinsics.areEqual(this.azkaarArabic, azkaarItem.azkaarArabic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.azkaarTranslated, azkaarItem.azkaarTranslated)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.azkaarDetails, azkaarItem.azkaarDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reference, azkaarItem.reference)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "AzkaarItem(counter=" + this.counter + ", title=" + this.title + ", azkaarArabic=" + this.azkaarArabic
                + ", azkaarTranslated=" + this.azkaarTranslated + ", azkaarDetails=" + this.azkaarDetails
                + ", reference=" + this.reference + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Five of the six fields are strings, so swapping two writes here or two reads in
        // createFromParcel raises no error. It silently swaps the fields.
        parcel.writeInt(this.counter);
        parcel.writeString(this.title);
        parcel.writeString(this.azkaarArabic);
        parcel.writeString(this.azkaarTranslated);
        parcel.writeString(this.azkaarDetails);
        parcel.writeString(this.reference);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so these reads run in write order: the int,
            // then title, Arabic, translated, details, reference. A null string read back would
            // make the constructor throw.
            return new AzkaarItem(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new AzkaarItem[size];
        }
    }
}
