/*
 * Runnable that stores its target as a plain Object and casts it only in the branch that uses it.
 * Kind 0 expects a MainActivity, and any other kind does nothing when run here.
 */
package com.calrinia.galnovio.screen.activity;

/**
 * Delayed step; kind picks it. Kind 0 (posted by MainActivity) shows the customize tooltip; the
 * other kind in the tree (3, MultiCallback's SDK start-up task) belongs to the ad SDK code.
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
        if (kind == 0) {
            MainActivity.showCustomizeTooltip((MainActivity) target);
        }
    }
}
