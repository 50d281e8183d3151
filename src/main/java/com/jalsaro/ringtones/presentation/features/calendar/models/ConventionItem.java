/*
 * Describes one prayer-time convention option for display: the PrayerTimeConvention value, a
 * title, a subtitle and a selection flag. Equality and hashing are by value over all four fields.
 * The class is Parcelable, written by writeToParcel and read back through the shared CREATOR.
 */
package com.jalsaro.ringtones.presentation.features.calendar.models;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.landavo.sonicopt.enums.PrayerTimeConvention;

import creators.IndexedParcelCreator;

import helpers.ModelHelpers;

public final class ConventionItem implements Parcelable {

    public final PrayerTimeConvention convention;
    public final String title;
    public final String subtitle;
    /**
     * Final here, so showing a different selection means building a new item.
     */
    public final boolean isSelected;

    public static final Creator<ConventionItem> CREATOR = new IndexedParcelCreator(17);

    public ConventionItem(PrayerTimeConvention convention, String title, String subtitle, boolean isSelected) {
        Intrinsics.checkNotNullParameter(convention, "convention");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.convention = convention;
        this.title = title;
        this.subtitle = subtitle;
        this.isSelected = isSelected;
    }

    @Override
    public final int hashCode() {
        int hash = ModelHelpers.combineHash(ModelHelpers.combineHash(this.convention.hashCode() * 31, 31, this.title), 31, this.subtitle);
        // The convention's hash times 31 seeds the chain, and title and subtitle are folded in.
        // Then 1231 is added if selected or 1237 if not.
        return Boolean.hashCode(this.isSelected) + hash;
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
        if (!(obj instanceof ConventionItem)) {
            return false;
        }
        ConventionItem conventionItem = (ConventionItem) obj;
        // Compared with != rather than equals, so two items match here only when they hold the
        // same convention instance.
        if (this.convention != conventionItem.convention) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, conventionItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, conventionItem.subtitle)) {
            return false;
        }
        if (this.isSelected != conventionItem.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        PrayerTimeConvention prayerTimeConvention = this.convention;
        String title = this.title;
        String subtitle = this.subtitle;
        boolean selected = this.isSelected;
        StringBuilder sb = new StringBuilder("ConventionItem(convention=");
        sb.append(prayerTimeConvention);
        sb.append(", title=");
        sb.append(title);
        sb.append(", subtitle=");
        sb.append(subtitle);
        sb.append(", isSelected=");
        sb.append(selected);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The convention goes into the parcel as its name() string, so reading it back depends on
        // mapping that name to a value. Title, subtitle and an int 1 or 0 for selection follow.
        parcel.writeString(this.convention.name());
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeInt(this.isSelected ? 1 : 0);
    }
}
