/*
 * Applies one background change to the control panel when a Handler message arrives. The
 * constructor's mode picks the change: mode 2 clears and hides the background image, and mode 1
 * shows the overlay's wallpaper bitmap if one is set.
 */
package gesture;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

public final class ImageLoadHandler
implements Handler.Callback {
    public final ControlOverlay controller;
    public final int mode;

    public ImageLoadHandler(ControlOverlay controlOverlay, int n) {
        this.controller = controlOverlay;
        this.mode = n;
    }

    public final boolean handleMessage(Message message) {
        ControlOverlay controlOverlay = this.controller;
        int n = this.mode;
        if (n == 2) {
            ImageView imageView = controlOverlay.controlPanel.holder.background;
            imageView.setImageResource(0);
            imageView.setVisibility(View.GONE);
        } else if (n == 1) {
            Bitmap bitmap = controlOverlay.wallpaper;
            if (bitmap != null) {
                controlOverlay.controlPanel.setBackground(bitmap);
            }
        }
        // Returning true tells the Handler the message is handled, for every mode, including modes
        // that change nothing.
        return true;
    }
}
