/*
 * Builds a horizontal row with a bold label that takes the free width and a round color swatch,
 * all sized from the screen width. Tapping the swatch opens the color picker dialog through
 * NativeBannerClickListener kind 0, with this row as target and the context as data.
 */
package app.widget;

import androidx.core.content.res.ResourcesCompat;
import app.tasks.CoroutineScopes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrinia.galnovio.util.PrefsUtils;

public final class ColorPreviewRow extends LinearLayout {
    public final ShadowCircleView preview;
    public ColorResultListener listener;

    public ColorPreviewRow(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        int screenWidth = CoroutineScopes.screenWidth(context);

        TextView label = new TextView(getContext());
        PrefsUtils.applyTextColor(label, 2131099781);
        Typeface font = ResourcesCompat.getFont(context, 2131296261);
        label.setTypeface(font, Typeface.BOLD);
        label.setText(2131951773);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 3.5f / 100.0f);
        LayoutParams labelParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        labelParams.setMargins(screenWidth / 20, 0, 0, 0);
        addView(label, labelParams);

        preview = new ShadowCircleView(context);
        // If nothing is saved, the parsed default is used. setAlpha(255) below then forces full
        // opacity, so the swatch shows only the stored RGB whatever alpha was saved.
        int colorInt = PrefsUtils.getPrefs(context).getInt("color_notification", Color.parseColor("#50000000"));
        Paint paint = preview.shadowPaint;
        paint.setColor(colorInt);
        paint.setAlpha(255);
        preview.invalidate();
        // Both sides are 14% of the screen width, e.g. 151 px at 1080 px, so the circle (radius
        // sw/25, about 43 px) and its shadow fit inside.
        int px = screenWidth*14 /100;
        addView(preview, px, px);

        preview.setOnClickListener(new NativeBannerClickListener(0, this, context));
    }


    public void setColorResult(ColorResultListener listener) {
        this.listener = listener;
    }
}
