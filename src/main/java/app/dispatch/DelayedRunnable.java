/*
 * Packs three posted steps into one Runnable. kind picks the step, manager is cast to the ad
 * manager that step needs, and argument is either a SoftReference to an activity or an ad unit
 * string.
 */
package app.dispatch;

import android.app.Activity;

import ads2.OpenOrInterAdsManagerImpl;
import ads2.ResumeAdsManagerImpl;

import com.norravo.common.launcher.ads.banner.ViewUpdateConsumer;

import java.lang.ref.SoftReference;
import java.util.Optional;

/**
 * Steps the app-open managers post or hand to an ad's callbacks, chosen by kind: 15 shows the
 * splash ad after its delay, 16 logs a click on the resume ad, 17 shows the resume ad in the
 * activity the reference still holds.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object manager;
    public final Object argument;

    public DelayedRunnable(int kind, Object manager, Object argument) {
        this.kind = kind;
        this.manager = manager;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15: {
                OpenOrInterAdsManagerImpl openOrInter = (OpenOrInterAdsManagerImpl) manager;
                SoftReference activity = (SoftReference) argument;
                openOrInter.appOpenAd.show2((Activity) activity.get());
                // The reference is cleared after the show call, so this runnable stops referencing
                // the activity once its job is done.
                activity.clear();
                return;
            }
            case 16:
                ((ResumeAdsManagerImpl) manager).logSimpleEvent("ad_click", (String) argument);
                return;
            // Kind 17 and every other kind land here. The step runs only while the SoftReference
            // still yields an activity; otherwise nothing happens.
            default: {
                SoftReference activity = (SoftReference) argument;
                Optional.ofNullable(activity.get()).ifPresent(new ViewUpdateConsumer(3, manager, activity));
                return;
            }
        }
    }
}
