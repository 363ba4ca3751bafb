/*
 * Builds and refreshes the control-center panel's widgets. build creates each tile and slider
 * once, places it through add, and stores it in a panel field. refresh later reads airplane mode,
 * mobile data, Wi-Fi, Bluetooth, sync, rotation, ringer, timeout, battery and volume into those
 * same fields. Every method is static and works on the ControlCenterView passed in, so build has
 * to run first; the null checks in refresh and refreshSliders make earlier calls return quietly.
 * Each refresh rebuilds the saved-control grid, then applyTheme colours everything that now
 * exists.
 */
package app.controlpanel;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.controlcenter.panel.ControlCenterView;
import app.controlcenter.panel.ControlCallback;
import app.controlcenter.panel.PanelBlockedListener;
import app.controlcenter.panel.PanelLockListener;
import app.controlcenter.panel.VolumePanelHolder;
import app.widget.TouchToggleScrollView;
import prompt.PermissionPrompt;
import slider.VolumeIcon;
import widget.progress.DialView;
import widget.progress.LevelIndicator;
import widget.progress.ProgressSlider;
import widget.progress.SeekTouchListener;
import widget.progress.TouchArgs;
import widget.progress.VolumePanel;
import widget.progress.VolumeSlider;
import app.media.ArtworkLoader;
import app.media.BluetoothA2dpChecker;
import app.media.MusicControlCallback;
import app.media.WiredHeadsetChecker;
import app.statusbar.StatusBarView;
import app.tasks.CoroutineScopes;
import com.calrinia.galnovio.model.ItemBattery;
import com.calrinia.galnovio.model.ItemControl;
import com.calrinia.galnovio.service.NotificationService;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import music.MusicPanelView;
import app.widget2.ControlItemView;
import app.widget2.ControlResultView;
import app.widget2.ExpandableView;
import app.widget2.GoneView;
import app.widget2.GradientTileA;
import app.widget2.GradientTileB;
import app.widget2.RotationLockTile;
import app.widget2.ScreenTimeoutItemView;
import com.calrinia.galnovio.util.DeviceState;
import com.calrinia.galnovio.util.DoNotDisturbUtil;
import com.calrinia.galnovio.util.NetworkInfoCallable;
import com.calrinia.galnovio.util.PrefsUtils;
import tile.BaseTile;

/**
 * Puts the panel's controls on its first page, laid out as the in-app preview lays them out
 * (DispatchRunnable case 28), and keeps their look in step with the device.
 */
public final class PanelControls {
    /**
     * Active colours for the connectivity tiles: orange for airplane mode, green for mobile data,
     * and blue for Wi-Fi, Bluetooth and sync.
     */
    public static final int ORANGE = Color.parseColor("#FF9500");
    public static final int GREEN = Color.parseColor("#34C759");
    public static final int BLUE = Color.parseColor("#007AFF");
    /** SCREEN_OFF_TIMEOUT choices, in seconds, as ScreenTimeoutItemView shows them. */
    public static final int[] TIMEOUTS = {15, 30, 60, 120, 300, 600, 1800};

    private PanelControls() {
    }

