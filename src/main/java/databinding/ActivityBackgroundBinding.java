package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.galnovio.controlcenter.custom.CustomSwitch;

/**
 * Holds final references to the views of one switch row. The parent layout passed in is not
 * stored, so callers needing the root must keep it themselves.
 */
public final class ActivityBackgroundBinding {

    public final FrameLayout adContainer;
    public final ImageView backScreen;

    public final holders.BackgroundViews backgroundViews;

    public final AppCompatTextView backgroundAppliedSuccess;

    public final CustomSwitch blurSwitch;

    public final RelativeLayout blurContainer;




    public ActivityBackgroundBinding(ConstraintLayout parent, FrameLayout frame, ImageView icon,
                             holders.BackgroundViews content, AppCompatTextView title, CustomSwitch toggle,
                             RelativeLayout container) {

        this.adContainer = frame;
        this.backScreen = icon;

        this.backgroundViews = content;
        this.backgroundAppliedSuccess = title;

        this.blurSwitch = toggle;
        this.blurContainer = container;

    }

}
