/*
 * Asks the user to confirm leaving the app in a bottom sheet that cannot be cancelled and may host
 * a native ad. onAttach takes the host as a CallDismissListener, and onCreateView binds the ad
 * container and three text views. onStart sizes the window and lifts it 20 dp off the bottom.
 * onViewCreated logs "dialog_exit", loads the ad when the "config_native_dialog_exit" remote flag
 * is on, and attaches ExitDialogClickHandler variants 0 and 1 to the yes and cancel buttons.
 */
package com.calrinia.galnovio.screen.dialog;

import app.dialog.callbacks.CallDismissListener;
import app.dialog.callbacks.ExitDialogClickHandler;

import app.util.DeviceActions;

import ads.config.AdManager;
import ads.config.RemoteConfig;

import app.layout.LayoutObserver;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Analytics;
import com.bumptech.glide.AnalyticsLogger;
import com.calrinia.galnovio.R;
import com.calrinia.galnovio.util.PrefsUtils;

import bindings.ExitDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ExitAppBottomSheet extends BaseDialogFragment {
    /**
     * Null when the host is not a CallDismissListener, and cleared again in onDetach.
     */
    public CallDismissListener listener;
    public ExitDialogBinding binding;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        try {
            this.listener = (CallDismissListener) context;
        } catch (ClassCastException e) {
            String stringId = context.getString(R.string.error_fail_to_load_view);
            AnalyticsLogger.showToast(context, 0, String.valueOf(stringId));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View rootView = inflater.inflate(R.layout.sheet_exit_app, container, false);
        // i always holds the ID being resolved, so the thrown message names the first missing
        // view, e.g. btnYes if the layout lacks it.
        int i = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) DeviceActions.findChildViewById(R.id.adContainer, rootView);
        if (adContainer != null) {
            i = R.id.btnCancel;
            AppCompatTextView cancelButton = (AppCompatTextView) DeviceActions.findChildViewById(R.id.btnCancel, rootView);
            if (cancelButton != null) {
                i = R.id.btnYes;
                AppCompatTextView yesButton = (AppCompatTextView) DeviceActions.findChildViewById(R.id.btnYes, rootView);
                if (yesButton != null) {
                    i = R.id.tvTitle;
                    AppCompatTextView titleText = (AppCompatTextView) DeviceActions.findChildViewById(R.id.tvTitle, rootView);
                    if (titleText != null) {
                        binding = new ExitDialogBinding((ConstraintLayout) rootView, adContainer, cancelButton, yesButton, titleText, 7);
                        ConstraintLayout root = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window2 = dialog.getWindow();
            params.copyFrom(window2 != null ? window2.getAttributes() : null);

            int screenWidth = getResources().getDisplayMetrics().widthPixels;

            int percent = getResources().getInteger(R.integer.percent_size_w_sheet);
            int dialogWidth = (screenWidth * percent) / 100;
            params.width = dialogWidth;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.5f;

            // 20 dp converted to pixels and truncated, e.g. density 2.75 gives 55 px; with bottom
            // gravity this y offset lifts the window off the bottom edge.
            int margin = (int) (20.0f * getResources().getDisplayMetrics().density);
            params.y = margin;

            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setAttributes(params);
            }

            Window window4 = dialog.getWindow();
            if (window4 != null) {
                window4.setGravity(Gravity.BOTTOM);
            }

            // The Back key and touches outside no longer cancel the dialog; since onStart runs on
            // every start, this is reapplied each time.
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Context context = getContext();
        if (context != null) {
            Analytics.logEvent(context, "dialog_exit");
        }

        RemoteConfig config = RemoteConfig.getInstance();
        // When the flag is off, the container stays empty and no ad is requested here.
        if (config.getBoolean("config_native_dialog_exit")) {
            // The container is tagged "exit" before it is handed on for the ad.
            ExitDialogBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FrameLayout) binding2.adContainer).setTag("exit");

            FragmentActivity activity = getActivity();
            if (activity != null) {
                AdManager adManager = AdManager.getInstance();
                LayoutObserver appOpenConfig = adManager.getAppOpenConfig();
                ExitDialogBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout adContainer = (FrameLayout) binding3.adContainer;
                FragmentActivity fragmentActivity = activity;
                // The same activity fills both activity parameters, together with the native ad
                // config derived from it.
                appOpenConfig.onLayoutChanged(fragmentActivity, activity, adContainer, Analytics.getNativeAdConfig(fragmentActivity));
            }
        }

        ExitDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        AppCompatTextView yesButton = (AppCompatTextView) binding.yesButton;
        Intrinsics.checkNotNullExpressionValue(yesButton, "btnYes");
        // Variant 0 serves the yes button and variant 1 the cancel button.
        PrefsUtils.setOnClick(yesButton, new ExitDialogClickHandler(this, 0));

        AppCompatTextView cancelButton = (AppCompatTextView) binding.cancelButton;
        Intrinsics.checkNotNullExpressionValue(cancelButton, "btnCancel");
        PrefsUtils.setOnClick(cancelButton, new ExitDialogClickHandler(this, 1));
    }
}
