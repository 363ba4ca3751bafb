/*
 * Kotlin function object for the recorder buttons: the kind fixed at construction picks the
 * branch, and both branches first log a click action against the screen name. Kind 0 goes back at
 * once. Any other kind shows an interstitial and lets AdLoadCallback kind 1 continue.
 */
package com.calrinia.galnovio.screen.activity;

import ads.config.AdLoadCallback;
import ads.config.AdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The recorder screen's buttons: kind 0 the back arrow, 1 done (after an interstitial). */
public final class RecorderClickListener extends Lambda implements Function1 {
    public final RecorderActivity activity;
    public final int kind;

    public RecorderClickListener(RecorderActivity activity, int kind) {
        // Arity 1 for Lambda: the function takes the clicked view, which invoke ignores.
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        if (kind == 0) {
            com.bumptech.glide.AppUtils.logAction(activity, "click", "btn_back", activity.getScreen());
            activity.backPress();
        } else {
            com.bumptech.glide.AppUtils.logAction(activity, "click", "btn_done", activity.getScreen());
            AdManager.getInstance().getLoadInter().showInter(activity, new AdLoadCallback(activity, 1));
        }
        return Unit.INSTANCE;
    }
}
