/*
 * Slider listener for NightShiftActivity. Each progress change builds a colour from the activity's
 * original RGB with an alpha taken from the progress. It writes the progress and the colour to the
 * "sharedpreferences" file and starts NotificationService with data_id_notification 13. The end of
 * a drag is only logged.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.Intent;
import android.graphics.Color;

import com.bumptech.glide.AppUtils;
import com.calrinia.galnovio.service.NotificationService;

import app.widget.ProgressChangeListener;
import kotlin.jvm.internal.Ref;

public final class NightShiftSliderListener implements ProgressChangeListener {
    /**
     * Shared with the activity, so the latest computed colour is readable outside this listener.
     */
    public final Ref.IntRef colorHolder;
    public final NightShiftActivity activity;

    public NightShiftSliderListener(Ref.IntRef colorHolder, NightShiftActivity activity) {
        this.colorHolder = colorHolder;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(long j) {
        // Alpha is progress plus 50: progress 100 gives alpha 150. Color.argb takes alpha in
        // 0–255, so progress above 205 would push it out of range.
        this.colorHolder.element = Color.argb((int) j + 50, Color.red(this.activity.getOriginalColor()), Color.green(this.activity.getOriginalColor()), Color.blue(this.activity.getOriginalColor()));
        this.activity.setCurrentProgress(j);
        // Progress and colour go to the same preferences file in two separate apply calls.
        this.activity.getSharedPreferences("sharedpreferences", 0).edit().putInt("color_night_shift_progress", (int) j).apply();
        this.activity.getSharedPreferences("sharedpreferences", 0).edit().putInt("color_night_shift", this.colorHolder.element).apply();
        Intent intent = new Intent(this.activity, NotificationService.class);
        intent.putExtra("data_id_notification", 13);
        this.activity.startService(intent);
    }

    @Override
    public void onTrackingStopped() {
        // Logs a swipe event once the user lets go; no value is saved here.
        AppUtils.logAction(this.activity, "swipe", "btn_change_value_color", this.activity.getScreen());
    }
}
