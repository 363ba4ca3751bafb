/*
 * Parcelable creator that rebuilds a LanguageItem from two strings and an int.
 */
package languages;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrivio.base.startpage.language.LanguageItem;

/**
 * Reads a LanguageItem back in the order writeToParcel wrote it: language, country, icon.
 */
public final class LanguageItemCreator implements Parcelable.Creator<LanguageItem> {

    @Override
    public LanguageItem createFromParcel(Parcel in) {
        // Java evaluates arguments left to right, so the two strings are read in parcel order
        // before the int, and swapping them would mismatch.
        return new LanguageItem(in.readString(), in.readString(), in.readInt());
    }

    @Override
    public LanguageItem[] newArray(int size) {
        return new LanguageItem[size];
    }
}
