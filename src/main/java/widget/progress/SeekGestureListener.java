/*
 * Turns vertical drags and long presses on a slider into progress changes. Mode 0 works on a
 * volume slider reached through TouchArgs, and any other mode works on a ProgressSlider reached
 * through ProgressHolder. A drag converts the vertical distance from the gesture's first touch
 * into a percent of the view height. That percent is added to the slider's start progress, clamped
 * to 0–100, applied, and passed to the panel or listener. A long press expands the volume or
 * brightness slider in the control centre. Without do-not-disturb permission, mode 0 drags and
 * long presses open the permission settings.
 */
package widget.progress;

import app.util.DeviceActions;
import app.controlcenter.panel.ControlCenterView;
import app.controlcenter.panel.PanelBlockedListener;
import app.controlcenter.panel.ControlListener;
import app.controlcenter.panel.VolumePanelHolder;
import callbacks.OnProgressChangeListener;
import callbacks.SliderListener;
import com.calrinia.galnovio.util.DoNotDisturbUtil;
import prompt.PermissionPrompt;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

public final class SeekGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * 0 selects the volume-slider path; any other value selects the progress-slider path.
     */
    public int mode;
    public final View.OnTouchListener touchListener;

    public SeekGestureListener(View.OnTouchListener touchListener, int mode) {
        super();
        this.mode = mode;
        this.touchListener = touchListener;
    }

    /**
     * The single-argument form selects mode 0.
     */
    public SeekGestureListener(SlideTouchListener touchListener) {
        this((View.OnTouchListener) touchListener, 0);
    }

    // the int argument only selects the second mode
    public SeekGestureListener(SlideTouchListener onTouchListener, int mode) {
        this((View.OnTouchListener) onTouchListener, 1);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
   switch(mode) {
      case 0:
         SlideTouchListener volumeTouch = (SlideTouchListener)this.touchListener;
         // This code only ever sets the listener's scrolled flag to true; it never clears it.
         if (!volumeTouch.scrolled) {
            volumeTouch.scrolled = true;
         }

         TouchArgs target = (TouchArgs)volumeTouch.target;
         // Measured from the gesture's first down event, so this is the total drag rather than a
         // per-event step; dragging upward gives a negative value.
         float deltaY = e2.getRawY() - e1.getRawY();
         Context context = target.context;
         // Without permission, the blocked listener is told and settings are opened; the break
         // skips any progress change.
         if (!DoNotDisturbUtil.hasPermission(context)) {
            SliderBlockedListener blockedListener = target.controller.blockedListener;
            if (blockedListener != null) {
               ((PanelBlockedListener)blockedListener).onBlocked();
            }

            DeviceActions.openPermissionSettings(context);
            break;
         }
         
         VolumeSlider slider = target.controller;
         // The value is truncated to int before clamping. For example, start 50, height 400 and a
         // drag up of 100 give 50 + 100 * 100 / 400 = 75; a drag down of 300 gives -25, which is
         // clamped to 0.
         int sliderProgress = (int)Math.max(0.0, Math.min((int)(slider.progressStart - deltaY * 100.0F / slider.getHeight()), 100.0));
         slider.setProgress(sliderProgress);
         SliderListener sliderListener = slider.sliderListener;
         // The panel only records the percent and which slider moved; nothing is applied to the
         // system here.
         if (sliderListener != null) {
            ControlCenterView panel = ((VolumePanelHolder)sliderListener).panel;
            panel.volumePercent = sliderProgress;
            panel.touchArea = slider;
         }
         break;
      default:
         SlideTouchListener seekTouch = (SlideTouchListener)this.touchListener;
         if (!seekTouch.scrolled) {
            seekTouch.scrolled = true;
         }

         ProgressHolder callback = (ProgressHolder)seekTouch.target;
         float dragY = e2.getRawY() - e1.getRawY();
         ProgressSlider p = callback.view;
         // Same formula as the volume path, followed by explicit clamping to 0–100.
         int newProgress = (int)(p.getProgressStart() - dragY * 100.0F / p.getHeight());
         if (newProgress < 0) {
            newProgress = 0;
         } else if (newProgress > 100) {
            newProgress = 100;
         }

         p.setProgress(newProgress);
         if (p.getOnProgressChange() != null) {
            OnProgressChangeListener changeListener = p.getOnProgressChange();
            ControlListener changeHandler = (ControlListener)changeListener;
            // Listener mode 0 applies the value to the system directly; any other mode only stores
            // it as pending.
            switch(changeHandler.mode) {
            case 0:
               ControlCenterView controlView = (ControlCenterView)changeHandler.target;
               // Without permission, a prompt is shown and the panel closes instead of changing
               // anything.
               if (DoNotDisturbUtil.hasPermission(controlView.getContext())) {
                  if (Objects.equals(p, controlView.getMViewVolume())) {
                     // The value is scaled to stream 3's maximum; for example, a maximum of 15 at
                     // 60 percent gives 15 * 60 / 100 = 9.
                     controlView.getMAudioManager().setStreamVolume(3,
                             controlView.getMAudioManager().getStreamMaxVolume(3) * newProgress / 100, 0);
                     break;
                  }
                  // Any slider other than volume is treated as brightness; for example, a maximum
                  // of 255 at 40 percent writes 102.
                  ContentResolver contentResolver = controlView.getContext().getContentResolver();
                  Settings.System.putInt(contentResolver, "screen_brightness",
                          ControlCenterView.getMaxBrightness(controlView.getContext()) * newProgress / 100);
                  break;
               }
               ((PermissionPrompt)controlView.permissionCallback).show();
               controlView.closePanel();
               break;
            default:
               // Stores the new index and slider for the target to apply later.
               VolumePanel pending = (VolumePanel)changeHandler.target;
               pending.index = newProgress;
               pending.view = p;
               break;
            }
         }
      }

      // The base listener's result is returned in both modes.
      return super.onScroll(e1, e2, distanceX, distanceY);
   }

    @Override
    public void onLongPress(MotionEvent e) {
   switch(this.mode) {
   case 0:
      super.onLongPress(e);
      TouchArgs pressTarget = (TouchArgs)((SlideTouchListener)this.touchListener).target;
      Context pressContext = pressTarget.context;
      VolumeSlider pressedSlider = pressTarget.controller;
      // A failed permission check follows the same path as in the drag case, and no expansion
      // happens.
      if (!DoNotDisturbUtil.hasPermission(pressContext)) {
         SliderBlockedListener blockedListener = pressedSlider.blockedListener;
         if (blockedListener != null) {
            ((PanelBlockedListener)blockedListener).onBlocked();
         }

         DeviceActions.openPermissionSettings(pressContext);
      } else {
         SliderListener sliderListener = pressedSlider.sliderListener;
         if (sliderListener != null) {
            ControlCenterView panel = ((VolumePanelHolder)sliderListener).panel;
            // Only the panel's volume or brightness slider expands; other sliders ignore the long
            // press.
            if (Objects.equals(pressedSlider, panel.getMViewVolume()) || Objects.equals(pressedSlider, panel.getMViewBright())) {
               pressedSlider.expand(panel);
               panel.showExpandedSlider();
            }
         }
      }
      break;
   default:
      super.onLongPress(e);
      ProgressSlider pressed = ((ProgressHolder)((SlideTouchListener)this.touchListener).target).view;
      if (pressed.getOnProgressChange() != null) {
         OnProgressChangeListener changeListener = pressed.getOnProgressChange();
         ControlListener changeHandler = (ControlListener)changeListener;
         // Only listener mode 0 expands a slider; other modes ignore long presses.
         switch(changeHandler.mode) {
         case 0:
            ControlCenterView controlView = (ControlCenterView)changeHandler.target;
            if (Objects.equals(pressed, controlView.getMViewVolume()) || Objects.equals(pressed, controlView.getMViewBright())) {
               pressed.expand(controlView);
               controlView.showExpandedSlider();
            }
            break;
         default:
            break;
         }
      }
   }

    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Both modes give the same result from the base listener.
        return switch (this.mode) {
            default -> super.onSingleTapConfirmed(e);
            case 0 -> super.onSingleTapConfirmed(e);
        };
    }



}
