package com.calrinia.galnovio.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.calrinia.galnovio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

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
}
