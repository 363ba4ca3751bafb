/*
 * Builds a settings block: a thin divider, a header with a title and a value label, and a
 * ProgressSeekBar that reports back to this layout. The view id, set in bindTitle from the title
 * resource, decides what onTrackingStopped saves. It stores notification alpha, vertical position,
 * width or height in preferences, then updates the CustomPositionLayout or starts its service.
 * Nothing is saved while dragging, only when tracking stops. slider and seekBar refer to the same
 * bar.
 */
package app.widget;

import app.listener.SeekChangeListener;
import app.math.ProgressMapper;
import app.tasks.CoroutineScopes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrinia.galnovio.controlcenter.custom.CustomScrollView;
import com.calrinia.galnovio.util.PrefsUtils;

public final class SeekBarLayout extends LinearLayout implements ProgressChangeListener {
    public final TextView titleView;
    public final TextView valueView;
    public final ProgressSeekBar slider;
    /** The animation screen's name for slider. */
    public final ProgressSeekBar seekBar;
    public final View divider;
    public SeekChangeListener seekListener;

    public SeekBarLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        int sw = CoroutineScopes.screenWidth(context);
        // The side margins are 5% of the screen width, e.g. 54 px at 1080 px.
        int margin = sw / 20;

        // Divider at top
        divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#3aaaaaaa"));
        addView(divider, -1, 2);

