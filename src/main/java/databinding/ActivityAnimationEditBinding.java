package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.calrinia.galnovio.controlcenter.custom.CustomScrollView;

/** The animation screen (layout 2131558428). */
public final class ActivityAnimationEditBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView titleText;
    public final AppCompatImageView backScreen;
    public final View extraView;
    public final AppCompatImageView imageChangeAnim;
    public final CustomScrollView scrollView;
    public final LottieAnimationView lottiePreview;
    public final CardView noAnim;
    public final TextView txtNoAnim;

    public ActivityAnimationEditBinding(ConstraintLayout root, AppCompatTextView titleText, AppCompatImageView backScreen,
                                        View extraView, AppCompatImageView imageChangeAnim, CustomScrollView scrollView,
                                        LottieAnimationView lottiePreview, CardView noAnim, TextView txtNoAnim) {
        this.root = root;
        this.titleText = titleText;
        this.backScreen = backScreen;
        this.extraView = extraView;
        this.imageChangeAnim = imageChangeAnim;
        this.scrollView = scrollView;
        this.lottiePreview = lottiePreview;
        this.noAnim = noAnim;
        this.txtNoAnim = txtNoAnim;
    }
}
