/*
 * Holds the dialog's views, set once in the constructor. The first three are stored twice, under
 * their positional names and as c, d and e. Either name reaches the same view object.
 */
package android.support.v4.media;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The animation-style dialog: check icons for fade (first), none (second) and slide (third), their
 * labels and the title. c, d and e are the click handler's names for the three icons.
 */
public final class AnimationStyleBinding {
    public final ConstraintLayout root;
    public final View firstChild;
    public final View secondChild;
    public final View thirdChild;
    public final View fourthChild;
    public final View fifthChild;
    public final View sixthChild;
    public final View seventhChild;
    public final View c;
    public final View d;
    public final View e;

    public AnimationStyleBinding(ConstraintLayout root, View firstChild, View secondChild, View thirdChild,
                                 View fourthChild, View fifthChild, View sixthChild, View seventhChild, int kind) {
        this.root = root;
        // Chained assignment: firstChild and c hold the same reference, and the same goes for
        // second/d and third/e on the next two lines.
        this.firstChild = this.c = firstChild;
        this.secondChild = this.d = secondChild;
        this.thirdChild = this.e = thirdChild;
        this.fourthChild = fourthChild;
        this.fifthChild = fifthChild;
        this.sixthChild = sixthChild;
        this.seventhChild = seventhChild;
    }
}
