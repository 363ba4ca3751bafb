package com.calrinia.galnovio.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.calrinia.galnovio.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

    @After
    public void tearDown() {
        FirebaseRemoteConfig.clearRemoteValues();
    }

    @Test
    public void continueWalksThePagesThenOpensTheThemeStep() {
        StartPageActivity activity = Robolectric.buildActivity(StartPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartPageActivity.class)).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        TextView next = activity.findViewById(R.id.tvContinue);
        assertEquals(4, pager.getAdapter().getItemCount());
        for (int page = 1; page < 4; page++) {
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
        }
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartWallpaperActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withTheStyleFlag_thirdPageDropsAndContinueOpensMain() {
        FirebaseRemoteConfig.setRemoteValue("config_start_page_style", "1");
        StartPageActivity activity = Robolectric.buildActivity(StartPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartPageActivity.class)).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        TextView next = activity.findViewById(R.id.tvContinue);
        assertEquals(3, pager.getAdapter().getItemCount());
        for (int page = 0; page < 3; page++) {
            next.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
