/*
 * Shows a bottom sheet, which back presses and outside touches cannot dismiss, offering save and
 * exit buttons whose clicks go to UnsavedEditsButtonListener. The host context is expected to
 * implement UnsavedEditsCallback: onAttach captures it in onActionListener and onDetach clears it,
 * so the reference exists only while attached. onCreateView inflates the layout and requires four
 * child views before building the binding that onViewCreated uses. Creating the view also logs a
 * screen event.
 */
package com.calrinia.galnovio.screen.dialog;

import app.dialog.callbacks.UnsavedEditsButtonListener;
import app.dialog.callbacks.UnsavedEditsCallback;

import app.util.DeviceActions;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.ActivityUtils;
import com.bumptech.glide.AnalyticsLogger;
import com.calrinia.galnovio.R;
import com.calrinia.galnovio.util.PrefsUtils;

import layouts.UnsavedEditsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class UnsavedEditsBottomSheet extends BaseDialogFragment {
    public UnsavedEditsBinding binding;
    /**
     * The attached context cast to UnsavedEditsCallback. It is null before attach, after detach,
     * and when the cast fails.
     */
    public UnsavedEditsCallback onActionListener;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // When the context does not implement the callback, the cast throws
            // ClassCastException. That is caught, a toast is shown and the field stays null.
            this.onActionListener = (UnsavedEditsCallback) context;
        } catch (Exception e) {
            AnalyticsLogger.showToast(context, 0, String.valueOf(2131951876));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated against the container so root layout params resolve, but not attached, because
        // the dialog fragment adds the returned view itself.
        View inflate = inflater.inflate(2131558505, container, false);
        // i records each ID before its lookup, so a missing view is named in the exception: for
        // example, R.id.btnSave when btnExit was found but btnSave was not.
        int i = R.id.btnExit;
        AppCompatTextView appCompatTextView = (AppCompatTextView) DeviceActions.findViewByIdRecursive(R.id.btnExit, inflate);
        if (appCompatTextView != null) {
            i = R.id.btnSave;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) DeviceActions.findViewByIdRecursive(R.id.btnSave, inflate);
            if (appCompatTextView2 != null) {
                i = R.id.later;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) DeviceActions.findViewByIdRecursive(R.id.later, inflate);
                if (appCompatTextView3 != null) {
                    i = R.id.rateNow;
                    // All four lookups must succeed. Otherwise control falls through to the
                    // exception below.
                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) DeviceActions.findViewByIdRecursive(R.id.rateNow, inflate);
                    if (appCompatTextView4 != null) {
                        UnsavedEditsBinding unsavedEditsBinding = new UnsavedEditsBinding((ConstraintLayout) inflate, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, 8);
                        this.binding = unsavedEditsBinding;
                        ConstraintLayout constraintLayout = unsavedEditsBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                        return constraintLayout;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Clearing the reference stops the sheet from holding the old host after detach. The next
        // onAttach sets it again.
        this.onActionListener = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            Window window2 = dialog.getWindow();
            layoutParams.copyFrom(window2 != null ? window2.getAttributes() : null);
            // width is a percentage of the screen width
            layoutParams.width = (getResources().getInteger(2131427338) * getResources().getDisplayMetrics().widthPixels) / 100;
            layoutParams.height = -2;
            layoutParams.dimAmount = 0.5f;
            // 20 dp above the bottom edge. At density 2.0 that is 40 pixels.
            layoutParams.y = (int) (20.0f * getResources().getDisplayMetrics().density);
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setAttributes(layoutParams);
            }
            Window window4 = dialog.getWindow();
            if (window4 != null) {
                // Set after setAttributes, which would otherwise restore the copied gravity. 80 is
                // Gravity.BOTTOM.
                window4.setGravity(80);
            }
            // Back presses and outside touches no longer dismiss the dialog. This is reapplied on
            // every start.
            dialog.setCancelable(false);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        if (context != null) {
            // The screen event is logged each time the view is created, and only when a context is
            // available.
            ActivityUtils.logScreen(context, "dialog_unsaved_edits");
        }
        UnsavedEditsBinding unsavedEditsBinding = this.binding;
        if (unsavedEditsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) unsavedEditsBinding.btnSave;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "btnSave");
        // Inside UnsavedEditsButtonListener, 0 marks btnSave and 1 marks btnExit.
        PrefsUtils.setSafeClickListener(appCompatTextView, new UnsavedEditsButtonListener(this, 0));
        UnsavedEditsBinding unsavedEditsBinding2 = this.binding;
        // The same binding guard, written as if/else: a null binding throws before the exit button
        // is wired.
        if (unsavedEditsBinding2 != null) {
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) unsavedEditsBinding2.btnExit;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "btnExit");
            PrefsUtils.setSafeClickListener(appCompatTextView2, new UnsavedEditsButtonListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
