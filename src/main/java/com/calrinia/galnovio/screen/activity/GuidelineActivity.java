/*
 * Shows a guideline screen whose image depends on the init_param intent extra: values 1 and 2
 * share one drawable, 3 uses another, and any other value keeps the layout's default. The window
 * background is made transparent, one view closes the screen through BackClickListener case 5, and
 * DispatchRunnable case 29 is posted to run 3500 ms after creation.
 */
package com.calrinia.galnovio.screen.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.nativeAds.BackClickListener;
import com.bumptech.glide.ActivityUtils;

import app.dispatch.DispatchRunnable;

public class GuidelineActivity extends AppCompatActivity {
    public static final int DEFAULT_INIT_PARAM;
    public int initParam;

    static {
        DEFAULT_INIT_PARAM = 0;
    }

    /**
     * Được gọi khi một hoạt động được tạo lần đầu tiên.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.enableEdgeToEdge(this);
        // If reading the extra fails, the exception is swallowed and initParam keeps its default
        // of 0, which matches no case below.
        try {
            int intExtra = getIntent().getIntExtra("init_param", DEFAULT_INIT_PARAM);
            this.initParam = intExtra;
        } catch (Exception unused) {
        }

        setContentView(2131558436);
        switch (this.initParam) {
            case 1:
            case 2:
                ImageView imageView = (ImageView) findViewById(2131362069);
                imageView.setImageResource(2131231556);
                break;
            case 3:
                ImageView imageView2 = (ImageView) findViewById(2131362069);
                imageView2.setImageResource(2131231559);
                break;
        }
        // Color 0 has zero alpha, so the window background is fully transparent.
        Drawable colorDrawable = new ColorDrawable(0);
        Window window = getWindow();
        window.setBackgroundDrawable(colorDrawable);
        findViewById(2131362798).setOnClickListener(new BackClickListener(this, 5));
        // A no-argument Handler binds to the current thread's looper, the main thread here, so the
        // delayed runnable runs on the UI thread.
        new Handler().postDelayed(new DispatchRunnable(this, 29),3500L);
    }
}
