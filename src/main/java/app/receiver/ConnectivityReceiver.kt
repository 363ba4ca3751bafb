package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.TransitionDrawable
import android.location.LocationManager
import android.os.PowerManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.calrinia.galnovio.service.NotificationService
import com.calrinia.galnovio.util.DeviceState
import media.MediaProgressTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import gesture.ControlOverlay as BluetoothFragment
// Imports used only by the library kinds below (not compiled):
/*
import androidx.work.Logger
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.google.firebase.crashlytics.internal.common.j_2
import com.google.firebase.messaging.FirebaseMessaging
import monitors.ScreenMonitor
import observers.ScreenObserver
import support.ReceiverErrors
import trackers.BatteryLevelTrackerTag
import trackers.ChargingTrackerTag
import trackers.ConstraintStateTracker
import trackers.StorageTrackerTag
import watchers.ScreenWatcher
*/

/**
 * The type of target depends on kind: 0 BroadcastHandler, 1 ConstraintStateTracker, 3
 * BluetoothFragment, 4 NotificationService, 5 CustomTabActivity, 6 CustomTabMainActivity, 7 j_2, 8
 * ScreenWatcher, 9 ScreenObserver, and any other value ScreenMonitor. A mismatched pair fails with
 * a ClassCastException when the first broadcast arrives.
 */
