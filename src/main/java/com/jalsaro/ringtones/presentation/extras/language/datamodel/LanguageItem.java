/*
 * Carries one language entry (code, display name, selection flag) as a Parcelable, with
 * value-based equals and hashCode over all three fields and a matching toString. Instances are
 * written by writeToParcel and rebuilt through the shared CREATOR.
 */
package com.jalsaro.ringtones.presentation.extras.language.datamodel;

import creators.IndexedParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import helpers.ModelHelpers;

public final class LanguageItem implements Parcelable {

    public final String languageCode;
    public final String languageName;
    /**
     * Not final, unlike the other two fields; since equals and hashCode both include it, changing
     * it changes the item's equality and hash.
     */
    public boolean isSelected;

    public static final Creator<LanguageItem> CREATOR = new IndexedParcelCreator(27);

    public LanguageItem(String languageCode, String languageName, boolean isSelected) {
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        Intrinsics.checkNotNullParameter(languageName, "languageName");
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.isSelected = isSelected;
    }

    @Override
    public final int hashCode() {
        int hash = ModelHelpers.combineHash(this.languageCode.hashCode() * 31, 31, this.languageName);
        // Boolean.hashCode adds 1231 when selected and 1237 otherwise, so two items differing only
        // in selection hash 6 apart.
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
        if (!(obj instanceof LanguageItem)) {
            return false;
        }
        LanguageItem languageItem = (LanguageItem) obj;
        // Intrinsics.areEqual is a null-safe equals; the constructor already rejects null strings,
        // so both sides are non-null here.
        if (!Intrinsics.areEqual(this.languageCode, languageItem.languageCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languageName, languageItem.languageName)) {
            return false;
        }
        if (this.isSelected != languageItem.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        String code = this.languageCode;
        String name = this.languageName;
        boolean selected = this.isSelected;
        return "LanguageItem(languageCode=" + code + ", languageName=" + name + ", isSelected=" + selected + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Order is code, name, then selection as an int 1 or 0; whatever reads the parcel must
        // consume values in this same order.
        parcel.writeString(this.languageCode);
        parcel.writeString(this.languageName);
        parcel.writeInt(this.isSelected ? 1 : 0);
    }
}
