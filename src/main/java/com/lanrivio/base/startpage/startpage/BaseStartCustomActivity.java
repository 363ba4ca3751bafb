/*
 * Builds a screen with four theme cards and a done button, inside a base activity whose setup
 * subclasses cannot override. onCreate inflates the screen layout and, when the intent's
 * custom_type_extra is 1 or absent, also inflates a chooser layout into the action container. Each
 * required view is looked up by id, and the first one missing aborts creation with a
 * NullPointerException that names it. The chooser's state lives in one ThemeChooser, which the
 * four card click listeners, the choose-text listener and the four Glide image targets all share
 * with the activity's selection callback. Subclasses supply only getAdSlot and onAdReady.
 */
package com.lanrivio.base.startpage.startpage;

import kotlin.coroutines.Continuation;

import androidx.core.view.ViewCompat;
import insets.SeekBarListener;

import themes.DragTouchListener;
import themes.ThemeImageTarget;

import app.util.DeviceActions;

import app.analytics.ScreenTrackable;

import app.datastore.AdCallbackWrapper;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import chooser.ChooseThemeBinding;

import com.norravo.common.launcher.ads.nativead.ViewActionHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calrinia.galnovio.R;
import com.calrinia.galnovio.screen.activity.CustomControlLambda;


import selection.ThemeChooser;

import kotlin.jvm.internal.Intrinsics;

import bindings.StartCustomBinding;

import app.widget.EmptyClickListener;

/**
 * pushImpEvent, called from onCreate, is not declared in this class, so its body comes from
 * ScreenTrackable or a subclass.
 */
public abstract class BaseStartCustomActivity extends AppCompatActivity implements ScreenTrackable {

    public static final int STABLE = 0;
    /**
     * Assigned once in onCreate and read through getBinding, which fails loudly if used before
     * then.
     */
    public StartCustomBinding binding;
    /**
     * Both index fields start at -1 rather than 0, so a stored first index of 0 differs from the
     * starting value.
     */
    public int selectedIndex = -1;
    public int pendingIndex = -1;

    /**
     * Returns the binding, or throws Kotlin's uninitialized-property exception naming "binding" if
     * onCreate has not assigned it yet; the trailing throw null never runs and only meets Java's
     * rule that every path must return or throw.
     */
    public final StartCustomBinding getBinding() {
        StartCustomBinding startCustomBinding = this.binding;
        if (startCustomBinding != null) {
            return startCustomBinding;
        }
        Intrinsics.throwUninitializedProperty("binding");
        throw null;
    }

