/*
 * The constructor builds the whole panel: a full-size blurred background, a three-page
 * VerticalViewPager above it, the grid measurements and the rotation-lock icon. It then loads the
 * saved controls and hands everything to PanelControls, which builds each control and later
 * updates it through the public fields. The window drives the panel from outside: refresh before
 * it is shown, the update methods for media, Bluetooth, Wi-Fi and sync, and updateProgress once a
 * second. Slider touch listeners read and write the slider fields and call setDisTouch so the
 * pager does not page during a drag. Every close path ends in the one TileActions' dismiss.
 */
package app.controlcenter.panel;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calrinia.galnovio.controlcenter.custom.VerticalViewPager;
import com.calrinia.galnovio.model.ItemControl;
import com.calrinia.galnovio.util.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

import app.controlpanel.ConnectivityTilePanel;
import app.controlpanel.PanelControls;
import app.controlpanel.TileGroup;
import app.statusbar.StatusBarView;
import app.statusbar.WallpaperBlurView;
import app.widget2.ExpandableView;
import app.widget2.GoneView;
import app.widget2.GradientTileA;
import app.widget2.RotationLockTile;
import app.widget.TouchToggleScrollView;
import app.widget2.ScreenTimeoutItemView;
import music.MusicPanelView;
import prompt.PermissionPrompt;
import widget.progress.LevelIndicator;
import widget.progress.VolumeSlider;
import gesture.ControlOverlay;
import gesture.TileActions;

/**
 * The control-center panel: the wallpaper behind (holder), and a vertical pager whose first page
 * holds the controls and the saved custom controls ("arr_control") and whose second page holds
 * the per-stream volumes. The tiles reach the window through one TileActions, held as overlay,
 * interListener and controlResult.
 */
public class ControlCenterView extends FrameLayout {
    public final Context context;
    public final ControlOverlay window;
    public final WallpaperBlurView holder;
    public final VerticalViewPager pager;
    public final FrameLayout mainPage;
    public final FrameLayout secondPage;
    /** The connectivity tile's expanded column (TileGroup), opened from its small icons. */
    public final FrameLayout thirdPage;
    public final PanelBinding binding;
    public final TileActions callback;
    public controls.ControlResult overlay;
    public callbacks.ShowInterListener interListener;
    public app.callbacks.ControlResult controlResult;
    public ViewPager.OnPageChangeListener pageListener;
    /**
     * Starts as an empty list until loadControls replaces it.
     */
    public List<ItemControl> controls = new ArrayList<>();
    public boolean batterySaveMode;
    /**
     * The main page's grid, as the edit screen's preview lays it out: itemSize is the pane width
     * (half the screen on two-pane layouts), large tiles are 2/5 of it, small cells 18% and gaps
     * 1/25; left centres two large tiles, top is 13% of the width.
     */
    public int itemSize;
    public int largeSize;
    public int cellSize;
    public int gap;
    public int left;
    public int top;

    /** Views the panel's code looks up directly. */
    public static final class PanelBinding {
        public final ImageView artwork;
        public final ImageView rotationLockIcon;

        public PanelBinding(ImageView artwork, ImageView rotationLockIcon) {
            this.artwork = artwork;
            this.rotationLockIcon = rotationLockIcon;
        }
    }

