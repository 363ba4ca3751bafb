/*
 * Native ad image backed by a Uri given at construction, with a drawable field and a scale that is
 * always 1.0.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class FacebookNativeImage extends NativeAd.Image {
    public Drawable drawable;

    public Uri uri;

    public FacebookNativeImage(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final double getScale() {
        // Fixed at 1.0, whatever the drawable's size.
        return 1.0d;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    public FacebookNativeImage() {
    }
}
