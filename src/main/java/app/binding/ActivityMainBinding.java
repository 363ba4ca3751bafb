/*
 * Holds the views of the main screen, with three sub-areas wrapped in their own binding objects.
 * inflate is the entry point: it inflates the layout, looks each child up by id and passes the
 * results to the constructor in one fixed order. getRoot then gives the caller the top view to
 * show. Unlike the other binding classes here, this one keeps the parent, as root.
 */
package app.binding;

import app.tasks.StartPageBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.galnovio.R;

import panel.ConfigPanelBinding;

public final class ActivityMainBinding {

    public final ConstraintLayout root;

    public final LinearLayout adContainer;

    public final FrameLayout nativeBannerContainer;

    public final FrameLayout nativeContainer;

    public final StartPageBinding startPage;

    public final CardView ivDow;

    public final PolicyPanelBinding policyPanel;

    public final ConfigPanelBinding settingsPanel;

    public final CustomizeGroupBinding customizeGroup;

    public final TextView tvVersion;

    public final View divider;

    /**
     * left and right are both FrameLayout, so swapping those two
     * arguments compiles but binds the wrong views. Arguments are kept without null checks.
     */
    public ActivityMainBinding(
            ConstraintLayout parent,
            LinearLayout header,
            FrameLayout left,
            FrameLayout right,
            StartPageBinding bar,
            CardView card,
            PolicyPanelBinding summary,
            ConfigPanelBinding spinner,
            CustomizeGroupBinding menu,
            TextView title,
            View divider) {

        this.root = parent;
        this.adContainer = header;
        this.nativeBannerContainer = left;
        this.nativeContainer = right;
        this.startPage = bar;
        this.ivDow = card;
        this.policyPanel = summary;
        this.settingsPanel = spinner;
        this.customizeGroup = menu;
        this.tvVersion = title;
        this.divider = divider;
    }

    /**
     * Returns the same ConstraintLayout that inflate cast from the inflated layout.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false means the view is not added to any parent here, and no
        // parent is used to build its root layout parameters; adding it to a window or container
        // is left to the caller.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // The cast assumes the layout's root is a ConstraintLayout, otherwise a ClassCastException
        // is thrown. Each panel binding wraps the sub-view found by its own id.
        return new ActivityMainBinding((ConstraintLayout) view,
                view.findViewById(R.id.adContainer),
                view.findViewById(R.id.nativeBannerContainer),
                view.findViewById(R.id.nativeContainer),
                new StartPageBinding(view.findViewById(R.id.startPage)),
                view.findViewById(R.id.ivDow),
                new PolicyPanelBinding(view.findViewById(R.id.policyPanel)),
                new ConfigPanelBinding(view.findViewById(R.id.settingsPanel)),
                new CustomizeGroupBinding(view.findViewById(R.id.customizeGroup)),
                view.findViewById(R.id.tvVersion),
                view.findViewById(R.id.divider));
    }
}
