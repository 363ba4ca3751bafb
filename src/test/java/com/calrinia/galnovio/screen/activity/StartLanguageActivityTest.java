/*
 * Checks the first-run language step. Picking Vietnamese and tapping Done stores vi_VN, applies
 * the vi-VN locale and opens StartPageActivity.
 */
package com.calrinia.galnovio.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrinia.galnovio.R;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartLanguageActivityTest {

    @Test
    public void pickingALanguageSwitchesTheAppAndOpensTheStartPages() {
        Application app = RuntimeEnvironment.getApplication();
        // The start-page flag set here leads Done to open StartPageActivity, where
        // SettingLanguageActivity restarts main instead.
        Intent intent = new Intent(app, StartLanguageActivity.class).putExtra("LANGUAGE_START_PAGE", true);
        StartLanguageActivity activity = Robolectric.buildActivity(StartLanguageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // Manual measure and layout create the row holders, so findViewHolderForAdapterPosition
        // can return one to click.
        list.layout(0, 0, 1080, 2000);
        // The list has the 11 languages; the second row is Vietnamese.
        assertEquals(11, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TextView done = activity.findViewById(R.id.btn_done_bottom);
        done.performClick();
        // Six seconds of looper time covers the delay before the start pages open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals("vi_VN", app.getSharedPreferences("sharedpreferences", 0).getString("language_selected", ""));
        assertEquals(new Locale("vi", "VN"), app.getResources().getConfiguration().getLocales().get(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartPageActivity.class.getName(), next.getComponent().getClassName());
    }
}
