/*
 * Groups the views of a background-picking screen into final fields, filled once by the
 * constructor from views the caller has already looked up; nothing here inflates or finds views
 * itself.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ActivityBackgroundBinding {

    public final FrameLayout adContainer;

    public final ImageView backScreen;

    public final LinearLayout llDisconnected;




    public final RecyclerView recycleBackground;

    public final AppCompatTextView selectBackgroundGallery;

    public final LinearLayout viewProgress;



    /**
     * Arguments bind by position: body goes to llDisconnected and footer to viewProgress, both
     * LinearLayout, so swapping them still compiles. The parent layout is accepted but not kept.
     */
    public ActivityBackgroundBinding(ConstraintLayout parent,
                                     FrameLayout frame, ImageView icon, LinearLayout body,
                                     RecyclerView recycler,
                                     AppCompatTextView label, LinearLayout footer) {

        this.adContainer = frame;
        this.backScreen = icon;
        this.llDisconnected = body;

        this.recycleBackground = recycler;
        this.selectBackgroundGallery = label;
        this.viewProgress = footer;
    }


}
