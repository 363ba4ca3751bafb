/*
 * Shows a permission-style sheet on the shared PermissionSheetBinding layout, pinned to the bottom
 * of the screen, with its title, message and icon taken from resources and both buttons wired to
 * one NotificationClickHandler class. onCreateView inflates and stores the binding, and
 * onViewCreated then reads it back to fill the content and attach listeners. onStart reshapes the
 * dialog window each time the fragment starts. Each dismissal reaches onDismiss, which runs
 * onDismissCallback after the base handling so the owner can react.
 */
package com.calrinia.galnovio.screen.dialog;

import app.dialog.callbacks.EmptyResultLambda;
import app.dialog.callbacks.NotificationClickHandler;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

public final class NotificationPostedBottomSheet extends BaseDialogFragment {
    public static final int DEFAULT_CODE;
    public PermissionSheetBinding binding;
    /**
     * Starts as a shared no-op lambda, so onDismiss can invoke it without a null check when no
     * owner has assigned one.
     */
    public Function0 onDismissCallback = EmptyResultLambda.instance;

    static {
        DEFAULT_CODE = 0;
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
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Base dismissal handling runs first, then the owner's callback, on every dismissal routed
        // to this method.
        super.onDismiss(dialog);
        this.onDismissCallback.invoke();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // ColorDrawable(0) is fully transparent, so the window draws no background of its
                // own behind the layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            Window window2 = dialog.getWindow();
            // Starts from the window's current attributes, so only the fields set below change and
            // the others keep their values.
            layoutParams.copyFrom(window2 != null ? window2.getAttributes() : null);
            // width is a percentage of the screen width
            layoutParams.width = (getResources().getInteger(2131427338) * getResources().getDisplayMetrics().widthPixels) / 100;
            // -2 is WRAP_CONTENT, so the height follows the inflated layout.
            layoutParams.height = -2;
            // Dims the content behind the sheet to half strength.
            layoutParams.dimAmount = 0.5f;
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setAttributes(layoutParams);
            }
            Window window4 = dialog.getWindow();
            if (window4 != null) {
                // 80 is Gravity.BOTTOM. It is applied after setAttributes because those attributes
                // still carry the gravity copied earlier, and calling setGravity first would be
                // overwritten. No y offset is set here, so the copied value stays.
                window4.setGravity(80);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PermissionSheetBinding permissionSheetBinding = this.binding;
        // binding is assigned only in onCreateView. A null here means that step never ran, and the
        // check throws UninitializedPropertyAccessException naming "binding". The same guard
        // precedes each later read.
        if (permissionSheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) permissionSheetBinding.titleText).setText(getString(2131952137));
        PermissionSheetBinding permissionSheetBinding2 = this.binding;
        if (permissionSheetBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) permissionSheetBinding2.messageText).setText(getString(2131952138));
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
        // The second argument tells the shared handler class which button fired: 0 for goSettings,
        // 1 for actionButton below.
        PrefsUtils.setSafeClickListener(appCompatTextView, new NotificationClickHandler(this, 0));
        PermissionSheetBinding permissionSheetBinding5 = this.binding;
        if (permissionSheetBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) permissionSheetBinding5.actionButton;
        Context context = appCompatTextView2.getContext();
        // The drawable is resolved against the button's own context and replaces the background
        // the layout declared.
        appCompatTextView2.setBackground(ContextCompat.getDrawable(context, 2131231018));
        PrefsUtils.setSafeClickListener(appCompatTextView2, new NotificationClickHandler(this, 1));
    }
}
