/*
 * Immutable language entry made of a language code, a country code and an icon resource id. equals
 * and hashCode both use all three fields. As a Parcelable, it writes language, country and icon in
 * that order, so whatever rebuilds it from a parcel must read them back in the same order.
 */
package com.lanrivio.base.startpage.language;

import hashing.HashCodes;

import languages.LanguageItemCreator;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageItem implements Parcelable {
    public static final LanguageItemCreator CREATOR = new LanguageItemCreator();
    public final String country;
    public final int iconRes;
    public final String language;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // The language hash is multiplied by 31 and combined with country through
        // HashCodes.combine. The iconRes value is added at the end, since Integer.hashCode of an
        // int is that int itself.
        int combined = HashCodes.combine(this.country, this.language.hashCode() * 31, 31);
        return Integer.hashCode(this.iconRes) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LanguageItem(language=");
        sb.append(this.language);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", iconRes=");
        return com.google.android.gms.internal.ads.StringUtils.appendAndClose(sb, this.iconRes, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        out.writeString(this.language);
        out.writeString(this.country);
        out.writeInt(this.iconRes);
    }

    /**
     * Bits in the third argument swap a field for "": bit 1 for language, bit 2 for country. The
     * icon is always 0 here and the fourth argument is not read. For example, a mask of 3 gives an
     * item with empty language, empty country and icon 0.
     */
    public LanguageItem(String str, String str2, int i, int i2) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, 0);
    }

    public LanguageItem(String language, String country, int i) {
        this.language = language;
        this.country = country;
        this.iconRes = i;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageItem)) {
            return false;
        }
        LanguageItem languageItem = (LanguageItem) obj;
        // All three fields must match: language and country are compared null-safely, and the icon
        // ids are compared numerically.
        same = Intrinsics.areEqual(this.language, languageItem.language);
        if (same) {
            same = Intrinsics.areEqual(this.country, languageItem.country);
        }
        if (same) {
            return this.iconRes == languageItem.iconRes;
        }
        return false;
    }
}
