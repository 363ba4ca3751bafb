/*
 * Thin wrappers that build a platform LocusId from a string and read its string back.
 */
package compat;

import android.content.LocusId;

public abstract class LocusIdHelper {
    public static LocusId createLocusId(String id) {
        return new LocusId(id);
    }

    public static String getLocusIdString(LocusId locusId) {
        return locusId.getId();
    }
}
