/*
 * Tests the wallpaper catalogue as the background screen opens it. It covers a category list
 * served by the test content server, a disconnected panel while that server is stopped, and a
 * gallery pick made through a chooser. Both save paths end in saveAndCheck, which builds the
 * preview activity the catalogue started, presses save and checks the stored file, state_wall and
 * the command sent. It runs with Robolectric's native graphics, so images go through real graphics
 * code.
 */
package com.calrinia.galnovio.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.service.NotificationService;
import com.calrinia.galnovio.testing.TestContent;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundImageActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Customize → Background → "select background": the catalogue as the background screen starts it. */
    private BackgroundImageActivity openCatalogue() {
        // Building the background screen and clicking its button yields the exact intent the app
        // uses, extras included, and the catalogue is then built from that intent.
        BackgroundActivity background = Robolectric.buildActivity(BackgroundActivity.class, new Intent(app, BackgroundActivity.class)).setup().get();
        background.findViewById(R.id.select_background).performClick();
        Intent next = shadowOf(background).getNextStartedActivity();
        assertEquals(BackgroundImageActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BackgroundImageActivity.class, next).setup().get();
    }

    /** Saves the opened preview; pref names the stored file, stateWall which one the panel's background reads. */
    private static void saveAndCheck(Activity catalogue, String pref, int stateWall) throws Exception {
        // Only the most recent unread started activity is taken, so this must follow the click
        // that opened the preview.
        Intent open = shadowOf(catalogue).getNextStartedActivity();
        PreviewBackgroundActivity preview = Robolectric.buildActivity(PreviewBackgroundActivity.class, open).setup().get();
        preview.findViewById(R.id.save_background).performClick();
        // Saving ends with the preview finishing, which may not happen on the same tick, so the
        // test polls for it.
        TestContent.waitFor(preview::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        // The stored path must point to a non-empty file directly inside getFilesDir.
        File file = new File(preview.getSharedPreferences("sharedpreferences", 0).getString(pref, ""));
        assertEquals(preview.getFilesDir(), file.getParentFile());
        assertTrue(file.length() > 0);
        assertEquals(stateWall, preview.getSharedPreferences("sharedpreferences", 0).getInt("state_wall", 0));
        Intent command = shadowOf(preview).getNextStartedService();
        assertEquals(NotificationService.class.getName(), command.getComponent().getClassName());
        // Every save path is expected to send command 23.
        assertEquals(23, command.getIntExtra("data_id_notification", 0));
    }

    @Test
    public void listsTheServersCategoriesAndSavesOne() throws Exception {
        // Starts the test content server that the catalogue loads from.
        TestContent.start();
        BackgroundImageActivity catalogue = openCatalogue();
        RecyclerView rows = catalogue.findViewById(R.id.recycle_background);
        // The newest wallpapers first, then one row per server category.
        TestContent.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        // Position 3 is the last of the four rows; scrolling makes the RecyclerView bind it before
        // its holder is looked up.
        rows.scrollToPosition(3);
        TestContent.waitFor(() -> rows.findViewHolderForAdapterPosition(3) != null);
        View nature = rows.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Nature", ((TextView) nature.findViewById(R.id.tv_category)).getText().toString());
        RecyclerView natureRow = nature.findViewById(R.id.recyclerItem);
        // The nested row fills on its own, so the test waits for both of its items before tapping
        // the first.
        TestContent.waitFor(() -> natureRow.getChildCount() == 2);
        natureRow.getChildAt(0).performClick();
        // A catalogue pick is stored under wallpaper_api with state_wall 3.
        saveAndCheck(catalogue, "wallpaper_api", 3);
    }

    @Test
    public void showsTheDisconnectedPanelWhenTheServerIsDown() throws Exception {
        // Stopping the server makes the catalogue's load fail; the finally block restarts it so
        // later tests find it running whatever happens here.
        TestContent.stop();
        try {
            BackgroundImageActivity catalogue = openCatalogue();
            View disconnected = catalogue.findViewById(R.id.ll_disconnected);
            TestContent.waitFor(() -> disconnected.getVisibility() == View.VISIBLE);
        } finally {
            TestContent.start();
        }
    }

    @Test
    public void aGalleryPickIsSavedAndApplied() throws Exception {
        File picked = new File(app.getCacheDir(), "picked.png");
        // Copies a sample image into the cache so the file Uri handed back below points to a
        // readable image.
        Files.copy(new File("stubs/contentserver/data/City/dusk.png").toPath(), picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
        BackgroundImageActivity catalogue = openCatalogue();
        catalogue.findViewById(R.id.select_background_gallery).performClick();
        // The gallery button starts a chooser for a result; the actual pick request travels inside
        // it as EXTRA_INTENT.
        Intent chooser = shadowOf(catalogue).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The result is delivered against the chooser intent so that it matches the pending
        // request.
        shadowOf(catalogue).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // A gallery pick is stored under wallpaper_gallery with state_wall 4.
        saveAndCheck(catalogue, "wallpaper_gallery", 4);
    }
}
