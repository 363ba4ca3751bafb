/*
 * Google Mobile Ads listener that overrides nothing, so every callback keeps AdListener's empty
 * default.
 */
package com.norravo.common.launcher.ads.banner;

import com.google.android.gms.ads.AdListener;

public final class EmptyBannerAdListener extends AdListener {
}
