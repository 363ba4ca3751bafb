/*
 * Draws one half of the view as a filled, outlined shape whose corners and vertical extent depend
 * on position. onDraw rebuilds the shared Path from scratch on every pass, reading position,
 * edgeInset and the two paints. Each setter changes one of these and calls invalidate.
 */
package app.widget;

import app.tasks.CoroutineScopes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.calrinia.galnovio.util.PrefsUtils;

/**
 * 自定义视图：绘制一个背景形状 + 边框，并支持通过 setPosition 控制形状。
 * 核心思路：
 * 1) position 为 3 时取左半边，其余取右半边；
 * 2) position 为 1 时底边收缩到 edgeInset，为 2 时顶边移到 (height - edgeInset)；
 * 3) 绘制时在矩形上组织圆角，并以 fill+stroke 的方式叠加。
 */

public final class RoundedBorderView extends View {
    public int position;
    public final Paint borderPaint;
    public final Path path;
    public final Paint fillPaint;
    // 竖向收缩边缘（单位：像素），取自 getScreenSize 返回的第二个值。
    public float edgeInset;

    public RoundedBorderView(Context context) {
        super(context);
        path = new Path();
        edgeInset = PrefsUtils.getScreenSize(getContext())[1];

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.parseColor("#808080"));
        // The stroke width is 1.5 dp converted to pixels with the display density; onDraw also
        // uses it as the horizontal shift.
        borderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 1.5f);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.parseColor("#338080B3"));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int save = canvas.save();
        // 以画笔线宽作为水平偏移
        canvas.translate(borderPaint.getStrokeWidth(), 0);

        // 圆角半径：屏幕尺寸单位的 1/30
        float radius = CoroutineScopes.getScreenUnit(getContext()) / 30f;
        float padding = 0;

        RectF rectF;
        float[] radii;
        switch (position){
            case 3:
                // 自定义left
                rectF = new RectF(padding, 0, getWidth() / 2f, getHeight());
                break;
            case 4:
                // 自定义right
                rectF = new RectF(getWidth() - getWidth() / 2, 0, getWidth(), getHeight());
                break;

            default:
                // 取右半边；竖向边缘随后按 position 调整
                rectF = new RectF(getWidth() - getWidth() / 2, 0, getWidth(), getHeight());
                break;
        }


        // 清空后重建路径，避免链接旧状态导致形状叠加
        path.reset();

        switch (position) {
            case 1:
                // 底边收缩到 edgeInset；左侧两角圆角，右侧两角直角
                rectF.bottom = edgeInset;
                radii = new float[]{radius, radius, 0f, 0f, 0f, 0f, radius, radius};
                break;
            case 2:
                // 顶边移到 (height - edgeInset)；除左下角外均为圆角
                rectF.top = getHeight() - edgeInset;
                radii = new float[]{radius, radius, radius, radius, radius, radius, 0f, 0f};
                break;
            case 3:
                // The pairs are x and y radii for top-left, top-right, bottom-right and
                // bottom-left. Top-left has a zero y radius, so it and bottom-left draw square,
                // which leaves only the right-hand corners round.
                radii = new float[]{radius, 0f, radius, radius, radius, radius, 0f, 0f};
                break;
            default:
                radii = new float[]{radius, radius, 0f, 0f, 0f, 0f, radius, radius};
                break;
        }

        // 用圆角矩形构建路径（顺时针）。Path 复用避免每次 new
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        // 先 fill 再 stroke：边框在填充之上，可见更清楚
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, borderPaint);

        canvas.restoreToCount(save);
    }

    public void setBorderColor(int ses) {
        borderPaint.setColor(ses);
        invalidate();
    }

    public void setColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }


    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

}
