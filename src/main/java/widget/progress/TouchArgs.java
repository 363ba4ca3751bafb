/*
 * Pairs a Context with a VolumeSlider as the target that SeekTouchListener's mode 0 casts to and
 * reads.
 */
package widget.progress;

import android.content.Context;

public final class TouchArgs {
    public final Context context;
    public final VolumeSlider controller;

    public TouchArgs(final Context context, final VolumeSlider controller) {
        this.context = context;
        this.controller = controller;
    }
}
