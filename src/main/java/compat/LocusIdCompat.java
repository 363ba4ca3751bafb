/*
 * Value wrapper for a non-empty locus id string that compares and hashes by that string alone.
 */
package compat;

import android.os.Build;
import android.text.TextUtils;

public final class LocusIdCompat {
    public final String mId;

    public LocusIdCompat(String id) {
        // Null and empty strings both throw, so mId is never null after construction.
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("id cannot be empty");
        }
        mId = id;
        if (Build.VERSION.SDK_INT >= 29) {
            LocusIdHelper.createLocusId(id);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (LocusIdCompat.class != obj.getClass()) {
            return false;
        } else {
            String id = ((LocusIdCompat) obj).mId;
            return mId == null ? id == null : mId.equals(id);
        }
    }

    @Override
    public final int hashCode() {
        return 31 + (mId == null ? 0 : mId.hashCode());
    }

    @Override
    public final String toString() {
        // Only the length is printed, e.g. id abc gives LocusIdCompat[3_chars], so the id text is
        // kept out of the string.
        String idString = mId.length() + "_chars";
        return "LocusIdCompat[" + idString + "]";
    }
}
