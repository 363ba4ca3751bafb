/*
 * Gson type token for NoAdsModel; subclassing it lets Gson read the generic type argument at
 * runtime in BannerAdListener's fromJson call.
 */
package com.norravo.common.launcher.ads.banner;

import com.norravo.common.ads.adapter.model.NoAdsModel;

import com.google.gson.reflect.TypeToken;

class NoAdsModelTypeToken extends TypeToken<NoAdsModel> {
    public NoAdsModelTypeToken() {
    }
}
