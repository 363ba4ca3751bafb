/*
 * Handles clicks for the two buttons of a rating sheet, chosen by mode. The later button logs and
 * dismisses. The rate button marks the user as rated and reads the sheet's rating bar. From that
 * rating it launches either the feedback-email or the store coroutine on the sheet's lifecycle
 * scope, and then it dismisses. invoke is the Function1 entry point that passes its argument on as
 * a View.
 */
package app.dialog.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import com.calrinia.galnovio.screen.dialog.RateBottomSheet;

import ads.config.AdManager;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import bindings.ConfigPanelBinding;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class RateSheetButtonListener extends Lambda implements Function1 {
    // 0 handles the "maybe later" button, any other value the rate button
    public final int mode;
    public final RateBottomSheet sheet;

    public RateSheetButtonListener(RateBottomSheet rateBottomSheet, int i) {
        super(1);
        this.mode = i;
        this.sheet = rateBottomSheet;
    }

    /**
     * Rate-button thresholds, traced: 2.0 is at most 3 and above 0, so it sends feedback; 4.5 is
     * at least 4, so it opens the store; 3.5 and 0 match neither test and only dismiss. Every path
     * ends with dismiss.
     */
    public final void handleClick(View view) {
        int i = this.mode;
        RateBottomSheet rateBottomSheet = this.sheet;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                Context context = rateBottomSheet.getContext();
                if (context != null) {
                    com.bumptech.glide.AppUtils.logAction(context, "click", "btn_maybe_later", "rate_us_scr");
                }
                rateBottomSheet.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // markRated runs before the rating is read, so it takes effect even for a rating
                // of 0 when nothing is launched.
                AdManager.getInstance().getRewardConfig().markRated();
                ConfigPanelBinding binding = rateBottomSheet.binding;
                // The binding must be set before a click arrives; while it is still null this
                // throws UninitializedPropertyAccessException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((RatingBar) binding.ratingBar).getRating() <= 3.0f) {
                    ConfigPanelBinding lowRatingBinding = rateBottomSheet.binding;
                    if (lowRatingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (((RatingBar) lowRatingBinding.ratingBar).getRating() > 0.0f) {
                        Context feedbackContext = rateBottomSheet.getContext();
                        if (feedbackContext != null) {
                            com.bumptech.glide.AppUtils.logAction(feedbackContext, "click", "btn_feedback", "rate_us_scr");
                        }
                        // The coroutine belongs to the sheet's lifecycle scope and dismiss follows
                        // at once; the break skips the high-rating test below.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(rateBottomSheet), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendFeedbackEmail(rateBottomSheet, null));
                        rateBottomSheet.dismiss();
                        break;
                    }
                }
                // Reached for a rating of 0 or above 3, so the test below separates store launches
                // from plain dismissals.
                ConfigPanelBinding highRatingBinding = rateBottomSheet.binding;
                if (highRatingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((RatingBar) highRatingBinding.ratingBar).getRating() >= 4.0f) {
                    Context rateContext = rateBottomSheet.getContext();
                    if (rateContext != null) {
                        com.bumptech.glide.AppUtils.logAction(rateContext, "click", "btn_rate_us", "rate_us_scr");
                    }
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(rateBottomSheet), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenPlayStore(rateBottomSheet, null));
                }
                rateBottomSheet.dismiss();
                break;
        }
    }

    /**
     * The argument is cast to View, so any other type throws ClassCastException before handleClick
     * runs.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                handleClick((View) obj);
                break;
            default:
                handleClick((View) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