class ConnectivityReceiver(var target: Any?, val kind: Int) :
    BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            // Library kinds 0–2 (copies of WorkManager internals, not app code): not compiled.
            /*
            0 -> {
                (target as BroadcastHandler).onBroadcast()
            }
            1 -> {
                val tracker = target as ConstraintStateTracker
                // A broadcast without an action is dropped before anything is logged.
                val action = intent.action ?: return
                // Any trackerType other than 0 or 1 is handled as the storage tracker.
                when (tracker.trackerType) {
                    //region BatteryChargingTracker
                    0 -> {
                        Logger.get().a(ChargingTrackerTag.TAG, "Received $action")
                        // The legacy power intents and the newer CHARGING/DISCHARGING intents
                        // drive the same state. Any other action is logged and ignored.
                        when (action) {
                            "android.intent.action.ACTION_POWER_DISCONNECTED" -> {
                                tracker.setState(false)
                            }

                            "android.intent.action.ACTION_POWER_CONNECTED" -> {
                                tracker.setState(true)
                            }

                            "android.os.action.CHARGING" -> {
                                tracker.setState(true)
                            }

                            "android.os.action.DISCHARGING" -> {
                                tracker.setState(false)
                            }
                        }
                    }
                    //endregion

                    //region BatteryNotLowTracker
                    1 -> {
                        Logger.get().a(BatteryLevelTrackerTag.TAG, "Received " + intent.action)
                        when (intent.action) {
                            "android.intent.action.BATTERY_OKAY" -> {
                                tracker.setState(true)
                            }

                            "android.intent.action.BATTERY_LOW" -> {
                                tracker.setState(false)
                            }

                            else -> {}
                        }
                    }
                    //endregion

                    //region StorageNotLowTracker
                    else -> {
                        Logger.get().a(StorageTrackerTag.TAG, "Received " + intent.action)
                        when (intent.action) {
                            "android.intent.action.DEVICE_STORAGE_OK" -> {
                                tracker.setState(true)
                            }

                            "android.intent.action.DEVICE_STORAGE_LOW" -> {
                                tracker.setState(false)
                            }

                            else -> {}
                        }
                    }
                    //endregion
                }
            }
            2 -> {
                // this branch always ends in an exception
                ReceiverErrors.unsupported(target)
                throw NullPointerException()
            }
            */
            3 -> {
                when (intent.action) {
                    "android.bluetooth.adapter.action.STATE_CHANGED" -> {
                        val activity = target as BluetoothFragment
                        // The panel rereads the adapter instead of using the broadcast's extras,
                        // so it always shows the adapter's current state.
                        activity.panel.updateBluetooth(activity.bluetoothAdapter)
                    }
                    "android.intent.action.AIRPLANE_MODE" -> {
                        val panel = (target as BluetoothFragment).panel
                        // The airplane state is read from DeviceState instead of from the
                        // broadcast extras. The tile and the toggle share the same orange color.
                        val bool = DeviceState.isAirplaneModeOn(context)
                        val tiles = panel.quickTiles
                        tiles.setTileState(tiles.airplaneTile, bool, Color.parseColor("#FF9500"))
                        panel.toggles.airplaneButton.setActive(Color.parseColor("#FF9500"), bool)
                    }
                    "android.net.wifi.WIFI_AP_STATE_CHANGED" -> {
                        // the hotspot counts as enabled when the state's last digit is 3
                        val state = intent.getIntExtra("wifi_state", 0) % 10
                        val panel = (target as BluetoothFragment).panel
                        // For example, a state of 13 gives 13 % 10 = 3, which counts as enabled,
                        // while 11 gives 1, which does not. A missing extra defaults to 0, which
                        // counts as disabled.
                        val bool = 3 == state
                        panel.toggles.hotspotButton.setActive(Color.parseColor("#34C759"), bool)
                        val group = panel.quickTiles.hotspotGroup
                        group.setTileState(group.tile, bool, Color.parseColor("#34C759"))
                    }
                    "android.net.wifi.WIFI_STATE_CHANGED" -> {
                        val activity = target as BluetoothFragment
                        // As with Bluetooth, the Wi-Fi state comes from the WifiManager, not from
                        // the intent.
                        activity.panel.updateWifi(activity.wifiManager)
                    }
                }
            }
            // Library kinds 5–6 (copies of Facebook SDK internals, not app code): not compiled.
            /*
            5 -> {
                //region CustomTabActivity
                (target as CustomTabActivity).finish()
                //endregion
            }
            6 -> {
                //region CustomTabMainActivity
                val intentMain = Intent(target as CustomTabMainActivity, CustomTabMainActivity::class.java)
                intentMain.action = CustomTabMainActivity.j
                // The extra is copied from the incoming broadcast. It is null when the broadcast
                // did not carry it.
                intentMain.putExtra(
                    CustomTabMainActivity.h,
                    intent.getStringExtra(CustomTabMainActivity.h)
                )
                // CLEAR_TOP with SINGLE_TOP reuses a running CustomTabMainActivity instead of
                // stacking a new one, and removes any activities above it.
                intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                (target as CustomTabMainActivity).startActivity(intentMain)
                //endregion
            }
            */
            4 -> {
                //region NotificationService
                val s = intent.action
                if (s != null) {
                    when (s) {
                        "android.intent.action.SCREEN_OFF" -> {
                            (target as NotificationService).isScreenOn = false
                            if ((target as NotificationService).isWindowShown()) {
                                (target as NotificationService).controlWindow!!.collapser.collapse()
                            }
                            return
                        }
                        "android.intent.action.ACTION_POWER_DISCONNECTED" -> {
                            val window = (target as NotificationService).controlWindow
                            // The battery icon can be absent, so the charging flag is set and the
                            // icon redrawn only when both the window and the icon exist.
                            if (window != null && window.panel.statusBar.batteryIcon != null) {
                                window.panel.statusBar.batteryIcon.charging = false
                                window.panel.statusBar.batteryIcon.invalidate()
                                return
                            }
                            return
                        }
                        "android.intent.action.SCREEN_ON" -> {
                            (target as NotificationService).isScreenOn = true
                            if (DeviceState.isMediaControlEnabled(target as NotificationService)) {
                                if ((target as NotificationService).mediaController != null && (target as NotificationService).mediaController!!.playbackState != null) {
                                    // State 3 is PlaybackState.STATE_PLAYING. The progress
                                    // runnable is removed before it is posted, so turning the
                                    // screen on repeatedly never queues it twice.
                                    if ((target as NotificationService).mediaController!!
                                            .playbackState!!.state == 3
                                    ) {
                                        (target as NotificationService).handler!!.removeCallbacks((target as NotificationService).progressRunnable)
                                        (target as NotificationService).handler!!.post((target as NotificationService).progressRunnable)
                                        val metaData = (target as NotificationService).mediaController!!
                                            .playbackState
                                        if ((target as NotificationService).controlWindow != null && metaData != null) {
                                            val task = MediaProgressTask(target as NotificationService, null)
                                            (target as NotificationService).scope.launch(
                                                block = task as suspend CoroutineScope.() -> Unit
                                            )
                                        }
                                    }
                                    if ((target as NotificationService).mediaController != null && (target as NotificationService).mediaController!!.metadata != null) {
                                        (target as NotificationService).updateMetadata(
                                            (target as NotificationService).mediaController!!
                                                .metadata
                                        )
                                    }
                                    if ((target as NotificationService).mediaController != null && (target as NotificationService).mediaController!!.playbackState != null) {
                                        (target as NotificationService).updatePlaybackState(
                                            (target as NotificationService).mediaController!!
                                                .playbackState
                                        )
                                        val metaData = (target as NotificationService).mediaController!!
                                            .playbackState
                                        if ((target as NotificationService).controlWindow != null && metaData != null) {
                                            val task = MediaProgressTask(target as NotificationService, null)
                                            (target as NotificationService).scope.launch(
                                                block = task as suspend CoroutineScope.() -> Unit
                                            )
                                        }
                                    }
                                }
                                // The window refresh and the empty-media placeholder run only
                                // while media control is enabled. With media control off,
                                // SCREEN_ON only sets isScreenOn.
                                if ((target as NotificationService).controlWindow != null) {
                                    (target as NotificationService).controlWindow!!.refresh()
                                    if ((target as NotificationService).mediaController == null) {
                                        (target as NotificationService).controlWindow!!.panel.showEmptyMedia()
                                    }
                                }
                                return
                            }
                            return
                        }
                        "android.intent.action.ACTION_POWER_CONNECTED" -> {
                            val window = (target as NotificationService).controlWindow
                            if (window != null && window.panel.statusBar.batteryIcon != null) {
                                window.panel.statusBar.batteryIcon.charging = true
                                window.panel.statusBar.batteryIcon.invalidate()
                                return
                            }
                            return
                        }
                        "android.intent.action.CONFIGURATION_CHANGED" -> {
                            if ((target as NotificationService).controlWindow != null) {
                                (target as NotificationService).handler!!.removeCallbacks((target as NotificationService).configChangeRunnable)
                                (target as NotificationService).handler!!.postDelayed((target as NotificationService).configChangeRunnable, 200L)
                                return
                            }
                            return
                        }
                        "android.os.action.POWER_SAVE_MODE_CHANGED" -> {
                            // "power" is the Context.POWER_SERVICE name. The mode is read from
                            // PowerManager because the broadcast carries no state.
                            val powerSaveMode = (context.getSystemService("power") as PowerManager).isPowerSaveMode
                            if ((target as NotificationService).controlWindow != null) {
                                if ((target as NotificationService).controlWindow!!.panel.batterySaverTile != null) {
                                    ((target as NotificationService).controlWindow!!.panel.batterySaverTile.transition as TransitionDrawable).also {
                                        val imageView = ((target as NotificationService).controlWindow!!.panel.batterySaverTile.icon as ImageView)
                                        // The icon and the 300 ms transition move together:
                                        // startTransition on entering power save,
                                        // reverseTransition on leaving it. The panel's saver mode
                                        // is updated even when the tile is absent.
                                        if (powerSaveMode) {
                                            imageView.setImageResource(2131231183)
                                            it.startTransition(300)
                                        } else {
                                            imageView.setImageResource(2131231182)
                                            it.reverseTransition(300)
                                        }
                                    }
                                }
                                (target as NotificationService).controlWindow!!.panel.setBatterySaveMode(powerSaveMode)
                                return
                            }
                            return
                        }
                        "android.location.PROVIDERS_CHANGED" -> {
                            // Only the GPS provider decides the icon, and GONE removes the icon's
                            // space from the status bar layout.
                            val isProviderEnabled = ((target as NotificationService).getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                                .isProviderEnabled(LocationManager.GPS_PROVIDER)
                            val window = (target as NotificationService).controlWindow
                            if (window != null) {
                                window.panel.statusBar.locationIcon.visibility = if (isProviderEnabled) View.VISIBLE else View.GONE
                            }
                            return
                        }
                        else -> {}
                    }
                    // Every listed action returns before this point, so the wallpaper refresh runs
                    // only for actions this receiver gets that are not matched above. A null
                    // action skips the whole block.
                    if ((target as NotificationService).isWindowShown()) {
                        // The preference defaults to 1, so the wallpaper is refreshed unless the
                        // setting has been stored as something else.
                        if (context.getSharedPreferences("sharedpreferences", 0).getInt(
                                "wallpaper_ct",
                                1
                            ) == 1
                        ) {
                            (target as NotificationService).controlWindow!!.updateWallpaper()
                        }
                    }
                }
                //endregion
            }
            // Library kinds 7–9 and else (copies of Firebase Messaging and ad-SDK internals, not app code): not compiled.
            /*
            7 -> {
                if (target != null) {
                    val task = target as j_2
                    // The sync is enqueued with zero delay and the receiver unregisters only when
                    // task.b() returns true. Otherwise it stays registered and checks again on the
                    // next connectivity change.
                    if (task.b()) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                        }
                        val f = target as j_2
                        (f.f as FirebaseMessaging).enqueueTaskWithDelaySeconds(f, 0L)
                        (target as j_2).a().unregisterReceiver(this)
                        // Clearing target turns every later delivery into a no-op through the null
                        // check above, even if one arrives before the unregistration takes effect.
                        target = null
                    }
                }
            }
            8 -> {
                // These branches need a non-null action, because getAction()!! throws on a
                // broadcast without one. The listener is notified before screenOff is updated, so
                // during the callback screenOff still holds the previous state.
                if (intent.getAction()!! == "android.intent.action.SCREEN_OFF") {
                    (target as ScreenWatcher).onScreenStateChanged(true, (target as ScreenWatcher).listener)
                    (target as ScreenWatcher).screenOff = true
                } else if (intent.getAction()!! == "android.intent.action.SCREEN_ON") {
                    (target as ScreenWatcher).onScreenStateChanged(false, (target as ScreenWatcher).listener)
                    (target as ScreenWatcher).screenOff = false
                }
            }
            9 -> {
                if (intent.getAction()!! == "android.intent.action.SCREEN_OFF") {
                    (target as ScreenObserver).onScreenStateChanged(true, (target as ScreenObserver).listener)
                    (target as ScreenObserver).screenOff = true
                } else if (intent.getAction()!! == "android.intent.action.SCREEN_ON") {
                    (target as ScreenObserver).onScreenStateChanged(false, (target as ScreenObserver).listener)
                    (target as ScreenObserver).screenOff = false
                }
            }
            else -> {
                if (intent.getAction()!! == "android.intent.action.SCREEN_OFF") {
                    (target as ScreenMonitor).onScreenStateChanged(true, (target as ScreenMonitor).listener)
                    (target as ScreenMonitor).screenOff = true
                } else if (intent.getAction()!! == "android.intent.action.SCREEN_ON") {
                    (target as ScreenMonitor).onScreenStateChanged(false, (target as ScreenMonitor).listener)
                    (target as ScreenMonitor).screenOff = false
                }
            }
            */
        }
    }

    // Library kind 7's constructor and registration (copies of Firebase Messaging internals, not app code): not compiled.
    /*
    /**
     * This constructor fixes kind at 7, the only kind that registerConnectivityReceiver and the
     * unregistration in onReceive work with.
     */
    constructor(task: j_2) : this(task, 7)

    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        // The matching unregistration happens inside onReceive under kind 7, not here.
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (target as j_2).a().registerReceiver(this, intentFilter)
    }
    */
}
