/*
 * Static helpers around one SharedPreferences file obtained from AppUtils.getPrefs. They provide
 * typed getters and setters for control-center, wallpaper and handle keys, with several extra
 * names forwarding to each primary method. They also bind debounced click listeners, style the
 * shared top bar, show dialogs through AppUtils.showDialogSafely, load images with Glide and scale
 * wallpapers to the screen size. Setters use apply, so a new value is readable at once and reaches
 * disk asynchronously.
 */
package com.calrinia.galnovio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.tasks.CoroutineScopes;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.model.ItemControl;
import com.google.gson.Gson;

import com.bumptech.glide.Glide;
import com.bumptech.glide.AppUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * App-wide helpers: the main preferences and the state keys other readers use, debounced click
 * binding, image loading into ImageViews, text colours and safe dialog showing.
 */
public final class PrefsUtils {

    /** Last accepted click of any ThrottledClickListener; they share it. */
    public static long lastClickTime;

    /** Clicks closer together than this (ms) run the action only once. */
    private static final long CLICK_INTERVAL = 500L;

    private PrefsUtils() {
    }

    // ---- preferences ----

    public static SharedPreferences getPrefs(Context context) {
        // All four preference accessors return the same AppUtils preferences, so every key here
        // lives in one file.
        return AppUtils.getPrefs(context);
    }

    public static SharedPreferences getPreferences(Context context) {
        return AppUtils.getPrefs(context);
    }

    public static SharedPreferences getSharedPrefs(Context context) {
        return AppUtils.getPrefs(context);
    }

    public static SharedPreferences prefs(Context context) {
        return AppUtils.getPrefs(context);
    }

    /**
     * The controls of the panel's shortcut row, saved as JSON under arr_control by the edit
     * screen; before the first save, flashlight, timer, calculator and camera.
     */
    public static ArrayList<ItemControl> getArrControl(Context context) {
        // getString falls back to the empty string when the key is missing, and empty means
        // nothing has been saved yet.
        String json = getPrefs(context).getString("arr_control", "");
        // Gson yields null for a literal null JSON, which also leads to the default list below;
        // ItemControlListType supplies the list's generic type.
        ArrayList<ItemControl> controls = json == null || json.isEmpty() ? null : new Gson().fromJson(json, new ItemControlListType().getType());
        if (controls == null) {
            controls = new ArrayList<>();
            // Example: before the first save, the result is four controls with types 1, 2, 3 and
            // 4, in that order.
            for (int type = 1; type <= 4; type++) {
                controls.add(new ItemControl(type));
            }
        }
        return controls;
    }

    public static void setControlCenterEnabled(Context context, boolean enabled) {
        // Writing the key alone does not notify NotificationService, which reads it in onCreate
        // and onStartCommand.
        getPrefs(context).edit().putBoolean("ena_control_center", enabled).apply();
    }

    /** Path of the downloaded (API) wallpaper file, "" when none. */
    public static String getWallpaperApi(Context context) {
        return getPrefs(context).getString("wallpaper_api", "");
    }

    public static String getWallpaperAPI(Context context) {
        return getWallpaperApi(context);
    }

    public static String getWallpaperPath(Context context) {
        return getWallpaperApi(context);
    }

    /** Path of the wallpaper picked from the gallery, "" when none. */
    public static String getWallpaperGallery(Context context) {
        return getPrefs(context).getString("wallpaper_gallery", "");
    }

    public static String getAltWallpaperPath(Context context) {
        return getWallpaperGallery(context);
    }

    /** Background mode wallpaper_ct: 1 image, 2 transparent. */
    public static void setBackgroundType(int type, Context context) {
        getPrefs(context).edit().putInt("wallpaper_ct", type).apply();
    }

    public static void setWallpaperMode(int type, Context context) {
        setBackgroundType(type, context);
    }

    public static void updateWallpaperFlag(int type, Context context) {
        setBackgroundType(type, context);
    }

    /** Which stored wallpaper is in use, state_wall: 3 the API one, 4 the gallery one. */
    public static void setWallpaperFlag(int state, Context context) {
        // Only 3 and 4 are described; the setter stores whatever integer it is given.
        getPrefs(context).edit().putInt("state_wall", state).apply();
    }

    public static void setWallpaperType(int state, Context context) {
        setWallpaperFlag(state, context);
    }

