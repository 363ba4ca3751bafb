/*
 * Only stores the panel it was built for; the class declares no methods of its own.
 */
package app.controlcenter.panel;

import app.widget2.LockChangeListener;

/** The rotation tile's listener: the panel whose small lock icon follows the lock. */
public final class PanelLockListener implements LockChangeListener {
    public final ControlCenterView panel;

    public PanelLockListener(ControlCenterView panel) {
        this.panel = panel;
    }
}
