/*
 * Stores a root and five children. The last four children each get a second, role-named field
 * pointing at the same view, while the first has only its positional name.
 */
package ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * A sheet's root and its five looked-up children. The add-control sheet reads them also by role:
 * search field, empty text, loading bar, page dots and pager.
 */
public final class SheetBinding {
    public final ViewGroup root;
    public final View firstChild;
    public final View secondChild;
    public final View thirdChild;
    public final View fourthChild;
    public final View fifthChild;
    public final View emptyText;
    public final View loadingView;
    public final View pageIndicator;
    public final View viewPager;

    public SheetBinding(ViewGroup root, View firstChild, View secondChild, View thirdChild, View fourthChild,
                        View fifthChild, int kind) {
        this.root = root;
        this.firstChild = firstChild;
        // Chained assignment gives both fields the same reference, so any change to the view is
        // visible through either name.
        this.secondChild = this.emptyText = secondChild;
        this.thirdChild = this.loadingView = thirdChild;
        this.fourthChild = this.pageIndicator = fourthChild;
        this.fifthChild = this.viewPager = fifthChild;
    }
}
