/*
 * Shows a layout in a full-screen dialog whose window, status bar and navigation bar all share one
 * background color.
 */
package app.ads.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenLoadingDialog extends Dialog {
    public FullScreenLoadingDialog(Context context) {
        super(context, android.R.style.Theme_Material_NoActionBar_Fullscreen);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558503);
        Window window = getWindow();
        if (window != null) {
            window.addFlags(Integer.MIN_VALUE);
            // -1 is the platform's MATCH_PARENT, so the window fills the screen in both
            // directions.
            window.setLayout(-1, -1);
            int color = getContext().getColor(2131099715);
            window.setBackgroundDrawable(new ColorDrawable(color));
            window.setNavigationBarColor(color);
            window.setStatusBarColor(color);
            // The cutout mode field exists only from API 28, hence the check; with short edges,
            // content may extend into the cutout area.
            if (Build.VERSION.SDK_INT >= 28) {
                window.getAttributes().layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        }
    }
}
