/*
 * Handles taps on the three choices of the animation style dialog; each instance is tied to one
 * choice by kind, where 0 picks AnimMode.FADE, 1 picks AnimMode.SLIDE and any other value picks
 * AnimMode.NONE. A tap logs the click and tells the dialog's AnimModeListener the new mode. It
 * then stores the mode as three boolean preferences, marks the tapped view selected, clears
 * selection on two image views of the dialog's binding and dismisses the dialog. invoke is the
 * Function1 entry point and forwards its argument, cast to View, to onViewClicked.
 */
package app.dialog.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.calrinia.galnovio.screen.dialog.ChangeAnimationStyleDialog;
import com.calrinia.galnovio.util.AnimMode;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin one-argument lambda, so one class serves as the click callback for all three choices,
 * with the branch fixed at construction.
 */
public final class AnimStyleClickHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in onViewClicked: 0 for fade, 1 for slide, anything else for no
     * animation.
     */
    public final int kind;
    /**
     * The listener, context and binding are read from this dialog on every tap, so a listener set
     * after this handler is built is still seen.
     */
    public final ChangeAnimationStyleDialog dialog;

    public AnimStyleClickHandler(ChangeAnimationStyleDialog changeAnimationStyleDialog, int i) {
        // Arity 1 for Lambda, matching the single View argument of invoke.
        super(1);
        this.kind = i;
        this.dialog = changeAnimationStyleDialog;
    }

    /**
     * Each branch runs in the same order: log, notify, persist, reselect, dismiss; only the last
     * two depend on the binding being set.
     */
    public final void onViewClicked(View it) {
        int i = this.kind;
        ChangeAnimationStyleDialog dialog = this.dialog;
        switch (i) {
            case 0:
                // Throws for a null view before anything is logged or stored.
                Intrinsics.checkNotNullParameter(it, "it");
                // A null context skips only the logging and the preference writes; the listener is
                // still told the new mode.
                Context context = dialog.getContext();
                if (context != null) {
                    com.bumptech.glide.AppUtils.logAction(context, "click", "FADE", "dialog_animation_style");
                }
                // The listener hears the mode before any key is written, so a read of these
                // preferences inside updateAnimMode still sees the old values.
                AnimModeListener animModeListener = dialog.listener;
                if (animModeListener != null) {
                    animModeListener.updateAnimMode(AnimMode.FADE);
                }
                // Three separate edit and apply rounds follow; after a fade tap with a context,
                // mode_fade is true and mode_slide and mode_no_anim are false.
                Context context2 = dialog.getContext();
                if (context2 != null) {
                    SharedPreferences.Editor edit = com.bumptech.glide.AppUtils.getPrefs(context2).edit();
                    if (edit != null) {
                        SharedPreferences.Editor put = edit.putBoolean("mode_fade", true);
                        if (put != null) {
                            put.apply();
                        }
                    }
                }
                Context context3 = dialog.getContext();
                if (context3 != null) {
                    SharedPreferences.Editor edit2 = com.bumptech.glide.AppUtils.getPrefs(context3).edit();
                    if (edit2 != null) {
                        SharedPreferences.Editor put2 = edit2.putBoolean("mode_slide", false);
                        if (put2 != null) {
                            put2.apply();
                        }
                    }
                }
                Context context4 = dialog.getContext();
                if (context4 != null) {
                    SharedPreferences.Editor edit3 = com.bumptech.glide.AppUtils.getPrefs(context4).edit();
                    if (edit3 != null) {
                        SharedPreferences.Editor put3 = edit3.putBoolean("mode_no_anim", false);
                        if (put3 != null) {
                            put3.apply();
                        }
                    }
                }
                // The tapped view is marked selected, then image views e and d of the binding are
                // cleared.
                it.setSelected(true);
                // A missing binding throws through Intrinsics.throwUninitializedProperty, leaving
                // the dialog open although the listener and the preferences were already updated.
                android.support.v4.media.AnimationStyleBinding binding = dialog.binding;
                if (binding != null) {
                    ((AppCompatImageView) binding.e).setSelected(false);
                    android.support.v4.media.AnimationStyleBinding binding2 = dialog.binding;
                    if (binding2 != null) {
                        ((AppCompatImageView) binding2.d).setSelected(false);
                        // Dismissal comes last and happens only when both binding reads succeed.
                        dialog.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
            // Slide choice: the same steps as fade, with AnimMode.SLIDE, the SLIDE log label and
            // mode_slide as the only key set true.
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                Context context5 = dialog.getContext();
                if (context5 != null) {
                    com.bumptech.glide.AppUtils.logAction(context5, "click", "SLIDE", "dialog_animation_style");
                }
                AnimModeListener animModeListener2 = dialog.listener;
                if (animModeListener2 != null) {
                    animModeListener2.updateAnimMode(AnimMode.SLIDE);
                }
                Context context6 = dialog.getContext();
                if (context6 != null) {
                    SharedPreferences.Editor edit4 = com.bumptech.glide.AppUtils.getPrefs(context6).edit();
                    if (edit4 != null) {
                        SharedPreferences.Editor put4 = edit4.putBoolean("mode_fade", false);
                        if (put4 != null) {
                            put4.apply();
                        }
                    }
                }
                Context context7 = dialog.getContext();
                if (context7 != null) {
                    SharedPreferences.Editor edit5 = com.bumptech.glide.AppUtils.getPrefs(context7).edit();
                    if (edit5 != null) {
                        SharedPreferences.Editor put5 = edit5.putBoolean("mode_slide", true);
                        if (put5 != null) {
                            put5.apply();
                        }
                    }
                }
                Context context8 = dialog.getContext();
                if (context8 != null) {
                    SharedPreferences.Editor edit6 = com.bumptech.glide.AppUtils.getPrefs(context8).edit();
                    if (edit6 != null) {
                        SharedPreferences.Editor put6 = edit6.putBoolean("mode_no_anim", false);
                        if (put6 != null) {
                            put6.apply();
                        }
                    }
                }
                // In this branch image views c and d are cleared.
                it.setSelected(true);
                android.support.v4.media.AnimationStyleBinding binding3 = dialog.binding;
                if (binding3 != null) {
                    ((AppCompatImageView) binding3.c).setSelected(false);
                    android.support.v4.media.AnimationStyleBinding binding4 = dialog.binding;
                    if (binding4 != null) {
                        ((AppCompatImageView) binding4.d).setSelected(false);
                        dialog.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
            // Reached by any kind other than 0 or 1, so an unexpected kind acts as the
            // no-animation choice and logs NONE.
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                Context context9 = dialog.getContext();
                if (context9 != null) {
                    com.bumptech.glide.AppUtils.logAction(context9, "click", "NONE", "dialog_animation_style");
                }
                AnimModeListener animModeListener3 = dialog.listener;
                if (animModeListener3 != null) {
                    animModeListener3.updateAnimMode(AnimMode.NONE);
                }
                Context context10 = dialog.getContext();
                if (context10 != null) {
                    SharedPreferences.Editor edit7 = com.bumptech.glide.AppUtils.getPrefs(context10).edit();
                    if (edit7 != null) {
                        SharedPreferences.Editor put7 = edit7.putBoolean("mode_fade", false);
                        if (put7 != null) {
                            put7.apply();
                        }
                    }
                }
                Context context11 = dialog.getContext();
                if (context11 != null) {
                    SharedPreferences.Editor edit8 = com.bumptech.glide.AppUtils.getPrefs(context11).edit();
                    if (edit8 != null) {
                        SharedPreferences.Editor put8 = edit8.putBoolean("mode_slide", false);
                        if (put8 != null) {
                            put8.apply();
                        }
                    }
                }
                Context context12 = dialog.getContext();
                if (context12 != null) {
                    SharedPreferences.Editor edit9 = com.bumptech.glide.AppUtils.getPrefs(context12).edit();
                    if (edit9 != null) {
                        // mode_no_anim is the only key set true in this branch; the two keys above
                        // were set false.
                        SharedPreferences.Editor put9 = edit9.putBoolean("mode_no_anim", true);
                        if (put9 != null) {
                            put9.apply();
                        }
                    }
                }
                // In this branch image views c and e are cleared.
                it.setSelected(true);
                android.support.v4.media.AnimationStyleBinding binding5 = dialog.binding;
                if (binding5 != null) {
                    ((AppCompatImageView) binding5.c).setSelected(false);
                    android.support.v4.media.AnimationStyleBinding binding6 = dialog.binding;
                    if (binding6 != null) {
                        ((AppCompatImageView) binding6.e).setSelected(false);
                        dialog.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
        }
    }

    /**
     * The argument must be a View or the cast throws ClassCastException; every case calls the same
     * onViewClicked, which switches on kind itself, and the result is always Unit.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onViewClicked((View) obj);
                return unit;
            case 1:
                onViewClicked((View) obj);
                return unit;
            default:
                onViewClicked((View) obj);
                return unit;
        }
    }
}
