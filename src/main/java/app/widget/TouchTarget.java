/*
 * Gesture action tied to a PanelContainer. For kind 0 it moves the control panel pager to page 1
 * with animation, refreshes the panel's tooltips with the overlay's NotificationService, and
 * installs a new page listener. Other kinds do nothing.
 */
package app.widget;

import app.action.ActionHandler;
import gesture.ControlOverlay;
import app.control.GestureAction;
import gesture.TileActions;

import com.calrinia.galnovio.service.NotificationService;

public final class TouchTarget implements GestureAction {
    public final int kind;
    public final PanelContainer owner;

    public TouchTarget(PanelContainer owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAction() {
        switch (this.kind) {
            case 0:
                TileActions callback = this.owner.callback;
                // Nothing happens until the panel's callback is assigned.
                if (callback != null) {
                    ControlOverlay cc = callback.host;

                    cc.controlPanel.pager.setCurrentItem(1, true);

                    NotificationService service = cc.service;
                    cc.panelView.updateTooltipVisibility(service);
                    cc.controlPanel.pageListener = new ActionHandler(callback, 6);
                }
                break;
            default:
        }
    }
}