    public ControlCenterView(Context context, ControlOverlay window) {
        super(context);
        this.context = context;
        this.window = window;
        // One TileActions built from the window fills three roles. The three fields point at the
        // same object, so any state it keeps is shared between them.
        this.callback = new TileActions(window);
        this.overlay = this.callback;
        this.interListener = this.callback;
        this.controlResult = this.callback;

        this.holder = new WallpaperBlurView(context);
        // -1 is MATCH_PARENT; added first, the background fills the panel and draws under
        // everything added later.
        addView(this.holder, -1, -1);

        this.mainPage = new FrameLayout(context);
        this.secondPage = new FrameLayout(context);
        this.thirdPage = new FrameLayout(context);
        this.pager = new VerticalViewPager(context, null);
        this.pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each position maps to one prebuilt FrameLayout, so instantiateItem puts back the
                // same view that destroyItem removed instead of making a new one.
                View page = position == 0 ? mainPage : position == 1 ? secondPage : thirdPage;
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        this.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // pageListener is read on every selection, so it can be set or cleared at any time
                // (ActionHandler kind 6 clears it); while it is null no one is told.
                if (pageListener != null) {
                    pageListener.onPageSelected(position);
                }
            }
        });
        addView(this.pager, -1, -1);

        ImageView artwork = new ImageView(context);
        ImageView rotationLockIcon = new ImageView(context);
        rotationLockIcon.setImageResource(2131231229);
        rotationLockIcon.setVisibility(View.GONE);
        this.binding = new PanelBinding(artwork, rotationLockIcon);
        // measureGrid has to run before place, because the icon's position and size come from the
        // grid fields.
        measureGrid();
        // Example with width 1080, one pane: left 86, large 432, gap 43, cell 194, so x = 86 + 864
        // + 43 - 64 = 929 and the 64-pixel icon's right edge lands at 993, the right edge of the
        // second large tile, with y = 140 / 3 = 46.
        place(rotationLockIcon, this.left + this.largeSize * 2 + this.gap - this.cellSize / 3, this.top / 3, this.cellSize / 3, this.cellSize / 3);
        // Loaded first so that the controls list is already filled when PanelControls.build runs.
        loadControls();
        PanelControls.build(this);
    }

    /** Works out the main page's grid from the screen size. */
    public void measureGrid() {
        // Example with integer division: width 1080, one pane, gives itemSize 1080, largeSize 432,
        // cellSize 194, gap 43, left (1080 - 907) / 2 = 86 and top 140.
        int width = this.context.getResources().getDisplayMetrics().widthPixels;
        boolean twoPane = this.context.getResources().getBoolean(2131034119);
        this.itemSize = twoPane ? width / 2 : width;
        this.largeSize = this.itemSize * 2 / 5;
        this.cellSize = this.itemSize * 18 / 100;
        this.gap = this.itemSize / 25;
        // left centres the two large tiles and their gap across the full screen width, not the
        // pane. With width 2000 in two panes: large 400, gap 40, left (2000 - 840) / 2 = 580.
        this.left = (width - (this.largeSize * 2 + this.gap)) / 2;
        // top scales with the full width even on two-pane layouts.
        this.top = width * 13 / 100;
    }

    /** Puts a view on the main page at x, y with the given size (re-placing it if it is there). */
    public void place(View view, float x, float y, int width, int height) {
        // Fresh LayoutParams on every call, so placing a view again also resizes it. FrameLayout
        // puts children at its top-left by default, so setX and setY give the position within the
        // page.
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        view.setX(x);
        view.setY(y);
        // A view that already has a parent keeps its place in the child list; only views without a
        // parent are added to the main page.
        if (view.getParent() == null) {
            this.mainPage.addView(view);
        }
    }

    public VerticalViewPager getViewPager() {
        return this.pager;
    }

    /** Shows an image behind the panel (the window loaded and, when asked, blurred it). */
    public void setBackground(Bitmap bitmap) {
        this.holder.setBgBlur(bitmap);
    }

    /** Reads the saved custom controls again. */
    public void loadControls() {
        // The field is replaced, not edited in place, so anyone still holding the old list does
        // not see the reload.
        this.controls = PrefsUtils.getArrControl(this.context);
    }

    /** Brings every control up to date before the panel is shown. */
    public void refresh() {
        PanelControls.refresh(this);
    }

    public void updateMetadata(MediaMetadata metadata) {
        PanelControls.updateMetadata(this, metadata);
    }

    public void updatePlaybackState(PlaybackState state) {
        PanelControls.updatePlaybackState(this, state);
    }

    /** The one-second tick: only the music card's position moves. */
    public void updateProgress(MediaController controller) {
        PlaybackState state = controller.getPlaybackState();
        // Without a playback state there is no position to show, so that tick does nothing.
        if (state != null) {
            this.musicView.updatePosition(state);
        }
    }

    /** The music card without a media session. */
    public void showEmptyMedia() {
        PanelControls.showEmptyMedia(this);
    }

    /** The saved battery-saver control (type 7), or null when none is saved. */
    public app.widget2.GradientTileA getBatterySaverTile() {
        // Returns the first GradientTileA in the order the views were added to savedControlViews.
        for (View view : this.savedControlViews) {
            if (view instanceof app.widget2.GradientTileA) {
                return (app.widget2.GradientTileA) view;
            }
        }
        return null;
    }

    public void setBatterySaveMode(boolean batterySaveMode) {
        // The flag is kept here and passed to the status bar. The battery view is then invalidated
        // so its icon redraws in the new mode.
        this.batterySaveMode = batterySaveMode;
        this.statusBar.setBatterySaveMode(batterySaveMode);
        this.statusBar.batteryView.invalidate();
    }

    // ---- the controls (tiles, sliders, music card, status bar): built and kept by PanelControls ----
    public ConnectivityTilePanel quickTiles;
    public TileGroup toggles;
    public RotationLockTile rotationTile;
    public ExpandableView silentTile;
    public MusicPanelView musicView;
    public GoneView settingTile;
    /** The saved battery-saver control (type 7), if there is one. */
    public GradientTileA batterySaverTile;
    public StatusBarView statusBar;
    /**
     * Final and filled in place, so holders of this reference see later additions.
     */
    public final List<View> savedControlViews = new ArrayList<>();
    public ScreenTimeoutItemView timeoutTile;
    public FrameLayout timeoutOptions;

    public void updateBluetooth(BluetoothAdapter adapter) {
        PanelControls.updateBluetooth(this, adapter);
    }

    public void updateBluetoothState(BluetoothAdapter adapter) {
        // The state-change event takes the same path as a full Bluetooth update.
        updateBluetooth(adapter);
    }

    public void updateWifi(WifiManager wifiManager) {
        PanelControls.updateWifi(this, wifiManager);
    }

    public void refreshSyncState() {
        PanelControls.refreshSync(this);
    }

    /** Asks for the write-settings permission the brightness, rotation and timeout controls need. */
    public void requestPermission() {
        app.util.DeviceActions.openMainScreen(this.context);
    }

    public void showTimeoutOptions() {
        PanelControls.showTimeoutOptions(this);
    }

    public ExpandableView getMViewSilent() {
        return silentTile;
    }

    // the brightness and volume sliders (SeekTouchListener / SeekGestureListener drive them)
    public VolumeSlider mViewBright;
    public VolumeSlider mViewVolume;
    public AudioManager mAudioManager;
    public TouchToggleScrollView mScrollLandscape;
    public LevelIndicator percentBar;
    public PermissionPrompt permissionCallback;
    public MediaController mediaController;
    /** The slider the last drag moved and the percent it reached. */
    public View touchArea;
    public int volumePercent;
    public int lastVolume;
    public boolean volumeChanged;
    public boolean disTouch;

    public VolumeSlider getMViewVolume() {
        return mViewVolume;
    }

    public VolumeSlider getMViewBright() {
        return mViewBright;
    }

    public AudioManager getMAudioManager() {
        return mAudioManager;
    }

    public TouchToggleScrollView getMScrollLandscape() {
        return mScrollLandscape;
    }

    /** While a slider is dragged the panel itself does not follow the finger: the pager doesn't page. */
    public void setDisTouch(boolean disTouch) {
        this.disTouch = disTouch;
        // Both flags are set together, so after any call disTouch matches the pager's touchLocked.
        this.pager.touchLocked = disTouch;
    }

    public void applyVolumePercent(int percent) {
        PanelControls.applyVolumePercent(this, percent);
    }

    public void refreshVolume() {
        PanelControls.refreshSliders(this);
    }

    public void showExpandedSlider() {
        PanelControls.showExpandedSlider(this);
    }

    public void hidePanel() {
        // hidePanel and closePanel both end in TileActions.dismiss, so closing has one
        // implementation.
        this.callback.dismiss();
    }

    public void closePanel() {
        this.callback.dismiss();
    }

    /** Takes the closing panel off screen and runs the action a tile stored (ControlOverlay.hidePanelAndLaunch). */
    public void performAction() {
        this.window.hidePanelAndLaunch();
    }

    /** The brightness range the sliders scale to (Settings.System "screen_brightness" is 0..255). */
    public static int getMaxBrightness(Context context) {
        // A constant, the top of the system brightness range, whatever context is passed.
        return 255;
    }
}
