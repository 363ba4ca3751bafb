/*
 * Draws a thin rounded track with a white fill up to the current progress, and turns horizontal
 * drags and taps into a progress value. Each gesture is first classified by the direction of its
 * first movement beyond 30 px, and only a horizontal or tapped gesture changes progress. The
 * listener is cast to MusicPanelView, and the bar compares itself with that panel's volumeBar and
 * progressBar. That comparison decides whether it stores a target volume, seeks the media session,
 * or sets the audio volume and mirrors it into the control-center slider.
 */
package app.widget;

import app.tasks.CoroutineScopes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.view.MotionEvent;
import android.view.View;

import app.controlcenter.panel.ControlCenterView;
import app.controlcenter.panel.VolumePanelHolder;
import com.calrinia.galnovio.R;
import com.calrinia.galnovio.service.NotificationService;
import com.calrinia.galnovio.util.DeviceBrandUtil;
import app.media.MusicControlCallback;
import gesture.MediaSessionHolder;
import music.MusicPanelView;
import music.ViewVolumeHolder;
import widget.progress.VolumeSlider;

public final class VolumeSeekBar extends View {
    public final Context context;
    public long currentProgress;
    public long maxProgress;
    public float downX;
    public float downY;
    public boolean dragging;
    /**
     * Stays 0 until the gesture moves more than 30 px from the down point, then becomes 1 for
     * horizontal or 2 for vertical; it is reset to 0 on each ACTION_DOWN.
     */
    public int gestureMode;
    public final Paint paint;
    /**
     * When false, touch events are still consumed but nothing changes.
     */
    public boolean canTouch = true;
    public VolumeChangeListener listener;

    public VolumeSeekBar(Context context) {
        super(context);
        this.context = context;
        maxProgress = 100;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentProgress = 50;
        paint.setStyle(Paint.Style.FILL);
    }

    public final void updateProgress(MotionEvent event) {
        // Computed in float and truncated, so maxProgress 100, x 260 and width 400 give 65. The
        // clamp holds finger positions outside the view at 0 or maxProgress.
        currentProgress = (long) (maxProgress * event.getX() / getWidth());
        currentProgress = Math.max(0, Math.min(currentProgress, maxProgress));
        invalidate();
    }

    public final long getCurrentProgress() {
        return currentProgress;
    }

