package app.controlpanel;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.controlcenter.panel.ControlCenterView;
import app.controlcenter.panel.PanelLockListener;
import app.tasks.CoroutineScopes;
import app.widget2.ExpandableView;
import app.widget2.RotationLockTile;
import app.widget2.ScreenTimeoutItemView;
import com.calrinia.galnovio.util.DeviceState;
import com.calrinia.galnovio.util.DoNotDisturbUtil;
import com.calrinia.galnovio.util.NetworkInfoCallable;
import tile.BaseTile;

/**
 * Puts the panel's controls on its first page, laid out as the in-app preview lays them out
 * (DispatchRunnable case 28), and keeps their look in step with the device.
 */
public final class PanelControls {
    public static final int ORANGE = Color.parseColor("#FF9500");
    public static final int GREEN = Color.parseColor("#34C759");
    public static final int BLUE = Color.parseColor("#007AFF");
    /** SCREEN_OFF_TIMEOUT choices, in seconds, as ScreenTimeoutItemView shows them. */
    public static final int[] TIMEOUTS = {15, 30, 60, 120, 300, 600, 1800};

    private PanelControls() {
    }

    public static void build(ControlCenterView panel) {
        Context context = panel.context;
        int unit = panel.itemSize;
        int color = Color.parseColor("#99000000");
        int large = panel.largeSize;
        int cell = panel.cellSize;
        int gap = panel.gap;
        float left = panel.left;
        float top = panel.top;

        panel.quickTiles = add(panel, new ConnectivityTilePanel(context, unit), left, top, large, large);
        panel.quickTiles.setConnectClickResult(panel.callback);
        panel.quickTiles.applyColor(color);

        float row = top + large + gap * 4;
        panel.rotationTile = add(panel, new RotationLockTile(context, unit, color), left, row, cell, cell);
        panel.rotationTile.setLockChangeListener(new PanelLockListener(panel));
        panel.rotationTile.setOnClickListener(view -> {
            if (DoNotDisturbUtil.hasPermission(context)) {
                panel.rotationTile.toggle();
            } else {
                panel.callback.dismiss();
                panel.requestPermission();
            }
        });
        panel.silentTile = add(panel, new ExpandableView(context, unit, color), left + cell + gap, row, cell, cell);
        panel.silentTile.setOnClickListener(view -> setSilent(panel, !panel.silentTile.expanded));

        row = top + large + cell + gap * 5;
        panel.timeoutTile = add(panel, new ScreenTimeoutItemView(context, unit), left, row, large, cell);
        panel.timeoutTile.setBackground(CoroutineScopes.roundedBackground(cell * 35 / 100f, color));
    }

    private static <T extends View> T add(ControlCenterView panel, T view, float x, float y, int width, int height) {
        if (view instanceof BaseTile) {
            ((BaseTile) view).panel = panel;
        }
        panel.place(view, x, y, width, height);
        return view;
    }

    /** Reads every state the controls show. */
    public static void refresh(ControlCenterView panel) {
        Context context = panel.context;
        if (panel.quickTiles == null) {
            return;
        }
        boolean airplane = DeviceState.isAirplaneModeOn(context);
        panel.quickTiles.setTileState(panel.quickTiles.firstIcon, airplane, ORANGE);
        boolean mobileData = (Boolean) new NetworkInfoCallable(context, 0).call();
        panel.quickTiles.setTileState(panel.quickTiles.secondIcon, mobileData, GREEN);
        panel.updateWifi((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        panel.updateBluetooth(panel.window != null ? panel.window.bluetoothAdapter : null);
        refreshSync(panel);
        // The tile is locked when auto-rotate is off.
        panel.rotationTile.setLocked(Settings.System.getInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 1) == 0, false);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        panel.silentTile.setExpanded(audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT, false);
        panel.timeoutTile.refresh();
    }

    public static void updateWifi(ControlCenterView panel, WifiManager wifiManager) {
        boolean enabled = wifiManager != null && wifiManager.isWifiEnabled();
        panel.quickTiles.setTileState(panel.quickTiles.thirdIcon, enabled, BLUE);
    }

    public static void updateBluetooth(ControlCenterView panel, BluetoothAdapter adapter) {
        boolean enabled = adapter != null && adapter.isEnabled();
        IconCluster cluster = panel.quickTiles.iconCluster;
        cluster.setTileState(cluster.topIcon, enabled, BLUE);
    }

    public static void refreshSync(ControlCenterView panel) {
        IconCluster cluster = panel.quickTiles.iconCluster;
        cluster.setTileState(cluster.rightIcon, ContentResolver.getMasterSyncAutomatically(), BLUE);
    }

    /** Silent mode is the ringer's silent mode; the tile shows it. */
    public static void setSilent(ControlCenterView panel, boolean silent) {
        AudioManager audioManager = (AudioManager) panel.context.getSystemService(Context.AUDIO_SERVICE);
        try {
            audioManager.setRingerMode(silent ? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_NORMAL);
        } catch (SecurityException noPolicyAccess) {
            return;
        }
        panel.silentTile.setExpanded(silent, true);
    }

    /** The main screen's write-settings request (request_permission 11), as DeviceActions.openMainScreen sends it. */
    public static void requestPermission(Context context) {
        Intent intent = new Intent().setClassName(context, "com.calrinia.galnovio.screen.activity.MainActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("request_permission", 11);
        context.startActivity(intent);
    }

    /** A list of the timeout choices over the panel; a tap writes SCREEN_OFF_TIMEOUT. */
    public static void showTimeoutOptions(ControlCenterView panel) {
        Context context = panel.context;
        if (panel.timeoutOptions != null) {
            panel.removeView(panel.timeoutOptions);
        }
        int unit = CoroutineScopes.tileUnit(context);
        FrameLayout scrim = new FrameLayout(context);
        scrim.setBackgroundColor(Color.parseColor("#99000000"));
        scrim.setOnClickListener(view -> hideTimeoutOptions(panel));
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackground(CoroutineScopes.roundedBackground(unit / 25f, Color.parseColor("#E0303030")));
        for (int seconds : TIMEOUTS) {
            TextView option = new TextView(context);
            option.setText(seconds < 60 ? seconds + "s" : seconds / 60 + "m");
            option.setTextColor(Color.WHITE);
            option.setGravity(Gravity.CENTER);
            option.setPadding(unit / 10, unit / 30, unit / 10, unit / 30);
            option.setOnClickListener(view -> {
                Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, seconds * 1000);
                panel.timeoutTile.refresh();
                hideTimeoutOptions(panel);
            });
            list.addView(option);
        }
        scrim.addView(list, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        panel.timeoutOptions = scrim;
        panel.addView(scrim, -1, -1);
    }

    public static void hideTimeoutOptions(ControlCenterView panel) {
        if (panel.timeoutOptions != null) {
            panel.removeView(panel.timeoutOptions);
            panel.timeoutOptions = null;
        }
    }
}
