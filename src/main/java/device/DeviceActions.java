package device;

import android.content.Context;
import android.content.Intent;

/**
 * The panel's way to the permission screens: the main screen with "request_permission" 11 (write
 * settings), as app.util.DeviceActions.openMainScreen sends it (that file is library code that does
 * not build yet).
 */
public final class DeviceActions {
    private DeviceActions() {
    }

    public static void openPermissionSettings(Context context) {
        openMainScreen(context);
    }

    public static void openMainScreen(Context context) {
        try {
            Intent intent = new Intent().setClassName(context, "com.calrinia.galnovio.screen.activity.MainActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("request_permission", 11);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
