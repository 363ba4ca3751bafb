/*
 * Checks that the rotation, screen-timeout and silent tiles write device state and show the
 * result. The write-settings app op is allowed first. Auto-rotate on and a 30000 ms timeout are
 * written before the panel opens, so every tile starts from a known value.
 */
package app.widget2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Process;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrinia.galnovio.testing.PanelHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.controlcenter.panel.ControlCenterView;

@RunWith(RobolectricTestRunner.class)
public class PanelSettingsTilesTest {

    @Test
    public void rotationTimeoutAndSilentTilesChangeTheDevice() throws Exception {
        PanelHarness harness = new PanelHarness();
        AppOpsManager appOps = (AppOpsManager) harness.app.getSystemService(Context.APP_OPS_SERVICE);
        // Without this mode the tiles could not write system settings.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), harness.app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Settings.System.putInt(harness.app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        Settings.System.putInt(harness.app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        ControlCenterView panel = harness.open();

        // Rotation lock: tap locks (auto-rotate off), the tile and the small lock icon show it.
        assertFalse(panel.rotationTile.locked);
        PanelHarness.tap(panel.rotationTile, panel.rotationTile);
        // Locking writes 0 to accelerometer rotation, which was 1 before.
        assertEquals(0, Settings.System.getInt(harness.app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION));
        assertTrue(panel.rotationTile.locked);
        // 0 is View.VISIBLE.
        assertEquals(0, panel.binding.rotationLockIcon.getVisibility());

        // Screen timeout: shows the current value; a tap offers the choices, picking 2m writes it.
        assertEquals("30s", panel.timeoutTile.timeoutValue.getText().toString());
        PanelHarness.tap(panel.timeoutTile, panel.timeoutTile);
        // The options view's first child holds the choices, and index 3 is the fourth of them.
        ViewGroup list = (ViewGroup) panel.timeoutOptions.getChildAt(0);
        TextView twoMinutes = (TextView) list.getChildAt(3);
        assertEquals("2m", twoMinutes.getText().toString());
        twoMinutes.performClick();
        // 2m is stored as 120000 ms, that is 2 × 60 × 1000.
        assertEquals(120000, Settings.System.getInt(harness.app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT));
        // The tile's text follows the newly written value.
        assertEquals("2m", panel.timeoutTile.timeoutValue.getText().toString());

        // Silent: the ringer goes silent and the tile shows it.
        PanelHarness.tap(panel.silentTile, panel.silentTile);
        AudioManager audio = (AudioManager) harness.app.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        // The silent tile marks its on state through expanded.
        assertTrue(panel.silentTile.expanded);
    }
}
