/*
 * Both modes do the same thing: the cluster uses mode 0 and the single icons use mode 1, and
 * either way the touched view goes into the panel's pressedView.
 */
package app.controlpanel;

import android.view.MotionEvent;
import android.view.View;

// Remembers the touched view so the panel can act on it later.
public final class PanelTouchListener implements View.OnTouchListener {
    public final int mode;
    public final ConnectivityTilePanel panel;
    public PanelTouchListener(ConnectivityTilePanel panel, int i) {
        this.mode = i;
        this.panel = panel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        switch (this.mode) {
            case 0:
                ConnectivityTilePanel tilePanel = panel;
                tilePanel.pressedView = view;
                // Returning false leaves the event unconsumed, so the view's own touch and click
                // handling still runs.
                return false;
            default:
                ConnectivityTilePanel tilePanel2 = panel;
                tilePanel2.pressedView = view;
                return false;
        }
    }
}
