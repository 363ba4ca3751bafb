/*
 * Shows a screen for choosing which app is the default recorder and stores that choice in shared
 * preferences under "recorder_app". onCreate checks and shows the layout and loads the stored
 * choice into tempPkgFirst. It reads two remote-config flags that gate a native ad and an
 * interstitial, shows the progress bar and launches LoadDataCoroutine on an IO scope with a
 * RecorderAdCallback. onSelectedApp, reached through AppSelectionCallback, writes the picked
 * package back under the same key. backPress uses the state read from the launching intent to
 * decide between relaunching MainActivity and simply finishing.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AppSelectionCallback;
import ads.config.AdManager;
import ads.config.RemoteConfig;
import kotlinx.coroutines.Dispatchers;
import app.util.DeviceActions;
import app.tasks.CoroutineScopes;
import app.binding.ActivityRecorderBinding;
import app.layout.LayoutObserver;
import app.layout.NativeAdConfig;
import kotlin.jvm.internal.Intrinsics;

import com.calrinia.galnovio.model.ItemIcon;
import com.calrinia.galnovio.util.LoadDataCoroutine;
import com.calrinia.galnovio.util.PrefsUtils;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class RecorderActivity extends BasesActivity implements AppSelectionCallback {
    public static final RecorderActivityCompanion Companion = new RecorderActivityCompanion();
    /**
     * Static, so the value read by the latest onCreate is shared by every instance; it is empty
     * until onCreate reads preferences.
     */
    static String tempPkgFirst = "";
    public ActivityRecorderBinding binding;
    /**
     * Set from remote config in onCreate; false means initNative binds no native ad.
     */
    private boolean configNative;
    boolean isSelectedApp;
    /**
     * Holds the "back_state_recorder" extra, or -1 when the extra is absent. It stays at 0 only if
     * the intent is null or the extra is 0, and that 0 is the case that sends backPress to
     * MainActivity.
     */
    private int state;
    /**
     * Package from the latest successful onSelectedApp; empty until one succeeds.
     */
    String tempLastPkgApp = "";

    /**
     * The same string tags the native ad container in initNative and labels the actions logged by
     * this screen.
     */
    @Override
    public String getScreen() {
        return "recorder_default_scr";
    }

    @Override
    public void onCreate(Bundle bundle) {
        boolean z;
        super.onCreate(bundle);
        com.bumptech.glide.AppUtils.enableEdgeToEdge(this);
        // Inflated without a parent, so the view is attached only by the setContentView call
        // below.
        View inflate = getLayoutInflater().inflate(2131558447, null, false);
        // Every required view of the layout must be present before the binding is built.
        int i = 2131361900;
        // Each nested check moves i to the next ID before looking it up, so the exception at the
        // end names the first view not found. The RecyclerView and one TextView are only checked
        // for presence and are not kept in the binding.
        FrameLayout adContainer = (FrameLayout) DeviceActions.findViewByIdRecursive(2131361900, inflate);
        if (adContainer != null) {
            i = 2131362177;
            TextView doneButton = (TextView) DeviceActions.findViewByIdRecursive(2131362177, inflate);
            if (doneButton != null) {
                i = 2131362416;
                if ((RecyclerView) DeviceActions.findViewByIdRecursive(2131362416, inflate) != null) {
                    i = 2131362768;
                    ProgressBar progressBarView = (ProgressBar) DeviceActions.findViewByIdRecursive(2131362768, inflate);
                    if (progressBarView != null) {
                        i = 2131362961;
                        if ((TextView) DeviceActions.findViewByIdRecursive(2131362961, inflate) != null) {
                            i = 2131362991;
                            ImageView tvBackRecord = (ImageView) DeviceActions.findViewByIdRecursive(2131362991, inflate);
                            if (tvBackRecord != null) {
                                ConstraintLayout root = (ConstraintLayout) inflate;
                                this.binding = new ActivityRecorderBinding(root, adContainer, doneButton, progressBarView, tvBackRecord);
                                setContentView(root);
                                // Falls back to an empty string when no app has been chosen yet;
                                // onSelectedApp writes this same key.
                                String str = PrefsUtils.getSharedPrefs(this).getString("recorder_app", "");
                                Intrinsics.checkNotNullExpressionValue(str, "getRecorder(...)");
                                tempPkgFirst = str;
                                TextView textView = (TextView) findViewById(2131362177);
                                if ("config_native_record_screen".length() != 0) {
                                    z = RemoteConfig.getInstance().getBoolean("config_native_record_screen");
                                } else {
                                    z = false;
                                }
                                // configNative has to be set before initNative runs a few lines
                                // down, because initNative reads it.
                                this.configNative = z;
                                if ("config_inter_screen_recorder".length() != 0 && RemoteConfig.getInstance().getBoolean("config_inter_screen_recorder")) {
                                    AdManager.getInstance().getInterstitial().show(null);
                                }
                                initNative();
                                Intent intent = getIntent();
                                if (intent != null) {
                                    // getIntExtra falls back to -1 here, unlike the field's own
                                    // default of 0.
                                    this.state = intent.getIntExtra("back_state_recorder", -1);
                                }
                                ActivityRecorderBinding activityRecorderBinding = this.binding;
                                if (activityRecorderBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ProgressBar progressBar = activityRecorderBinding.progressBar;
                                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                                // Made visible before the background load is launched, so it is
                                // already showing when any result arrives.
                                progressBar.setVisibility(View.VISIBLE);
                                RecorderAdCallback callback = new RecorderAdCallback(this);
                                // Runs on the IO dispatcher with default start, so onCreate
                                // returns without waiting; LoadDataCoroutine receives the activity
                                // and the RecorderAdCallback.
                                BuildersKt.launch(CoroutineScopes.createScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDataCoroutine(this, callback, null));
                                ActivityRecorderBinding activityRecorderBinding2 = this.binding;
                                if (activityRecorderBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ImageView imageView = activityRecorderBinding2.tvBackRecord;
                                Intrinsics.checkNotNullExpressionValue(imageView, "tvBackRecord");
                                // One listener class serves both buttons and is told apart by its
                                // second argument: 0 for the back icon and 1 for the done button.
                                PrefsUtils.setSafeClickListener(imageView, new RecorderClickListener(this, 0));
                                ActivityRecorderBinding activityRecorderBinding3 = this.binding;
                                if (activityRecorderBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView textView2 = activityRecorderBinding3.doneButton;
                                Intrinsics.checkNotNullExpressionValue(textView2, "doneBtn");
                                PrefsUtils.setSafeClickListener(textView2, new RecorderClickListener(this, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returns null; getResourceName turns i into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Runs from onDestroy and drops the back-state extra from this activity's intent.
     */
    private final void clearRequestExtra() {
        getIntent().removeExtra("back_state_recorder");
    }

    /**
     * Does nothing unless configNative is true. Otherwise it tags the container with the screen
     * name and hands it, with the large native config, to the shared LayoutObserver, passing the
     * activity as both of the first two arguments.
     */
    private final void initNative() {
        if (this.configNative) {
            ActivityRecorderBinding activityRecorderBinding = this.binding;
            if (activityRecorderBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityRecorderBinding.adContainer.setTag("recorder_default_scr");
            LayoutObserver layoutObserver = AdManager.getInstance().getLayoutObserver();
            ActivityRecorderBinding activityRecorderBinding2 = this.binding;
            if (activityRecorderBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            NativeAdConfig nativeAdConfig = com.bumptech.glide.AppUtils.getLargeNativeConfig(this);
            layoutObserver.bind(this, this, activityRecorderBinding2.adContainer, nativeAdConfig);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearRequestExtra();
    }

    @Override
    public void onSelectedApp(boolean isSelectedApp, ItemIcon itemIcon) {
        Intrinsics.checkParameterIsNotNull(itemIcon, "itemIcon");
        com.bumptech.glide.AppUtils.logAction(this, "select", "btn_app_default_recorder", getScreen());
        try {
            String str = itemIcon.pkg;
            Intrinsics.checkNotNull(str);
            this.tempLastPkgApp = str;
            // apply queues the disk write without blocking the UI thread.
            PrefsUtils.getSharedPrefs(this).edit().putString("recorder_app", str).apply();
            Toast.makeText(this, getString(2131952140), Toast.LENGTH_SHORT).show();
            this.isSelectedApp = isSelectedApp;
        } catch (Exception unused) {
            this.isSelectedApp = false;
        }
    }

    @Override
    public void onHandleOnBackPressed() {
        // The swipe is logged, then takes the same path as the back handling in backPress.
        com.bumptech.glide.AppUtils.logAction(this, "swipe", "swipe_back", getScreen());
        backPress();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * With state 0 it starts MainActivity with flags 268468224 and finishes this screen. Any other
     * state, such as the -1 default, only finishes, which returns to whatever activity is below
     * this one.
     */
    public final void backPress() {
        if (this.state == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(268468224);
            startActivity(intent);
            finish();
            return;
        }
        finish();
    }
}
