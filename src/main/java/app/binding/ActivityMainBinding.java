package app.binding;

import app.tasks.StartPageBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import panel.ConfigPanelBinding;

public final class ActivityMainBinding {

    public final LinearLayout header;

    public final FrameLayout left;

    public final FrameLayout right;

    /**
     * This is a nested binding object rather than a view, as is spinner below.
     */
    public final StartPageBinding bar;

    public final CardView card;

    public final AppOpenLoader summary;

    public final ConfigPanelBinding spinner;

    public final android.support.v4.media.b_2 menu;

    public final TextView title;

    public final View divider;

    /**
     * The root layout is not stored. left and right are both FrameLayout, so swapping those two
     * arguments compiles but binds the wrong views. Arguments are kept without null checks.
     */
    public ActivityMainBinding(
            ConstraintLayout parent,
            LinearLayout header,
            FrameLayout left,
            FrameLayout right,
            StartPageBinding bar,
            CardView card,
            AppOpenLoader summary,
            ConfigPanelBinding spinner,
            android.support.v4.media.b_2 menu,
            TextView title,
            View divider) {

        this.header = header;
        this.left = left;
        this.right = right;
        this.bar = bar;
        this.card = card;
        this.summary = summary;
        this.spinner = spinner;
        this.menu = menu;
        this.title = title;
        this.divider = divider;
    }



}
