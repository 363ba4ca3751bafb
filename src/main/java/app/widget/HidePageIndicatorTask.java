/*
 * Runnable that clears the isHidden flag of a VerticalPageIndicator. Both the kind-0 branch and
 * the default set it to false, so every kind gives the same result.
 */
package app.widget;

import com.calrinia.galnovio.controlcenter.custom.VerticalPageIndicator;

public final class HidePageIndicatorTask implements Runnable {
    public final int kind;
    public final VerticalPageIndicator indicator;

    public HidePageIndicatorTask(VerticalPageIndicator indicator, int type) {
        this.kind = type;
        this.indicator = indicator;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                indicator.isHidden = false;
                break;
            default:
                indicator.isHidden = false;
        }
    }
}
