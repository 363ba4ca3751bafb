/*
 * Gathers static helpers that share no state: screen sizes from the display metrics, rounded solid
 * drawables, a downscaled box blur, a battery snapshot, guarded dialog dismissal, and coroutine
 * scope builders. Several public names are thin aliases that call one base method, so a change to
 * the base applies to every alias.
 */
package app.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.BatteryManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.calrinia.galnovio.model.ItemBattery;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * App utility bag: screen metrics, rounded backgrounds, blur, battery state, safe dialog
 * dismissal and coroutine scopes.
 */
public final class CoroutineScopes {

    private CoroutineScopes() {
    }

    // ---- screen metrics: every size in the panel is a share of the screen width in pixels ----

    public static int getScreenWidth(Context context) {
        // Width in pixels from the current display metrics, so it follows the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * screenWidth, displayWidth, getScreenUnit and tileUnit all return this same width unchanged.
     */
    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int displayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenUnit(Context context) {
        return getScreenWidth(context);
    }

    /** Text size of a slider's level (widget.progress.LevelIndicator): 3% of the width. */
    public static int indicatorStyle(Context context) {
        // Integer division truncates: a 1080-pixel width gives 3240 / 100 = 32.
        return getScreenWidth(context) * 3 / 100;
    }

    public static int tileUnit(Context context) {
        return getScreenWidth(context);
    }

    // ---- backgrounds: a solid colour with rounded corners of the given radius in pixels ----

    public static Drawable roundedBackground(float radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * roundedDrawable, createBackground, roundedPanelDrawable and roundedShape are aliases of
     * roundedBackground.
     */
    public static Drawable roundedDrawable(float radius, int color) {
        return roundedBackground(radius, color);
    }

    public static Drawable createBackground(float radius, int color) {
        return roundedBackground(radius, color);
    }

    public static Drawable roundedPanelDrawable(float radius, int color) {
        return roundedBackground(radius, color);
    }

    public static Drawable roundedShape(float radius, int color) {
        return roundedBackground(radius, color);
    }

    /**
     * A blurred copy of the picture for frosted backgrounds: a quarter-size copy is box-blurred
     * three times (close to a Gaussian) and scaled back up. A missing picture gives null.
     */
    public static Bitmap blurBitmap(Context context, Bitmap source) {
        if (source == null) {
            return null;
        }
        // Working at quarter size cuts the pixel count sixteenfold. The max with 1 keeps a side
        // under 4 pixels from becoming 0, which createScaledBitmap rejects.
        int width = Math.max(1, source.getWidth() / 4);
        int height = Math.max(1, source.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius scales with the smaller side: a 1080x1920 source becomes 270x480, giving
        // radius 6 and a 13-pixel window.
        int radius = Math.max(1, Math.min(width, height) / 40);
        int[] buffer = new int[pixels.length];
        // Each pass blurs rows from pixels into buffer, then columns from buffer back into pixels,
        // so pixels holds the result after every pass.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return Bitmap.createScaledBitmap(blurred, source.getWidth(), source.getHeight(), true);
    }

    /** One horizontal or vertical running-average pass; edges repeat the border pixel. */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        // lines and length swap with the direction, so one loop serves both rows and columns.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            // Primes the sum for position 0. Offsets below 0 clamp to the first pixel, so with
            // radius 2 the first pixel counts three times.
            for (int k = -radius; k <= radius; k++) {
                int c = in[index(line, Math.min(Math.max(k, 0), length - 1), width, horizontal)];
                // The unsigned shift keeps alpha within 0 to 255; a signed shift would make opaque
                // pixels negative.
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Each channel is the window sum divided by the window size, truncated. A sum of
                // at most 255 times the window fits easily in an int.
                out[index(line, i, width, horizontal)] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slides the window one step by dropping the pixel at i - radius and adding the
                // one at i + radius + 1. Both indexes are clamped to the line, so the edges keep
                // repeating the border pixel.
                int leaving = in[index(line, Math.max(i - radius, 0), width, horizontal)];
                int entering = in[index(line, Math.min(i + radius + 1, length - 1), width, horizontal)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // Horizontal lines are rows, at offset line * width + i. Vertical lines are columns, at
        // offset i * width + line.
        return horizontal ? line * width + i : i * width + line;
    }

    // ---- battery ----

    /** Charging state and charge in percent from the last battery broadcast. */
    public static ItemBattery getBatteryStatus(Context context) {
        // A null receiver returns the last sticky battery broadcast without registering anything,
        // so there is nothing to unregister.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            // With no broadcast available, the result is not charging at 0%.
            return new ItemBattery(false, 0);
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        // The percentage comes from level and scale, so 45 of 50 gives 90. A scale of 0 or less
        // falls back to the raw level.
        return new ItemBattery(charging, scale > 0 ? level * 100 / scale : level);
    }

    // ---- dialogs ----

    /** Dismisses the dialog if it is showing; a null dialog or a gone window is ignored. */
    public static void dismissDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (RuntimeException e) {
            Log.w("CoroutineScopes", "dismiss dialog", e);
        }
    }

    /**
     * Same as dismissDialog; dismissOnDestroy likewise only calls bindDialog.
     */
    public static void dismissSafely(Dialog dialog) {
        dismissDialog(dialog);
    }

    /** Dismisses the dialog when the activity is destroyed, so its window does not leak. */
    public static void bindDialog(Activity activity, Dialog dialog) {
        // Activities without a Lifecycle get no observer, and their dialog is not dismissed on
        // destroy.
        if (!(activity instanceof LifecycleOwner)) {
            return;
        }
        Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // The observer removes itself first, so the lifecycle stops holding it and the
                // dialog it captured.
                owner.getLifecycle().removeObserver(this);
                dismissDialog(dialog);
            }
        });
    }

    public static void dismissOnDestroy(Activity activity, Dialog dialog) {
        bindDialog(activity, dialog);
    }

    // ---- coroutines ----

    public static CoroutineScope scopeOf(CoroutineContext context) {
        // CoroutineScope adds a Job when the context has none, so cancelling the scope cancels its
        // children.
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * createScope, newScope and create are aliases of scopeOf.
     */
    public static CoroutineScope createScope(CoroutineContext context) {
        return scopeOf(context);
    }

    public static CoroutineScope newScope(CoroutineContext context) {
        return scopeOf(context);
    }

    public static CoroutineScope create(CoroutineContext context) {
        return scopeOf(context);
    }

    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        // Elements of second replace elements of first that have the same key, so a dispatcher in
        // second wins.
        return first.plus(second);
    }

    public static <T> Class<T> forClass(KClass<T> kClass) {
        // Maps a Kotlin class to its Java class. For a primitive KClass such as Int, this gives
        // the primitive int class.
        return JvmClassMappingKt.getJavaClass(kClass);
    }
}
