/*
 * Carries the views of one bound layout in a single type: each constructor fills one layout's
 * fields, sets every other field to null, and records in variant which set is filled. The first
 * two constructors receive views already found and take variant from the caller. The third looks
 * up its two views by id under root and fixes variant to 0. Callers should read variant before
 * touching a field, since a field from another layout is null rather than absent.
 */
package app.tasks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calrinia.galnovio.R;
import com.google.android.material.card.MaterialCardView;
import com.lanrivio.base.startpage.startpage.StartPageIndicator;

/**
 * One view binding class for three layouts: variant 1 is the language picker (activity_language),
 * variant 2 the start pages (activity_start_simple), variant 0 the main screen's start block (the
 * enable toggle and the customize row). Fields of the other layouts stay null.
 */
public final class StartPageBinding {
    /**
     * Not checked against the constructor used: the first two constructors store whatever value
     * they are given, so it is only as reliable as the code that builds the binding.
     */
    public final int variant;
    public final View root;
    // variant 1: language picker
    public final View adContainerBottom;
    public final View backScreen;
    public final View btnDoneBottom;
    public final View card;
    public final View doneBtn;
    public final View title;
    public final View recyclerView;
    /**
     * Shared by variants 1 and 2, whose constructors both set it; it is null only for variant 0.
     */
    public final View loadingView;
    // variant 2: start pages
    public final View adContainer;
    public final View adFrame;
    public final View adFrame2;
    public final View back;
    public final View indicator;
    public final View tvContinue;
    /**
     * Most fields are typed View, so a caller must cast back to the type the constructor received,
     * for example ViewPager2 for viewPager, before making type-specific calls.
     */
    public final View viewPager;
    // variant 0: the main screen's start block
    public final AppCompatTextView toggleControl;
    public final RelativeLayout customize;

    public StartPageBinding(ConstraintLayout root, FrameLayout adContainerBottom, AppCompatImageView backScreen, TextView btnDoneBottom, MaterialCardView card, TextView doneBtn, TextView title, RecyclerView recyclerView, FrameLayout loadingView, int variant) {
        this.variant = variant;
        this.root = root;
        this.adContainerBottom = adContainerBottom;
        this.backScreen = backScreen;
        this.btnDoneBottom = btnDoneBottom;
        this.card = card;
        this.doneBtn = doneBtn;
        this.title = title;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.adContainer = null;
        this.adFrame = null;
        this.adFrame2 = null;
        this.back = null;
        this.indicator = null;
        this.tvContinue = null;
        this.viewPager = null;
        this.toggleControl = null;
        this.customize = null;
    }

    public StartPageBinding(ConstraintLayout root, LinearLayout adContainer, FrameLayout adFrame, FrameLayout adFrame2, AppCompatImageView back, StartPageIndicator indicator, FrameLayout loadingView, TextView tvContinue, ViewPager2 viewPager, int variant) {
        this.variant = variant;
        this.root = root;
        this.adContainer = adContainer;
        this.adFrame = adFrame;
        this.adFrame2 = adFrame2;
        this.back = back;
        this.indicator = indicator;
        this.loadingView = loadingView;
        this.tvContinue = tvContinue;
        this.viewPager = viewPager;
        this.adContainerBottom = null;
        this.backScreen = null;
        this.btnDoneBottom = null;
        this.card = null;
        this.doneBtn = null;
        this.title = null;
        this.recyclerView = null;
        this.toggleControl = null;
        this.customize = null;
    }

    public StartPageBinding(View root) {
        this.variant = 0;
        this.root = root;
        // findViewById searches root's tree and returns null if the id is absent, so toggleControl
        // and customize are null when root is not the start block. A view of another type under
        // the id fails the implicit cast with ClassCastException.
        this.toggleControl = root.findViewById(R.id.toggleControl);
        this.customize = root.findViewById(R.id.customize);
        this.adContainerBottom = null;
        this.backScreen = null;
        this.btnDoneBottom = null;
        this.card = null;
        this.doneBtn = null;
        this.title = null;
        this.recyclerView = null;
        this.loadingView = null;
        this.adContainer = null;
        this.adFrame = null;
        this.adFrame2 = null;
        this.back = null;
        this.indicator = null;
        this.tvContinue = null;
        this.viewPager = null;
    }
}
