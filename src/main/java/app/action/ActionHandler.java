/*
 * One object plays two callback roles, chosen by kind. As a page listener it ends the first-run
 * tooltips, and as a colour-picker listener it repaints a preview row. Calls meant for the other
 * role, or made under any other kind, do nothing.
 */
package app.action;

import android.content.DialogInterface;

import androidx.viewpager.widget.ViewPager;

import app.colorpicker.ColorPickerClickListener;
import app.widget.ColorPreviewRow;

import gesture.ControlOverlay;
import gesture.TileActions;

/**
 * The kind is fixed at construction. Kind 6 follows the panel's pages during the first-run
 * tooltips: once the user has seen the second page (TouchTarget moved there) and comes back to the
 * first one, the last tooltip is marked as seen and the tooltip window goes away. Kind 4 applies the
 * colour dialog's choice to its ColorPreviewRow: the circle shows it and the row's listener gets it.
 */
public final class ActionHandler implements ViewPager.OnPageChangeListener, ColorPickerClickListener {
    public final Object target;
    public final int kind;

    public ActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        if (this.kind == 6 && position == 0) {
            ControlOverlay host = ((TileActions) this.target).host;
            // Writing add_tooltip_three records the last tooltip as seen; apply saves it
            // asynchronously.
            host.service.getSharedPreferences("sharedpreferences", 0).edit().putBoolean("add_tooltip_three", true).apply();
            // Clearing pageListener detaches this handler from the panel, so later returns to page
            // 0 neither write the flag nor hide anything again.
            host.controlPanel.pageListener = null;
            host.hideTooltips();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        if (this.kind == 4) {
            ColorPreviewRow row = (ColorPreviewRow) this.target;
            row.preview.shadowPaint.setColor(selectedColor);
            // Paint.setColor also takes the colour's own alpha, so alpha is forced to 255
            // afterwards to keep the circle fully opaque.
            row.preview.shadowPaint.setAlpha(255);
            // invalidate makes the circle redraw with the new paint.
            row.preview.invalidate();
            // The row's listener is optional; without one, the choice only changes the preview.
            if (row.listener != null) {
                row.listener.onColorResult(selectedColor);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