    public final long getMaxProgress() {
        return maxProgress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (context == null) return;
        int seekSize;
        if (context.getResources().getBoolean(R.bool.isLand))
            seekSize = CoroutineScopes.getScreenUnit(context) / 2;
        else seekSize = CoroutineScopes.getScreenUnit(context);

        // Example: a screen unit of 1000 in portrait gives a track 18 px tall with 18 px corner
        // radii, centred vertically; landscape halves the unit and so the track.
        float radius = 1.8f * (float) seekSize / 100f;
        float offX = 0f;
        float offY = radius;


        Paint p = paint;

        p.clearShadowLayer();
        p.setColor(Color.parseColor("#45ffffff"));
        canvas.drawRoundRect(0.0F + offX, (float) (this.getHeight() - offY) / 2.0F, (float) this.getWidth() - offX, (float) (this.getHeight() + offY) / 2.0F, radius, radius, paint);

        paint.setShader(null);

        p.setColor(Color.WHITE);
        // getWidth() * currentProgress is a long product, then divided as float: width 500,
        // progress 30 and max 100 give 150, which is then clamped to the range 0 to width.
        float progressWidth = (float) (getWidth() * currentProgress) / maxProgress;
        if (progressWidth < 0f) {
            progressWidth = 0f;
        } else if (progressWidth > getWidth() - offX) {
            progressWidth = getWidth() - offX;
        }
        canvas.drawRoundRect(0.0F + offX, (float) (this.getHeight() - offY) / 2.0F, progressWidth - offX, (float) (this.getHeight() + offY) / 2.0F, radius, radius, paint);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (canTouch) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    gestureMode = 0;
                    downX = event.getX();
                    downY = event.getY();
                    break;
                // On release, the progress is taken from the lift point, for a tap or a horizontal
                // drag; a mostly vertical gesture leaves the bar alone.
                case MotionEvent.ACTION_UP:
                    dragging = false;
                    if (gestureMode == 2) break;
                    updateProgress(event);
                    VolumeChangeListener changeListener = listener;
                    if (changeListener != null) {
                        long progress = currentProgress;
                        // The listener must be a MusicPanelView; any other VolumeChangeListener
                        // throws ClassCastException here.
                        MusicPanelView panel = (MusicPanelView) changeListener;
                        if (this == panel.volumeBar) {
                            // targetVolume is set before the branch below reads it, and it takes
                            // the raw progress with no scaling to the stream's range.
                            panel.targetVolume = (int) progress;
                        }
                        if (this == panel.progressBar) {
                            MediaSessionHolder sessionHolder = panel.mediaSessionHolder;
                            // The edit screen's preview card has no session to seek.
                            if (sessionHolder == null) break;
                            // The raw progress is passed to seekTo, which takes a position in
                            // milliseconds, so this bar's range is read as milliseconds.
                            progress = this.getCurrentProgress();
                            NotificationService service = ((MusicControlCallback) sessionHolder).service;
                            MediaController controller = service.mediaController;
                            if (controller != null) {
                                MediaController.TransportControls transportControls = controller.getTransportControls();
                                if (transportControls != null) {
                                    transportControls.seekTo(progress);
                                }
                            }
                        } else if (this == panel.volumeBar) {
                            // For the two device brands checked by name, the volume goes through
                            // the panel's MediaController; otherwise it goes through AudioManager
                            // on stream 3 with no flags.
                            if (DeviceBrandUtil.isBrand("oppo") || DeviceBrandUtil.isBrand("oneplus")) {
                                MediaController mediaController = panel.mediaController;
                                if (mediaController != null) {
                                    mediaController.setVolumeTo(panel.targetVolume, 0);
                                }
                            } else {
                                AudioManager audioManager = panel.audioManager;
                                audioManager.setStreamVolume(3, panel.targetVolume, 0);
                            }
                            ViewVolumeHolder volumeHolder = panel.volumeHolder;
                            if (volumeHolder != null) {
                                int volume = panel.targetVolume;
                                ControlCenterView controlCenterView = ((VolumePanelHolder) volumeHolder).controlCenterView;
                                VolumeSlider volumeSlider = controlCenterView.getMViewVolume();
                                AudioManager audioManager = controlCenterView.getMAudioManager();
                                // The control-center slider takes a percentage of the stream
                                // maximum: a volume of 7 with a maximum of 15 gives 700 / 15 = 46
                                // after integer division.
                                volumeSlider.setProgress(volume * 100 / audioManager.getStreamMaxVolume(3));
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (gestureMode == 0) {
                        // The 30 px threshold is in raw pixels on either axis. The mode is decided
                        // once per gesture, and this deciding move does not update progress
                        // itself.
                        if (Math.abs(event.getX() - downX) > 30F || Math.abs(event.getY() - downY) > 30F) {
                            int mode;
                            if (Math.abs(event.getX() - downX) >= Math.abs(event.getY() - downY)) {
                                mode = 1;
                            } else {
                                mode = 2;
                            }

                            gestureMode = mode;
                        }
                    } else if (gestureMode == 1) {
                        // Only horizontal moves set dragging, which blocks setCurrentProgress
                        // until release or cancel. During the move only targetVolume changes; the
                        // audio volume itself is set on release.
                        dragging = true;
                        updateProgress(event);
                        VolumeChangeListener moveListener = listener;
                        if (moveListener != null) {
                            long progress = currentProgress;
                            MusicPanelView panel = (MusicPanelView) moveListener;
                            if (this == panel.volumeBar) {
                                panel.targetVolume = (int) progress;
                            }
                        }
                    }
                    break;
            }

            return true;
        } else {
            // Touches are consumed even when disabled, so they are not handed on to other views.
            return true;
        }
    }

    public final void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public final void setCurrentProgress(long progress) {
        // Ignored during a horizontal drag so that external updates do not move the fill away from
        // the finger.
        if (dragging) return;
        currentProgress = progress;
        invalidate();
    }

    public final void setMaxProgress(long maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public final void setOnSeekBarChangeListener(VolumeChangeListener listener) {
        this.listener = listener;
    }
}
