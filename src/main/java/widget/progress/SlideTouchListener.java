/*
 * Abstract touch listener carrying two public fields that gesture code reads and writes directly.
 */
package widget.progress;

import android.view.View;

/** A slider's touch listener as its gesture listener sees it: what it drives, and whether a drag moved it. */
public abstract class SlideTouchListener implements View.OnTouchListener {
    public Object target;
    public boolean scrolled;
}
