/*
 * Handles clicks on a sheet that sends the user to system settings, chosen by mode. The settings
 * button logs the click and calls markRated. With an attached activity it then watches the
 * system-alert-window app op, opens the write-settings screen for this package and then a
 * guideline activity, and shows a toast if any step throws. Both buttons end by dismissing.
 */
package app.dialog.callbacks;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.calrinia.galnovio.screen.activity.AppOpsWatcher;
import com.calrinia.galnovio.screen.activity.GuidelineActivity;
import com.calrinia.galnovio.screen.dialog.WriteSettingBottomSheet;

import ads.config.AdManager;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class WriteSettingButtonListener extends Lambda implements Function1 {
    // 0 handles the "go to settings" button, any other value the dismiss button
    public final int mode;
    public final WriteSettingBottomSheet sheet;

    public WriteSettingButtonListener(WriteSettingBottomSheet writeSettingBottomSheet, int i) {
        super(1);
        this.mode = i;
        this.sheet = writeSettingBottomSheet;
    }

    public final void handleClick(View view) {
        int i = this.mode;
        WriteSettingBottomSheet writeSettingBottomSheet = this.sheet;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                Context context = writeSettingBottomSheet.getContext();
                if (context != null) {
                    com.bumptech.glide.AppUtils.logAction(context, "click", "btn_go_to_settings", "system_setting_scr");
                }
                // Runs before the activity check, so it takes effect even when the sheet is
                // detached.
                AdManager.getInstance().getRewardConfig().markRated();
                FragmentActivity activity = writeSettingBottomSheet.getActivity();
                if (activity != null) {
                    try {
                        AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService("appops");
                        // startWatchingMode registers the watcher for changes to this op's mode
                        // for the named package; the watcher is built from the manager and the
                        // activity.
                        appOpsManager.startWatchingMode("android:system_alert_window", "com.galnovio.controlcenter", new AppOpsWatcher(appOpsManager, activity));
                        // The package URI limits the settings screen to this app's own entry.
                        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
                        intent.setFlags(276856832);
                        activity.startActivity(intent);
                        // The guideline activity starts second, after the settings screen, with
                        // init_param set to 1; the same flags are applied to both intents.
                        intent = new Intent(activity, GuidelineActivity.class);
                        intent.addFlags(276856832);
                        intent.putExtra("init_param", 1);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        // An exception from any step, such as a missing settings screen, skips the
                        // remaining steps and shows this toast; steps already done stay done.
                        com.bumptech.glide.CommonUtils.showToast(activity, 0, activity.getString(2131951876));
                    }
                }
                writeSettingBottomSheet.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                writeSettingBottomSheet.dismiss();
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                handleClick((View) obj);
                break;
            default:
                handleClick((View) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
