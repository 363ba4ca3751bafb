/*
 * Lets the user pick one of three animation styles: fade, slide or none. onAttach takes the host
 * context as an AnimModeListener, onCreateView binds three check icons and four labels, and
 * onStart sizes the window. onViewCreated marks icons selected from the stored "mode_fade",
 * "mode_slide" and "mode_no_anim" preferences and gives each icon an AnimStyleClickHandler.
 * onDetach clears the listener, so it is non-null only between a successful attach and the detach.
 */
package com.calrinia.galnovio.screen.dialog;

import app.dialog.callbacks.AnimModeListener;
import app.dialog.callbacks.AnimStyleClickHandler;

import app.util.DeviceActions;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.media.AnimationStyleBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.AnalyticsLogger;
import com.calrinia.galnovio.R;
import com.calrinia.galnovio.util.PrefsUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeAnimationStyleDialog extends BaseDialogFragment {
    /**
     * Null when the host does not implement AnimModeListener.
     */
    public AnimModeListener listener;
    public AnimationStyleBinding binding;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        try {
            // A host that is not an AnimModeListener throws ClassCastException here; the catch
            // turns it into a toast and leaves listener null instead of failing the attach.
            this.listener = (AnimModeListener) context;
        } catch (Exception e) {
            String stringId = context.getString(R.string.error_fail_to_load_view);
            AnalyticsLogger.showToast(context, 0, String.valueOf(stringId));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View rootView = inflater.inflate(R.layout.sheet_animation_style, container, false);
        // i tracks the ID being resolved, so the exception below reports the first missing view;
        // tv_slide2 is the label bound as noAnimLabel.
        int i = R.id.checkedFade;
        AppCompatImageView fadeIcon = (AppCompatImageView) DeviceActions.findChildViewById(R.id.checkedFade, rootView);
        if (fadeIcon != null) {
            i = R.id.checkedNo;
            AppCompatImageView noIcon = (AppCompatImageView) DeviceActions.findChildViewById(R.id.checkedNo, rootView);
            if (noIcon != null) {
                i = R.id.checkedSlide;
                AppCompatImageView slideIcon = (AppCompatImageView) DeviceActions.findChildViewById(R.id.checkedSlide, rootView);
                if (slideIcon != null) {
                    i = R.id.tv_fade;
                    AppCompatTextView fadeLabel = (AppCompatTextView) DeviceActions.findChildViewById(R.id.tv_fade, rootView);
                    if (fadeLabel != null) {
                        i = R.id.tv_slide;
                        AppCompatTextView slideLabel = (AppCompatTextView) DeviceActions.findChildViewById(R.id.tv_slide, rootView);
                        if (slideLabel != null) {
                            i = R.id.tv_slide2;
                            AppCompatTextView noAnimLabel = (AppCompatTextView) DeviceActions.findChildViewById(R.id.tv_slide2, rootView);
                            if (noAnimLabel != null) {
                                i = R.id.tvTitle;
                                AppCompatTextView titleText = (AppCompatTextView) DeviceActions.findChildViewById(R.id.tvTitle, rootView);
                                if (titleText != null) {
                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                    // Binding order is fade icon, no-animation icon, slide icon,
                                    // so firstChild is fade, secondChild is no animation and
                                    // thirdChild is slide.
                                    binding = new AnimationStyleBinding(root, fadeIcon, noIcon, slideIcon, fadeLabel, slideLabel, noAnimLabel, titleText, 6);
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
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
        // Dropping the reference keeps the detached fragment from holding on to the host.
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

            // No gravity is set here, so the window keeps the dialog's default placement.
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Without a context no icon is preselected, but the click handlers below are still
        // attached.
        Context context = getContext();
        if (context != null) {
            // Each flag is checked on its own. With nothing stored, only fade is selected because
            // its default is true, and if several flags are true, several icons end up selected at
            // once.
            if (AnalyticsLogger.getPreferences(context).getBoolean("mode_fade", true)) {
                AnimationStyleBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatImageView) binding.firstChild).setSelected(true);
            }
            if (AnalyticsLogger.getPreferences(context).getBoolean("mode_slide", false)) {
                AnimationStyleBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatImageView) binding2.thirdChild).setSelected(true);
            }
            if (AnalyticsLogger.getPreferences(context).getBoolean("mode_no_anim", false)) {
                AnimationStyleBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatImageView) binding3.secondChild).setSelected(true);
            }
        }

        AnimationStyleBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        AppCompatImageView fadeIcon = (AppCompatImageView) binding.firstChild;
        Intrinsics.checkNotNullExpressionValue(fadeIcon, "checkedFade");
        // Handler variants follow the styles, not binding order: 0 for fade (firstChild), 1 for
        // slide (thirdChild), 2 for no animation (secondChild).
        PrefsUtils.setOnClick(fadeIcon, new AnimStyleClickHandler(this, 0));

        AppCompatImageView slideIcon = (AppCompatImageView) binding.thirdChild;
        Intrinsics.checkNotNullExpressionValue(slideIcon, "checkedSlide");
        PrefsUtils.setOnClick(slideIcon, new AnimStyleClickHandler(this, 1));

        AppCompatImageView noAnimIcon = (AppCompatImageView) binding.secondChild;
        Intrinsics.checkNotNullExpressionValue(noAnimIcon, "checkedNo");
        PrefsUtils.setOnClick(noAnimIcon, new AnimStyleClickHandler(this, 2));
    }
}
