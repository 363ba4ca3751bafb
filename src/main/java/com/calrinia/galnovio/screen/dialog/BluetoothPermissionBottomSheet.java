/*
 * Presents a bottom-anchored sheet asking for Bluetooth access. onCreateView inflates
 * PermissionSheetBinding, and onStart sizes and positions the window. onViewCreated fills in the
 * title, message and icon, then hands the two buttons to BluetoothToggleClickListener variants 0
 * and 1. A multiple-permission launcher is registered at construction and held for the fragment's
 * life, while request-code handling comes from BaseDialogFragment.
 */
package com.calrinia.galnovio.screen.dialog;

import androidx.core.content.ContextCompat;

import app.dialog.callbacks.BluetoothToggleClickListener;

import androidx.activity.result.contract.ActivityResultContracts;

import results.ResultCallback;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.util.PrefsUtils;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

import bindings.PermissionSheetBinding;

public final class BluetoothPermissionBottomSheet extends BaseDialogFragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * Assigned in onCreateView; onViewCreated throws if it is still null.
     */
    public PermissionSheetBinding binding;
    public BluetoothAdapter bluetoothAdapter;
    public final ActivityResultLauncher permissionLauncher;

    public BluetoothPermissionBottomSheet() {
        // Registered in the constructor because the Activity Result API requires launchers to be
        // registered before the fragment reaches STARTED; ResultCallback(21) receives the map of
        // permission results.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ResultCallback(21));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.permissionLauncher = launcher;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        binding = PermissionSheetBinding.inflate(inflater, container);
        ConstraintLayout root = binding.getRoot();
        ConstraintLayout root2 = root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root2;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent background lets the layout's own shape show at the window edges.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window2 = dialog.getWindow();
            params.copyFrom(window2 != null ? window2.getAttributes() : null);

            int screenWidth = getResources().getDisplayMetrics().widthPixels;

            int percent = getResources().getInteger(R.integer.percent_size_w_sheet);
            // Width is the resource percentage of the screen width, truncated, e.g. 1080 × 90 /
            // 100 = 972 px; height follows the content.
            int dialogWidth = (screenWidth * percent) / 100;
            params.width = dialogWidth;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.5f;

            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setAttributes(params);
            }

            Window window4 = dialog.getWindow();
            if (window4 != null) {
                window4.setGravity(Gravity.BOTTOM);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        PermissionSheetBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((AppCompatTextView) binding.titleText).setText(getString(R.string.bt_1));

        ((AppCompatTextView) binding.messageText).setText(getString(R.string.bt_2));

        ((ImageView) binding.iconView).setImageResource(R.drawable.img_enable_bluetooth);

        AppCompatTextView goSettings = (AppCompatTextView) binding.goSettings;
        Intrinsics.checkNotNullExpressionValue(goSettings, "goSettings");
        // Variant 0 handles goSettings and variant 1 handles allowBt; both are attached through
        // PrefsUtils.setOnClick.
        PrefsUtils.setOnClick(goSettings, new BluetoothToggleClickListener(this, 0));

        AppCompatTextView allowBt = (AppCompatTextView) binding.actionButton;
        Context allowBtContext = allowBt.getContext();
        // The drawable is resolved with the button's own context, so it follows that view's theme.
        allowBt.setBackground(ContextCompat.getDrawable(allowBtContext, R.drawable.solid_yellow_purple_boundary));

        PrefsUtils.setOnClick(allowBt, new BluetoothToggleClickListener(this, 1));
    }
}
