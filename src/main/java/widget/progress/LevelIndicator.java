/*
 * Shows a slider's percent and recolours itself whenever the percent or its position changes, so
 * the text stays readable against the fill.
 */
package widget.progress;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** The percent a slider stands at, as text: dark over the slider's light fill, white above it. */
public final class LevelIndicator extends TextView {
    public int percent;

    public LevelIndicator(Context context, int textSize) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // The size is in pixels, so the caller passes a value already scaled for the screen.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setPercent(int percent) {
        this.percent = percent;
        setText(percent + "%");
        updateColor();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateColor();
    }

    /** The parent slider fills from its foot up to percent of its height; the text's middle decides. */
    private void updateColor() {
        int parentHeight = ((View) getParent()).getHeight();
        // Compares the text centre's height above the foot with the fill height. In a parent of
        // 200, a centre at 170 is 30 up; 20 percent fills 40, so the text turns dark.
        boolean onFill = parentHeight - (getTop() + getBottom()) / 2 < parentHeight * percent / 100;
        setTextColor(onFill ? Color.DKGRAY : Color.WHITE);
    }
}
