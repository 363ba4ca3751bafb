/*
 * Shared no-op click functions: each ignores its argument and returns Unit.INSTANCE, so the tap is
 * used up with no effect. They are static and stateless, so one instance serves every view.
 */
package com.calrinia.galnovio.screen.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click actions of main-screen views that only take the tap: the version text, and the tooltip's
 * container and card, which keep taps from reaching the screen below.
 */
public final class MainClickListeners {
    public static final Function1<Object, Unit> onVersionClick = view -> Unit.INSTANCE;
    public static final Function1<Object, Unit> onContainerClick = view -> Unit.INSTANCE;
    public static final Function1<Object, Unit> onCtCustomClick = view -> Unit.INSTANCE;

    private MainClickListeners() {
    }
}