    /** save_bg_success: a new background was applied and the background screen should say so. */
    public static void setBackgroundApplied(Context context, boolean applied) {
        getPrefs(context).edit().putBoolean("save_bg_success", applied).apply();
    }

    public static void setLoading(Context context, boolean applied) {
        setBackgroundApplied(context, applied);
    }

    public static void setRewardFlag(Context context, boolean applied) {
        setBackgroundApplied(context, applied);
    }

    public static void setScheduled(Context context, boolean scheduled) {
        getPrefs(context).edit().putBoolean("scheduled", scheduled).apply();
    }

    /** Whether the night-shift screen is in front (nothing in the app reads it back yet). */
    public static void setScreenActive(Context context, boolean active) {
        getPrefs(context).edit().putBoolean("night_shift_screen_active", active).apply();
    }

    /**
     * The drawer handle's stored width and height in pixels (width_notification,
     * height_notification); unset values are the middle of the ranges the position screen offers.
     */
    public static int[] getPositions(Context context) {
        // Both defaults are derived from the screen width, so the same proportions hold on any
        // device.
        int screenWidth = CoroutineScopes.screenWidth(context);
        SharedPreferences prefs = getPrefs(context);
        // Example for a 1080 px wide screen: 1080/25 = 43 plus 1080*45/200 = 243 gives a default
        // width of 286; integer division truncates each part separately.
        int width = prefs.getInt("width_notification", screenWidth / 25 + screenWidth * 45 / 200);
        // Same screen: 1080/70 = 15 plus 1080*6/200 = 32 gives a default height of 47.
        int height = prefs.getInt("height_notification", screenWidth / 70 + screenWidth * 6 / 200);
        return new int[]{width, height};
    }

    /** The screen's width, height and status-bar height as MainActivity stores them (width_s, height_s, noti_s). */
    public static int[] getScreenSize(Context context) {
        SharedPreferences prefs = getPrefs(context);
        // Each value reads as 0 until MainActivity has stored it, so callers see zeros before
        // then.
        return new int[]{prefs.getInt("width_s", 0), prefs.getInt("height_s", 0), prefs.getInt("noti_s", 0)};
    }

    /** The size slider works in percent. */
    public static int getMaxSize(Context context) {
        return 100;
    }

    /** The handle's vertical position (position_with_vertical), a quarter down the screen when unset. */
    public static int getHeightPosition(Context context) {
        // Example: on a 2400 px tall display the default is 600.
        return getPrefs(context).getInt("position_with_vertical", context.getResources().getDisplayMetrics().heightPixels / 4);
    }

    /** Height of the status bar in pixels, 0 when the system does not say. */
    public static int getNotificationBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 for a missing resource, and valid ids are positive.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    // ---- clicks: every binder debounces, so a double tap runs the action once ----

    public static void setSafeOnClickListener(View view, Function1 action) {
        // A fresh LongRef for each bound view carries that view's last accepted click time into
        // the listener, together with the 500 ms interval.
        view.setOnClickListener(new DebouncedClickListener(new Ref.LongRef(), CLICK_INTERVAL, action));
    }

    public static void setSafeClickListener(View view, Function1 action) {
        // The binders from here on only forward, so a change to setSafeOnClickListener changes all
        // of them.
        setSafeOnClickListener(view, action);
    }

    public static void setOnSafeClickListener(View view, Function1 action) {
        setSafeOnClickListener(view, action);
    }

    public static void setClickListener(View view, Function1 action) {
        setSafeOnClickListener(view, action);
    }

    public static void setDebouncedClickListener(View view, Function1 action) {
        setSafeOnClickListener(view, action);
    }

    public static void setOnClick(View view, Function1 action) {
        setSafeOnClickListener(view, action);
    }

    public static void setOnClickAction(View view, Function1 action) {
        setSafeOnClickListener(view, action);
    }

    public static void setClickAction(View view, Function1 action) {
        setSafeOnClickListener(view, action);
    }

    // ---- dialogs ----

    public static void showDialog(DialogFragment dialog, FragmentManager fragmentManager, String tag) {
        // showSheet makes the same AppUtils call under another name.
        AppUtils.showDialogSafely(dialog, fragmentManager, tag);
    }

