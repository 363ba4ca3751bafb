/*
 * Holds the views of a list screen: an arrow image, the recycler and a progress container.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {


    public final AppCompatImageView arrow;

    public final RecyclerView recycler;

    public final LinearLayout viewProgress;

    /**
     * container becomes viewProgress; parent is taken but not stored, so this object gives no
     * access to the root.
     */
    public ListBinding( ConstraintLayout parent, AppCompatImageView arrow,
                              RecyclerView recycler, LinearLayout container) {

        this.arrow = arrow;

        this.recycler = recycler;
        this.viewProgress = container;







    }

}
