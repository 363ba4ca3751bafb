package com.calrinia.galnovio.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
        assertEquals(R.drawable.card_custom_blue, activity.selectedIndex);
        assertEquals(3, activity.pendingIndex);

        activity.findViewById(R.id.tvDone).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
