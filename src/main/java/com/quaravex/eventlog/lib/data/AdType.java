/*
 * Allowed ad_type strings for AdsEvent.setAdType; like the other @StringDef sets here, lint checks
 * them and nothing checks them at runtime.
 */
package com.quaravex.eventlog.lib.data;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({AdType.BANNER, AdType.INTER, AdType.NATIVE, AdType.REWARD, AdType.OPEN})
@Retention(RetentionPolicy.SOURCE)
public @interface AdType {

    String BANNER = "banner";

    String INTER = "interstitial";

    String NATIVE = "native";

    String REWARD = "rewarded";

    String OPEN = "openAd";

}
