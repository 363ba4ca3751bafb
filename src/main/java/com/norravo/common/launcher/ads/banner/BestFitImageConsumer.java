/*
 * Picks, from a list of ImageModel, the image whose width/height ratio is nearest a target ratio
 * and loads its link into an ImageView with Glide. A first pass finds the smallest absolute ratio
 * difference, and a second pass loads the first image whose difference equals it, so ties go to
 * list order. Kind 0 treats owner as a BannerAdsManagerImpl, logs every comparison and adds an
 * error drawable when manager.state is nonzero. Any other kind treats owner as a NativeAdHelper,
 * logs only when debugEnabled is set and adds no error drawable.
 */
package com.norravo.common.launcher.ads.banner;

import android.util.Log;
import android.widget.ImageView;

import com.norravo.common.ads.adapter.model.ImageModel;
import com.norravo.common.launcher.ads.nativead.NativeAdHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;


import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

public final class BestFitImageConsumer implements Consumer {
    public final int kind;
    public final Object owner;
    /**
     * Target width divided by height, for example 6.4 for a 320x50 banner.
     */
    public final float aspectRatio;
    public final ImageView imageView;
    
    public BestFitImageConsumer(Object owner, float aspectRatio,
            ImageView imageView, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.aspectRatio = aspectRatio;
        this.imageView = imageView;
    }
    
    public final void accept(Object o) {
        int kind = this.kind;
        ImageView imageView = this.imageView;
        float aspectRatio = this.aspectRatio;
        float minDiff = Float.MAX_VALUE;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                BannerAdsManagerImpl manager = (BannerAdsManagerImpl) owner;
                List list = (List) o;
                // Throws NullPointerException if owner is null, before any image is examined.
                manager.getClass();
                Iterator it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        ImageModel model = (ImageModel) it.next();
                        // Float division: against 6.4, a 1200x628 image gives 1.91 (diff 4.49) and
                        // a 728x90 image gives 8.09 (diff 1.69), so 728x90 wins. A zero height
                        // gives infinity or NaN, which never passes the less-than test.
                        float diff = Math.abs(aspectRatio - (float) model.getWidth() / model.getHeight());
                        Log.d("BannerAdsManagerImpl", "applyNative: " + minDiff + " " + diff);
                        if (diff < minDiff) {
                            minDiff = diff;
                        }
                    } else {
                        Iterator it2 = list.iterator();
                        while (true) {
                            // An empty list leaves minDiff at Float.MAX_VALUE and loads nothing. A
                            // list in which every height is zero also matches nothing, since
                            // infinity and NaN never equal MAX_VALUE.
                            if (!it2.hasNext()) {
                                break;
                            }
                            ImageModel model = (ImageModel) it2.next();
                            // Exact float equality is reliable here because the same expression
                            // produced minDiff in the first pass.
                            if (Math.abs(aspectRatio - (float) model.getWidth() / model.getHeight()) == minDiff) {
                                RequestBuilder request = Glide.with(imageView).load(model.getLink());
                                int loadState = manager.state;
                                (loadState != 0 ? (RequestBuilder) request.error(loadState) : request).into(imageView);
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
            default: {
                NativeAdHelper helper = (NativeAdHelper) owner;
                List list2 = (List) o;
                helper.getClass();
                Iterator it3 = list2.iterator();
                while (true) {
                    if (it3.hasNext()) {
                        ImageModel model = (ImageModel) it3.next();
                        float diff = Math.abs(aspectRatio - (float) model.getWidth() / model.getHeight());
                        if (helper.debugEnabled) {
                            Log.d("NativeHelper", "applyNative: " + minDiff + " " + diff);
                        }
                        if (diff < minDiff) {
                            minDiff = diff;
                        }
                    } else {
                        Iterator it4 = list2.iterator();
                        while (true) {
                            if (!it4.hasNext()) {
                                break;
                            }
                            ImageModel model = (ImageModel) it4.next();
                            if (Math.abs(aspectRatio - (float) model.getWidth() / model.getHeight()) == minDiff) {
                                RequestBuilder request = Glide.with(imageView).load(model.getLink());
                                // Only checks that config is non-null; no option from it is
                                // applied to the request.
                                helper.config.getClass();
                                request.into(imageView);
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
    }
}
