/*
 * Presents a rating prompt pinned near the bottom of the screen: a RatingBar plus "later" and
 * "rate now" text views, each reporting to a listener object that receives this fragment.
 * onCreateView inflates the layout by hand and looks up all six child views, failing fast if any
 * is missing. It then keeps them in a ConfigPanelBinding, which onViewCreated reads to attach
 * listeners. onStart reshapes the dialog window on every start and lifts it a little above the
 * bottom edge. The class extends DialogFragment directly rather than BaseDialogFragment.
 */
package com.calrinia.galnovio.screen.dialog;

import app.dialog.callbacks.RatingChangeListener;
import app.dialog.callbacks.RateSheetButtonListener;

import app.util.DeviceActions;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.util.PrefsUtils;

import kotlin.jvm.internal.Intrinsics;

import bindings.ConfigPanelBinding;

public final class RateBottomSheet extends DialogFragment {
    public static final int DEFAULT_CODE;
    public ConfigPanelBinding binding;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the fragment's own layout inflater with a null parent, so the container argument
        // goes unused and the XML root's layout params are not resolved against any parent.
        View inflate = getLayoutInflater().inflate(2131558504, null, false);
        // i records the ID being searched before each lookup. If a view is absent, the exception
        // below names exactly that one: for example, R.id.rateIcon when later was found but the
        // icon was not.
        int i = R.id.later;
        // Lookups run in a fixed order and stop at the first missing view, so all six must exist
        // to reach the binding.
        AppCompatTextView appCompatTextView = (AppCompatTextView) DeviceActions.findViewByIdRecursive(R.id.later, inflate);
        if (appCompatTextView != null) {
            i = R.id.rateIcon;
            ImageView imageView = (ImageView) DeviceActions.findViewByIdRecursive(R.id.rateIcon, inflate);
            if (imageView != null) {
                i = R.id.rateMessage;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) DeviceActions.findViewByIdRecursive(R.id.rateMessage, inflate);
                if (appCompatTextView2 != null) {
                    i = R.id.rateNow;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) DeviceActions.findViewByIdRecursive(R.id.rateNow, inflate);
                    if (appCompatTextView3 != null) {
                        i = R.id.rateTitle;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) DeviceActions.findViewByIdRecursive(R.id.rateTitle, inflate);
                        if (appCompatTextView4 != null) {
                            i = R.id.ratingBar;
                            RatingBar ratingBar = (RatingBar) DeviceActions.findViewByIdRecursive(R.id.ratingBar, inflate);
                            if (ratingBar != null) {
                                ConstraintLayout constraintLayout;
                                // The root is cast to ConstraintLayout, so the layout's top
                                // element must be one, or a ClassCastException is thrown.
                                this.binding = new ConfigPanelBinding(constraintLayout = (ConstraintLayout) inflate, appCompatTextView, imageView, appCompatTextView2, appCompatTextView3, appCompatTextView4, ratingBar, 5);
                                switch (5) {
                                    default:
                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                        return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID held in i
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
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
            // -2 is WRAP_CONTENT, so the height follows the content.
            layoutParams.height = -2;
            layoutParams.dimAmount = 0.5f;
            // With bottom gravity, y is measured upward from the bottom edge. 16 dp at density
            // 2.75 gives (int) 44.0 = 44 pixels, and the cast drops any fractional part.
            layoutParams.y = (int) (16 * getResources().getDisplayMetrics().density);
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setAttributes(layoutParams);
            }
            Window window4 = dialog.getWindow();
            if (window4 != null) {
                // 80 is Gravity.BOTTOM. It is set after setAttributes, which would otherwise
                // restore the gravity copied from the old attributes.
                window4.setGravity(80);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // binding is set only in onCreateView, so each guarded read throws
        // UninitializedPropertyAccessException if that never ran.
        ConfigPanelBinding configPanelBinding = this.binding;
        if (configPanelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RatingBar) configPanelBinding.ratingBar).setOnRatingBarChangeListener(new RatingChangeListener(this));
        ConfigPanelBinding configPanelBinding2 = this.binding;
        if (configPanelBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) configPanelBinding2.later;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "later");
        // Inside the shared RateSheetButtonListener class, 0 marks the later view and 1 the
        // rateNow view.
        PrefsUtils.setSafeClickListener(appCompatTextView, new RateSheetButtonListener(this, 0));
        ConfigPanelBinding configPanelBinding3 = this.binding;
        if (configPanelBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) configPanelBinding3.rateNow;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "rateNow");
        PrefsUtils.setSafeClickListener(appCompatTextView2, new RateSheetButtonListener(this, 1));
    }
}
