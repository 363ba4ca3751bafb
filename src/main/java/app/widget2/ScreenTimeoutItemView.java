/*
 * A control-panel tile that shows the current screen-off timeout as a short label in an orange
 * badge beside a fixed caption, and opens the panel's timeout options on tap. Tapping without the
 * settings permission instead dismisses the overlay and asks the panel to request that permission.
 * refresh() rereads the system setting each time, so the badge reflects changes made outside the
 * tile.
 */
package app.widget2;

import androidx.core.content.res.ResourcesCompat;

import app.tasks.CoroutineScopes;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.util.DoNotDisturbUtil;

import app.controlcenter.panel.ControlCenterView;

import app.gesture.GestureOverlay;

import tile.BaseTile;

import android.content.Context;
import android.graphics.Color;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ScreenTimeoutItemView extends BaseTile {

    public final TextView timeoutValue;
    public final TextView label;

    public ScreenTimeoutItemView(Context context, int unit) {
        super(context, unit);

        float scale = 12.8f * unit / 100;

        final int borderSize = (int) scale;
        final int smallMargin = (int) (3.2f * unit / 100);

        timeoutValue = new TextView(context);
        // A fixed id lets the caption's layout rule point at the badge.
        timeoutValue.setId(123);
        timeoutValue.setGravity(Gravity.CENTER);
        timeoutValue.setSingleLine();
        timeoutValue.setTextColor(Color.WHITE);
        timeoutValue.setTypeface(ResourcesCompat.getFont(context, R.font.font_medium));
        timeoutValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, 3.8f * unit / 100);
        int color = Color.parseColor("#FF9F0A");
        timeoutValue.setBackground(CoroutineScopes.roundedShape(unit * 22 / 100, color));
        // The badge is a square whose side is 12.8 percent of the unit, truncated: unit 250 gives
        // 32 pixels.
        android.widget.RelativeLayout.LayoutParams timeoutParams = new android.widget.RelativeLayout.LayoutParams(
                borderSize, borderSize);
        // 15 is RelativeLayout.CENTER_VERTICAL.
        timeoutParams.addRule(15);
        timeoutParams.setMargins(smallMargin, 0, smallMargin / 2, 0);
        addView(timeoutValue, timeoutParams);

        label = new TextView(context);
        label.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        label.setTextColor(Color.WHITE);
        label.setTypeface(ResourcesCompat.getFont(context, R.font.font_medium));
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, unit * 3.5f / 100);
        label.setText(R.string.screen_timeout);
        android.widget.RelativeLayout.LayoutParams labelParams = new android.widget.RelativeLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, borderSize);
        // 17 is RelativeLayout.END_OF, placing the caption right after the badge.
        labelParams.addRule(17, timeoutValue.getId());
        labelParams.addRule(15);
        labelParams.setMargins(0, 0, smallMargin, 0);
        addView(label, labelParams);
    }

    @Override
    public final boolean onPanelClick(ControlCenterView controlPanel) {
        if (!DoNotDisturbUtil.hasPermission(getContext())) {
            ((GestureOverlay) controlPanel.overlay).dismiss();
            controlPanel.requestPermission();
            // Both branches report the click as handled.
            return true;
        } else {
            controlPanel.showTimeoutOptions();
            return true;
        }
    }

    @Override
    public void refresh() {
        refreshTimeout();
    }

    public final void refreshTimeout() {
        // The setting is in milliseconds, with 30000 used when it is absent; dividing by 1000
        // gives whole seconds.
        int timeout = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT,
                30000) / 1000;
        // Each label covers a range around its value: 60000 ms is 60 s, under 70, so "1m"; 600000
        // ms is 600 s, under 650, so "10m"; 650 s or more shows "30m".
        timeoutValue.setText(timeout < 20 ? "15s"
                : (timeout < 40 ? "30s" : (timeout < 70 ? "1m" : (timeout < 150 ? "2m" : (
                timeout < 350 ? "5m" : (timeout < 650 ? "10m" : "30m"))))));
    }
}
