/*
 * Handles a click in one of three ways picked by kind, and kind also sets what the three untyped
 * payloads hold. Kinds 0 and 1 read them as a source, a content label and a target string: they
 * log the click through NativeAdHelper, try to start an activity, and then report an ad
 * interaction to the reward config. Any other kind reads them as a selection callback, the
 * WallpaperSelection owner and a skip callback, and clears the chosen wallpaper before running the
 * skip callback.
 */
package com.norravo.common.launcher.ads.nativead;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import ads.config.AdManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.receiver.WallpaperSelection;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ClickActionListener implements View.OnClickListener {

    // 0 opens or installs an app, 1 opens a link, otherwise skips the wallpaper choice
    public final int kind;

    public final Object payloadA;

    public final Object payloadB;

    public final Object payloadC;

    /**
     * Payload order follows kind: source, content and target for kinds 0 and 1, or the selection
     * callback, the WallpaperSelection and the skip callback otherwise. The casts run only in
     * onClick, so wrong types fail with ClassCastException on the click.
     */
    public ClickActionListener(Object payloadA, Object payloadB, Serializable payloadC, int kind) {
        this.kind = kind;

        this.payloadA = payloadA;
        this.payloadB = payloadB;
        this.payloadC = payloadC;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object payloadC = this.payloadC;
        Object payloadB = this.payloadB;
        Object payloadA = this.payloadA;
        switch (kind) {
            case 0:
                String source = (String) payloadA;
                String content = (String) payloadB;
                String actionUrl = (String) payloadC;
                NativeAdHelper.logCrossClick(view.getContext(), source, content);
                Context context = view.getContext();
                try {
                    try {
                        // The package lookup picks the branch: an installed package has its launch
                        // intent started, and a NameNotFoundException opens the Play Store details
                        // page built from the target as a package id.
                        context.getPackageManager().getPackageInfo(actionUrl, PackageManager.GET_META_DATA);
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage(actionUrl);
                        context.startActivity(intent);
                    } catch (PackageManager.NameNotFoundException e) {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + actionUrl)));

                    }
                } catch (Exception e) {
                }
                // Runs after both try blocks, so a start that throws is ignored and the click
                // still counts as an interaction.
                AdManager.getInstance().getRewardConfig().onAdInteraction();
                return;
            case 1:
                String source2 = (String) payloadA;
                String content2 = (String) payloadB;
                String actionUrl2 = (String) payloadC;
                NativeAdHelper.logCrossClick(view.getContext(), source2, content2);
                Context context2 = view.getContext();
                try {
                    // In this kind the target is parsed as a full URI, not as a package id.
                    context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(actionUrl2)));
                } catch (Exception e) {
                }
                AdManager.getInstance().getRewardConfig().onAdInteraction();
                return;
            default:
                Function2 onSelectedWallpaper = (Function2) payloadA;
                WallpaperSelection wallpaperPicker = (WallpaperSelection) payloadB;
                Function0 onSkipWallpaperClick = (Function0) payloadC;
                Intrinsics.checkNotNullParameter(onSelectedWallpaper, "$onSelectedWallpaper");
                Intrinsics.checkNotNullParameter(wallpaperPicker, "this$0");
                Intrinsics.checkNotNullParameter(onSkipWallpaperClick, "$onSkipWallpaperClick");
                // The selection callback gets -1 for both arguments and selectedWallpaperRes is
                // set to -1, so no wallpaper counts as chosen before the skip callback runs.
                Integer num = -1;
                onSelectedWallpaper.invoke(num, num);
                wallpaperPicker.selectedWallpaperRes = -1;
                onSkipWallpaperClick.invoke();
        }
    }
}
