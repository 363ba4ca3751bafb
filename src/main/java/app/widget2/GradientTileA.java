/*
 * A tile whose background is a two-layer transition from its base color to a translucent white,
 * with both layers rounded by the same radius. getTransition() exposes the drawable so outside
 * code can fade between the layers.
 */
package app.widget2;

import app.tasks.CoroutineScopes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public final class GradientTileA extends ControlItemView {

    public final TransitionDrawable background;

    public GradientTileA(Context context) {
        this(context, CoroutineScopes.tileUnit(context), Color.parseColor("#99000000"));
    }

    public GradientTileA(Context context, int unit, int defaultColor) {
        super(context, unit, defaultColor);

        // Integer division happens before the float conversion, so unit 50 gives a radius of 17,
        // not 17.5.
        float radius = 35 * unit / 100;
        background = new TransitionDrawable(new Drawable[]{CoroutineScopes.roundedBackground(radius,
                defaultColor), CoroutineScopes.roundedBackground(
                radius, Color.parseColor("#c3ffffff"))});
        setBackground(background);
    }

    /** The background's two-layer transition, as the power-save receiver drives it. */
    public TransitionDrawable getTransition() {
        return background;
    }
}
