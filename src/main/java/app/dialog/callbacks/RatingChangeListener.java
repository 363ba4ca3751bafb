/*
 * Updates a rating sheet's icon, title, message and rate button to match the star count picked on
 * its rating bar. onRatingChanged compares the new rating against the whole values 5 down to 0 and
 * runs at most one branch. Each branch except the one for 0 logs a selection event. It then sets
 * resources on views reached through the sheet's binding, styles the rate button, sets whether it
 * is enabled and returns. Ratings 1 to 3 share one look. Ratings 4 and 5 share another that
 * differs only in icon and title. A rating of 0 has a third look. The binding is read again before
 * each view update.
 */
package app.dialog.callbacks;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.calrinia.galnovio.screen.dialog.RateBottomSheet;
import com.calrinia.galnovio.util.PrefsUtils;

import kotlin.jvm.internal.Intrinsics;
import bindings.ConfigPanelBinding;

/**
 * Holds only the sheet; all view state lives in the sheet's binding, so one instance serves any
 * number of rating changes.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateBottomSheet sheet;

    public RatingChangeListener(RateBottomSheet rateBottomSheet) {
        this.sheet = rateBottomSheet;
    }

    /**
     * Matching uses exact float equality, so only the whole values 0 through 5 change anything; a
     * value such as 2.5 fails every test and leaves the views as they were. The ratingBar and
     * fromUser arguments are never read, so changes made in code are handled like user picks. For
     * example, moving from 0 to 3 logs btn_rating_3, swaps icon, title, message and button text,
     * sets the background and color, and enables the button; moving back to 0 changes all of these
     * except the background and disables the button.
     */
    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Throws before any branch runs if the sheet reference is null.
        Intrinsics.checkNotNullParameter(this.sheet, "this$0");
        // Five stars: logs btn_rating_5, then sets an icon and title used only in this branch,
        // plus the message, button text and styling it shares with four stars.
        if (rating == 5.0f) {
            // A detached sheet returns a null context; logging is then skipped but the views are
            // still updated.
            Context context = this.sheet.getContext();
            if (context != null) {
                com.bumptech.glide.AppUtils.logAction(context, "select", "btn_rating_5", "rate_us_scr");
            }
            // Each binding read is checked because the field may still be unset; a throw partway
            // through leaves the views updated before it already changed.
            ConfigPanelBinding iconBinding = this.sheet.binding;
            if (iconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) iconBinding.icon).setImageResource(2131231296);
            // The title resource differs between five and four stars, while the message below is
            // the same for both.
            ConfigPanelBinding titleBinding = this.sheet.binding;
            if (titleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) titleBinding.title).setText(this.sheet.getResources().getText(2131952332));
            ConfigPanelBinding messageBinding = this.sheet.binding;
            if (messageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) messageBinding.message).setText(this.sheet.getResources().getText(2131952328));
            // This button text is shared by 4, 5 and 0; ratings 1 to 3 use another.
            ConfigPanelBinding buttonTextBinding = this.sheet.binding;
            if (buttonTextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) buttonTextBinding.rateNow).setText(this.sheet.getResources().getText(2131952139));
            // Every nonzero branch sets this same background resource; the zero branch does not
            // set one, so the button keeps the background it had before.
            ConfigPanelBinding buttonBackgroundBinding = this.sheet.binding;
            if (buttonBackgroundBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) buttonBackgroundBinding.rateNow).setBackgroundResource(2131231570);
            ConfigPanelBinding buttonColorBinding = this.sheet.binding;
            if (buttonColorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView rateNowView = (AppCompatTextView) buttonColorBinding.rateNow;
            // checkNotNullExpressionValue throws if the rateNow view is null before it reaches
            // applyColor.
            Intrinsics.checkNotNullExpressionValue(rateNowView, "rateNow");
            // Ratings 1 to 5 all pass this color resource to applyColor; the zero branch passes a
            // different one.
            PrefsUtils.applyColor(rateNowView, 2131099739);
            ConfigPanelBinding buttonStateBinding = this.sheet.binding;
            // Enables the button, which the zero branch disables, and the return keeps any
            // lower-rating test from running.
            if (buttonStateBinding != null) {
                ((AppCompatTextView) buttonStateBinding.rateNow).setEnabled(true);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Four stars: same steps as five stars except for the logged label, the icon and the title
        // resource.
        if (rating == 4.0f) {
            Context context = this.sheet.getContext();
            if (context != null) {
                com.bumptech.glide.AppUtils.logAction(context, "select", "btn_rating_4", "rate_us_scr");
            }
            // Only the icon, title and label differ from the five-star branch, so moving between 4
            // and 5 leaves the message and button untouched in effect.
            ConfigPanelBinding iconBinding = this.sheet.binding;
            if (iconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) iconBinding.icon).setImageResource(2131231295);
            ConfigPanelBinding titleBinding = this.sheet.binding;
            if (titleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) titleBinding.title).setText(this.sheet.getResources().getText(2131952331));
            // The message is the same resource as for five stars.
            ConfigPanelBinding messageBinding = this.sheet.binding;
            if (messageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) messageBinding.message).setText(this.sheet.getResources().getText(2131952328));
            ConfigPanelBinding buttonTextBinding = this.sheet.binding;
            if (buttonTextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) buttonTextBinding.rateNow).setText(this.sheet.getResources().getText(2131952139));
            ConfigPanelBinding buttonBackgroundBinding = this.sheet.binding;
            if (buttonBackgroundBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) buttonBackgroundBinding.rateNow).setBackgroundResource(2131231570);
            ConfigPanelBinding buttonColorBinding = this.sheet.binding;
            if (buttonColorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView rateNowView = (AppCompatTextView) buttonColorBinding.rateNow;
            Intrinsics.checkNotNullExpressionValue(rateNowView, "rateNow");
            PrefsUtils.applyColor(rateNowView, 2131099739);
            ConfigPanelBinding buttonStateBinding = this.sheet.binding;
            if (buttonStateBinding != null) {
                ((AppCompatTextView) buttonStateBinding.rateNow).setEnabled(true);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Three stars starts the group of ratings 1 to 3, which share an icon, title, message and
        // button text distinct from 4 and 5. The rate button's handler sends these ratings to the
        // feedback email.
        if (rating == 3.0f) {
            Context context = this.sheet.getContext();
            if (context != null) {
                com.bumptech.glide.AppUtils.logAction(context, "select", "btn_rating_3", "rate_us_scr");
            }
            // Ratings 1 to 3 set this same icon, so moving among them changes nothing visible;
            // only the logged label differs.
            ConfigPanelBinding iconBinding = this.sheet.binding;
            if (iconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) iconBinding.icon).setImageResource(2131231294);
            ConfigPanelBinding titleBinding = this.sheet.binding;
            if (titleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) titleBinding.title).setText(this.sheet.getResources().getText(2131952330));
            // The message resource is shared by ratings 1 to 3.
            ConfigPanelBinding messageBinding = this.sheet.binding;
            if (messageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) messageBinding.message).setText(this.sheet.getResources().getText(2131952327));
            // The button text here is the one used only by ratings 1 to 3.
            ConfigPanelBinding buttonTextBinding = this.sheet.binding;
            if (buttonTextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) buttonTextBinding.rateNow).setText(this.sheet.getResources().getText(2131951897));
            ConfigPanelBinding buttonBackgroundBinding = this.sheet.binding;
            if (buttonBackgroundBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) buttonBackgroundBinding.rateNow).setBackgroundResource(2131231570);
            ConfigPanelBinding buttonColorBinding = this.sheet.binding;
            if (buttonColorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView rateNowView = (AppCompatTextView) buttonColorBinding.rateNow;
            Intrinsics.checkNotNullExpressionValue(rateNowView, "rateNow");
            PrefsUtils.applyColor(rateNowView, 2131099739);
            ConfigPanelBinding buttonStateBinding = this.sheet.binding;
            if (buttonStateBinding != null) {
                ((AppCompatTextView) buttonStateBinding.rateNow).setEnabled(true);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Two stars: identical to three stars apart from the logged label.
        if (rating == 2.0f) {
            Context context = this.sheet.getContext();
            if (context != null) {
                com.bumptech.glide.AppUtils.logAction(context, "select", "btn_rating_2", "rate_us_scr");
            }
            ConfigPanelBinding iconBinding = this.sheet.binding;
            if (iconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) iconBinding.icon).setImageResource(2131231294);
            // Same title resource as ratings 1 and 3.
            ConfigPanelBinding titleBinding = this.sheet.binding;
            if (titleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) titleBinding.title).setText(this.sheet.getResources().getText(2131952330));
            ConfigPanelBinding messageBinding = this.sheet.binding;
            if (messageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) messageBinding.message).setText(this.sheet.getResources().getText(2131952327));
            ConfigPanelBinding buttonTextBinding = this.sheet.binding;
            if (buttonTextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) buttonTextBinding.rateNow).setText(this.sheet.getResources().getText(2131951897));
            ConfigPanelBinding buttonBackgroundBinding = this.sheet.binding;
            if (buttonBackgroundBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) buttonBackgroundBinding.rateNow).setBackgroundResource(2131231570);
            ConfigPanelBinding buttonColorBinding = this.sheet.binding;
            if (buttonColorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView rateNowView = (AppCompatTextView) buttonColorBinding.rateNow;
            Intrinsics.checkNotNullExpressionValue(rateNowView, "rateNow");
            PrefsUtils.applyColor(rateNowView, 2131099739);
            ConfigPanelBinding buttonStateBinding = this.sheet.binding;
            if (buttonStateBinding != null) {
                ((AppCompatTextView) buttonStateBinding.rateNow).setEnabled(true);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // One star: identical to two and three stars apart from the logged label.
        if (rating == 1.0f) {
            Context context = this.sheet.getContext();
            if (context != null) {
                com.bumptech.glide.AppUtils.logAction(context, "select", "btn_rating_1", "rate_us_scr");
            }
            ConfigPanelBinding iconBinding = this.sheet.binding;
            if (iconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) iconBinding.icon).setImageResource(2131231294);
            ConfigPanelBinding titleBinding = this.sheet.binding;
            if (titleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) titleBinding.title).setText(this.sheet.getResources().getText(2131952330));
            ConfigPanelBinding messageBinding = this.sheet.binding;
            if (messageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) messageBinding.message).setText(this.sheet.getResources().getText(2131952327));
            ConfigPanelBinding buttonTextBinding = this.sheet.binding;
            if (buttonTextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) buttonTextBinding.rateNow).setText(this.sheet.getResources().getText(2131951897));
            ConfigPanelBinding buttonBackgroundBinding = this.sheet.binding;
            if (buttonBackgroundBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) buttonBackgroundBinding.rateNow).setBackgroundResource(2131231570);
            ConfigPanelBinding buttonColorBinding = this.sheet.binding;
            if (buttonColorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView rateNowView = (AppCompatTextView) buttonColorBinding.rateNow;
            Intrinsics.checkNotNullExpressionValue(rateNowView, "rateNow");
            PrefsUtils.applyColor(rateNowView, 2131099739);
            ConfigPanelBinding buttonStateBinding = this.sheet.binding;
            if (buttonStateBinding != null) {
                ((AppCompatTextView) buttonStateBinding.rateNow).setEnabled(true);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Zero stars, as when the bar is cleared: nothing is logged, the sheet gets its own icon,
        // title and message, and the button gets the 4 and 5 text with a different color and is
        // disabled.
        if (rating == 0.0f) {
            // No context is fetched in this branch because nothing is logged.
            ConfigPanelBinding iconBinding = this.sheet.binding;
            if (iconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) iconBinding.icon).setImageResource(2131231293);
            ConfigPanelBinding titleBinding = this.sheet.binding;
            if (titleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) titleBinding.title).setText(this.sheet.getResources().getText(2131952329));
            ConfigPanelBinding messageBinding = this.sheet.binding;
            if (messageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) messageBinding.message).setText(this.sheet.getResources().getText(2131952326));
            // The button text is the one set for 4 and 5, not the one for 1 to 3.
            ConfigPanelBinding buttonTextBinding = this.sheet.binding;
            if (buttonTextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) buttonTextBinding.rateNow).setText(this.sheet.getResources().getText(2131952139));
            // The background is left as it is; only the color changes here.
            ConfigPanelBinding buttonColorBinding = this.sheet.binding;
            if (buttonColorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView rateNowView = (AppCompatTextView) buttonColorBinding.rateNow;
            Intrinsics.checkNotNullExpressionValue(rateNowView, "rateNow");
            // This color resource is used only in this branch, paired with the disabled state
            // below.
            PrefsUtils.applyColor(rateNowView, 2131099783);
            // Disabling here while nonzero branches enable keeps the button state in step with the
            // last whole rating picked.
            ConfigPanelBinding buttonStateBinding = this.sheet.binding;
            if (buttonStateBinding != null) {
                ((AppCompatTextView) buttonStateBinding.rateNow).setEnabled(false);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
