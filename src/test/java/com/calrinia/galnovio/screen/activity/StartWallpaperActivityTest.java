package com.calrinia.galnovio.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.calrinia.galnovio.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartWallpaperActivityTest {

    @Test
    public void choosingAThemeAndDoneOpensMain() {
        StartWallpaperActivity activity = Robolectric.buildActivity(StartWallpaperActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartWallpaperActivity.class)).setup().get();
        activity.findViewById(R.id.themeDefault3).performClick();
        // The chosen card is marked and its theme fills the preview.
        assertTrue(activity.findViewById(R.id.themeDefault3).isSelected());
        assertEquals(R.drawable.card_custom_blue, shadowOf(((ImageView) activity.findViewById(R.id.ivCustom)).getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.tvDone).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
