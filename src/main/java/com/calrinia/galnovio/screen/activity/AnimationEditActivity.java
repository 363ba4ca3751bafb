/*
 * Screen for choosing an animation mode and an animation speed, both kept in shared preferences
 * under "anim_mode" and "value_speed_anim". onCreate checks the layout and builds the binding,
 * then sets up the speed slider, then draws the stored mode. updateAnimMode is the
 * AnimModeListener callback. It moves the stored mode to its next value, notifies
 * NotificationService and redraws. Pressing back sets a result for the caller before the screen
 * closes.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.calrinia.galnovio.R;
import com.calrinia.galnovio.controlcenter.custom.CustomScrollView;
import com.calrinia.galnovio.service.NotificationService;
import com.calrinia.galnovio.util.AnimMode;
import com.calrinia.galnovio.util.PrefsUtils;

import databinding.ActivityAnimationEditBinding;
import display.AdDisplayUtils;
import app.dialog.callbacks.AnimModeListener;
import app.util.DeviceActions;
import app.widget.SeekBarLayout;

public final class AnimationEditActivity extends BasesActivity implements AnimModeListener {
    /**
     * Set once in onCreate. Every other method reads views through it, so none of them may run
     * before the binding is built.
     */
    private ActivityAnimationEditBinding binding;
    /**
     * Created in initViewProgress. updateAndShowTimeDuration uses it without a null check, so it
     * must be called only after that setup.
     */
    private SeekBarLayout layoutSeeBar;

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final String getScreen() {
        return "animation_screen";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        com.bumptech.glide.AppUtils.enableEdgeToEdge(this);
        // Inflated without a parent. The root is later cast to ConstraintLayout and passed to
        // setContentView.
        View root = getLayoutInflater().inflate(2131558428, null, false);
        // Every required child view is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131361966;
        AppCompatTextView titleText = (AppCompatTextView) DeviceActions.findViewByIdRecursive(2131361966, root);
        if (titleText != null) {
            missingId = 2131362005;
            AppCompatImageView backScreen = (AppCompatImageView) DeviceActions.findViewByIdRecursive(2131362005, root);
            if (backScreen != null) {
                missingId = 2131362139;
                // Some views are only checked for presence. They are not kept, and only the views
                // passed to the binding constructor are used later.
                if ((TextView) DeviceActions.findViewByIdRecursive(2131362139, root) != null) {
                    missingId = 2131362172;
                    View extraView = DeviceActions.findViewByIdRecursive(2131362172, root);
                    if (extraView != null) {
                        missingId = 2131362250;
                        if ((TextView) DeviceActions.findViewByIdRecursive(2131362250, root) != null) {
                            missingId = 2131362350;
                            AppCompatImageView imageChangeAnim = (AppCompatImageView) DeviceActions.findViewByIdRecursive(2131362350, root);
                            if (imageChangeAnim != null) {
                                missingId = 2131362385;
                                if ((AppCompatTextView) DeviceActions.findViewByIdRecursive(2131362385, root) != null) {
                                    missingId = 2131362399;
                                    if ((ConstraintLayout) DeviceActions.findViewByIdRecursive(2131362399, root) != null) {
                                        missingId = 2131362402;
                                        if ((ConstraintLayout) DeviceActions.findViewByIdRecursive(2131362402, root) != null) {
                                            missingId = 2131362405;
                                            CustomScrollView scrollView = (CustomScrollView) DeviceActions.findViewByIdRecursive(2131362405, root);
                                            if (scrollView != null) {
                                                missingId = 2131362430;
                                                LottieAnimationView lottiePreview = (LottieAnimationView) DeviceActions.findViewByIdRecursive(2131362430, root);
                                                if (lottiePreview != null) {
                                                    missingId = 2131362711;
                                                    CardView noAnim = (CardView) DeviceActions.findViewByIdRecursive(2131362711, root);
                                                    if (noAnim != null) {
                                                        missingId = 2131362939;
                                                        if ((AppCompatTextView) DeviceActions.findViewByIdRecursive(2131362939, root) != null) {
                                                            missingId = 2131362995;
                                                            TextView txtNoAnim = (TextView) DeviceActions.findViewByIdRecursive(2131362995, root);
                                                            if (txtNoAnim != null) {
                                                                // Assumes the inflated root is a ConstraintLayout;
                                                                // any other root type throws ClassCastException
                                                                // here.
                                                                ConstraintLayout layout = (ConstraintLayout) root;
                                                                this.binding = new ActivityAnimationEditBinding(layout, titleText, backScreen,
                                                                        extraView, imageChangeAnim, scrollView, lottiePreview, noAnim, txtNoAnim);
                                                                setContentView(layout);
                                                                // Order matters: the slider needs
                                                                // binding.scrollView, and updateStateMode needs
                                                                // binding.titleText and the preview views.
                                                                initViewProgress();
                                                                // The two click actions are built from the same
                                                                // class and differ only in the integer passed with
                                                                // the activity (0 here, 1 for backScreen).
                                                                PrefsUtils.setOnClickAction(this.binding.imageChangeAnim, new AnimationEditClickAction(this, 0));
                                                                updateStateMode();
                                                                PrefsUtils.setOnClickAction(this.binding.backScreen, new AnimationEditClickAction(this, 1));
                                                                return;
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
        // Reached only when a lookup returned null. missingId still holds that lookup's id, so if
        // the scroll view is absent, the message names the scroll view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Builds the speed slider in code, places it inside the scroll view, and sets it to the stored
     * speed.
     */
    private final void initViewProgress() {
        this.layoutSeeBar = new SeekBarLayout(this);
        this.layoutSeeBar.setSv(this.binding.scrollView);
        SeekBarLayout seekBarLayout = this.layoutSeeBar;
        seekBarLayout.setTitleRes(R.string.title_anim);
        SeekBarLayout seekBarLayout3 = this.layoutSeeBar;
        seekBarLayout3.setShow(true);
        SeekBarLayout seekBarLayout4 = this.layoutSeeBar;
        // A maximum of 5 matches the cases 0 to 5 that updateAndShowTimeDuration distinguishes.
        seekBarLayout4.seekBar.setMaxProgress((long) 5);
        SeekBarLayout seekBarLayout5 = this.layoutSeeBar;
        seekBarLayout5.setShowDivider(false);
        this.binding.scrollView.addView(this.layoutSeeBar);
        this.binding.scrollView.setFillViewport(true);
        SeekBarLayout seekBarLayout6 = this.layoutSeeBar;
        // If no speed has been saved yet, the slider starts at 1.
        seekBarLayout6.seekBar.setCurrentProgress(com.bumptech.glide.AppUtils.getPrefs(this).getLong("value_speed_anim", 1));
        SeekBarLayout seekBarLayout7 = this.layoutSeeBar;
        seekBarLayout7.seekBar.setOnSeekBarChangeListener(new AnimationDurationListener(this));
        // Called directly because setting the progress above does not go through the listener's
        // code here. Without it, the description would stay empty until the user moves the slider.
        updateAndShowTimeDuration(com.bumptech.glide.AppUtils.getPrefs(this).getLong("value_speed_anim", 1));
    }

    @Override
    public final void updateAnimMode(AnimMode animMode) {
        // Cycles by ordinal: ordinal 0 stores 1, ordinal 1 stores 2, and ordinal 2 stores 0. Any
        // other ordinal stores nothing, but still notifies the service and redraws.
        int ordinal = animMode.ordinal();
        if (ordinal == 0) {
            SharedPreferences.Editor edit = com.bumptech.glide.AppUtils.getPrefs(this).edit();
            // Each step is null-checked, and if either call returns null the preference is left
            // unchanged.
            if (edit != null) {
                SharedPreferences.Editor putInt = edit.putInt("anim_mode", 1);
                if (putInt != null) {
                    putInt.apply();
                }
            }
        } else if (ordinal == 1) {
            SharedPreferences.Editor edit2 = com.bumptech.glide.AppUtils.getPrefs(this).edit();
            if (edit2 != null) {
                SharedPreferences.Editor putInt2 = edit2.putInt("anim_mode", 2);
                if (putInt2 != null) {
                    putInt2.apply();
                }
            }
        } else if (ordinal == 2) {
            SharedPreferences.Editor edit3 = com.bumptech.glide.AppUtils.getPrefs(this).edit();
            if (edit3 != null) {
                SharedPreferences.Editor putInt3 = edit3.putInt("anim_mode", 0);
                if (putInt3 != null) {
                    putInt3.apply();
                }
            }
        }
        // apply() updates the in-memory preferences at once, so updateStateMode below already
        // reads the new mode.
        sendDataService();
        updateStateMode();
    }

    /**
     * Starts NotificationService with the extra "data_id_notification" set to 25, so the service
     * can react to the mode change.
     */
    final void sendDataService() {
        Intent intent = new Intent(this, NotificationService.class);
        intent.putExtra("data_id_notification", 25);
        startService(intent);
    }

    /**
     * Maps a slider value to its description text. Values outside 0 to 5 fall to the last branch,
     * which shows the same text as value 1.
     */
    final void updateAndShowTimeDuration(long j) {
        if (j == 0) {
            SeekBarLayout seekBarLayout = this.layoutSeeBar;
            seekBarLayout.setDescriptionRes(R.string.anim_mode_0);
        } else if (j == 1) {
            SeekBarLayout seekBarLayout2 = this.layoutSeeBar;
            seekBarLayout2.setDescriptionRes(R.string.anim_mode_2);
        } else if (j == 2) {
            SeekBarLayout seekBarLayout3 = this.layoutSeeBar;
            seekBarLayout3.setDescriptionRes(R.string.anim_mode_3);
        } else if (j == 3) {
            SeekBarLayout seekBarLayout4 = this.layoutSeeBar;
            seekBarLayout4.setDescriptionRes(R.string.anim_mode_4);
        } else if (j == 4) {
            SeekBarLayout seekBarLayout5 = this.layoutSeeBar;
            seekBarLayout5.setDescriptionRes(R.string.anim);
        } else if (j == 5) {
            SeekBarLayout seekBarLayout6 = this.layoutSeeBar;
            seekBarLayout6.setDescriptionRes(R.string.anim_mode_1);
        } else {
            SeekBarLayout seekBarLayout7 = this.layoutSeeBar;
            seekBarLayout7.setDescriptionRes(R.string.anim_mode_2);
        }
    }

    /**
     * Reads the stored mode, which defaults to 1 when none is saved. Mode 0 shows the no-animation
     * card and text and hides the Lottie preview. Modes 1 and 2 each load their own raw animation
     * and show the preview. Any other value leaves the title and views as they were.
     */
    private final void updateStateMode() {
        int i = com.bumptech.glide.AppUtils.getPrefs(this).getInt("anim_mode", 1);
        if (i == 0) {
            this.binding.titleText.setText(getString(R.string.animation_mode));
            CardView cardView = this.binding.noAnim;
            AdDisplayUtils.show(cardView);
            TextView textView = this.binding.txtNoAnim;
            AdDisplayUtils.show(textView);
            LottieAnimationView lottieAnimationView = this.binding.lottiePreview;
            AdDisplayUtils.hide(lottieAnimationView);
        } else if (i != 1) {
            // Nested under i != 1, so this branch handles only mode 2.
            if (i == 2) {
                this.binding.titleText.setText(getString(2131952176));
                this.binding.lottiePreview.setAnimation((int) R.raw.anim_mode_1);
                CardView cardView2 = this.binding.noAnim;
                AdDisplayUtils.hide(cardView2);
                TextView textView2 = this.binding.txtNoAnim;
                AdDisplayUtils.hide(textView2);
                LottieAnimationView lottieAnimationView2 = this.binding.lottiePreview;
                AdDisplayUtils.show(lottieAnimationView2);
            }
        } else {
            this.binding.titleText.setText(getString(R.string.title_anim_mode));
            this.binding.lottiePreview.setAnimation((int) R.raw.anim_mode_0);
            CardView cardView3 = this.binding.noAnim;
            AdDisplayUtils.hide(cardView3);
            TextView textView3 = this.binding.txtNoAnim;
            AdDisplayUtils.hide(textView3);
            LottieAnimationView lottieAnimationView3 = this.binding.lottiePreview;
            AdDisplayUtils.show(lottieAnimationView3);
        }
    }

    /**
     * Result code -1 is Activity.RESULT_OK. The caller receives "key_show_dialog" set to
     * "show_dialog_require".
     */
    public final void sendDataResult() {
        Intent intent = new Intent();
        intent.putExtra("key_show_dialog", "show_dialog_require");
        setResult(-1, intent);
    }

    @Override
    public final void onHandleOnBackPressed() {
        // The result must be set before finish(), because a result set after finishing would not
        // reach the caller.
        sendDataResult();
        finish();
    }
}
