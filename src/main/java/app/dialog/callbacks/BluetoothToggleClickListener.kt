/*
 * Handles a click on the Bluetooth permission sheet, choosing its action by kind. Kind 0 first
 * requests any missing nearby-device permissions; once all are granted it picks a Bluetooth
 * adapter and flips its enabled state. The sheet is dismissed in every case.
 */
package app.dialog.callbacks

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.PermissionChecker
import com.calrinia.galnovio.screen.activity.MainActivity
import com.calrinia.galnovio.screen.dialog.BluetoothPermissionBottomSheet

class BluetoothToggleClickListener(
    private val sheet: BluetoothPermissionBottomSheet,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        val captured = sheet
        // Kind 0 requests permissions or toggles Bluetooth; any other kind only dismisses.
        when (kind) {
        0 -> {
        // A null context makes the check compare null with PERMISSION_GRANTED, so every permission
        // then counts as missing.
        val missing = MainActivity.nearbyDevicesPermissions.filter { perm -> !(captured.context?.let { ctx -> PermissionChecker.checkSelfPermission(ctx, perm) } == PackageManager.PERMISSION_GRANTED) }
        if (missing.isNotEmpty()) {
            captured.permissionLauncher.launch(missing.toTypedArray())
        } else {
            val manager = captured.requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            // From Android S the adapter comes from BluetoothManager; older versions use the
            // static default adapter.
            captured.bluetoothAdapter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                manager.adapter
            } else {
                BluetoothAdapter.getDefaultAdapter()
            }
            // BLUETOOTH_CONNECT is a runtime permission only from S, so older versions skip the
            // check and toggle directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || PermissionChecker.checkSelfPermission(
                    captured.requireContext(),
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                captured.bluetoothAdapter?.let { adapter ->
                    if (adapter.isEnabled) {
                        adapter.disable()
                    } else {
                        adapter.enable()
                    }
                }
            }
        }
        // Runs after the permission launch as well as after a toggle.
        captured.dismiss()
    }
    else -> captured.dismiss()
        }
    }
}
