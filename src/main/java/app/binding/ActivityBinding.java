/*
 * Holds the preview screen's views, each passed in once, so the activity reads fields instead of
 * looking views up.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the background preview screen (R.layout.activity_preview_background).
 */
public final class ActivityBinding {
    public final ConstraintLayout root;
    public final FrameLayout adFrame;
    public final AppCompatImageView backScreen;
    public final AppCompatImageView imageBackground;
    public final AppCompatTextView saveBackground;
    public final LinearLayout viewProgress;

    /**
     * The arguments are stored as given, with no null checks, so the caller must pass the inflated
     * layout's real views.
     */
    public ActivityBinding(ConstraintLayout root, FrameLayout adFrame, AppCompatImageView backScreen, AppCompatImageView imageBackground,
            AppCompatTextView saveBackground, LinearLayout viewProgress) {
        this.root = root;
        this.adFrame = adFrame;
        this.backScreen = backScreen;
        this.imageBackground = imageBackground;
        this.saveBackground = saveBackground;
        this.viewProgress = viewProgress;
    }
}
