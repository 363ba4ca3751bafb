package com.calrinia.galnovio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    private ServiceController<NotificationService> start(Application app) {
        // The intent MainActivity's enable toggle sends.
        Intent intent = new Intent(app, NotificationService.class).putExtra("data_id_notification", 11);
        ServiceController<NotificationService> controller = Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private List<View> windows(Application app) {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews();
    }

    @Test
    public void enabledServiceShowsHandle() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("sharedpreferences", 0).edit().putBoolean("ena_control_center", true)
                .putInt("orientation_view", 3).putInt("position_with_vertical", 300)
                .putInt("width_notification", 200).putInt("height_notification", 40)
                .putInt("color_notification", 0x80FF0000).commit();
        start(app);
        List<View> views = windows(app);
        assertEquals(1, views.size());
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) views.get(0).getLayoutParams();
        assertEquals(300, lp.y);
        assertEquals(40, lp.width);
        assertEquals(200, lp.height);
    }
}
