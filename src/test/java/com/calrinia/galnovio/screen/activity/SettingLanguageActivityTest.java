/*
 * Picks a language in SettingLanguageActivity and checks the result of Done. The language code
 * must be stored, the app's locale switched, and main restarted with FLAG_ACTIVITY_CLEAR_TASK.
 */
package com.calrinia.galnovio.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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
public class SettingLanguageActivityTest {

    @Test
    public void doneSavesTheLanguageAndRestartsMain() {
        Application app = RuntimeEnvironment.getApplication();
        SettingLanguageActivity activity = Robolectric.buildActivity(SettingLanguageActivity.class,
                new Intent(app, SettingLanguageActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list is never attached and laid out by a window, so it is measured and laid out by
        // hand. Without this, findViewHolderForAdapterPosition has no holder to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Row 6 is German.
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        activity.findViewById(R.id.btn_done_bottom).performClick();
        // Twenty seconds of looper time covers the delayed work before main is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        assertEquals("de_DE", app.getSharedPreferences("sharedpreferences", 0).getString("language_selected", ""));
        assertEquals(Locale.GERMANY, app.getResources().getConfiguration().getLocales().get(0));
        // Read from the activity's own shadow, so only starts made by this screen count.
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
