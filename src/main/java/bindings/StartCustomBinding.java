/*
 * Holds the start step's views exactly as passed, with no lookups, and exposes root through
 * getRoot. loadingView is a FrameLayout and tvDone a TextView, so callers can show the loading
 * overlay or set the Done label without casting. kind is stored unchanged.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the start theme step (activity_start_custom); the root is also the container
 * the insets pad.
 */
public final class StartCustomBinding {
    public final ConstraintLayout root;
    public final FrameLayout actionContainer;
    public final AppCompatImageView back;
    public final ConstraintLayout container;
    public final FrameLayout loadingView;
    public final TextView tvDone;
    public final int kind;

    public StartCustomBinding(ConstraintLayout root, FrameLayout actionContainer, AppCompatImageView back, ConstraintLayout container, FrameLayout loadingView, TextView tvDone, int kind) {
        this.root = root;
        this.actionContainer = actionContainer;
        this.back = back;
        this.container = container;
        this.loadingView = loadingView;
        this.tvDone = tvDone;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
