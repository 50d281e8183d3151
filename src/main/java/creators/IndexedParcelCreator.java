/*
 * Rebuilds a ConventionItem or a LanguageItem from a Parcel according to kind, and creates typed
 * arrays for either; every kind other than 17 gives LanguageItem.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsaro.ringtones.presentation.extras.language.datamodel.LanguageItem;
import com.jalsaro.ringtones.presentation.features.calendar.models.ConventionItem;
import com.landavo.sonicopt.enums.PrayerTimeConvention;

/**
 * Parcel creator shared by several models; kind selects the model: 17 ConventionItem, 27
 * LanguageItem. Each reads the fields in the order its writeToParcel writes them.
 */
public final class IndexedParcelCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 17:
                // Java evaluates arguments left to right, so the reads run in field order. A null
                // or unknown convention name makes valueOf throw.
                return new ConventionItem(PrayerTimeConvention.valueOf(parcel.readString()), parcel.readString(),
                        parcel.readString(), parcel.readInt() != 0);
            default:
                // The last int is a flag: any nonzero value reads as true.
                return new LanguageItem(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 17:
                return new ConventionItem[size];
            default:
                return new LanguageItem[size];
        }
    }
}
