/*
 * Checks that the panel's status bar shows the operator, battery and Wi-Fi state it finds when
 * opened. The telephony and connectivity shadows and a sticky battery broadcast are all set before
 * harness.open(), so the values are in place when the status bar reads them. A sticky broadcast is
 * delivered to a receiver as soon as it registers, which is how the battery values reach the panel
 * without a further send.
 */
package app.statusbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.calrinia.galnovio.testing.PanelHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.controlcenter.panel.ControlCenterView;

@RunWith(RobolectricTestRunner.class)
public class PanelStatusBarTest {

    @Test
    public void showsOperatorBatteryAndWifi() throws Exception {
        PanelHarness harness = new PanelHarness();
        TelephonyManager telephony = (TelephonyManager) harness.app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperatorName("Galnet");
        ConnectivityManager connectivity = (ConnectivityManager) harness.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        harness.app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 64).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));

        ControlCenterView panel = harness.open();
        StatusBarView statusBar = panel.statusBar;
        // The operator name is read on an I/O thread and shown on the main thread.
        for (int i = 0; i < 100 && statusBar.labelText.getText().length() == 0; i++) {
            // The wait runs at most 100 rounds of 20 ms, about 2 s of wall time, and stops as soon
            // as the label has text; each idle runs whatever the I/O thread has posted.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Galnet", statusBar.labelText.getText().toString());
        // A level of 64 on a scale of 100 shows as 64% in the text and as 64 in the view.
        assertEquals("64%", statusBar.batteryText.getText().toString());
        assertEquals(64, statusBar.batteryView.percentage);
        // BATTERY_STATUS_CHARGING in the broadcast sets the charging flag.
        assertTrue(statusBar.batteryView.charging);
        // The active network is a connected Wi-Fi network, so the Wi-Fi icon is visible.
        assertEquals(View.VISIBLE, statusBar.wifiIcon.getVisibility());
    }
}
