/*
 * Subclasses get unit once at construction and must implement refresh, which takes no input, and
 * update, which takes an int; the base class calls neither.
 */
package base;

import android.content.Context;
import android.widget.RelativeLayout;

/** A row of the panel sized from one unit (the screen width). */
public abstract class BaseStatusView extends RelativeLayout {
    public final int unit;

    public BaseStatusView(Context context, int unit) {
        super(context);
        this.unit = unit;
    }

    public abstract void refresh();

    public abstract void update(int value);
}
