/*
 * Maps the slot's orientation setting to the NativeAdOptions media aspect ratio constant.
 */
package media

import app.layout.OrientationMode
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * The media aspect ratio a native ad request asks for, by the slot's orientation.
 */
object OrientationMapper {
    @JvmStatic
    fun toAspectRatio(orientation: OrientationMode): Int = when (orientation) {
        OrientationMode.ALL -> NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY
        OrientationMode.LANDSCAPE -> NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE
        OrientationMode.PORTRAIT -> NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT
        OrientationMode.NONE -> NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN
    }
}
