/*
 * Reacts to a duration control moving: it shows the new duration, stores it, asks the activity to
 * send its data to the service, and logs the click.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.SharedPreferences;

import app.widget.ProgressChangeListener;

public final class AnimationDurationListener implements ProgressChangeListener {
    public final AnimationEditActivity activity;

    public AnimationDurationListener(AnimationEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(long progress) {
        AnimationEditActivity activity = this.activity;
        activity.updateAndShowTimeDuration(progress);
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // value when sendDataService runs below.
        SharedPreferences.Editor editor = com.bumptech.glide.AppUtils.getPrefs(activity).edit();
        if (editor != null) {
            SharedPreferences.Editor editor2 = editor.putLong("value_speed_anim", progress);
            if (editor2 != null) {
                editor2.apply();
            }
        }
        activity.sendDataService();
        // The event name gets the raw value, e.g. progress 800 logs btn_change_duration_anim_800.
        StringBuilder sb = new StringBuilder();
        sb.append("btn_change_duration_anim_");
        sb.append(progress);
        com.bumptech.glide.AppUtils.logAction(activity, "click", sb.toString(), activity.getScreen());
    }

    /**
     * Nothing happens when dragging stops, because all work is done on each progress change.
     */
    @Override
    public final void onTrackingStopped() {
    }
}
