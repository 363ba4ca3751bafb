/*
 * Display states that a native ad holder is switched between: shown, hidden or loading.
 */
package com.norravo.common.launcher.ads.nativead;

public enum NativeAdState {
    SHOW,
    HIDE,
    LOADING
}
