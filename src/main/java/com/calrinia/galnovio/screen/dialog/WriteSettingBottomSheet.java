/*
 * Shows a sheet pinned to the bottom of the screen, on the shared permission layout, with its own
 * title, message and icon, and wires both buttons to WriteSettingButtonListener. onCreateView
 * stores the binding that onViewCreated later reads, and onStart reshapes the dialog window each
 * time the fragment starts. No dismiss callback, cancelable flag or vertical offset is set here,
 * so the window keeps its copied y offset and the cancel behaviour it inherits.
 */
package com.calrinia.galnovio.screen.dialog;

import app.dialog.callbacks.WriteSettingButtonListener;

import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.galnovio.util.PrefsUtils;

import kotlin.jvm.internal.Intrinsics;

import bindings.PermissionSheetBinding;

public final class WriteSettingBottomSheet extends BaseDialogFragment {
    /**
     * Assigned in onCreateView and read in onViewCreated. Every read is guarded and throws
     * UninitializedPropertyAccessException if the binding was never set.
     */
    public PermissionSheetBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        PermissionSheetBinding inflate = PermissionSheetBinding.inflate(inflater, container);
        this.binding = inflate;
        ConstraintLayout constraintLayout = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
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
            // Copies the current attributes so only width, height and dim are changed.
            layoutParams.copyFrom(window2 != null ? window2.getAttributes() : null);
            // width is a percentage of the screen width
            layoutParams.width = (getResources().getInteger(2131427338) * getResources().getDisplayMetrics().widthPixels) / 100;
            // -2 is WRAP_CONTENT, so the height follows the content.
            layoutParams.height = -2;
            layoutParams.dimAmount = 0.5f;
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setAttributes(layoutParams);
            }
            Window window4 = dialog.getWindow();
            if (window4 != null) {
                // 80 is Gravity.BOTTOM. It is applied after setAttributes, which would otherwise
                // overwrite it with the copied gravity.
                window4.setGravity(80);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PermissionSheetBinding permissionSheetBinding = this.binding;
        if (permissionSheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) permissionSheetBinding.titleText).setText(getString(2131952203));
        PermissionSheetBinding permissionSheetBinding2 = this.binding;
        if (permissionSheetBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) permissionSheetBinding2.messageText).setText(getString(2131951817));
        PermissionSheetBinding permissionSheetBinding3 = this.binding;
        if (permissionSheetBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) permissionSheetBinding3.iconView).setImageResource(2131231297);
        PermissionSheetBinding permissionSheetBinding4 = this.binding;
        if (permissionSheetBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) permissionSheetBinding4.goSettings;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "goSettings");
        // Inside WriteSettingButtonListener, 0 marks goSettings and 1 marks actionButton.
        PrefsUtils.setSafeClickListener(appCompatTextView, new WriteSettingButtonListener(this, 0));
        PermissionSheetBinding permissionSheetBinding5 = this.binding;
        if (permissionSheetBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) permissionSheetBinding5.actionButton;
        Context context = appCompatTextView2.getContext();
        // The drawable is resolved against the button's own context and replaces the layout's
        // background.
        appCompatTextView2.setBackground(ContextCompat.getDrawable(context, 2131231018));
        PrefsUtils.setSafeClickListener(appCompatTextView2, new WriteSettingButtonListener(this, 1));
    }
}
