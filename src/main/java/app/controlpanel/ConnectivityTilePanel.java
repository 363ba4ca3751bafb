/*
 * Builds a connectivity tile with three tappable icons and a smaller IconCluster, all sized from
 * the constructor's i, and routes a tap on any of them to the matching TileActions call. A
 * PanelTouchListener on each of these four children stores the touched view in pressedView.
 * handleClick later reads that field, dispatches on it and clears it, and onPanelTouch also clears
 * it. The three icons get rounded backgrounds in a selected color or a fixed off color through
 * setIconState and setTileState. connectCallback has to be set through setConnectClickResult
 * before a tap is handled, because handleClick casts it and calls it.
 */
package app.controlpanel;

import app.tasks.CoroutineScopes;

import callbacks.TileStateCallback;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.controlcenter.panel.ControlCenterView;
import gesture.TileActions;
import tile.BaseTile;

public final class ConnectivityTilePanel extends BaseTile {

    /**
     * Holds the last child view a touch listener reported, and is null when no tap is pending.
     */
    public View pressedView;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final IconCluster iconCluster;
    public TileStateCallback connectCallback;

    public ConnectivityTilePanel(Context context, int i) {
        super(context, i);

        // The icon edge is 14% of i and the margin 4%, with integer division dropping the
        // fraction: for i = 1080 that gives 151 px and 43 px.
        int size = ((i * 14) / 100);
        int padding = i / 25;

        // createIcon sets each icon's id before the later views are added, because the placement
        // rules of those views refer to these ids.
        firstIcon = createIcon(context, 2131231173, 123, padding);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.setMargins(padding, padding, padding, padding);
        this.addView(firstIcon, params);

        secondIcon = createIcon(context, 2131231212, 124, padding);
        int firstId = firstIcon.getId();
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(size, size);
        // This icon is placed only through rules anchored on firstIcon's id, so its margins stay
        // zero.
        params2.addRule(17, firstId);
        params2.addRule(6, firstId);
        params2.setMargins(0, 0, 0, 0);
        this.addView(secondIcon, params2);

        thirdIcon = createIcon(context, 2131231284, 126, padding);
        int firstId2 = firstIcon.getId();
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(size, size);
        params3.addRule(3, firstId2);
        params3.addRule(18, firstId2);
        params3.setMargins(0, 0, 0, 0);
        this.addView(thirdIcon, params3);

        // The cluster is built with the same i, so its inner icons scale with this tile. It is
        // placed by rules on thirdIcon and secondIcon, so those two must already carry their ids.
        iconCluster = new IconCluster(context, i);
        iconCluster.setId(125);
        iconCluster.setOnTouchListener(new PanelTouchListener(this, 0));
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(size, size);
        params4.addRule(17, thirdIcon.getId());
        params4.addRule(3, secondIcon.getId());
        params4.setMargins(padding, padding, 0, 0);
        this.addView(iconCluster, params4);

        // All three icons start unselected; the -1 color is ignored when isSelected is false.
        applyBackground(firstIcon, false, -1);
        applyBackground(secondIcon, false, -1);
        applyBackground(thirdIcon, false, -1);
        // These names point to the same three ImageView objects, so a change made through either
        // name shows on the same view.
        orangeIcon = firstIcon;
        greenIcon = secondIcon;
        blueIcon = thirdIcon;
    }

    // The names the preview and the connectivity receiver use for the same icons.
    public final ImageView orangeIcon;
    public final ImageView greenIcon;
    public final ImageView blueIcon;

    public ImageView getAirplaneTile() {
        return firstIcon;
    }

    public IconCluster getHotspotGroup() {
        return iconCluster;
    }

    /**
     * This has the same effect as setTileState: both only repaint the icon's background.
     */
    public void setIconState(ImageView icon, boolean isSelected, int selectedColor) {
        applyBackground(icon, isSelected, selectedColor);
    }

    public void setTileState(ImageView icon, boolean isSelected, int selectedColor) {
        applyBackground(icon, isSelected, selectedColor);
    }

    public final ImageView createIcon(Context context, int drawableRes, int id, int padding) {
        ImageView icon = new ImageView(context);
        icon.setPadding(padding, padding, padding, padding);
        icon.setImageResource(drawableRes);
        icon.setId(id);
        icon.setOnTouchListener(new PanelTouchListener(this, 1));
        return icon;
    }

    public final void applyBackground(ImageView icon, boolean isSelected, int selectedColor) {
        // The corner radius is a quarter of tileSize, so a tileSize of 400 gives 100.0. An
        // unselected icon ignores selectedColor and gets the fixed off color.
        float corners = (tileSize * 25) / 100.0f;
        if (isSelected) {
            icon.setBackground(CoroutineScopes.roundedDrawable(corners, selectedColor));
        } else {
            icon.setBackground(CoroutineScopes.roundedDrawable(corners, Color.parseColor("#30ffffff")));
        }
    }

    @Override
    public final void applyColor(int color) {
        super.applyColor(color);
        // The whole tile's background uses the same quarter-of-tileSize radius as the icons, drawn
        // in the given color.
        this.setBackground(CoroutineScopes.roundedPanelDrawable((tileSize * 25) / 100, color));
    }

    @Override
    public final boolean onPanelTouch(ControlCenterView controlPanel) {
        // Clears any recorded tap, so a touch handled by the panel itself does not later dispatch
        // a stale icon.
        pressedView = null;
        return true;
    }

    @Override
    public final void handleClick() {
        // Only a view recorded by a touch listener triggers an action. Identity comparison picks
        // which of the four children it was; any other view only has the field cleared.
        if (pressedView != null) {
            if (pressedView == firstIcon) {
                ((TileActions) connectCallback).openAirplaneSettings();
            } else if (pressedView == secondIcon) {
                ((TileActions) connectCallback).openDataUsage();
            } else if (pressedView == thirdIcon) {
                ((TileActions) connectCallback).openWifiPanel();
            } else if (pressedView == iconCluster) {
                // Switch the control center pager to its third page
                ControlCenterView panel = ((TileActions) connectCallback).host.controlPanel;
                if (panel != null) {
                    panel.pager.setCurrentItem(2, true);
                }
            }
            // Clearing the field after dispatch keeps the same tap from being acted on twice.
            pressedView = null;
        }
    }

    public void setConnectClickResult(TileStateCallback callback) {
        connectCallback = callback;
    }
}
