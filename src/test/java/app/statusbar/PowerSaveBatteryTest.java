/*
 * Checks that the battery in an open panel's status bar changes colour when power-save mode turns
 * on. NATIVE graphics mode makes draw() produce real pixels, so fill() can render the view and
 * read one of them. That pixel is white after a discharging broadcast at level 64. It becomes
 * yellow once the shadow PowerManager reports power save and the change broadcast has been
 * delivered.
 */
package app.statusbar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.PowerManager;

import com.calrinia.galnovio.testing.PanelHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.controlcenter.panel.ControlCenterView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PowerSaveBatteryTest {

    /** The colour the battery shows inside its fill. */
    private static int fill(TooltipRunnable battery) {
        // The bitmap matches the view's laid-out size, so the battery must already be measured
        // when this runs.
        Bitmap bitmap = Bitmap.createBitmap(battery.getWidth(), battery.getHeight(), Bitmap.Config.ARGB_8888);
        battery.draw(new Canvas(bitmap));
        // The sampled point is a quarter of the way across and halfway down; the test relies on it
        // lying inside the fill at level 64.
        return bitmap.getPixel(battery.getWidth() / 4, battery.getHeight() / 2);
    }

    @Test
    public void powerSaveBroadcastTurnsTheOpenPanelsBatteryYellow() {
        PanelHarness harness = new PanelHarness();
        harness.app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 64).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        ControlCenterView panel = harness.open();
        TooltipRunnable battery = panel.statusBar.batteryView;
        assertEquals(Color.WHITE, fill(battery));

        PowerManager power = (PowerManager) harness.app.getSystemService(Context.POWER_SERVICE);
        shadowOf(power).setIsPowerSaveMode(true);
        // The shadow only changes what PowerManager reports; this broadcast is what tells the
        // panel, and idle() runs its delivery.
        harness.app.sendBroadcast(new Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
        PanelHarness.idle();
        assertEquals(Color.parseColor("#FFD60A"), fill(battery));
    }
}
