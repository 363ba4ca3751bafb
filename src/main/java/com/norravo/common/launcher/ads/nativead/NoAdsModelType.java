/*
 * Gson TypeToken that carries NoAdsModel as its type argument for deserialization.
 */
package com.norravo.common.launcher.ads.nativead;

import com.norravo.common.ads.adapter.model.NoAdsModel;

import com.google.gson.reflect.TypeToken;

class NoAdsModelType extends TypeToken<NoAdsModel> {
    public NoAdsModelType() {}
}
