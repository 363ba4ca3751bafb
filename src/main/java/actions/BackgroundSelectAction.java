/*
 * Invoked with no arguments, it puts the chosen wallpaper and a true state_data flag into one
 * bundle and starts the preview screen for a result. The activity and wallpaper are captured when
 * the action is built.
 */
package actions;

import android.content.Intent;
import android.os.Bundle;

import com.calrinia.galnovio.model.WallpaperResponse;
import com.calrinia.galnovio.screen.activity.BackgroundImageActivity;
import com.calrinia.galnovio.screen.activity.PreviewBackgroundActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the preview of a catalogue wallpaper (bundle "data_bundle": state_data true,
 * key_background the wallpaper), for the result the catalogue closes on.
 */
public final class BackgroundSelectAction extends Lambda implements Function0 {
    public final int kind;
    public final BackgroundImageActivity activity;
    public final WallpaperResponse wallpaper;

    public BackgroundSelectAction(int kind, BackgroundImageActivity activity, WallpaperResponse wallpaper) {
        // Lambda's constructor takes the arity, and 0 matches Function0's no-argument invoke.
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.wallpaper = wallpaper;
    }

    @Override
    public Object invoke() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("state_data", true);
        bundle.putParcelable("key_background", this.wallpaper);
        Intent intent = new Intent(this.activity, PreviewBackgroundActivity.class);
        // Both values travel inside the single "data_bundle" extra, so the preview reads them from
        // that bundle and not from the intent itself.
        intent.putExtra("data_bundle", bundle);
        // The answer comes back to the catalogue activity's onActivityResult under request code
        // 1519.
        this.activity.startActivityForResult(intent, 1519);
        return Unit.INSTANCE;
    }
}
