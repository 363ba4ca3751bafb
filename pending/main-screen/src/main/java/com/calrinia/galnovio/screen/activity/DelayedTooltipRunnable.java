package com.calrinia.galnovio.screen.activity;

/**
 * Delayed step posted by MainActivity; kind 0 shows the customize tooltip.
 */
public final class DelayedTooltipRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTooltipRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity.showCustomizeTooltip((MainActivity) target);
    }
}