    /**
     * The Continuation parameter lets Kotlin callers invoke this as a suspending call; the result
     * type is left to each subclass.
     */
    public abstract Object getAdSlot(Continuation continuation2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_start_custom, null, false);
        // missingId is set before each lookup, so a null result drops out of the nested ifs to the
        // final throw carrying that id; for example, if back is absent the message names
        // R.id.back.
        int missingId = R.id.actionContainer;
        FrameLayout frameLayout = (FrameLayout) DeviceActions.findChildViewById(R.id.actionContainer, inflate);
        if (frameLayout != null) {
            missingId = R.id.back;
            AppCompatImageView appCompatImageView = (AppCompatImageView) DeviceActions.findChildViewById(R.id.back, inflate);
            if (appCompatImageView != null) {
                // The inflated root itself is cast to ConstraintLayout, so the layout file's root
                // must be that type.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                missingId = R.id.loadingView;
                FrameLayout frameLayout2 = (FrameLayout) DeviceActions.findChildViewById(R.id.loadingView, inflate);
                if (frameLayout2 != null) {
                    missingId = R.id.tvDone;
                    TextView textView = (TextView) DeviceActions.findChildViewById(R.id.tvDone, inflate);
                    if (textView != null) {
                        // The binding is assigned before setContentView because getBinding, used
                        // on the next line, would throw otherwise.
                        this.binding = new StartCustomBinding(constraintLayout, frameLayout, appCompatImageView, constraintLayout, frameLayout2, textView, 2);
                        setContentView(getBinding().getRoot());
                        // This flag value is passed as given and is replaced by a different value
                        // each time the window regains focus.
                        getWindow().getDecorView().setSystemUiVisibility(1280);
                        // Colour 0 is fully transparent, so the status bar shows the layout
                        // beneath it; the navigation bar instead gets a fixed light grey.
                        getWindow().setStatusBarColor(0);
                        getWindow().setNavigationBarColor(Color.parseColor("#E9E9E9"));
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The display-cutout attribute only exists from API 28, hence the version
                        // check.
                        if (sdkInt >= 28) {
                            getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
                        }
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) getBinding().container;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "container");
                        // Window insets for the container are routed to SeekBarListener, built
                        // with the value 22 as given.
                        SeekBarListener insetsListener = new SeekBarListener(22);
                        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout2, insetsListener);
                        // Runs once per creation, after the content view and insets listener are
                        // in place and before the chooser is built.
                        pushImpEvent();

                        // Labelled block: a complete chooser build leaves it with break, a missing
                        // child throws inside it, and an intent value other than 1 skips it, so
                        // both non-throwing paths reach the loading-view setup.
                        chooseTheme: {
                            // A missing extra defaults to 1, so the chooser appears unless the
                            // caller sends some other value, such as 0 or 2.
                            if (getIntent().getIntExtra("custom_type_extra", 1) == 1) {
                                // The action container is given as parent only for layout params;
                                // attachToRoot is false, so the view is added by hand once every
                                // child has been found.
                                View inflate2 = getLayoutInflater().inflate(R.layout.view_choose_theme, (FrameLayout) getBinding().actionContainer, false);
                                // Same recording pattern as the screen lookups: missingChildId
                                // names the child whose lookup fails, and the throw after the
                                // nested ifs reports it using the chooser view's resources.
                                int missingChildId = R.id.chooseTxt;
                                TextView textView2 = (TextView) DeviceActions.findChildViewById(R.id.chooseTxt, inflate2);
                                if (textView2 != null) {
                                    missingChildId = R.id.ivBg1;
                                    // ivBg1, ivBg2, layoutImages, magicClose and nameTheme are
                                    // only checked for presence; none of them is passed into
                                    // ChooseThemeBinding.
                                    if (((CardView) DeviceActions.findChildViewById(R.id.ivBg1, inflate2)) != null) {
                                        missingChildId = R.id.ivBg2;
                                        if (((ImageView) DeviceActions.findChildViewById(R.id.ivBg2, inflate2)) != null) {
                                            missingChildId = R.id.ivCustom;
                                            ImageView imageView = (ImageView) DeviceActions.findChildViewById(R.id.ivCustom, inflate2);
                                            if (imageView != null) {
                                                missingChildId = R.id.ivTheme1;
                                                ImageView imageView2 = (ImageView) DeviceActions.findChildViewById(R.id.ivTheme1, inflate2);
                                                if (imageView2 != null) {
                                                    missingChildId = R.id.ivTheme2;
                                                    ImageView imageView3 = (ImageView) DeviceActions.findChildViewById(R.id.ivTheme2, inflate2);
                                                    if (imageView3 != null) {
                                                        missingChildId = R.id.ivTheme3;
                                                        ImageView imageView4 = (ImageView) DeviceActions.findChildViewById(R.id.ivTheme3, inflate2);
                                                        if (imageView4 != null) {
                                                            missingChildId = R.id.ivTheme4;
                                                            ImageView imageView5 = (ImageView) DeviceActions.findChildViewById(R.id.ivTheme4, inflate2);
                                                            if (imageView5 != null) {
                                                                missingChildId = R.id.layoutImages;
                                                                if (((LinearLayout) DeviceActions.findChildViewById(R.id.layoutImages, inflate2)) != null) {
                                                                    missingChildId = R.id.magicClose;
                                                                    if (((ImageView) DeviceActions.findChildViewById(R.id.magicClose, inflate2)) != null) {
                                                                        missingChildId = R.id.nameTheme;
                                                                        if (((TextView) DeviceActions.findChildViewById(R.id.nameTheme, inflate2)) != null) {
                                                                            missingChildId = R.id.themeDefault1;
                                                                            FrameLayout frameLayout3 = (FrameLayout) DeviceActions.findChildViewById(R.id.themeDefault1, inflate2);
                                                                            if (frameLayout3 != null) {
                                                                                missingChildId = R.id.themeDefault2;
                                                                                FrameLayout frameLayout4 = (FrameLayout) DeviceActions.findChildViewById(R.id.themeDefault2, inflate2);
                                                                                if (frameLayout4 != null) {
                                                                                    missingChildId = R.id.themeDefault3;
                                                                                    FrameLayout frameLayout5 = (FrameLayout) DeviceActions.findChildViewById(R.id.themeDefault3, inflate2);
                                                                                    if (frameLayout5 != null) {
                                                                                        missingChildId = R.id.themeDefault4;
                                                                                        FrameLayout frameLayout6 = (FrameLayout) DeviceActions.findChildViewById(R.id.themeDefault4, inflate2);
                                                                                        if (frameLayout6 != null) {
                                                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate2;
                                                                                            ChooseThemeBinding themeBinding = new ChooseThemeBinding(constraintLayout3, textView2, imageView, imageView2, imageView3, imageView4, imageView5, frameLayout3, frameLayout4, frameLayout5, frameLayout6);
                                                                                            ((FrameLayout) getBinding().actionContainer).addView(constraintLayout3);
                                                                                            // Both helpers are built from this activity and a
                                                                                            // fixed integer, and every listener below shares
                                                                                            // them.
                                                                                            CustomControlLambda selectionCallback = new CustomControlLambda(this, 1);
                                                                                            AdCallbackWrapper adCallbackWrapper = new AdCallbackWrapper(this, 11);
                                                                                            // The chooser starts with the binding and no
                                                                                            // selected drawable (-1); its fields are filled
                                                                                            // directly rather than through a constructor.
                                                                                            ThemeChooser themeChooser = new ThemeChooser();
                                                                                            themeChooser.binding = themeBinding;
                                                                                            themeChooser.selectedResId = -1;
                                                                                            // Usable width is the screen width minus two _20dp
                                                                                            // margins, capped at _190dp; for example, a 1080 px
                                                                                            // screen with 50 px margins and a 500 px cap gives
                                                                                            // min(1080 - 100, 500) = 500.
                                                                                            int widthPixels = constraintLayout3.getResources().getDisplayMetrics().widthPixels;
                                                                                            int maxWidth = ((ChooseThemeBinding) themeChooser.binding).root.getResources().getDimensionPixelSize(R.dimen._190dp);
                                                                                            int min = Math.min(widthPixels - ((ChooseThemeBinding) themeChooser.binding).root.getResources().getDimensionPixelSize(R.dimen._20dp) * 2, maxWidth);
                                                                                            // Two choose_theme_padding widths are subtracted,
                                                                                            // together with two item margins, before the width
                                                                                            // is split among the cards.
                                                                                            int padding = ((ChooseThemeBinding) themeChooser.binding).root.getResources().getDimensionPixelSize(R.dimen.choose_theme_padding) * 2;
                                                                                            // Four cards share the row; each card is 1.4375 times as tall as it is wide.
                                                                                            float itemHeight = (min - ((ChooseThemeBinding) themeChooser.binding).root.getResources().getDimensionPixelSize(R.dimen.choose_theme_item_margin) * 2 - padding) / 4.0f * 1.4375f;
                                                                                            // Worked example: with min 500, item margins of 2 ×
                                                                                            // 10 and padding 20, itemHeight = (500 - 20 - 20) /
                                                                                            // 4 × 1.4375 ≈ 165.3, which the int cast below
                                                                                            // truncates to 165.
                                                                                            View theme1 = ((ChooseThemeBinding) themeChooser.binding).ivTheme1;
                                                                                            int height = (int) itemHeight;
                                                                                            ViewGroup.LayoutParams layoutParams = theme1.getLayoutParams();
                                                                                            // Heights are edited in place without calling
                                                                                            // setLayoutParams, and a card with no params is
                                                                                            // skipped; the cards were only just added and are
                                                                                            // not laid out yet, so the new heights apply on the
                                                                                            // first layout pass.
                                                                                            if (layoutParams != null) {
                                                                                                layoutParams.height = height;
                                                                                            }
                                                                                            ViewGroup.LayoutParams layoutParams2 = ((ChooseThemeBinding) themeChooser.binding).ivTheme2.getLayoutParams();
                                                                                            if (layoutParams2 != null) {
                                                                                                layoutParams2.height = height;
                                                                                            }
                                                                                            ViewGroup.LayoutParams layoutParams3 = ((ChooseThemeBinding) themeChooser.binding).ivTheme3.getLayoutParams();
                                                                                            if (layoutParams3 != null) {
                                                                                                layoutParams3.height = height;
                                                                                            }
                                                                                            ViewGroup.LayoutParams layoutParams4 = ((ChooseThemeBinding) themeChooser.binding).ivTheme4.getLayoutParams();
                                                                                            if (layoutParams4 != null) {
                                                                                                layoutParams4.height = height;
                                                                                            }
                                                                                            // The green card is marked as selected before any
                                                                                            // click, so the screen opens with a choice already
                                                                                            // made.
                                                                                            themeChooser.selectedResId = R.drawable.card_custom_green;
                                                                                            // The callback hears about the initial choice before
                                                                                            // any listener exists; the cards below then get
                                                                                            // DragTouchListener with indices 0 to 3, and the
                                                                                            // choose text gets ViewActionHolder, all sharing
                                                                                            // this callback and chooser.
                                                                                            selectionCallback.onSelected(1, R.drawable.card_custom_green);
                                                                                            ((ChooseThemeBinding) themeChooser.binding).themeDefault1.setOnClickListener(new DragTouchListener(selectionCallback, themeChooser, 0));
                                                                                            ((ChooseThemeBinding) themeChooser.binding).themeDefault2.setOnClickListener(new DragTouchListener(selectionCallback, themeChooser, 1));
                                                                                            ((ChooseThemeBinding) themeChooser.binding).themeDefault3.setOnClickListener(new DragTouchListener(selectionCallback, themeChooser, 2));
                                                                                            ((ChooseThemeBinding) themeChooser.binding).themeDefault4.setOnClickListener(new DragTouchListener(selectionCallback, themeChooser, 3));
                                                                                            ((ChooseThemeBinding) themeChooser.binding).chooseTxt.setOnClickListener(new ViewActionHolder(selectionCallback, themeChooser, adCallbackWrapper, 2));
                                                                                            // Thumbnails are decoded at a square height ×
                                                                                            // height, for example 165 × 165 px, even though each
                                                                                            // card is taller than it is wide.
                                                                                            int thumbnailSize = height;
                                                                                            RequestBuilder request = (RequestBuilder) Glide.with(((ChooseThemeBinding) themeChooser.binding).ivTheme1).load(R.drawable.card_custom_green).override(thumbnailSize, thumbnailSize);
                                                                                            // Loaded into ThemeImageTarget with index 0 rather
                                                                                            // than straight into the ImageView, so the target,
                                                                                            // which holds the shared chooser, handles the
                                                                                            // result; red, blue and black follow with indices 1
                                                                                            // to 3 in card order.
                                                                                            ThemeImageTarget imageTarget = new ThemeImageTarget(themeChooser, 0);
                                                                                            request.into(imageTarget);


                                                                                            RequestBuilder request2 = (RequestBuilder) Glide.with(((ChooseThemeBinding) themeChooser.binding).ivTheme2).load(R.drawable.card_custom_red).override(thumbnailSize, thumbnailSize);
                                                                                            request2.into(new ThemeImageTarget(themeChooser, 1));


                                                                                            RequestBuilder request3 = (RequestBuilder) Glide.with(((ChooseThemeBinding) themeChooser.binding).ivTheme3).load(R.drawable.card_custom_blue).override(thumbnailSize, thumbnailSize);
                                                                                            request3.into(new ThemeImageTarget(themeChooser, 2));


                                                                                            RequestBuilder request4 = (RequestBuilder) Glide.with(((ChooseThemeBinding) themeChooser.binding).ivTheme4).load(R.drawable.card_custom_black).override(thumbnailSize, thumbnailSize);
                                                                                            request4.into(new ThemeImageTarget(themeChooser, 3));
                                                                                            // Called after selectedResId was set to the green
                                                                                            // card, so the chooser sees that card as its
                                                                                            // selection; the Glide loads above finish
                                                                                            // asynchronously and may complete after this call.
                                                                                            themeChooser.updateSelection();
                                                                                            ((TextView) getBinding().tvDone).setOnClickListener(new com.applovin.mediation.nativeAds.ScreenClickListener(this, 8));
                                                                                            // Leaves the labelled block and skips the
                                                                                            // missing-child throw.
                                                                                            break chooseTheme;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached only when a chooser child lookup returned null;
                                // getResourceName turns the recorded id into a readable resource
                                // name for the message.
                                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingChildId)));
                            }
                        }
                        // Runs both after a successful chooser build and when the chooser is
                        // skipped.
                        FrameLayout frameLayout7 = (FrameLayout) getBinding().loadingView;
                        Intrinsics.checkNotNullExpressionValue(frameLayout7, "loadingView");
                        // The overlay is hidden with GONE (8); the next line still attaches a
                        // click listener, which makes the overlay clickable, so once it is shown
                        // it takes taps instead of passing them to views beneath.
                        frameLayout7.setVisibility(8);
                        ((FrameLayout) getBinding().loadingView).setOnClickListener(new EmptyClickListener(4));
                        // Normal exit; falling past the outer ifs instead means a screen view was
                        // missing.
                        return;
                    }
                }
            }
        }
        // Reports the first missing screen view; in that case the chooser is never inflated.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public abstract void onAdReady();


    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
