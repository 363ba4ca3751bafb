/*
 * Keeps the recorder screen's views as final fields, set once from views passed to the
 * constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityRecorderBinding {




    public final FrameLayout adContainer;

    public final TextView doneButton;


    public final ProgressBar progressBar;


    public final ImageView tvBackRecord;


    /**
     * Parameters map by position, message to doneButton and icon to tvBackRecord; the parent
     * layout is not stored.
     */
    public ActivityRecorderBinding(ConstraintLayout parent, FrameLayout frame,
                                   TextView message, ProgressBar progress,
                                   ImageView icon) {

        this.adContainer = frame;

        this.doneButton = message;


        this.progressBar = progress;


        this.tvBackRecord = icon;


    }

}
