/*
 * Handles clicks on a sheet that asks the user to enable a feature, chosen by mode. Confirm reads
 * a saved flag and the sheet's shouldShowEnableSheet check to decide whether to open the
 * permission screen, then dismisses. The other button only dismisses.
 */
package app.dialog.callbacks;

import android.view.View;

import com.calrinia.galnovio.screen.dialog.RequireEnableControlBottomSheet;
import com.calrinia.galnovio.util.PrefsUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RequireEnableButtonListener extends Lambda implements Function1 {
    // 0 handles the confirm button, any other value the dismiss button
    public final int mode;
    public final RequireEnableControlBottomSheet sheet;

    public RequireEnableButtonListener(RequireEnableControlBottomSheet requireEnableControlBottomSheet, int i) {
        super(1);
        this.mode = i;
        this.sheet = requireEnableControlBottomSheet;
    }

    public final void handleClick(View view) {
        int i = this.mode;
        RequireEnableControlBottomSheet requireEnableControlBottomSheet = this.sheet;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                // Traced: the screen opens when shouldShowEnableSheet is false, or when it is true
                // and the saved ena_control_center flag is false or absent; it is skipped only
                // when both are true. When the flag is false and the first check returns false,
                // shouldShowEnableSheet is evaluated a second time.
                if (!PrefsUtils.getPrefs(requireEnableControlBottomSheet.requireContext()).getBoolean("ena_control_center", false) && RequireEnableControlBottomSheet.shouldShowEnableSheet(requireEnableControlBottomSheet)) {
                    RequireEnableControlBottomSheet.openPermissionScreen(requireEnableControlBottomSheet);
                } else if (!RequireEnableControlBottomSheet.shouldShowEnableSheet(requireEnableControlBottomSheet)) {
                    RequireEnableControlBottomSheet.openPermissionScreen(requireEnableControlBottomSheet);
                }
                // Dismiss runs whether or not the permission screen was opened.
                requireEnableControlBottomSheet.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                requireEnableControlBottomSheet.dismiss();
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
