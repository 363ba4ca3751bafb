/*
 * Shows a bottom sheet on the shared permission layout that back presses and outside touches
 * cannot dismiss, with its own title, message, icon and both button labels. Two public static
 * helpers take the sheet as a parameter instead of using this, so code outside the class can call
 * them with a given sheet. One combines three platform checks into a boolean. The other logs a
 * click, launches PermissionNewActivity with task-clearing flags and finishes the host activity.
 * The buttons report to RequireEnableButtonListener with index 0 or 1.
 */
package com.calrinia.galnovio.screen.dialog;

import app.dialog.callbacks.RequireEnableButtonListener;

import compat.PermissionChecker;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import com.bumptech.glide.AnalyticsLogger;
import com.calrinia.galnovio.screen.activity.PermissionNewActivity;
import com.calrinia.galnovio.util.DoNotDisturbUtil;
import com.calrinia.galnovio.util.PrefsUtils;

import display.AdDisplayUtils;

import kotlin.jvm.internal.Intrinsics;

import bindings.PermissionSheetBinding;

public final class RequireEnableControlBottomSheet extends BaseDialogFragment {
    public static final int DEFAULT_CODE;
    public PermissionSheetBinding binding;

    static {
        DEFAULT_CODE = 0;
    }

    public static final boolean isControlEnabled(RequireEnableControlBottomSheet sheet) {
        // requireContext throws IllegalStateException when the sheet is not attached, so this
        // helper needs an attached sheet. The context is fetched again for each check.
        Context context = sheet.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // True only when AdDisplayUtils.isEnabled holds, DoNotDisturbUtil.hasPermission holds and
        // DoNotDisturbUtil.isRunning does not. The && chain stops at the first false term, so the
        // later checks are skipped.
        return AdDisplayUtils.isEnabled(context) && DoNotDisturbUtil.hasPermission(sheet.requireContext())
                && !DoNotDisturbUtil.isRunning(sheet.requireContext());
    }

    /** The button listener's name for isControlEnabled. */
    public static final boolean shouldShowEnableSheet(RequireEnableControlBottomSheet sheet) {
        return isControlEnabled(sheet);
    }

    public static final void openPermissionScreen(RequireEnableControlBottomSheet sheet) {
        Context context = sheet.getContext();
        // Logging is skipped when no context is available, but the requireContext call below would
        // then throw, so the method as a whole still needs an attached sheet.
        if (context != null) {
            // The event label is "btn_enable__" followed by the fully qualified class name of the
            // target activity.
            AnalyticsLogger.logEvent(context, "click", "btn_enable__".concat(PermissionNewActivity.class.getName()),
                    "dialog_require_enable_control");
        }
        Intent intent = new Intent(sheet.requireContext(), PermissionNewActivity.class);
        // new task, clear top and clear task
        intent.addFlags(335577088);
        // The sheet starts the activity itself, then finishes its host activity if it still has
        // one, so that screen does not stay behind the new task.
        sheet.startActivity(intent);
        Activity activity = sheet.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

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
            layoutParams.copyFrom(window2 != null ? window2.getAttributes() : null);
            // width is a percentage of the screen width
            layoutParams.width = (getResources().getInteger(2131427338) * getResources().getDisplayMetrics().widthPixels) / 100;
            layoutParams.height = -2;
            layoutParams.dimAmount = 0.5f;
            // Lifts the sheet 20 dp above the bottom edge. At density 3.0 that is (int) 60.0 = 60
            // pixels, and the cast truncates fractions.
            layoutParams.y = (int) (20.0f * getResources().getDisplayMetrics().density);
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setAttributes(layoutParams);
            }
            Window window4 = dialog.getWindow();
            if (window4 != null) {
                // 80 is Gravity.BOTTOM. It is applied after setAttributes so the gravity copied
                // into layoutParams does not overwrite it.
                window4.setGravity(80);
            }
            // Back presses and outside touches no longer dismiss the dialog. This is reapplied on
            // every start, together with the window layout.
            dialog.setCancelable(false);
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
        ((AppCompatTextView) permissionSheetBinding.titleText).setText(getString(2131952202));
        PermissionSheetBinding permissionSheetBinding2 = this.binding;
        if (permissionSheetBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) permissionSheetBinding2.messageText).setText(getString(2131951823));
        PermissionSheetBinding permissionSheetBinding3 = this.binding;
        if (permissionSheetBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) permissionSheetBinding3.iconView).setImageResource(2131231073);
        PermissionSheetBinding permissionSheetBinding4 = this.binding;
        if (permissionSheetBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) permissionSheetBinding4.goSettings).setText(getString(2131951872));
        PermissionSheetBinding permissionSheetBinding5 = this.binding;
        if (permissionSheetBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) permissionSheetBinding5.actionButton).setText(getString(2131952175));
        PermissionSheetBinding permissionSheetBinding6 = this.binding;
        if (permissionSheetBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) permissionSheetBinding6.goSettings;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "goSettings");
        // Inside RequireEnableButtonListener, 0 marks goSettings and 1 marks actionButton.
        PrefsUtils.setSafeClickListener(appCompatTextView, new RequireEnableButtonListener(this, 0));
        PermissionSheetBinding permissionSheetBinding7 = this.binding;
        if (permissionSheetBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) permissionSheetBinding7.actionButton;
        Context context = appCompatTextView2.getContext();
        Object obj = PermissionChecker.lock;
        // The background drawable is resolved against the button's own context and replaces the
        // layout's background.
        appCompatTextView2.setBackground(ContextCompat.getDrawable(context, 2131231018));
        PrefsUtils.setSafeClickListener(appCompatTextView2, new RequireEnableButtonListener(this, 1));
    }
}
