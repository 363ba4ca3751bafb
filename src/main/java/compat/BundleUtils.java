package compat;

import android.os.Bundle;

import com.calrinia.galnovio.model.WallpaperResponse;

/**
 * Typed Bundle reads (API 33 and up).
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** The wallpaper under "key_background". */
    public static Object getParcelableCompat(Bundle bundle) {
        return bundle.getParcelable("key_background", WallpaperResponse.class);
    }
}
