/*
 * Handles the two buttons of the notification bottom sheet: kind 0 sends the user to the system
 * notification settings and then closes the sheet, while any other kind only closes it. invoke
 * casts its argument to View and forwards it to onViewClicked.
 */
package app.dialog.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.calrinia.galnovio.screen.dialog.NotificationPostedBottomSheet;

import ads.config.AdManager;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NotificationClickHandler extends Lambda implements Function1 {
    public final int kind;
    public final NotificationPostedBottomSheet sheet;

    public NotificationClickHandler(NotificationPostedBottomSheet notificationPostedBottomSheet, int i) {
        super(1);
        this.kind = i;
        this.sheet = notificationPostedBottomSheet;
    }

    public final void onViewClicked(View it) {
        int i = this.kind;
        NotificationPostedBottomSheet sheet = this.sheet;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                // The reward config is notified through onLeaveApp before the settings screen is
                // started.
                AdManager.getInstance().getRewardConfig().onLeaveApp();
                Context context = sheet.getContext();
                if (context != null) {
                    // From API 26 on, the app's own notification settings page is opened by
                    // package name; older versions get the general settings screen.
                    if (Build.VERSION.SDK_INT >= 26) {
                        Intent putExtra = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                        context.startActivity(putExtra);
                    } else {
                        Intent intent = new Intent("android.settings.SETTINGS");
                        context.startActivity(intent);
                    }
                }
                // The sheet is dismissed even when the context was null and no settings screen was
                // opened.
                sheet.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                sheet.dismiss();
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onViewClicked((View) obj);
                return unit;
            default:
                onViewClicked((View) obj);
                return unit;
        }
    }
}
