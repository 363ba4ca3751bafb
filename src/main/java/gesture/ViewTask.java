/*
 * Runs one window operation for a ControlOverlay, chosen by action. Action 0 adds the panel view
 * to the window manager. Action 1 adds it and also sets up tooltips and the tile callback. Any
 * other value hides the panel and launches.
 */
package gesture;

import android.view.WindowManager;

import com.calrinia.galnovio.service.NotificationService;
import com.calrinia.galnovio.util.PrefsUtils;

import app.widget.PanelContainer;

public final class ViewTask
implements Runnable {
    public final int action;
    public final ControlOverlay target;

    public ViewTask(ControlOverlay controlOverlay, int n) {
        this.action = n;
        this.target = controlOverlay;
    }

    public final void run() {
        int n = this.action;
        ControlOverlay view = this.target;
        switch (n) {
            case 0: {
                ControlOverlay controlOverlay = view;
                WindowManager.LayoutParams layoutParams = controlOverlay.tooltipLayoutParams;
                controlOverlay.windowManager.addView(controlOverlay.panelView, layoutParams);
                return;
            }
            case 1: {
                NotificationService service = view.service;
                PanelContainer panel = view.panelView;
                // Any exception, such as adding a view that is already attached, is ignored, and
                // the steps after the failing call are skipped.
                try {
                    view.windowManager.addView(panel, view.tooltipLayoutParams);
                    panel.updateTooltipVisibility(service);
                    // The tooltip flags are written only after addView succeeds, because a failure
                    // jumps to the catch.
                    PrefsUtils.getPrefs(service).edit().putBoolean("add_tooltip_second", true).apply();
                    PrefsUtils.getPrefs(service).edit().putBoolean("add_tooltip_three", false).apply();
                    // Tile actions from the panel go to a TileActions bound to this overlay.
                    panel.callback = new TileActions(view);
                }
                catch (Exception exception) {
                }
                return;
            }
        }
        view.hidePanelAndLaunch();
    }
}
