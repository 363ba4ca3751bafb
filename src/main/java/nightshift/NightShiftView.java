/*
 * A bare View that draws nothing of its own; mode is static, so every instance shares one value.
 */
package nightshift;

import android.content.Context;
import android.view.View;

/**
 * The screen tint of night shift. DispatchRunnable kind 25 hides it and refreshes the overlay held
 * in callback.
 */
public class NightShiftView extends View {
    public static int mode;
    public Object callback;

    public NightShiftView(Context context) {
        super(context);
    }
}
