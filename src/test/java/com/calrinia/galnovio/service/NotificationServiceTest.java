/*
 * Robolectric tests of NotificationService, which adds a floating handle to the window manager. A
 * swipe on the handle opens a control panel, and the service can add other overlays too. It reads
 * its settings from the "sharedpreferences" file. Each test writes preferences, starts the service
 * with start, then changes preferences and sends a numbered command so the running service reads
 * them again. windows lists the views currently added to the window manager, which is how most
 * assertions see the overlays. swipe plays a synthetic drag on the handle to open the panel.
 */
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    private ServiceController<NotificationService> start(Application app) {
        // The intent MainActivity's enable toggle sends.
        Intent intent = new Intent(app, NotificationService.class).putExtra("data_id_notification", 11);
        // Flags 0 and start id 1. The idle afterwards runs any posted work, such as adding the
        // handle window, before the test looks.
        ServiceController<NotificationService> controller = Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private List<View> windows(Application app) {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // The shadow keeps the added views in order; the tests treat index 0 as the handle and
        // later entries as overlays added after it.
        return ((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews();
    }

    private static void swipe(View view, float fromX, float fromY, float toX, float toY) {
        // All events share down time t. Moves are 16 ms apart and the up comes at t + 100, so the
        // gesture reads as a 100 ms drag.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            // The path is split into five equal steps. From (20, 100) to (-300, 100), x steps by
            // -64, giving -44, -108, -172, -236 and -300, while y stays 100.
            float x = fromX + (toX - fromX) * i / 5, y = fromY + (toY - fromY) * i / 5;
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void enabledServiceShowsHandle() {
        Application app = RuntimeEnvironment.getApplication();
        // Orientation 3 and the size, position and colour values are what the handle's window
        // parameters are checked against.
        app.getSharedPreferences("sharedpreferences", 0).edit().putBoolean("ena_control_center", true)
                .putInt("orientation_view", 3).putInt("position_with_vertical", 300)
                .putInt("width_notification", 200).putInt("height_notification", 40)
                .putInt("color_notification", 0x80FF0000).commit();
        start(app);
        List<View> views = windows(app);
        assertEquals(1, views.size());
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) views.get(0).getLayoutParams();
        assertEquals(300, lp.y);
        // With orientation 3 the stored sizes swap: the width value 200 becomes the window height
        // and the height value 40 becomes its width. With orientation 2, below, they keep their
        // roles.
        assertEquals(40, lp.width);
        assertEquals(200, lp.height);
        // The full colour, alpha included, ends up on the handle's GradientDrawable.
        assertEquals(0x80FF0000, ((android.graphics.drawable.GradientDrawable) views.get(0).getBackground()).getColor().getDefaultColor());
    }

    private static void command(NotificationService service, int id) {
        // Start id 2 marks a later command to the same running instance. The idle lets its posted
        // work finish before any assertions.
        service.onStartCommand(new Intent(service, NotificationService.class).putExtra("data_id_notification", id), 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nightShiftCommandTintsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences prefs = app.getSharedPreferences("sharedpreferences", 0);
        prefs.edit().putBoolean("ena_control_center", true).commit();
        NotificationService service = start(app).get();
        // Before night shift is turned on, the handle is the only window.
        assertEquals(1, windows(app).size());
        prefs.edit().putBoolean("night_shift", true).putInt("color_night_shift", 0x40FF8800).commit();
        // With night_shift true, command 13 adds a second window whose ColorDrawable carries
        // color_night_shift. The same command with the flag false removes it, so the result
        // follows the preference.
        command(service, 13);
        List<View> views = windows(app);
        assertEquals(2, views.size());
        assertEquals(0x40FF8800, ((android.graphics.drawable.ColorDrawable) views.get(1).getBackground()).getColor());
        prefs.edit().putBoolean("night_shift", false).commit();
        command(service, 13);
        assertEquals(1, windows(app).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backgroundCommandsSetImageOrTransparency() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.io.File file = new java.io.File(app.getFilesDir(), "gallery.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // Writes a 30 by 20 PNG into the files folder for wallpaper_gallery to point at.
            android.graphics.Bitmap.createBitmap(30, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.content.SharedPreferences prefs = app.getSharedPreferences("sharedpreferences", 0);
        prefs.edit().putBoolean("ena_control_center", true).commit();
        NotificationService service = start(app).get();
        prefs.edit().putInt("wallpaper_ct", 1).putInt("state_wall", 4).putString("wallpaper_gallery", file.getPath()).putBoolean("ena_blur", false).commit();
        command(service, 23);
        android.widget.ImageView background = service.controlCenter.controlPanel.holder.background;
        assertEquals(View.VISIBLE, background.getVisibility());
        // A width of 30 shows the gallery file itself was decoded into the panel background.
        assertEquals(30, ((android.graphics.drawable.BitmapDrawable) background.getDrawable()).getBitmap().getWidth());
        // The same ImageView, captured before, is expected to become GONE after wallpaper_ct 2 and
        // command 24.
        prefs.edit().putInt("wallpaper_ct", 2).commit();
        command(service, 24);
        assertEquals(View.GONE, background.getVisibility());
    }

    @Test
    public void themeCommandColoursTiles() {
        Application app = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences prefs = app.getSharedPreferences("sharedpreferences", 0);
        // One saved control of type 2 means the panel has a saved tile whose colour can be checked
        // after opening.
        prefs.edit().putBoolean("ena_control_center", true).putInt("anim_mode", 0).putString("arr_control", "[{\"type\":2}]").commit();
        NotificationService service = start(app).get();
        // What the theme screen stores before it sends command 23.
        prefs.edit().putString("key_theme_color", "#2E7D32").putString("key_theme_color_icon", "#FFFFFF").commit();
        command(service, 23);
        app.controlcenter.panel.ControlCenterView panel = service.controlCenter.controlPanel;
        int green = android.graphics.Color.parseColor("#2E7D32");
        // The rotation tile's background is a layered drawable, and its first layer carries the
        // theme colour.
        assertEquals(green, ((android.graphics.drawable.GradientDrawable) panel.rotationTile.background.getDrawable(0)).getColor().getDefaultColor());
        assertEquals(green, panel.mViewVolume.progressBar.remainderColor);
        // An icon colour of "#FFFFFF" shows up as a white SRC_ATOP filter. PorterDuffColorFilter
        // equality compares colour and mode.
        assertEquals(new android.graphics.PorterDuffColorFilter(android.graphics.Color.WHITE, android.graphics.PorterDuff.Mode.SRC_ATOP), panel.rotationTile.icon.getColorFilter());
        // The saved controls, laid out again on each opening, take it too.
        swipe(windows(app).get(0), 20, 100, -300, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(green, ((android.graphics.drawable.GradientDrawable) panel.savedControlViews.get(0).getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void animationCommandChangesOpening() {
        Application app = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences prefs = app.getSharedPreferences("sharedpreferences", 0);
        prefs.edit().putBoolean("ena_control_center", true).putInt("orientation_view", 4).putInt("anim_mode", 0).commit();
        NotificationService service = start(app).get();
        prefs.edit().putInt("anim_mode", 2).putLong("value_speed_anim", 5).commit();
        command(service, 25);
        swipe(windows(app).get(0), 20, 100, -300, 100);
        View panel = service.controlCenter.controlPanel;
        // Right after the swipe, with anim_mode 2 and speed 5, the panel is still shifted right.
        // After 500 ms of looper time it has reached 0.
        assertTrue(panel.getTranslationX() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(0f, panel.getTranslationX(), 0.01f);
        assertTrue(service.controlCenter.isEnabled);
    }

    @Test
    public void handleCommandMovesHandle() {
        Application app = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences prefs = app.getSharedPreferences("sharedpreferences", 0);
        prefs.edit().putBoolean("ena_control_center", true).putInt("orientation_view", 4).commit();
        NotificationService service = start(app).get();
        // Orientation 2 moves the handle to bottom centre; unlike orientation 3, width and height
        // are used as stored.
        prefs.edit().putInt("orientation_view", 2).putInt("width_notification", 250).putInt("height_notification", 30).commit();
        command(service, 10);
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) windows(app).get(0).getLayoutParams();
        assertEquals(android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL, lp.gravity);
        assertEquals(250, lp.width);
        assertEquals(30, lp.height);
    }

    @Test
    public void disablingRemovesWindows() {
        Application app = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences prefs = app.getSharedPreferences("sharedpreferences", 0);
        // night_shift is on from the start, so after the swipe there are at least the handle, the
        // panel and the tint, hence ">= 3" rather than an exact count.
        prefs.edit().putBoolean("ena_control_center", true).putInt("anim_mode", 0).putBoolean("night_shift", true).commit();
        NotificationService service = start(app).get();
        swipe(windows(app).get(0), 20, 100, -300, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(windows(app).size() >= 3);
        prefs.edit().putBoolean("ena_control_center", false).commit();
        // With ena_control_center false, command 11 removes every window the service had added.
        command(service, 11);
        assertEquals(0, windows(app).size());
    }

    @Test
    public void screenOffCollapsesPanel() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("sharedpreferences", 0).edit().putBoolean("ena_control_center", true).putInt("anim_mode", 1).commit();
        NotificationService service = start(app).get();
        swipe(windows(app).get(0), 20, 100, -300, 100);
        // A full second of looper time lets the anim_mode 1 opening finish before isWindowShown is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(service.isWindowShown());
        // The system broadcast reaches the service's receiver through the main looper, so the idle
        // after it is needed before checking.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(!service.isScreenOn);
        assertTrue(!service.isWindowShown());
        // The panel must be gone from the window manager, not just flagged as hidden.
        assertTrue(!windows(app).contains(service.controlCenter.controlPanel));
    }

    @Test
    public void swipeOnHandleOpensPanelWithSavedControls() {
        Application app = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences prefs = app.getSharedPreferences("sharedpreferences", 0);
        prefs.edit().putBoolean("ena_control_center", true).putInt("anim_mode", 0).putBoolean("vibration_control", true)
                .putString("arr_control", "[{\"type\":2},{\"type\":3}]").commit();
        NotificationService service = start(app).get();
        swipe(windows(app).get(0), 20, 100, -300, 100);
        shadowOf(Looper.getMainLooper()).idle();
        app.controlcenter.panel.ControlCenterView panel = service.controlCenter.controlPanel;
        assertTrue(windows(app).contains(panel));
        assertTrue(service.isWindowShown());
        // MainActivity's vibration switch makes the opening vibrate.
        assertTrue(shadowOf((android.os.Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertEquals(2, panel.savedControlViews.size());
        // savedControlViews follow the order of arr_control, so index 1 holds type 3.
        assertEquals(3, ((app.widget2.ControlItemView) panel.savedControlViews.get(1)).getItemControl().type);
        // After a new three-item list, command 14 must rebuild the saved views on the same panel,
        // so the count and last type follow the new JSON.
        prefs.edit().putString("arr_control", "[{\"type\":9},{\"type\":10},{\"type\":12}]").commit();
        command(service, 14);
        assertEquals(3, panel.savedControlViews.size());
        assertEquals(12, ((app.widget2.ControlItemView) panel.savedControlViews.get(2)).getItemControl().type);
    }
}
