/*
 * Builds one vertical entry: an indicator icon on top, then a single-line title and a single-line
 * content text, each cut with an end ellipsis. All sizes come from the screen width, halved when
 * the boolean resource is true. setStatusIndicator ties the content text to the indicator, setting
 * one of two string resources and an oval in either the active color or OFF_COLOR. setActive only
 * forwards to setStatusIndicator.
 */
package app.controlpanel;

import androidx.core.content.res.ResourcesCompat;

import app.tasks.CoroutineScopes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StatusRow extends LinearLayout {

    /**
     * This is the color of the inactive oval, the same fixed color the tile backgrounds use when
     * unselected.
     */
    public static final int OFF_COLOR = Color.parseColor("#30ffffff");

    public final ImageView indicator;
    public final TextView titleView;
    public final TextView contentView;

    public StatusRow(Context context) {
        super(context);

        int screenWidth = CoroutineScopes.getScreenWidth(context);
        boolean isTablet = context.getResources().getBoolean(2131034119);
        // For a 1080 px width: padding is 43 px, the indicator is 151 px square, the text is 29.16
        // px and the title's top margin is 13 px.
        int adjustedWidth = isTablet ? screenWidth / 2 : screenWidth;

        int padding = adjustedWidth / 25;

        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.setPadding(padding, 0, padding, 0);

        int iconSize = (adjustedWidth * 14) / 100;
        float fontSize = (adjustedWidth * 2.7f) / 100.0f;

        // Icon indicator
        indicator = new ImageView(context);
        // The padding insets the icon image inside its background, so the oval stays larger than
        // the image.
        indicator.setPadding(padding, padding, padding, padding);
        this.addView(indicator, iconSize, iconSize);

        // Title
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        // A single line with an end ellipsis keeps long text from making the entry taller.
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTypeface(ResourcesCompat.getFont(context, 2131296261));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(0, adjustedWidth / 80, 0, 0);
        this.addView(titleView, titleParams);

        // Content
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        contentView.setSingleLine();
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setTypeface(ResourcesCompat.getFont(context, 2131296261));
        this.addView(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * This overload takes an int as a string resource id, not as text to show.
     */
    public void setContent(int resId) {
        contentView.setText(resId);
    }

    public void setContent(String text) {
        contentView.setText(text);
    }

    public final void setStatusIndicator(int activeColor, boolean isActive) {
        // 150 only sets the oval's intrinsic size; as a view background it is stretched to the
        // indicator's bounds.
        int size = 150;
        if (isActive) {
            // The content text is replaced on each call, so text set earlier through setContent is
            // overwritten.
            contentView.setText(2131952104);
            GradientDrawable activeCircle = new GradientDrawable();
            activeCircle.setShape(GradientDrawable.OVAL);
            activeCircle.setSize(size, size);
            activeCircle.setColor(activeColor);
            indicator.setBackground(activeCircle);
        } else {
            contentView.setText(2131952094);
            GradientDrawable inactiveCircle = new GradientDrawable();
            inactiveCircle.setShape(GradientDrawable.OVAL);
            inactiveCircle.setSize(size, size);
            inactiveCircle.setColor(OFF_COLOR);
            indicator.setBackground(inactiveCircle);
        }
    }

    /** The name the panel and the connectivity receiver use. */
    public void setActive(int activeColor, boolean isActive) {
        setStatusIndicator(activeColor, isActive);
    }
}
