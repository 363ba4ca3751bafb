/*
 * Immutable holder for one boolean, fixed at construction.
 */
package com.calrinia.galnovio.screen.activity;

public final class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
