package widget.progress;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** The percent a slider stands at, as text. */
public final class LevelIndicator extends TextView {
    public int percent;

    public LevelIndicator(Context context, int textSize) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setPercent(int percent) {
        this.percent = percent;
        setText(percent + "%");
    }
}