    /**
     * The callback value is captured as each tile is made, so panel.callback has to be set before
     * build. The fields filled here are the ones refresh and the update methods read later.
     */
    public static void build(ControlCenterView panel) {
        Context context = panel.context;
        int unit = panel.itemSize;
        // Translucent black, with alpha 0x99 (about 60% opaque), behind every tile. applyTheme
        // later replaces it with the stored theme colour.
        int color = Color.parseColor("#99000000");
        int large = panel.largeSize;
        int cell = panel.cellSize;
        int gap = panel.gap;
        float left = panel.left;
        float top = panel.top;

        // Starts at the origin, spans the full screen width, and is panel.top tall.
        panel.statusBar = add(panel, new StatusBarView(context), 0, 0, panel.context.getResources().getDisplayMetrics().widthPixels, panel.top);

        // y = (cell / 5 + top) × 1.5, where cell / 5 is integer division. With cell 200 and top
        // 100, y = (40 + 100) × 1.5 = 210.
        panel.quickTiles = add(panel, new ConnectivityTilePanel(context, unit), left, (cell / 5 + top) * 1.5f, large, large);
        panel.quickTiles.setConnectClickResult(panel.callback);
        panel.quickTiles.applyColor(color);

        panel.toggles = new TileGroup(context);
        panel.toggles.setConnectClickResult(panel.callback);
        // Added straight to thirdPage, centred at its own size, rather than through add, so its
        // position does not depend on left or top.
        panel.thirdPage.addView(panel.toggles, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        // y of the second band: below the quick tile's top edge plus its height and four gaps. For
        // top 100, large 400 and gap 10, this gives 540.
        float row = top + large + gap * 4;
        panel.rotationTile = add(panel, new RotationLockTile(context, unit, color), left, row, cell, cell);
        panel.rotationTile.setLockChangeListener(new PanelLockListener(panel));
        panel.rotationTile.setOnClickListener(view -> {
            // Without this check passing, the tile never toggles. The panel closes first and the
            // permission is requested instead.
            if (DoNotDisturbUtil.hasPermission(context)) {
                panel.rotationTile.toggle();
            } else {
                panel.callback.dismiss();
                panel.requestPermission();
            }
        });
        // Second column of the band, one cell plus one gap to the right of the rotation tile.
        panel.silentTile = add(panel, new ExpandableView(context, unit, color), left + cell + gap, row, cell, cell);
        // The click asks for the opposite of what the tile shows. setSilent updates the tile only
        // if the ringer change is accepted.
        panel.silentTile.setOnClickListener(view -> setSilent(panel, !panel.silentTile.expanded));

        panel.mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        panel.mScrollLandscape = new TouchToggleScrollView(context);
        panel.permissionCallback = new PermissionPrompt(context);
        int sliderColor = Color.parseColor("#E0C8C8C8");
        // Brightness and volume fill columns three and four: x = left + (cell + gap) × 2 and × 3.
        // For left 20, cell 180 and gap 10, that is x 400 and 590. Each slider is a cell wide and
        // large tall, so it reaches below the rotation row.
        panel.mViewBright = add(panel, slider(panel, unit, sliderColor, color), left + (cell + gap) * 2, row, cell, large);
        panel.mViewBright.setIcon(new DialView(context, unit), unit / 5, Color.parseColor("#FFD60A"));
        panel.mViewVolume = add(panel, slider(panel, unit, sliderColor, color), left + (cell + gap) * 3, row, cell, large);
        panel.mViewVolume.setIcon(new VolumeIcon(context, unit), unit / 5, Color.parseColor("#64D2FF"));
        panel.percentBar = new LevelIndicator(context, unit * 3 / 100);
        // −1 and −2 are MATCH_PARENT and WRAP_CONTENT. The bar spans the slider's width at its top
        // edge.
        RelativeLayout.LayoutParams percentParams = new RelativeLayout.LayoutParams(-1, -2);
        percentParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        panel.mViewVolume.addView(panel.percentBar, percentParams);

        // Same y as the quick tile, to its right: x = left + large + gap.
        panel.musicView = add(panel, new MusicPanelView(context, large, panel.binding.artwork), left + large + gap, (cell / 5 + top) * 1.5f, large, large);
        // The first argument works out to unit / 10, e.g. 30 for a unit of 300. The int product
        // unit × 25 is divided as a float.
        panel.musicView.setBackground(CoroutineScopes.roundedBackground(unit * 25 / 100f / 2.5f, color));
        panel.musicView.volumeHolder = new VolumePanelHolder(panel);
        // With no window, no media session holder is set. updateMetadata and updatePlaybackState
        // then also fall back to no controller.
        if (panel.window != null) {
            panel.musicView.mediaSessionHolder = new MusicControlCallback(panel.window.service);
        }

        // The second page: one slider per audio stream.
        RelativeLayout volumes = new RelativeLayout(context);
        panel.secondPage.addView(volumes, -1, -1);
        // The instance is not kept. refreshSliders later finds the stream sliders under secondPage
        // by the ids 1000 + stream number.
        new VolumePanel(volumes, null);

        // The small "open the app" button below the status bar, over the large tiles' right edge (as the preview places it).
        panel.settingTile = add(panel, new GoneView(context, unit, color), left + large * 2 - cell / 3, top, cell / 2, cell / 2);
        panel.settingTile.setOnGoneResult(() -> panel.callback.dismiss());

        // Third band: one cell and one more gap below the rotation row. For top 100, large 400,
        // cell 180 and gap 10, that is 730.
        row = top + large + cell + gap * 5;
        panel.timeoutTile = add(panel, new ScreenTimeoutItemView(context, unit), left, row, large, cell);
        // The radius is 35% of a cell, e.g. 63 for a cell of 180.
        panel.timeoutTile.setBackground(CoroutineScopes.roundedBackground(cell * 35 / 100f, color));
    }

    /**
     * The saved controls ("arr_control"), in a 4 x 3 grid below the timeout row, as the preview
     * places them: types 1 (flashlight) and 7 (battery saver) have their own tiles. A tap stores
     * the control's action (TileActions.openControl) and closes the panel, which then runs it.
     */
    public static void layoutSavedControls(ControlCenterView panel) {
        Context context = panel.context;
        // The old grid views are removed first, so calling this on every refresh rebuilds the grid
        // instead of stacking copies.
        for (View view : panel.savedControlViews) {
            panel.mainPage.removeView(view);
        }
        panel.savedControlViews.clear();
        // Cleared so the field stays null when no type-7 control remains in the list.
        panel.batterySaverTile = null;
        int color = Color.parseColor("#99000000");
        int cell = panel.cellSize;
        int gap = panel.gap;
        // The grid starts one cell and one gap below the timeout row. With the numbers above, 100
        // + 360 + 60 + 400 = 920.
        float gridTop = panel.top + cell * 2 + gap * 6 + panel.largeSize;
        // Controls past the twelfth are not shown. An empty list leaves the grid empty and
        // batterySaverTile null.
        for (int index = 0; index < panel.controls.size() && index < 12; index++) {
            ItemControl control = panel.controls.get(index);
            ControlItemView view;
            if (control.type == 1) {
                view = new GradientTileB(context, panel.itemSize, color);
            } else if (control.type == 7) {
                view = new GradientTileA(context, panel.itemSize, color);
            } else if (control.type == 5) {
                // The screen recorder runs its own action (RecorderLauncher), then closes the panel.
                view = new ControlResultView(context, panel.itemSize, color);
                ((ControlResultView) view).setControlResult(panel.callback);
            } else {
                view = new ControlItemView(context, panel.itemSize, color);
            }
            view.setItemControl(control);
            // Type 5 gets no openControl click; its ControlResultView holds the callback instead.
            if (control.type != 5) {
                view.setOnClickListener(v -> panel.callback.openControl(control));
            }
            if (control.type == 7) {
                panel.batterySaverTile = (GradientTileA) view;
                // If power saving is already on, the tile starts in its on look. The zero-length
                // transition shows it at once.
                if (((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isPowerSaveMode()) {
                    view.icon.setImageResource(2131231183);
                    panel.batterySaverTile.background.startTransition(0);
                }
            }
            // Column is index % 4, row is index / 4. Index 5 lands in column 1, row 1: x = left +
            // (cell + gap), y = gridTop + (cell + gap).
            add(panel, view, panel.left + (cell + gap) * (index % 4), gridTop + (cell + gap) * (index / 4), cell, cell);
            // Kept so the next call can remove exactly these views.
            panel.savedControlViews.add(view);
        }
    }

    /**
     * Each slider gets its own VolumePanelHolder, used both as holder and as sliderListener. The
     * callback and the blocked listener both route back to the same panel.
     */
    private static VolumeSlider slider(ControlCenterView panel, int unit, int progressColor, int color) {
        Context context = panel.context;
        VolumeSlider slider = new VolumeSlider(context, true, progressColor, unit, color);
        VolumePanelHolder holder = new VolumePanelHolder(panel);
        slider.holder = holder;
        slider.sliderListener = holder;
        slider.callback = new ControlCallback(panel);
        slider.blockedListener = new PanelBlockedListener(panel);
        slider.setOnTouchListener(new SeekTouchListener(context, new TouchArgs(context, slider)));
        return slider;
    }

    /** Brightness, music volume and the volume page's streams as the sliders show them (0..100). */
    public static void refreshSliders(ControlCenterView panel) {
        // Before build there are no sliders, so nothing is read.
        if (panel.mViewVolume == null) {
            return;
        }
        AudioManager audioManager = panel.mAudioManager;
        // Integer percent of the music stream: volume 7 of a maximum of 15 gives 700 / 15 = 46.
        // Math.max keeps a maximum of 0 from dividing by zero.
        int percent = audioManager.getStreamVolume(3) * 100 / Math.max(1, audioManager.getStreamMaxVolume(3));
        panel.mViewVolume.setProgress(percent);
        panel.percentBar.setPercent(percent);
        // An unset brightness reads as 0. It is then scaled against the device maximum, e.g. 128
        // of 255 gives 12800 / 255 = 50.
        int brightness = Settings.System.getInt(panel.context.getContentResolver(), "screen_brightness", 0);
        panel.mViewBright.setProgress(brightness * 100 / ControlCenterView.getMaxBrightness(panel.context));
        // Streams 0 to 5 map to slider ids 1000 to 1005.
        for (int stream = 0; stream <= 5; stream++) {
            ((ProgressSlider) panel.secondPage.findViewById(1000 + stream)).setProgress(audioManager.getStreamVolume(stream) * 100 / audioManager.getStreamMaxVolume(stream));
        }
    }

    /** Other views that show the music volume follow the slider. */
    public static void applyVolumePercent(ControlCenterView panel, int percent) {
        panel.mViewVolume.setProgress(percent);
        // The music card re-reads the volume itself after the slider has moved.
        panel.musicView.refreshVolume();
    }

    public static void updateMetadata(ControlCenterView panel, MediaMetadata metadata) {
        // With no window, the controller is null and the music card gets the metadata alone.
        MediaController controller = panel.window != null ? panel.window.service.mediaController : null;
        // Stored on the panel; showEmptyMedia clears it again.
        panel.mediaController = controller;
        panel.musicView.setMetadata(controller, metadata);
    }

    /** Play state, position, the state artwork (ArtworkLoader) and whether headphones play it. */
    public static void updatePlaybackState(ControlCenterView panel, PlaybackState state) {
        // A null state or a missing window leaves the card as it was.
        if (state == null || panel.window == null) {
            return;
        }
        NotificationService service = panel.window.service;
        // The checkers never suspend: invoking them gives their answer at once.
        boolean headphones = (Boolean) new BluetoothA2dpChecker(service, null).invoke(service.scope, null)
                || (Boolean) new WiredHeadsetChecker(service, null).invoke(service.scope, null);
        // headphones is true when either the Bluetooth A2DP check or the wired check says so.
        panel.musicView.setPlaybackState(state, headphones);
        // Playing and paused are passed as two flags; any other state, such as buffering or
        // stopped, passes both as false.
        BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ArtworkLoader(service, state.getState() == PlaybackState.STATE_PLAYING, state.getState() == PlaybackState.STATE_PAUSED, null));
    }

    public static void showEmptyMedia(ControlCenterView panel) {
        // The controller is cleared before the card is emptied, so nothing keeps using the old
        // session.
        panel.mediaController = null;
        panel.musicView.showEmpty();
    }

    /** A long-pressed slider stands alone: the other controls fade until the panel shows again. */
    public static void showExpandedSlider(ControlCenterView panel) {
        for (int i = 0; i < panel.mainPage.getChildCount(); i++) {
            View child = panel.mainPage.getChildAt(i);
            // Everything except the touch area and an expanded slider fades to 20% over 200 ms.
            if (child != panel.touchArea && !(child instanceof VolumeSlider && ((VolumeSlider) child).expanded)) {
                child.animate().alpha(0.2f).setDuration(200L).start();
            }
        }
    }

    /**
     * Called from refresh. It restores full opacity at once, without animation, and collapses any
     * slider still expanded.
     */
    private static void collapseSliders(ControlCenterView panel) {
        for (int i = 0; i < panel.mainPage.getChildCount(); i++) {
            View child = panel.mainPage.getChildAt(i);
            child.setAlpha(1.0f);
            if (child instanceof VolumeSlider && ((VolumeSlider) child).expanded) {
                ((VolumeSlider) child).collapse();
            }
        }
    }

    private static <T extends View> T add(ControlCenterView panel, T view, float x, float y, int width, int height) {
        // BaseTiles learn their panel before being placed. The view comes back with its own type,
        // so build can assign it straight to a typed field.
        if (view instanceof BaseTile) {
            ((BaseTile) view).panel = panel;
        }
        panel.place(view, x, y, width, height);
        return view;
    }

    /** Reads every state the controls show. */
    public static void refresh(ControlCenterView panel) {
        // Order at the end matters: layoutSavedControls rebuilds the grid before applyTheme
        // colours it, and collapseSliders restores opacity before refreshSliders sets values.
        Context context = panel.context;
        // A null quickTiles means build has not run, so nothing is updated.
        if (panel.quickTiles == null) {
            return;
        }
        boolean airplane = DeviceState.isAirplaneModeOn(context);
        panel.quickTiles.setTileState(panel.quickTiles.firstIcon, airplane, ORANGE);
        panel.toggles.airplaneTile.setActive(ORANGE, airplane);
        // The callable runs directly on the calling thread, and its Boolean is taken as the
        // mobile-data state.
        boolean mobileData = (Boolean) new NetworkInfoCallable(context, 0).call();
        panel.quickTiles.setTileState(panel.quickTiles.secondIcon, mobileData, GREEN);
        panel.toggles.dataTile.setActive(GREEN, mobileData);
        panel.updateWifi((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        // A missing window passes a null adapter, which updateBluetooth shows as off.
        panel.updateBluetooth(panel.window != null ? panel.window.bluetoothAdapter : null);
        refreshSync(panel);
        // The tile is locked when auto-rotate is off.
        panel.rotationTile.setLocked(Settings.System.getInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 1) == 0, false);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Passes false where setSilent passes true after a tap.
        panel.silentTile.setExpanded(audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT, false);
        panel.timeoutTile.refresh();
        layoutSavedControls(panel);
        refreshStatusBar(panel);
        collapseSliders(panel);
        refreshSliders(panel);
        panel.musicView.refreshVolume();
        // Runs last, so the tiles layoutSavedControls just created also take the stored colours.
        applyTheme(panel);
    }

    /**
     * The theme applied on the theme screen (it stores the colours, then sends command 23):
     * "key_theme_color" replaces the translucent black every tile and slider is drawn in (the
     * first layer of an on/off tile), "key_theme_color_icon" colours the tiles' icons (app
     * shortcuts keep their own). Both are "#RRGGBB".
     */
    public static void applyTheme(ControlCenterView panel) {
        SharedPreferences prefs = PrefsUtils.getPrefs(panel.context);
        // The default matches build's translucent black. A malformed stored string makes
        // parseColor throw IllegalArgumentException.
        int color = Color.parseColor(prefs.getString("key_theme_color", "#99000000"));
        // When no icon colour has ever been stored, icons keep their own colours.
        String iconColor = prefs.getString("key_theme_color_icon", null);
        for (int i = 0; i < panel.mainPage.getChildCount(); i++) {
            View child = panel.mainPage.getChildAt(i);
            Drawable background = child.getBackground();
            if (background instanceof LayerDrawable) {
                // For layered backgrounds only layer 0 is recoloured, so an on/off tile's upper
                // layers keep their colours.
                background = ((LayerDrawable) background).getDrawable(0);
            }
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(color);
            }
            // Sliders also draw their unfilled part in the theme colour; invalidate makes the
            // change show at once.
            if (child instanceof VolumeSlider) {
                ((VolumeSlider) child).progressBar.remainderColor = color;
                ((VolumeSlider) child).progressBar.invalidate();
            }
            if (iconColor != null && child instanceof BaseTile
                    && !(child instanceof ControlItemView && ((ControlItemView) child).control.pkg != null)) {
                tintIcons(child, Color.parseColor(iconColor));
            }
        }
    }

    /**
     * Walks the view tree depth first and tints every ImageView under the tile, nested ones
     * included.
     */
    private static void tintIcons(View view, int color) {
        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tintIcons(((ViewGroup) view).getChildAt(i), color);
            }
        }
    }

