/*
 * Handles touches on two kinds of progress sliders in a control-center panel, choosing its
 * behaviour from the mode fixed by the constructor that ran. On touch-down it locks the panel's
 * touch handling and scrolling and records the starting progress. On up or cancel it writes the
 * chosen level to the audio manager, a media controller, a ramping coroutine or the system
 * brightness setting, then releases the locks. Mode 0 works on a TouchArgs whose VolumeSlider
 * reaches the panel through a VolumePanelHolder; the other mode works on a ProgressHolder whose
 * slider's ControlListener names the panel or a VolumePanel. After its own handling, each branch
 * passes the event to the gesture detector and returns true.
 */
package widget.progress;

import android.content.Context;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.os.Build;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.callbacks.ControlResult;
import app.callbacks.PanelHolder;
import app.callbacks.ProgressChangeListener;

import app.controlcenter.panel.ControlCallback;
import app.controlcenter.panel.ControlCenterView;
import app.controlcenter.panel.ControlListener;
import app.controlcenter.panel.RampCoroutine;
import app.controlcenter.panel.VolumePanelHolder;

import kotlinx.coroutines.CoroutineDispatcher;

import app.datastore.NightShiftUpdater;


import kotlin.jvm.internal.Intrinsics;

import app.tasks.CoroutineScopes;

import app.util.DeviceActions;
import kotlinx.coroutines.Dispatchers;

import com.calrinia.galnovio.util.DeviceBrandUtil;
import com.calrinia.galnovio.util.DoNotDisturbUtil;

