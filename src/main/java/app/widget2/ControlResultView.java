/*
 * Turns the control tile into one whose action calls show on the ad manager's reward config,
 * launches the recorder in a coroutine, then dismisses the ControlResult if one was set. Its
 * constructor replaces the parent's background with a TransitionDrawable. The transition goes from
 * the passed alpha color to a fixed lighter color. The constructor also adds a centred white
 * TextView with a custom font, sized from the tile width. setControlResult must be called before
 * runAction for the dismiss step to happen.
 */
package app.widget2;

import androidx.core.content.res.ResourcesCompat;

import app.tasks.CoroutineScopes;

import kotlinx.coroutines.Dispatchers;

import app.callbacks.ControlResult;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlinx.coroutines.BuildersKt;

import com.calrinia.galnovio.util.RecorderLauncherKt;

import ads.config.AdManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ControlResultView extends ControlItemView {
    @Override
    public final void runAction() {
        // The reward config is shown on every press, before the recorder starts.
        AdManager.getInstance().getRewardConfig().show();
        Context context = getContext();
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // Start the recorder in a coroutine on the main dispatcher
        BuildersKt.launch(CoroutineScopes.createScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> RecorderLauncherKt.RecorderLauncher(context, (kotlin.coroutines.Continuation) continuation));
        // launch returns at once, so dismissal happens right away and does not wait for the
        // recorder coroutine to finish.
        if(controlResult != null)
            controlResult.dismiss();
    }

    public void setControlResult(ControlResult controlResult) {
        this.controlResult = controlResult;
    }

    public ControlResult controlResult;
    public ControlResultView (Context context) {
        this(context, CoroutineScopes.screenWidth(context), Color.parseColor("#99000000"));
    }
    public ControlResultView(Context context, int largestWidth, int alpha) {
        super(context, largestWidth, alpha);

        // The integer math runs before the float conversion, e.g. 1080 * 35 / 100 = 378, which
        // becomes 378.0f.
        float bgWidth = largestWidth * 35 / 100;

        Drawable drawable = CoroutineScopes.createBackground(bgWidth, alpha);
        Drawable drawable2 = CoroutineScopes.createBackground(bgWidth, Color.parseColor("#c3ffffff"));
        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{drawable, drawable2});
        // This replaces the background that the parent constructor set through applyAlpha.
        setBackground(transition);

        TextView tv = new TextView(context);
        Typeface customFont = ResourcesCompat.getFont(context, 2131296261);
        tv.setTypeface(customFont);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        // Text size in pixels is bgWidth * 4 / 22, so a bgWidth of 378 gives about 68.7 px.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, bgWidth * 4 / 22);

        // The margins use the display width, not largestWidth: 4.4% of 1080 is 47.52, truncated to
        // 47 pixels on each side.
        int padding = (int) (context.getResources().getDisplayMetrics().widthPixels * 4.4f / 100);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(padding, padding, padding, padding);

        addView(tv, layoutParams);

        Handler handler = new Handler();
        PropertyValuesHolder alphaValuesHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f);

        ObjectAnimator tv_Observer = ObjectAnimator.ofPropertyValuesHolder(tv, alphaValuesHolder);
        tv_Observer.setDuration(1000); // Thời gian animation trong milliseconds
        tv_Observer.setRepeatCount(ValueAnimator.INFINITE); // Lặp lại không giới hạn
        tv_Observer.setRepeatMode(ValueAnimator.REVERSE); // Đảo ngược lại giá trị alpha sau mỗi lần lặp
        tv_Observer.setInterpolator(new DecelerateInterpolator());

        // Khởi tạo AnimatorSet và thêm objectAnimator vào
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(tv_Observer); // Thêm objectAnimator vào animatorSet
    }
}
