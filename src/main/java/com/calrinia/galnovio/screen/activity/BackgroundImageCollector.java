/*
 * Collects two flows for the background image screen and mirrors them onto its views, with
 * actionId picking which flow. Id 0 takes the wallpaper list. An empty list hides the list view
 * and shows the disconnected panel, and a non-empty one does the reverse and submits the items to
 * the adapter. Any other id takes a ViewState and toggles the progress panel, and also the
 * disconnected panel on success or error. Each emission is handled synchronously and returns Unit
 * without suspending.
 */
package com.calrinia.galnovio.screen.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.theme.ErrorState;
import app.theme.LoadingState;
import app.theme.SuccessState;
import app.theme.ViewState;

public final class BackgroundImageCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Fixed per instance, so one collector serves only one flow. emit casts the value to List for
     * 0 and to ViewState otherwise.
     */
    public final int actionId;
    public final BackgroundImageActivity activity;

    public BackgroundImageCollector(BackgroundImageActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        BackgroundImageActivity activity = this.activity;
        // Read again from the activity before each view access. The activity's lateinit binding
        // and adapter must be set before collection starts, or emit throws
        // UninitializedPropertyAccessException.
        app.binding.ActivityBackgroundBinding binding;
        switch(this.actionId) {
            case 0:
                List items = (List)value;
                // An empty list is treated as no data. With zero items, submitList is skipped, so
                // the adapter keeps its previous contents, but the list is hidden.
                if (items.isEmpty()) {
                    binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    RecyclerView recycleBackground = binding.recycleBackground;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recycleBackground, "recycleBackground");
                    display.AdDisplayUtils.hide(recycleBackground);
                    binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    View llDisconnected = binding.llDisconnected;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llDisconnected, "llDisconnected");
                    // 0 is View.VISIBLE.
                    llDisconnected.setVisibility(0);
                } else {
                    binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    View recycleBackground = binding.recycleBackground;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recycleBackground, "recycleBackground");
                    recycleBackground.setVisibility(0);
                    binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    LinearLayout llDisconnected = binding.llDisconnected;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llDisconnected, "llDisconnected");
                    display.AdDisplayUtils.hide(llDisconnected);
                    androidx.recyclerview.widget.ListAdapter adapter = activity.adapterBackground;
                    if (adapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterBackground");
                        throw null;
                    }

                    // ListAdapter compares the new list with the current one before it updates
                    // rows.
                    adapter.submitList(items);
                }

                return unit;
            default:
                ViewState state = (ViewState)value;
                // Only these three state types have a branch, so any other ViewState leaves the
                // views as they are.
                if (state instanceof LoadingState) {
                    binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    View viewProgress = binding.viewProgress;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewProgress, "viewProgress");
                    viewProgress.setVisibility(0);
                } else if (state instanceof SuccessState) {
                    binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    LinearLayout viewProgress = binding.viewProgress;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewProgress, "viewProgress");
                    display.AdDisplayUtils.hide(viewProgress);
                    binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    LinearLayout llDisconnected = binding.llDisconnected;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llDisconnected, "llDisconnected");
                    display.AdDisplayUtils.hide(llDisconnected);
                } else if (state instanceof ErrorState) {
                    binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    LinearLayout viewProgress = binding.viewProgress;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewProgress, "viewProgress");
                    display.AdDisplayUtils.hide(viewProgress);
                    binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    View llDisconnected = binding.llDisconnected;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llDisconnected, "llDisconnected");
                    llDisconnected.setVisibility(0);
                    // Shows ErrorState.message as a toast as well as showing the panel.
                    com.bumptech.glide.CommonUtils.showToast(activity, 0, ((ErrorState)state).message);
                }

                return unit;
        }
    }
}
