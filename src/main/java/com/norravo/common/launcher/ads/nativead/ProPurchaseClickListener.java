/*
 * On click, logs a cross-promotion click whose content joins the product id with "_buy_pro", then
 * reads the remove-ads product id from the NoAdsModel and gets the PurchaseTracker from AdManager.
 * It checks that the activity and that id are non-null, and then reports an ad interaction to the
 * reward config.
 */
package com.norravo.common.launcher.ads.nativead;

import android.app.Activity;
import android.view.View;

import com.norravo.common.ads.adapter.model.NoAdsModel;

import billing.PurchaseTracker;
import kotlin.jvm.internal.Intrinsics;
import ads.config.AdManager;

public final class ProPurchaseClickListener implements View.OnClickListener {

    public final Object activity;
    public final String source;
    public final Object productId;
    public final Object noAdsModel;

    /**
     * The fields are untyped, and onClick casts them to Activity, String and NoAdsModel, so wrong
     * types fail only when clicked.
     */
    public ProPurchaseClickListener(String source, Object activity, Object productId, Object noAdsModel) {
        this.activity = activity;
        this.source = source;
        this.productId = productId;
        this.noAdsModel = noAdsModel;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = (Activity) this.activity;
        String productId = (String) this.productId;
        NoAdsModel noAdsModel = (NoAdsModel) this.noAdsModel;
        NativeAdHelper.logCrossClick(activity, this.source, com.google.android.gms.internal.ads.StringUtils.concat(productId, "_buy_pro"));
        PurchaseTracker purchaseTracker = AdManager.getInstance().purchaseTracker;
        String removeAdsProductId = noAdsModel.getRemoveAdsProductId();
        noAdsModel.isSubProduct();
        purchaseTracker.getClass();
        // Either check throws NullPointerException on null, so a model without a remove-ads id
        // ends the click before the interaction is reported.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(removeAdsProductId, "productId");
        AdManager.getInstance().getRewardConfig().onAdInteraction();
    }
}
