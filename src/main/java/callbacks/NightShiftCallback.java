package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.widget.StateListener;

import com.calrinia.galnovio.screen.activity.BackgroundActivity;
import com.calrinia.galnovio.screen.activity.BackgroundImageActivity;

/**
 * Callbacks handed out by screens, by kind: 7 the background screen's blur switch
 * (onBlurCheckedChange), 8 the catalogue's gallery pick result (handlePickPhotoResult).
 */
public final class NightShiftCallback implements StateListener, ActivityResultCallback {
    public final Object owner;
    public final int kind;

    public NightShiftCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(boolean enabled) {
        BackgroundActivity.onBlurCheckedChange((BackgroundActivity) this.owner, enabled);
    }

    @Override
    public void onActivityResult(Object result) {
        BackgroundImageActivity.handlePickPhotoResult((BackgroundImageActivity) this.owner, (ActivityResult) result);
    }
}
