/*
 * Binds one field of a NativeAd to the view given to accept, picked by kind: kind 0 writes the
 * headline into a TextView, and any other kind writes the call-to-action.
 */
package com.norravo.common.launcher.ads.nativead;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.function.Consumer;

public final class NativeAdViewBinder implements Consumer {

    // 0 binds the headline, otherwise the call-to-action
    public final int kind;
    public final NativeAd nativeAd;

    public NativeAdViewBinder(NativeAd nativeAd, int kind) {
        this.kind = kind;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void accept(Object target) {
        int kind = this.kind;
        NativeAd nativeAd = this.nativeAd;
        View view = (View) target;
        switch (kind) {
            case 0:
                ((TextView) view).setText(nativeAd.getHeadline());
                return;
            default:
                // A null call-to-action hides the view with INVISIBLE, which keeps its layout
                // space. Otherwise the view is made visible again, so a reused view does not stay
                // hidden.
                if (nativeAd.getCallToAction() == null) {
                    view.setVisibility(View.INVISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    ((TextView) view).setText(nativeAd.getCallToAction());
                }
        }
    }
}