    /** Operator and signal (read off the main thread), Wi-Fi, battery and location. */
    public static void refreshStatusBar(ControlCenterView panel) {
        Context context = panel.context;
        StatusBarView statusBar = panel.statusBar;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
        // A null manager, no active network, or a non-Wi-Fi connection all give false.
        statusBar.wifiConnected = network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
        ItemBattery battery = CoroutineScopes.getBatteryStatus(context);
        statusBar.batteryView.charging = battery.isChange();
        statusBar.setBatterySaveMode(((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isPowerSaveMode());
        LocationManager location = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The left icon shows only while the GPS provider is enabled.
        statusBar.leftIcon.setVisibility(location != null && location.isProviderEnabled(LocationManager.GPS_PROVIDER) ? View.VISIBLE : View.GONE);
        statusBar.updateStatus(true, battery);
    }

    public static void updateWifi(ControlCenterView panel, WifiManager wifiManager) {
        // A null manager shows Wi-Fi as off.
        boolean enabled = wifiManager != null && wifiManager.isWifiEnabled();
        panel.quickTiles.setTileState(panel.quickTiles.thirdIcon, enabled, BLUE);
        panel.toggles.wifiTile.setActive(BLUE, enabled);
    }

    public static void updateBluetooth(ControlCenterView panel, BluetoothAdapter adapter) {
        boolean enabled = adapter != null && adapter.isEnabled();
        IconCluster cluster = panel.quickTiles.iconCluster;
        cluster.setTileState(cluster.topIcon, enabled, BLUE);
        panel.toggles.bluetoothTile.setActive(BLUE, enabled);
    }

    public static void refreshSync(ControlCenterView panel) {
        IconCluster cluster = panel.quickTiles.iconCluster;
        // Master sync is a device-wide setting, read fresh on every call.
        boolean sync = ContentResolver.getMasterSyncAutomatically();
        cluster.setTileState(cluster.rightIcon, sync, BLUE);
        panel.toggles.syncTile.setActive(BLUE, sync);
    }

    /** Silent mode is the ringer's silent mode; the tile shows it. */
    public static void setSilent(ControlCenterView panel, boolean silent) {
        AudioManager audioManager = (AudioManager) panel.context.getSystemService(Context.AUDIO_SERVICE);
        try {
            // Without Do Not Disturb access, Android throws SecurityException when the ringer is
            // set silent. The method then returns before touching the tile, which keeps showing
            // the real ringer state.
            audioManager.setRingerMode(silent ? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_NORMAL);
        } catch (SecurityException noPolicyAccess) {
            return;
        }
        panel.silentTile.setExpanded(silent, true);
    }

    /** A list of the timeout choices over the panel; a tap writes SCREEN_OFF_TIMEOUT. */
    public static void showTimeoutOptions(ControlCenterView panel) {
        Context context = panel.context;
        // An open list is removed first, so at most one is ever shown.
        if (panel.timeoutOptions != null) {
            panel.removeView(panel.timeoutOptions);
        }
        int unit = CoroutineScopes.tileUnit(context);
        FrameLayout scrim = new FrameLayout(context);
        scrim.setBackgroundColor(Color.parseColor("#99000000"));
        // A tap on the scrim outside the list closes it without changing the timeout.
        scrim.setOnClickListener(view -> hideTimeoutOptions(panel));
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackground(CoroutineScopes.roundedBackground(unit / 25f, Color.parseColor("#E0303030")));
        for (int seconds : TIMEOUTS) {
            TextView option = new TextView(context);
            // Below a minute the label is in seconds, otherwise whole minutes: 15 becomes 15s, 120
            // becomes 2m, and 1800 becomes 30m.
            option.setText(seconds < 60 ? seconds + "s" : seconds / 60 + "m");
            option.setTextColor(Color.WHITE);
            option.setGravity(Gravity.CENTER);
            option.setPadding(unit / 10, unit / 30, unit / 10, unit / 30);
            option.setOnClickListener(view -> {
                // The setting is in milliseconds, so 300 is stored as 300000.
                Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, seconds * 1000);
                panel.timeoutTile.refresh();
                hideTimeoutOptions(panel);
            });
            list.addView(option);
        }
        scrim.addView(list, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        panel.timeoutOptions = scrim;
        // Added over the whole panel, on top of every page.
        panel.addView(scrim, -1, -1);
    }

    public static void hideTimeoutOptions(ControlCenterView panel) {
        // A second call finds null and does nothing.
        if (panel.timeoutOptions != null) {
            panel.removeView(panel.timeoutOptions);
            panel.timeoutOptions = null;
        }
    }
}
