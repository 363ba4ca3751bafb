/*
 * Builds a vertical tile with an icon above a single-line bold label, sized from the screen width.
 * Clicks go to ScreenClickListener with kind 2. setHighlighted switches the label between a
 * selected background and text color and a plain one. A LayoutClickListener can be stored through
 * setLayoutClick.
 */
package app.widget;

import androidx.core.content.res.ResourcesCompat;
import app.listener.LayoutClickListener;
import app.tasks.CoroutineScopes;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrinia.galnovio.util.PrefsUtils;

public final class IconLabelButton extends LinearLayout {
    public final ImageView iconView;
    public final TextView labelView;
    public LayoutClickListener clickListener;

    public IconLabelButton(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int sw = CoroutineScopes.screenWidth(context);
        // Example at 1080 px width: the icon is 324 px wide, px3 is 10, so the top padding is 60,
        // the bottom padding 20 and the label margins 30.
        int px6 = sw * 30 / 100;   // icon size
        int px3 = sw / 100;        // padding
        int pxMargin = px3 * 3;    // vertical margins

        setPadding(0, px3 * 6, 0, px3 * 2);

        // Icon
        iconView = new ImageView(context);
        // The height keeps a 327:300 ratio to the width, e.g. 327 * 324 / 300 = 353 px for a 324
        // px icon.
        addView(iconView, px6, (327 * px6) / 300);

        // Label
        labelView = new TextView(context);
        labelView.setGravity(Gravity.CENTER_HORIZONTAL);
        PrefsUtils.applyTextColor(labelView, 2131099781);
        labelView.setSingleLine();
        labelView.setTypeface(null, Typeface.BOLD);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sw * 3.1f / 100.0f);
        labelView.setPadding(px3, px3, px3, px3);
        Typeface font = ResourcesCompat.getFont(context, 2131296261);
        labelView.setTypeface(font);

        LayoutParams labelParams = new LayoutParams(-2, -2);
        labelParams.setMargins(0, pxMargin, 0, pxMargin);
        addView(labelView, labelParams);

        // Click listener
        setOnClickListener(new com.applovin.mediation.nativeAds.ScreenClickListener(this, 2));
    }

    /**
     * True sets a background resource and the selected text color. False clears the background to
     * transparent (0) and restores the normal text color, so calls can alternate freely.
     */
    public final void setHighlighted(boolean selected) {
        TextView label = labelView;
        if (selected) {
            label.setBackgroundResource(2131231570);
            PrefsUtils.applyTextColor(label, 2131099739);
        } else {
            label.setBackgroundColor(0);
            PrefsUtils.applyTextColor(label, 2131099781);
        }
    }

    public void setLayoutClick(LayoutClickListener listener) {
        this.clickListener = listener;
    }
}
