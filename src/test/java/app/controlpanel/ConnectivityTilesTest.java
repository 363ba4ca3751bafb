/*
 * Walks the control panel's connectivity tiles through the state they show and what their taps
 * start. PanelHarness builds and opens the panel, and color() reads a tile icon's background fill,
 * which reflects on or off. Each tap that opens a settings screen is checked through the next
 * started activity, and swipeOpen reopens the panel before the next tile. Bluetooth is checked
 * twice: without permissions the tap routes to MainActivity, and with them it asks the system to
 * enable the adapter. The second test shows that a device without an adapter starts nothing.
 */
package app.controlpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.wifi.WifiManager;
import android.widget.ImageView;

import com.calrinia.galnovio.testing.PanelHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowSettings;

import app.controlcenter.panel.ControlCenterView;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityTilesTest {

    private static int color(ImageView icon) {
        // This only works when the icon's background is a GradientDrawable with a solid colour; it
        // takes the default colour of that colour state list.
        return ((GradientDrawable) icon.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void tilesOpenTheirSettingsAndShowTheState() {
        PanelHarness harness = new PanelHarness();
        WifiManager wifi = (WifiManager) harness.app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is on before the panel opens, so the third icon starts out BLUE.
        wifi.setWifiEnabled(true);
        ControlCenterView panel = harness.open();
        ConnectivityTilePanel tiles = panel.quickTiles;
        assertEquals(PanelControls.BLUE, color(tiles.thirdIcon));

        // While the panel is up, it follows the airplane switch (ConnectivityReceiver kind 3).
        ShadowSettings.setAirplaneMode(true);
        harness.app.sendBroadcast(new Intent("android.intent.action.AIRPLANE_MODE"));
        // Exactly one receiver for the airplane action is registered while the panel is up, so the
        // panel listens once rather than twice.
        assertEquals(1, shadowOf(harness.app).getReceiversForIntent(new Intent("android.intent.action.AIRPLANE_MODE")).size());
        // Delivers the airplane broadcast on the main looper before the colours are read.
        PanelHarness.idle();
        assertEquals(PanelControls.ORANGE, color(tiles.firstIcon));
        assertEquals(harness.app.getString(2131952104), panel.toggles.airplaneTile.contentView.getText().toString());

        PanelHarness.tap(tiles, tiles.firstIcon);
        Intent started = shadowOf(harness.app).getNextStartedActivity();
        assertEquals("android.settings.AIRPLANE_MODE_SETTINGS", started.getAction());

        harness.swipeOpen();
        PanelHarness.tap(tiles, tiles.thirdIcon);
        // The Wi-Fi tile starts the system's settings panel action for Wi-Fi.
        assertEquals("android.settings.panel.action.WIFI", shadowOf(harness.app).getNextStartedActivity().getAction());

        // The Wi-Fi panel closed the control center; off now, the next opening shows it off.
        wifi.setWifiEnabled(false);
        harness.swipeOpen();
        PanelHarness.idle();
        // The icon now shows the off colour instead of BLUE; the state is read again when the
        // panel reopens.
        assertEquals(0x30ffffff, color(tiles.thirdIcon));

        // The small icons open the expanded column (the third page).
        PanelHarness.tap(tiles, tiles.iconCluster);
        assertEquals(2, panel.pager.getCurrentItem());
        TileGroup toggles = panel.toggles;

        // Bluetooth without its permissions: the main screen asks for them (request 12).
        toggles.bluetoothTile.performClick();
        Intent request = shadowOf(harness.app).getNextStartedActivity();
        assertEquals("com.calrinia.galnovio.screen.activity.MainActivity", request.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this check.
        assertEquals(12, request.getIntExtra("request_permission", 0));
        // With them (API 33+): the system's enable request.
        shadowOf(harness.app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
        // Permissions are checked at tap time, so reopening and tapping again takes the granted
        // branch.
        harness.swipeOpen();
        toggles.bluetoothTile.performClick();
        assertEquals("android.bluetooth.adapter.action.REQUEST_ENABLE", shadowOf(harness.app).getNextStartedActivity().getAction());

        // Sync flips the master switch and the tile follows.
        harness.swipeOpen();
        // The current master sync value is read rather than assumed, so the test holds whatever
        // the default is.
        boolean sync = ContentResolver.getMasterSyncAutomatically();
        toggles.syncTile.performClick();
        // One tap flips the master switch.
        assertEquals(!sync, ContentResolver.getMasterSyncAutomatically());
        assertEquals(harness.app.getString(sync ? 2131952094 : 2131952104), toggles.syncTile.contentView.getText().toString());

        toggles.hotspotTile.performClick();
        assertEquals("android.settings.TETHER_SETTINGS", shadowOf(harness.app).getNextStartedActivity().getAction());
        harness.swipeOpen();
        toggles.dataTile.performClick();
        // The mobile data tile starts the internet connectivity settings panel.
        assertEquals("android.settings.panel.action.INTERNET_CONNECTIVITY", shadowOf(harness.app).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutBluetooth_theTileOpensNothing() {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        PanelHarness harness = new PanelHarness();
        // Permissions are granted, so only the missing adapter can explain why nothing starts.
        shadowOf(harness.app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
        harness.open().toggles.bluetoothTile.performClick();
        assertNull(shadowOf(harness.app).getNextStartedActivity());
    }
}
