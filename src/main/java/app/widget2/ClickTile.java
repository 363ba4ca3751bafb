/*
 * A control-panel tile with a translucent dark background. When tapped, it dismisses the panel's
 * gesture overlay and runs the panel's action, or shows a permission toast when the panel is null
 * or has no overlay.
 */
package app.widget2;

import app.tasks.CoroutineScopes;

import app.controlcenter.panel.ControlCenterView;

import app.gesture.GestureOverlay;

import com.calrinia.galnovio.R;

import controls.ControlResult;

import android.content.Context;
import android.graphics.Color;

public final class ClickTile extends ControlItemView {

    public final float radius;

    public ClickTile(Context context) {
        this(context, CoroutineScopes.tileUnit(context));
    }

    private ClickTile(Context context, int unit) {
        super(context, unit, Color.parseColor("#99000000"));
        // The arithmetic is integer before the float store: unit 250 gives 8750 / 100 = 87, not
        // 87.5.
        radius = (35 * unit) / 100;
    }
    @Override
    public final boolean onPanelClick(ControlCenterView controlView) {
        ControlResult controlValue = controlView != null ? controlView.overlay : null;
        if (controlValue != null) {
            ((GestureOverlay) controlView.overlay).dismiss();
            controlView.performAction();
        } else {
            Context context = getContext();
            String string = getContext().getString(R.string.enable_permission_to_use_this_feature);
            com.bumptech.glide.CommonUtils.showToast(context, 0, string);
        }
        // Always false, whichever branch ran.
        return false;
    }
}
