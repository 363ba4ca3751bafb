/*
 * Tests for ThemeListActivity run against the local TestContent server. They check three things:
 * fetched themes land in theme_table, a server outage leaves an empty list with the progress view
 * gone, and download followed by apply makes one theme active. The apply test also checks that the
 * theme's colours are copied into preferences and command 23 is sent to NotificationService. setUp
 * starts the server and drops the ThemeDatabase singleton, so every test opens a new database.
 * count queries that instance, so it works only after the activity has created it.
 */
package com.calrinia.galnovio.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.database.ThemeDatabase;
import com.calrinia.galnovio.service.NotificationService;
import com.calrinia.galnovio.testing.TestContent;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestContent.start();
        ThemeDatabase.instance = null; // a new database in this test's data folder
    }

    /**
     * Reads the first column of the first row. The callers pass COUNT(*) queries, which always
     * return exactly one row. The cursor is closed by try-with-resources.
     */
    private static int count(String sql) {
        try (Cursor c = ThemeDatabase.instance.getOpenHelper().getReadableDatabase().query(sql)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private ThemeListActivity openList() throws Exception {
        ThemeListActivity list = Robolectric.buildActivity(ThemeListActivity.class, new Intent(app, ThemeListActivity.class)).setup().get();
        RecyclerView recycler = list.findViewById(R.id.rcv_theme);
        // Waits for six adapter items and at least one laid-out row, because callers click the
        // first child view; six is how many themes the local server gives in these tests.
        TestContent.waitFor(() -> recycler.getAdapter().getItemCount() == 6 && recycler.getChildCount() > 0);
        return list;
    }

    @Test
    public void showsTheServersThemesStoredInThemeTable() throws Exception {
        openList();
        assertEquals(6, count("SELECT COUNT(*) FROM theme_table"));
        assertEquals(1, count("SELECT COUNT(*) FROM theme_table WHERE theme_name = 'forest' AND color = '#2E7D32'"));
    }

    @Test
    public void opensWithTheTablesRowsAndEndsLoadingWhenTheServerIsDown() throws Exception {
        // The server is stopped before the screen is built. The finally block restarts it so the
        // rest of the class finds it running.
        TestContent.stop();
        try {
            ThemeListActivity list = Robolectric.buildActivity(ThemeListActivity.class, new Intent(app, ThemeListActivity.class)).setup().get();
            int[] ticks = {0};
            // The predicate never looks at the screen: it turns true on its twentieth call, so
            // this is a fixed number of waitFor checks rather than a wait for a state.
            TestContent.waitFor(() -> ++ticks[0] == 20); // the table's first read and the failed request
            // The failed fetch adds no items and, as the table count below shows, no rows either.
            assertEquals(0, ((RecyclerView) list.findViewById(R.id.rcv_theme)).getAdapter().getItemCount());
            assertEquals(View.GONE, list.findViewById(R.id.view_progress).getVisibility());
            assertEquals(0, count("SELECT COUNT(*) FROM theme_table"));
        } finally {
            TestContent.start();
        }
    }

    @Test
    public void downloadThenApplyMakesTheThemeTheActiveOne() throws Exception {
        ThemeListActivity list = openList();
        RecyclerView recycler = list.findViewById(R.id.rcv_theme);
        // Tapping the first card starts ThemeBackgroundActivity, possibly after asynchronous work.
        // peek leaves the intent queued, so getNextStartedActivity still returns it.
        recycler.getChildAt(0).findViewById(R.id.cvItemWallpaper).performClick();
        TestContent.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent open = shadowOf(list).getNextStartedActivity();
        ThemeBackgroundActivity theme = Robolectric.buildActivity(ThemeBackgroundActivity.class, open).setup().get();
        // The theme's id is read from the opened screen and used to build the SQL checks below.
        int id = theme.itemTheme.themeId;
        View action = theme.findViewById(R.id.tv_theme_action);

        // Download and apply are both taps on the same view; the wait in between makes sure apply
        // is tapped only after the download's row update is visible.
        action.performClick(); // download
        TestContent.waitFor(() -> count("SELECT COUNT(*) FROM theme_table WHERE theme_id = " + id + " AND is_download = 1 AND theme_path IS NOT NULL AND theme_path LIKE '%.jpg'") == 1);
        action.performClick(); // apply
        // Both counts must hold: exactly one active row in the table, and it is this theme's row.
        TestContent.waitFor(() -> count("SELECT COUNT(*) FROM theme_table WHERE active = 1") == 1
                && count("SELECT COUNT(*) FROM theme_table WHERE theme_id = " + id + " AND active = 1") == 1);

        try (Cursor c = ThemeDatabase.instance.getOpenHelper().getReadableDatabase().query("SELECT theme_path, color, color_icon FROM theme_table WHERE theme_id = " + id)) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            // The downloaded image is stored directly in the app's files folder and is not empty.
            assertEquals(app.getFilesDir(), file.getParentFile());
            assertTrue(file.length() > 0);
            // The row's colour and icon colour are copied to the same preference keys that
            // NotificationServiceTest sets by hand before sending command 23.
            assertEquals(c.getString(1), app.getSharedPreferences("sharedpreferences", 0).getString("key_theme_color", null));
            assertEquals(c.getString(2), app.getSharedPreferences("sharedpreferences", 0).getString("key_theme_color_icon", null));
        }
        // Applying also sends NotificationService an intent with data_id_notification 23.
        Intent command = shadowOf(theme).getNextStartedService();
        assertEquals(NotificationService.class.getName(), command.getComponent().getClassName());
        assertEquals(23, command.getIntExtra("data_id_notification", 0));
    }
}
