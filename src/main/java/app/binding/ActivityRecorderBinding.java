package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityRecorderBinding {




    public final FrameLayout frame;

    public final TextView message;


    public final ProgressBar progress;


    public final ImageView icon;


    /**
     * The root is not retained. Arguments are stored as given with no null checks, so a missing
     * view fails on first use.
     */
    public ActivityRecorderBinding(ConstraintLayout parent, FrameLayout frame,
                                   TextView message, ProgressBar progress,
                                   ImageView icon) {

        this.frame = frame;

        this.message = message;


        this.progress = progress;


        this.icon = icon;


    }

}
