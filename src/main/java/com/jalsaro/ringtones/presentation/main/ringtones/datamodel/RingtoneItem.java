/*
 * Describes one ringtone row: its title, audio and background resource IDs, and a mutable playing
 * flag. Equality, hashing and parcelling all cover every field, the playing flag included, so the
 * same tone in two play states counts as two different values.
 */
package com.jalsaro.ringtones.presentation.main.ringtones.datamodel;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class RingtoneItem implements Parcelable {
    public static final Parcelable.Creator<RingtoneItem> CREATOR = new Creator();
    public final int background;
    /**
     * The only mutable field; changing it on an item already stored in a hashed collection changes
     * its hash code.
     */
    public boolean isPlaying;
    public final int ringtoneRes;
    public final String title;

    public static final class Creator implements Parcelable.Creator<RingtoneItem> {
        @Override // android.os.Parcelable.Creator
        public final RingtoneItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String ringtoneTitle = parcel.readString();
            int ringtoneRes = parcel.readInt();
            int background = parcel.readInt();
            // The flag travels as an int, 1 for true and 0 for false, and any non-zero value reads
            // back as true.
            boolean isPlaying = parcel.readInt() != 0;
            // Values are read in write order (title, ringtoneRes, background, isPlaying) and then
            // passed in constructor order, which differs.
            return new RingtoneItem(ringtoneRes, background, ringtoneTitle, isPlaying);
        }

        @Override // android.os.Parcelable.Creator
        public final RingtoneItem[] newArray(int size) {
            return new RingtoneItem[size];
        }
    }

    public RingtoneItem(int ringtoneRes, int background, String ringtoneTitle, boolean isPlaying) {
        Intrinsics.checkNotNullParameter(ringtoneTitle, "ringtoneTitle");
        this.title = ringtoneTitle;
        this.ringtoneRes = ringtoneRes;
        this.background = background;
        this.isPlaying = isPlaying;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RingtoneItem)) {
            return false;
        }
        RingtoneItem ringtoneItem = (RingtoneItem) other;
        return Intrinsics.areEqual(this.title, ringtoneItem.title) && this.ringtoneRes == ringtoneItem.ringtoneRes && this.background == ringtoneItem.background && this.isPlaying == ringtoneItem.isPlaying;
    }

    public final int hashCode() {
        // Folds the four fields with multiplier 31; with title hash h, ringtoneRes 5, background 7
        // and isPlaying false (Boolean.hashCode gives 1237), the result is ((h*31 + 5)*31 + 7)*31
        // + 1237.
        return Boolean.hashCode(this.isPlaying) + ((Integer.hashCode(this.background) + ((Integer.hashCode(this.ringtoneRes) + (this.title.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        String ringtoneTitle = this.title;
        int res = this.ringtoneRes;
        int backgroundRes = this.background;
        // Labels the title as ringtoneTitle, after the constructor parameter rather than the
        // field.
        return "RingtoneItem(ringtoneTitle=" + ringtoneTitle + ", ringtoneRes=" + res + ", background=" + backgroundRes + ", isPlaying=" + this.isPlaying + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Write order must stay in step with the reads in createFromParcel.
        out.writeString(this.title);
        out.writeInt(this.ringtoneRes);
        out.writeInt(this.background);
        out.writeInt(this.isPlaying ? 1 : 0);
    }
}
