/*
 * Back handler whose empty body swallows back presses while it is enabled. Setting it disabled
 * lets back pass to the next handler or to the default behaviour.
 */
package com.calrinia.galnovio.screen.activity;

import androidx.activity.OnBackPressedCallback;

/**
 * While enabled, back does nothing: the splash cannot be left before its flow decides where to
 * go.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
