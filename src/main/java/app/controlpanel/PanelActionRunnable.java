/*
 * Carries one action code from TileGroup and runs it. Codes 0 and 1 clear the group's animating
 * flag, and every other code carries out a tile's action through the group's connectCallback, cast
 * to TileActions. Codes 2, 3 and 6 open the airplane, data usage and Wi-Fi screens. Code 4 toggles
 * Bluetooth after a permission check, 5 flips the system auto-sync setting, and any other code
 * opens tethering settings. Each tile action does nothing while connectCallback is null.
 */
package app.controlpanel;

import callbacks.ShowInterListener;
import callbacks.TileStateCallback;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import app.controlcenter.panel.ControlCenterView;
import com.calrinia.galnovio.screen.activity.MainActivity;
import com.calrinia.galnovio.util.DoNotDisturbUtil;
import androidx.core.content.PermissionChecker;
import gesture.ControlOverlay;
import gesture.TileActions;
import ads.config.AdManager;

public final class PanelActionRunnable implements Runnable {
    /**
     * Selects the branch that run takes; TileGroup passes values from 0 to 7.
     */
    public final int action;
    public final TileGroup owner;

    public PanelActionRunnable(TileGroup owner, int action) {
        this.action = action;
        this.owner = owner;
    }


    // Modes 0 and 1 end the hide/show animation, the others run a tile's action
    @Override
    public final void run() {
        switch (action) {
            case 0:
                owner.animating = false;
                break;
            case 1:
                owner.animating = false;
                break;
            case 2:
                TileStateCallback airplaneCallback = owner.connectCallback;
                // A row tapped before setConnectClickResult has no callback, so the tap is
                // ignored.
                if (airplaneCallback != null) {
                    ((TileActions) airplaneCallback).openAirplaneSettings();
                    break;
                }
                break;
            case 3:
                TileStateCallback dataCallback = owner.connectCallback;
                if (dataCallback != null) {
                    ((TileActions) dataCallback).openDataUsage();
                    break;
                }
                break;
            case 4:
                TileStateCallback bluetoothCallback = owner.connectCallback;
                if (bluetoothCallback != null) {
                    // The SDK level picks both the permissions to check and, further down, how the
                    // adapter is toggled.
                    int inst = Build.VERSION.SDK_INT;
                    ControlOverlay host = ((TileActions) bluetoothCallback).host;
                    int bluetooth_cc_request = 12;
                    // Without the needed permissions, ask for them in MainActivity
                    if (inst >= 31) {
                        Intent[] intentArr = DoNotDisturbUtil.intents;
                        if (PermissionChecker.checkSelfPermission(host.service, "android.permission.BLUETOOTH_CONNECT") != 0 || PermissionChecker.checkSelfPermission(host.service, "android.permission.BLUETOOTH_SCAN") != 0) {
                            // When a permission is missing, the panel is dismissed and
                            // MainActivity opens with 12 in the request_permission extra.
                            // AdManager's reward config is told of the external launch, and run
                            // returns without toggling anything.
                            Intent intent = new Intent(host.service, MainActivity.class);
                            intent.addFlags(335577088);
                            intent.putExtra("request_permission", bluetooth_cc_request);
                            ControlCenterView service = host.controlPanel;
                            if (service != null) {
                                ShowInterListener listener = service.interListener;
                                if (listener != null) {
                                    ((TileActions) listener).dismiss();
                                }
                            }
                            host.service.startActivity(intent);
                            AdManager.getInstance().getRewardConfig().onExternalActivityStarted();
                            return;
                        }
                    } else {
                        Intent[] intentArr2 = DoNotDisturbUtil.intents;
                        if (PermissionChecker.checkSelfPermission(host.service, "android.permission.ACCESS_FINE_LOCATION") != 0 || PermissionChecker.checkSelfPermission(host.service, "android.permission.BLUETOOTH") != 0) {
                            Intent intent = new Intent(host.service, MainActivity.class);
                            intent.addFlags(335577088);
                            intent.putExtra("request_permission", bluetooth_cc_request);
                            ControlCenterView service = host.controlPanel;
                            if (service != null) {
                                ShowInterListener listener = service.interListener;
                                if (listener != null) {
                                    ((TileActions) listener).dismiss();
                                }
                            }
                            host.service.startActivity(intent);
                            AdManager.getInstance().getRewardConfig().onExternalActivityStarted();
                            return;
                        }
                    }
                    // From API 33 the adapter is not switched directly. Instead the system is
                    // asked through the request-enable or request-disable intent, chosen from the
                    // adapter's current state.
                    if (inst >= 33) {
                        // With no adapter, nothing is recorded or launched.
                        if (host.bluetoothAdapter == null) {
                            break;
                        }
                        // This is recorded on the host before the request screen is started.
                        host.pendingAction = 5;
                        boolean z = host.bluetoothAdapter.isEnabled();
                        Context context = host.service;
                        if (z) {
                            try {
                                Intent intent2 = new Intent("android.bluetooth.adapter.action.REQUEST_DISABLE");
                                intent2.addFlags(268435456);
                                context.startActivity(intent2);
                            } catch (Exception unused) {
                                // A failed launch only shows a toast; the host's click listener is
                                // still called below.
                                Toast.makeText(context, "Error disable bluetooth!", 0).show();
                            }
                        } else {
                            try {
                                Intent intent2 = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                                intent2.addFlags(268435456);
                                context.startActivity(intent2);
                            } catch (Exception unused) {
                                Toast.makeText(context, "Error enable bluetooth!", 0).show();
                            }
                        }
                        host.clickListener.onClick();
                    } else {
                        // Below API 33 the adapter is switched directly, and the panel's Bluetooth
                        // row is refreshed right away from the same adapter.
                        BluetoothAdapter adapter = host.bluetoothAdapter;
                        if (adapter != null) {
                            if (adapter.isEnabled()) {
                                host.bluetoothAdapter.disable();
                            } else {
                                host.bluetoothAdapter.enable();
                            }
                            host.controlPanel.updateBluetoothState(host.bluetoothAdapter);
                        }
                    }
                    break;
                } else {
                    break;
                }
            case 5:
                TileStateCallback syncCallback = owner.connectCallback;
                if (syncCallback != null) {
                    // Reads the master auto-sync flag and writes its opposite, so on becomes off,
                    // then has the panel redraw the sync row.
                    ContentResolver.setMasterSyncAutomatically(!ContentResolver.getMasterSyncAutomatically());
                    ((TileActions) syncCallback).host.controlPanel.refreshSyncState();
                    break;
                }
                break;
            case 6:
                TileStateCallback wifiCallback = owner.connectCallback;
                if (wifiCallback != null) {
                    ((TileActions) wifiCallback).openWifiPanel();
                    break;
                }
                break;
            default:
                // Any code not matched above lands here; TileGroup uses this branch for the
                // hotspot row with code 7.
                TileStateCallback hotspotCallback = owner.connectCallback;
                if (hotspotCallback != null) {
                    ControlOverlay host2 = ((TileActions) hotspotCallback).host;
                    // The host records 4 as its pending action and runs its click listener before
                    // the settings screen opens.
                    host2.pendingAction = 4;
                    host2.clickListener.onClick();
                    Context context2 = host2.service;
                    try {
                        Intent intent3 = new Intent("android.settings.TETHER_SETTINGS");
                        intent3.addFlags(268435456);
                        context2.startActivity(intent3);
                    } catch (Exception e) {
                        Intent intent4 = new Intent("android.settings.WIRELESS_SETTINGS");
                        intent4.addFlags(268435456);
                        context2.startActivity(intent4);
                    }
                    break;
                }
                break;
        }
    }
}
