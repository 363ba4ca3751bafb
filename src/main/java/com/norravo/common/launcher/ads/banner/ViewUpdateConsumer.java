/*
 * Runs one of four actions on the consumed value, chosen by kind, with owner and payload cast
 * according to kind. Kinds 0 and 1 load the first URL of a string list into an ImageView, and kind
 * 0 adds the banner manager's error drawable when its state is nonzero. Kind 2 passes a native
 * ad's main image and a flag to MainActivity.applyAdVisibility. Every other kind shows the resume
 * manager's app-open ad on the given activity.
 */
package com.norravo.common.launcher.ads.banner;

import ads2.ResumeAdsManagerImpl;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.norravo.common.launcher.ads.nativead.NativeAdHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calrinia.galnovio.screen.activity.FlagHolder;
import com.calrinia.galnovio.screen.activity.MainActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.List;
import java.util.function.Consumer;

public final class ViewUpdateConsumer implements Consumer {
    public final int kind;
    public final Object payload;
    public final Object owner;
    
    public ViewUpdateConsumer(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
    
    public final void accept(Object o) {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                BannerAdsManagerImpl manager = (BannerAdsManagerImpl) owner;
                ImageView view = (ImageView) payload;
                List list = (List) o;
                manager.getClass();
                // An empty list loads nothing and leaves the ImageView as it was.
                if (!list.isEmpty()) {
                    // List elements must be strings; otherwise the cast throws ClassCastException.
                    RequestBuilder request = Glide.with(view).load((String) list.get(0));
                    int loadState = manager.state;
                    (loadState != 0 ? (RequestBuilder) request.error(loadState) : request).into(view);
                    return;
                }
                return;
            }
            case 1: {
                NativeAdHelper helper = (NativeAdHelper) owner;
                ImageView view = (ImageView) payload;
                List list = (List) o;
                helper.getClass();
                if (!list.isEmpty()) {
                    RequestBuilder request = Glide.with(view).load((String) list.get(0));
                    helper.config.getClass();
                    request.into(view);
                    return;
                }
                return;
            }
            case 2: {
                NativeAdView view = (NativeAdView) owner;
                NativeAd ad = (NativeAd) payload;
                FlagHolder holder = (FlagHolder) o;
                // Null when the ad has no media content, and that null is still passed on.
                Drawable drawable = ad.getMediaContent() != null ? ad.getMediaContent().getMainImage() : null;
                MainActivity.applyAdVisibility(holder.enabled, view, drawable);
                return;
            }
            default: {
                ResumeAdsManagerImpl manager = (ResumeAdsManagerImpl) owner;
                Reference reference = (SoftReference) payload;
                Activity activity = (Activity) o;
                manager.appOpenAd.show(activity);
                // Clears the soft reference after showing the ad, so its get() returns null from
                // then on.
                reference.clear();
                return;
            }
        }
    }
}