        // Header row (title + value)
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        PrefsUtils.applyTextColor(titleView, 2131099781);
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sw * 3.5f / 100.0f);
        // Both header labels have zero width and weight 1, so they split the row evenly.
        LayoutParams titleParams = new LayoutParams(0, -2, 1.0f);
        titleParams.setMargins(margin, 0, margin, 0);

        valueView = new TextView(context);
        valueView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        PrefsUtils.applyTextColor(valueView, 2131099782);
        valueView.setTypeface(null, Typeface.NORMAL);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sw * 3.0f / 100.0f);
        LayoutParams valueParams = new LayoutParams(0, -2, 1.0f);
        valueParams.setMargins(margin, 0, margin, 0);

        header.addView(titleView, titleParams);
        header.addView(valueView, valueParams);
        addView(header, new LayoutParams(-1, -2));

        // Seekbar
        slider = new ProgressSeekBar(context);
        // The formulas in onTrackingStopped divide by 100, matching this maximum; setMaxProgress
        // can change it.
        slider.setMaxProgress(100L);
        slider.setOnSeekBarChangeListener(this);
        seekBar = slider;

        // The bar height is 12% of the screen width, e.g. 129 px at 1080 px.
        LayoutParams seekParams = new LayoutParams(-1, sw * 12 / 100);
        seekParams.setMargins(margin, margin / 2, margin, margin / 2);
        addView(slider, seekParams);
    }

    @Override
    public void onProgressChanged(long progress) {
    }

    @Override
    public void onTrackingStopped() {
        if (seekListener != null) {
            int value = (int) slider.getCurrentProgress();
            CustomPositionLayout layout = (CustomPositionLayout) seekListener;
            int sw = CoroutineScopes.screenWidth(getContext());
            // Example at 1080 px width: minWidth is 43 and minHeight is 15.
            int minWidth = sw / 25;
            int minHeight = sw / 70;

            if (getId() == 2131951703) {
                // Maps 0..100 to an alpha byte, e.g. 50 gives 128 and 100 gives 256, which is
                // clamped to 255.
                int alpha = value * 256 / 100;
                if (alpha < 0) {
                    alpha = 0;
                } else if (alpha > 255) {
                    alpha = 255;
                }

                PrefsUtils.getPrefs(layout.getContext()).edit()
                        .putInt("alpha_notification", alpha)
                        .apply();

                // Keeps the current RGB and replaces only the alpha.
                layout.notificationColor = Color.argb(alpha,
                        Color.red(layout.notificationColor),
                        Color.green(layout.notificationColor),
                        Color.blue(layout.notificationColor));

                layout.saveNotificationColor();
                com.bumptech.glide.AppUtils.logAction(layout.activity, "swipe",
                        "swipe_scale_alpha", layout.activity.getScreen());

            } else if (getId() == 2131952117) {
                // The raw progress value is stored without scaling.
                PrefsUtils.getPrefs(layout.activity).edit()
                        .putInt("position_with_vertical", value)
                        .apply();
                layout.activity.startService(layout.createServiceIntent(18));

            } else if (getId() == 2131952356) {
                int maxWidth = sw * 45 / 100;
                int scaled = ProgressMapper.scale(value, maxWidth, 100, minWidth);
                // The result is clamped to [minWidth, minWidth + maxWidth], e.g. 43..529 px at
                // 1080 px width.
                if (scaled < minWidth) {
                    scaled = minWidth;
                } else if (scaled > minWidth + maxWidth) {
                    scaled = minWidth + maxWidth;
                }

                PrefsUtils.getPrefs(layout.getContext()).edit()
                        .putInt("width_notification", scaled)
                        .apply();
                layout.activity.startService(layout.createServiceIntent(10));
                com.bumptech.glide.AppUtils.logAction(layout.activity, "swipe",
                        "swipe_scale_width", layout.activity.getScreen());

            } else if (getId() == 2131951910) {
                int maxHeight = sw * 6 / 100;
                int scaled = ProgressMapper.scale(value, maxHeight, 100, minHeight);
                // The result is clamped to [minHeight, minHeight + maxHeight], e.g. 15..79 px at
                // 1080 px width.
                if (scaled < minHeight) {
                    scaled = minHeight;
                } else if (scaled > minHeight + maxHeight) {
                    scaled = minHeight + maxHeight;
                }

                PrefsUtils.getPrefs(layout.getContext()).edit()
                        .putInt("height_notification", scaled)
                        .apply();
                layout.activity.startService(layout.createServiceIntent(10));
                com.bumptech.glide.AppUtils.logAction(layout.activity, "swipe",
                        "swipe_scale_height", layout.activity.getScreen());
            }
        }
    }

    /**
     * The resource id serves both as the view id that onTrackingStopped matches and as the title
     * text. The slider is set to mode 1 and redrawn.
     */
    public final void bindTitle(int resId) {
        setId(resId);
        titleView.setText(resId);
        slider.mode = 1;
        slider.invalidate();
    }

    public final void setValueText(int resId) {
        valueView.setText(resId);
    }

    public final void setTitleRes(int resId) {
        bindTitle(resId);
    }

    /** The night-shift screen's name for bindTitle. */
    public final void setTitle(int resId) {
        bindTitle(resId);
    }

    public final void setDescriptionRes(int resId) {
        setValueText(resId);
    }

    public void setMaxProgress(int max) {
        slider.setMaxProgress(max);
    }

    /**
     * True selects mode 2 and false mode 1. The bar is redrawn in both cases.
     */
    public void setMode(boolean isNew) {
        if (isNew) {
            slider.mode = 2;
            slider.invalidate();
        } else {
            slider.mode = 1;
            slider.invalidate();
        }
    }

    public void setOnSeekBarChange(SeekChangeListener listener) {
        this.seekListener = listener;
    }


    public void setSeekBarColor(int color) {
        slider.setSeekBarColor(color);
    }

    public void setSeekBarProgress(int progress) {
        slider.setCurrentProgress(progress);
    }

    /**
     * Only makes the value label visible; false leaves its visibility as it is.
     */
    public void setShow(boolean show) {
        if (show) {
            valueView.setVisibility(VISIBLE);
        }
    }

    public void setShowDivider(boolean show) {
        if (show) {
            divider.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the divider's 2 px of space in the layout.
            divider.setVisibility(INVISIBLE);
        }
    }

    public void setSv(CustomScrollView sv) {
        slider.setCustomScrollView(sv);
    }
}
