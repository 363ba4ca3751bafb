/*
 * Base for panel tiles that wires a click listener and a touch hook in its constructor, so
 * subclasses only override empty hooks. size, tileSize and width all hold the same unit.
 */
package tile;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.controlcenter.panel.ControlCenterView;

/**
 * A square control of the panel, sized from one unit (the panel's base width). A touch-down first
 * goes to onPanelTouch; a tap goes to onPanelClick, and when that does not handle it, to
 * handleClick, toggle and runAction in turn (each tile overrides the one it needs).
 */
public abstract class BaseTile extends RelativeLayout {
    public final int size;
    public final int tileSize;
    public final int width;
    public int tileColor;
    /** The panel this tile sits in; null in the in-app preview. */
    public ControlCenterView panel;

    public BaseTile(Context context, int unit) {
        super(context);
        this.size = unit;
        this.tileSize = unit;
        this.width = unit;
        // panel is read at click time, so a panel assigned after construction is used; in the
        // preview the hooks receive null.
        setOnClickListener(view -> {
            // Returning true from onPanelClick skips the chain; otherwise all three hooks run in
            // order, not just the first.
            if (!onPanelClick(panel)) {
                handleClick();
                toggle();
                runAction();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first finger's down counts. The result of onPanelTouch is ignored and the event
        // still goes through normal dispatch, so the click still fires.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onPanelTouch(panel);
        }
        return super.dispatchTouchEvent(event);
    }

    public void setTileColor(int color) {
        this.tileColor = color;
    }

    public void applyColor(int color) {
        this.tileColor = color;
    }

    public void applyAlpha(int alpha) {
    }

    public boolean onPanelTouch(ControlCenterView controlPanel) {
        return false;
    }

    public boolean onPanelClick(ControlCenterView controlPanel) {
        return false;
    }

    public void handleClick() {
    }

    public void toggle() {
    }

    public void runAction() {
    }

    /** Reads the device state the tile shows again. */
    public void refresh() {
    }
}
