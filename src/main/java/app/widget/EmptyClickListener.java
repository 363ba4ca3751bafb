/*
 * Click listener that does nothing for any kind: every case and the default return at once, so the
 * kind value never changes what happens.
 */
package app.widget;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public final int kind;

    public EmptyClickListener(int type) {
        this.kind = type;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
               return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            default:
                return;
        }
    }
}
