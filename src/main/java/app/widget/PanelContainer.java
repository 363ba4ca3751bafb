/*
 * Shows one of three tooltip layouts step by step, based on boolean flags read from two preference
 * stores: PrefsUtils.getPrefs and the "sharedpreferences" file. TouchTarget calls
 * updateTooltipVisibility after moving the pager. The callback field is what TouchTarget reads.
 * All three tooltip fields must be assigned before the update runs.
 */
package app.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import gesture.TileActions;

import com.calrinia.galnovio.service.NotificationService;
import com.calrinia.galnovio.util.PrefsUtils;

public final class PanelContainer extends ConstraintLayout {
    public TileActions callback;

    // Tooltip layouts
    public ConstraintLayout firstTooltip;
    public ConstraintLayout secondTooltip;
    public ConstraintLayout thirdTooltip;

    // Handle visibility of tooltips
    public final void updateTooltipVisibility(NotificationService context) {
        // This store is read apart from PrefsUtils.getPrefs, and the third-tooltip check uses only
        // this one.
        SharedPreferences prefs = context.getSharedPreferences("sharedpreferences", 0);

        // If the first flag is unset, the first tooltip shows. If the second flag is set, or this
        // file lacks the first flag, the third tooltip shows only when this file has the first and
        // second flags and lacks the third. Otherwise, when the third check fails, nothing
        // changes.
        if (!PrefsUtils.getPrefs(context).getBoolean("add_tooltip_first", false)) {
            // First tooltip
            firstTooltip.setVisibility(VISIBLE);
            secondTooltip.setVisibility(GONE);
        } else if (PrefsUtils.getPrefs(context).getBoolean("add_tooltip_second", false) || !prefs.getBoolean("add_tooltip_first", false)) {
            // Third tooltip
            if (prefs.getBoolean("add_tooltip_first", false) && prefs.getBoolean("add_tooltip_second", false) && !prefs.getBoolean("add_tooltip_three", false)) {
                firstTooltip.setVisibility(GONE);
                secondTooltip.setVisibility(GONE);
                thirdTooltip.setVisibility(VISIBLE);
            }
        } else {
            // Second tooltip
            firstTooltip.setVisibility(GONE);
            // Reached when PrefsUtils has the first flag but not the second, and this file also
            // has the first flag.
            secondTooltip.setVisibility(VISIBLE);
        }
    }

    public PanelContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
