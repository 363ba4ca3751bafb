/*
 * A no-argument Kotlin function whose perform method acts on the MainActivity it was built with.
 * Case 0 sets isDialogNotificationPosted and then calls initAds. Cases 1 and default open
 * CustomizeActivity, 2 opens NightShiftActivity, 3 opens SettingLanguageActivity and 4 opens
 * RecorderActivity. MainScreenItemAction passes these as the action to run after an interstitial.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainScreenNavigationAction extends Lambda implements Function0 {
    public final int caseId;
    public final MainActivity activity;

    public MainScreenNavigationAction(MainActivity mainActivity, int i) {
        super(0);
        this.caseId = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // perform does all the work; invoke only adapts it to Function0 and always returns Unit.
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        switch (this.caseId) {
            case 0:
                MainActivity mainActivity = this.activity;
                // The flag is set before initAds is called, so that call runs with it already
                // true.
                mainActivity.isDialogNotificationPosted = true;
                mainActivity.initAds();
                break;
            case 1:
                MainActivity ctx = this.activity;
                ctx.startActivity(new Intent(ctx, (Class<?>) CustomizeActivity.class));
                break;
            case 2:
                MainActivity ctx2 = this.activity;
                ctx2.startActivity(new Intent(ctx2, (Class<?>) NightShiftActivity.class));
                break;
            case 3:
                MainActivity ctx3 = this.activity;
                ctx3.startActivity(new Intent(ctx3, (Class<?>) SettingLanguageActivity.class));
                break;
            case 4:
                MainActivity ctx4 = this.activity;
                ctx4.startActivity(new Intent(ctx4, (Class<?>) RecorderActivity.class));
                break;
            default:
                MainActivity ctx5 = this.activity;
                ctx5.startActivity(new Intent(ctx5, (Class<?>) CustomizeActivity.class));
                break;
        }
    }
}