    public static void showSheet(DialogFragment dialog, FragmentManager fragmentManager, String tag) {
        AppUtils.showDialogSafely(dialog, fragmentManager, tag);
    }

    // ---- top bar ----

    /**
     * Styles the shared top bar: the end action text shows actionText, or is hidden when it is
     * null.
     */
    public static void setupTopBarView(topbar.TopBarBinding topBar, String actionText, TopBarStyle style) {
        android.widget.TextView action = (android.widget.TextView) topBar.topBarText;
        // GONE rather than INVISIBLE, so the hidden action takes up no layout space.
        action.setVisibility(actionText == null ? View.GONE : View.VISIBLE);
        if (actionText != null) {
            action.setText(actionText);
        }
    }

    /** Shows text as the top bar's end action; a tap runs action. */
    public static void setTopBarTitle(topbar.TopBarBinding topBar, String text, kotlin.jvm.functions.Function0 action) {
        setupTopBarView(topBar, text, TopBarStyle.DEFAULT);
        // This replaces any listener already on the text view; unlike the setClickListener family,
        // ClickWrapper does not debounce.
        topBar.topBarText.setOnClickListener(new ClickWrapper(action, 1));
    }

    // ---- text ----

    /** Sets the text colour from a colour resource. */
    public static void setTextColor(TextView view, int colorRes) {
        // ContextCompat.getColor resolves the resource against the view's own context.
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    public static void applyColor(TextView view, int colorRes) {
        setTextColor(view, colorRes);
    }

    public static void applyTextColor(TextView view, int colorRes) {
        setTextColor(view, colorRes);
    }

    public static void setTextStyle(TextView view, int colorRes) {
        setTextColor(view, colorRes);
    }

    public static void setTextColorRes(TextView view, int colorRes) {
        setTextColor(view, colorRes);
    }

    // ---- images ----

    /** Loads a URL, a content URI or a file path into the view. */
    public static void loadImage(ImageView view, String source) {
        // Glide.with(view) ties the request to the view's lifecycle, and into(view) cancels any
        // earlier load into the same view.
        Glide.with(view).load(source).into(view);
    }

    public static void loadImageUrl(ImageView view, String source) {
        loadImage(view, source);
    }

    /**
     * Loads a stored wallpaper file. The file name is reused when a new wallpaper is saved, so
     * nothing is taken from Glide's caches.
     */
    public static void loadWallpaper(ImageView view, String path) {
        // Skipping both caches means every call reads the file again, so a replaced wallpaper
        // under the same name is never shown stale.
        Glide.with(view).load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
    }

    /** Stops any load into the view and leaves it empty. */
    public static void clearImage(ImageView view) {
        // Clearing the Glide target first stops a pending load from setting an image after the
        // view has been emptied.
        Glide.with(view).clear(view);
        view.setImageDrawable(null);
    }

    public static void clearWallpaper(ImageView view) {
        clearImage(view);
    }

    /** Shows the built-in default wallpaper. */
    public static void showDefaultBackground(ImageView view) {
        Glide.with(view).clear(view);
        // The clear comes first, so a late load cannot overwrite the default picture.
        view.setImageResource(R.drawable.img_wallpaper_default);
    }

    /**
     * A wallpaper scaled down (aspect ratio kept) to the smallest size that still covers the
     * screen; a picture that is not larger is returned as it is.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        // System resources supply the display size, so no Context is needed.
        int maxWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int maxHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // The larger ratio keeps both sides at least as big as the screen. Example: a 1080x2340
        // screen and a 2160x3000 bitmap give ratios 0.5 and 0.78, so the scale is 0.78 and the
        // result is 1685x2340.
        float scale = Math.max((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        // A scale of 1 or more means the bitmap is no larger than needed, so it is never enlarged.
        if (scale >= 1f || maxWidth <= 0 || maxHeight <= 0) {
            return bitmap;
        }
        // Rounding with a floor of 1 keeps a very thin bitmap from scaling to a zero side, which
        // createScaledBitmap rejects.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        // The filter flag turns on bilinear filtering, which gives a smoother downscale.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap transformBitmap(Bitmap bitmap) {
        return scaleBitmap(bitmap);
    }

    /** A new anti-aliased paint for the colour picker's wheel and sliders. */
    public static app.paint.PaintBuilder newPaint() {
        return new app.paint.PaintBuilder();
    }
}