import gesture.TileActions;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SeekTouchListener extends SlideTouchListener implements View.OnTouchListener {
    /**
     * Fed each event that reaches the end of either branch of onTouch, after the slider handling,
     * so gestures are detected alongside the drag.
     */
    public final GestureDetector gestureDetector;
    /**
     * 1 when built with a ProgressHolder and 0 when built with TouchArgs. onTouch casts target by
     * this value, so target type and mode must stay paired, and any value other than 0 takes the
     * ProgressHolder path.
     */
    public final int mode;
    public boolean active = false;
    

    public SeekTouchListener(Context context, ProgressHolder progressHolder) {
        this.mode = 1;
        this.gestureDetector = new GestureDetector(context, new SeekGestureListener(this, 0));
        this.target = progressHolder;
    }
    /**
     * Mode 0: target is the TouchArgs carrying the Context and VolumeSlider that onTouch reads on
     * down and on up.
     */
    public SeekTouchListener(Context context, TouchArgs touchArgs) {
        this.mode = 0;
        this.gestureDetector = new GestureDetector(context, new SeekGestureListener(this));
        this.target = touchArgs;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        final int mode = this.mode;
        final Object target = this.target;
        // Starts true, but the brand check below always reassigns it before it is read.
        boolean isOppoOrOnePlus = true;
        final GestureDetector gestureDetector = this.gestureDetector;
        final int action = event.getAction();
        switch (mode) {
            case 0:
                // Paging and scrolling of the panel are locked so the drag only moves this
                // slider, and the progress at touch-down is recorded.
                if (action == MotionEvent.ACTION_DOWN) {
                    final TouchArgs touchArgs = (TouchArgs) target;
                    final Context context = touchArgs.context;
                    // When the DoNotDisturbUtil check is false, nothing is locked or recorded. The
                    // slider callback is reset and the main screen is opened instead, and the
                    // event is still consumed.
                    if (DoNotDisturbUtil.isDndEnabled(context)) {
                        final VolumeSlider controller = touchArgs.controller;
                        final PanelHolder holder = controller.holder;
                        // Without a holder there is no panel to lock, but prepare and the start
                        // progress still run.
                        if (holder != null) {
                            final ControlCenterView panelView = ((VolumePanelHolder) holder).view;
                            panelView.setDisTouch(true);
                            panelView.getViewPager().touchLocked = true;
                            panelView.getMScrollLandscape().setTouchDis(true);
                        }
                        controller.prepare();
                        controller.progressStart = controller.progressBar.getProgress();
                    }
                    else {
                        final VolumeSlider controller = touchArgs.controller;
                        final SliderCallback callback = controller.callback;
                        if (callback != null) {
                            ((ControlCallback) callback).onReset();
                        }
                        DeviceActions.openMainScreen(context);
                    }
                }
                else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // ACTION_UP or ACTION_CANCEL commits the value and releases the locks.
                    // Cancel is included so the locks taken on down are not left on.
                    final TouchArgs touchArgs = (TouchArgs) target;
                    final Context context = touchArgs.context;
                    // The check repeats on release, so a change between down and up sends this
                    // touch to the reset-and-open path.
                    if (DoNotDisturbUtil.isDndEnabled(context)) {
                        final VolumeSlider controller = touchArgs.controller;
                        final PanelHolder holder = controller.holder;
                        if (holder != null) {
                            final ControlCenterView panelView = ((VolumePanelHolder) holder).view;
                            // A further check, on the panel's own context, chooses between
                            // committing the level and, when false, dismissing the tile result and
                            // hiding the panel.
                            if (DoNotDisturbUtil.isDndEnabled(panelView.getContext())) {
                                // touchArea records which slider the touch started in. areEqual is
                                // a null-safe equals, so a null touchArea matches neither slider
                                // and nothing is written.
                                if (Intrinsics.areEqual(panelView.touchArea, panelView.getMViewVolume())) {
                                    // With the silent icon expanded, the volume slider is forced
                                    // to 0 and no stream volume is written.
                                    if (panelView.getMViewSilent().iconView.expanded) {
                                        panelView.getMViewVolume().setProgress(0);
                                    }
                                    else {
                                        AudioManager instance = panelView.getMAudioManager();
                                        Intrinsics.checkNotNull(instance);
                                        // Stream 3 is AudioManager.STREAM_MUSIC. Integer division
                                        // floors: a maximum of 15 at 40 percent gives 15 * 40 /
                                        // 100 = 6.
                                        final int streamMaxVolume = instance.getStreamMaxVolume(3);
                                        final int streamVolume = streamMaxVolume * panelView.volumePercent / 100;
                                        final String manufacturer = Build.MANUFACTURER;
                                        final String model = Build.MODEL;
                                        // Manufacturer and model are joined and lowercased so that
                                        // a brand name in either one matches. Devices of these two
                                        // brands take the media-controller or ramp path below.
                                        if ((manufacturer + model).toLowerCase().contains("oppo")) {
                                            isOppoOrOnePlus = true;
                                        }
                                        else {
                                            isOppoOrOnePlus = (manufacturer + model).toLowerCase().contains("oneplus");
                                        }
                                        if (!isOppoOrOnePlus) {
                                            AudioManager audioManager = panelView.getMAudioManager();
                                            if (audioManager != null) {
                                                // Other devices set the music stream in one call;
                                                // flags 0 means no system volume UI is shown.
                                                audioManager.setStreamVolume(3, streamVolume, 0);
                                            }
                                        }
                                        else {
                                            instance = panelView.getMAudioManager();
                                            Intrinsics.checkNotNull(instance);
                                            final int currentVolume = instance.getStreamVolume(3);
                                            final MediaController mediaController = panelView.mediaController;
                                            if (mediaController != null) {
                                                mediaController.setVolumeTo(streamVolume, 0);
                                            }
                                            else {
                                                // Without a media controller, a coroutine on the
                                                // main dispatcher steps from the current volume to
                                                // the target. Direction is 1 when rising and -1
                                                // otherwise, so going from 4 to 6 gives 1 and equal
                                                // volumes give -1.
                                                final int direction = (currentVolume < streamVolume) ? 1 : -1;
                                                CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                                                // launch returns at once, so the bookkeeping below
                                                // can run while the ramp is still going. On
                                                // completion, a NightShiftUpdater built with the
                                                // panel and 5 runs.
                                                BuildersKt.launch(CoroutineScopes.scopeOf(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RampCoroutine(currentVolume, streamVolume, ((VolumePanelHolder) holder).view, direction, null)).invokeOnCompletion(new NightShiftUpdater(panelView, 5));
                                            }
                                        }
                                        // These lines run after the write step whichever path it
                                        // took. They record the target as the last volume and
                                        // refresh the panel's volume state and percent bar with
                                        // the same percent.
                                        panelView.lastVolume = streamVolume;
                                        panelView.volumeChanged = true;
                                        panelView.applyVolumePercent(panelView.volumePercent);
                                        panelView.percentBar.setPercent(panelView.volumePercent);
                                    }
                                }
                                else if (Intrinsics.areEqual(panelView.touchArea, panelView.getMViewBright())) {
                                    // Example: a maximum brightness of 255 at 40 percent writes
                                    // 255 * 40 / 100 = 102.
                                    final Context viewContext = panelView.context;
                                    // Brightness is written to system settings as volumePercent
                                    // of the panel's maximum. putInt throws without
                                    // write-settings permission.
                                    Settings.System.putInt(viewContext.getContentResolver(), "screen_brightness", ControlCenterView.getMaxBrightness(viewContext) * panelView.volumePercent / 100);
                                }
                            }
                            else {
                                final ControlResult controlResult = panelView.controlResult;
                                // checkNotNull throws if controlResult is unset, so this path
                                // needs the panel's tile result to exist.
                                Intrinsics.checkNotNull(controlResult);
                                ((TileActions) controlResult).dismiss();
                                panelView.hidePanel();
                            }
                            // Unlocking runs whenever a holder exists, both after a commit and
                            // after the panel is hidden, undoing the three locks set on down.
                            panelView.setDisTouch(false);
                            panelView.getViewPager().touchLocked = false;
                            panelView.getMScrollLandscape().setTouchDis(false);
                        }
                    }
                    else {
                        final VolumeSlider controller = touchArgs.controller;
                        final SliderCallback callback = controller.callback;
                        if (callback != null) {
                            ((ControlCallback) callback).onReset();
                        }
                        DeviceActions.openMainScreen(context);
                    }
                }
                // Moves and other actions skip the slider logic above and reach only the gesture
                // detector. Returning true keeps the whole gesture for this view.
                gestureDetector.onTouchEvent(event);
                return true;
            default:
                if (action == MotionEvent.ACTION_DOWN) {
                    final ProgressHolder progressHolder = (ProgressHolder) target;
                    final ProgressSlider seekProgressView = progressHolder.view;
                    // With no listener set, the panel is not locked, but the slider is still reset
                    // and its start recorded.
                    final ProgressChangeListener onProgressChange = seekProgressView.getOnProgressChange();
                    if (onProgressChange != null) {
                        final ControlListener listener = (ControlListener) onProgressChange;
                        // Listener mode 0 targets the ControlCenterView to lock; the volume
                        // page's sliders (other modes) lock the panel they sit in, the window's root.
                        switch (listener.mode) {
                            case 0: {
                                final ControlCenterView panelView = (ControlCenterView) listener.target;
                                panelView.setDisTouch(true);
                                panelView.getMScrollLandscape().setTouchDis(true);
                                break;
                            }
                            default:
                                // Casting the root view requires the slider to sit in a window
                                // whose root is a ControlCenterView; otherwise a
                                // ClassCastException leaves onTouch.
                                final ControlCenterView rootPanel = (ControlCenterView) view.getRootView();
                                rootPanel.setDisTouch(true);
                                rootPanel.getMScrollLandscape().setTouchDis(true);
                                break;
                        }
                    }
                    // resetProgress runs first, so the recorded start is the big progress bar's
                    // level after the reset.
                    seekProgressView.resetProgress();
                    seekProgressView.setProgressStart(seekProgressView.getProgressBig().getProgress());
                }
                // Down and up are different actions, so at most one of these two blocks runs per
                // event.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    final ProgressChangeListener onProgressChange = ((ProgressHolder) target).view.getOnProgressChange();
                    // Unlike the down path, release needs a listener: checkNotNull throws when
                    // none is set.
                    Intrinsics.checkNotNull(onProgressChange);
                    final ControlListener listener = (ControlListener) onProgressChange;
                    final Object listenerTarget = listener.target;
                    // Mode 0 only unlocks. Other modes unlock the panel and commit the volume
                    // to a StreamVolumeController.
                    switch (listener.mode) {
                        case 0: {
                            final ControlCenterView panelView = (ControlCenterView) listenerTarget;
                            panelView.setDisTouch(false);
                            panelView.getMScrollLandscape().setTouchDis(false);
                            break;
                        }
                        default:
                            final ControlCenterView rootPanel = (ControlCenterView) view.getRootView();
                            rootPanel.setDisTouch(false);
                            rootPanel.getMScrollLandscape().setTouchDis(false);
                            // Any exception while reading or setting the volume is caught. The
                            // context and a string resource go to CommonUtils.showToast, and the
                            // event is still consumed.
                            try {
                                final VolumePanel streamController = (VolumePanel) listenerTarget;
                                final View streamView = streamController.view;
                                Intrinsics.checkNotNull(streamView);
                                // view ids encode the audio stream type as 1000 + stream
                                final int volume = streamController.index * streamController.audioManager.getStreamMaxVolume(streamView.getId() - 1000) / 100;
                                final View musicView = streamController.view;
                                // Id 1003 is stream 3, music, which gets the brand-specific
                                // handling; every other stream id is written directly further
                                // down.
                                if (musicView != null && musicView.getId() == 1003) {
                                    // Devices of neither brand set the music stream in one call,
                                    // as in mode 0.
                                    if (!DeviceBrandUtil.isBrand("oppo") && !DeviceBrandUtil.isBrand("oneplus")) {
                                        streamController.audioManager.setStreamVolume(3, volume, 0);
                                        break;
                                    }
                                    final int currentVolume = streamController.audioManager.getStreamVolume(3);
                                    // Computed before the controller check but used only by the
                                    // ramp; equal volumes give -1.
                                    final int direction = (currentVolume < volume) ? 1 : -1;
                                    if (streamController.mediaController != null) {
                                        streamController.mediaController.setVolumeTo(volume, 0);
                                        break;
                                    }
                                    CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                                    // The lambda runs rampVolume from the current volume to the
                                    // target on the main dispatcher. Its completion, whether it
                                    // succeeded or not, goes to ThrowableIgnorer.
                                    BuildersKt.launch(CoroutineScopes.scopeOf(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VolumeRampCoroutineKt.rampVolume(streamController, currentVolume, volume, direction, (kotlin.coroutines.Continuation) continuation)).invokeOnCompletion(ThrowableIgnorer.INSTANCE);
                                    break;
                                }
                                // Non-music streams: the view id minus 1000 selects the stream, so
                                // id 1004 writes stream 4.
                                streamController.audioManager.setStreamVolume(streamView.getId() - 1000, volume, 0);
                                break;
                            } catch (Exception e) {
                                final VolumePanel streamController = (VolumePanel) listenerTarget;
                                final Context context = streamController.mLayout.getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                final String string = streamController.mLayout.getContext().getString(2131951876);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                com.bumptech.glide.CommonUtils.showToast(context, 0, string);
                                break;
                            }
                    }
                }
                // As in mode 0, the detector sees the event after the slider handling, and the
                // event is reported as consumed.
                gestureDetector.onTouchEvent(event);
                return true;
        }
    }
}
