package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ActivityBackgroundBinding {

    public final FrameLayout frame;

    public final ImageView icon;

    public final LinearLayout body;




    public final RecyclerView recycler;

    public final AppCompatTextView label;

    public final LinearLayout footer;



    /**
     * The root layout is accepted but not kept. The other arguments are stored as given with no
     * null checks, so a missing view fails only when its field is used.
     */
    public ActivityBackgroundBinding(ConstraintLayout parent,
                                     FrameLayout frame, ImageView icon, LinearLayout body,
                                     RecyclerView recycler,
                                     AppCompatTextView label, LinearLayout footer) {

        this.frame = frame;
        this.icon = icon;
        this.body = body;

        this.recycler = recycler;
        this.label = label;
        this.footer = footer;
    }


}
