package app.controlpanel;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tasks.CoroutineScopes;

/** One row of the expanded connectivity column: a round icon and its label. */
public final class TileItem extends LinearLayout {
    public final ImageView iconView;
    public final TextView labelView;
    public boolean active;

    public TileItem(Context context) {
        super(context);
        int unit = CoroutineScopes.getScreenWidth(context);
        int iconSize = unit * 14 / 100;
        int padding = unit / 40;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        iconView.setPadding(padding, padding, padding, padding);
        addView(iconView, new LayoutParams(iconSize, iconSize));
        labelView = new TextView(context);
        labelView.setTextColor(Color.WHITE);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unit * 4f / 100);
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(unit / 25, 0, 0, 0);
        addView(labelView, labelParams);
        setActive(Color.WHITE, false);
    }

    /** Colours the icon's circle with color when active, else a translucent white. */
    public void setActive(int color, boolean active) {
        this.active = active;
        iconView.setBackground(CoroutineScopes.roundedDrawable(iconView.getLayoutParams().width / 2f,
                active ? color : Color.parseColor("#30ffffff")));
    }
}
