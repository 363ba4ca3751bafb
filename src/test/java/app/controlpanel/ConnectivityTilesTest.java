package app.controlpanel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.wifi.WifiManager;
import android.widget.ImageView;

import com.calrinia.galnovio.testing.PanelHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.controlcenter.panel.ControlCenterView;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityTilesTest {

    private static int color(ImageView icon) {
        return ((GradientDrawable) icon.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void tilesOpenTheirSettingsAndShowTheState() {
        PanelHarness harness = new PanelHarness();
        WifiManager wifi = (WifiManager) harness.app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        ControlCenterView panel = harness.open();
        ConnectivityTilePanel tiles = panel.quickTiles;
        assertEquals(PanelControls.BLUE, color(tiles.thirdIcon));

        PanelHarness.tap(tiles, tiles.firstIcon);
        Intent started = shadowOf(harness.app).getNextStartedActivity();
        assertEquals("android.settings.AIRPLANE_MODE_SETTINGS", started.getAction());

        harness.service.controlCenter.expandPanel();
        PanelHarness.tap(tiles, tiles.thirdIcon);
        assertEquals("android.settings.panel.action.WIFI", shadowOf(harness.app).getNextStartedActivity().getAction());

        // The Wi-Fi panel closed the control center; off now, the next opening shows it off.
        wifi.setWifiEnabled(false);
        harness.service.controlCenter.expandPanel();
        PanelHarness.idle();
        assertEquals(0x30ffffff, color(tiles.thirdIcon));
    }
}
