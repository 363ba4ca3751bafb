package app.dispatch;


import android.content.Context;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;


import com.calrinia.galnovio.model.ItemControl;
import com.calrinia.galnovio.screen.activity.GuidelineActivity;

import app.adapter.BackgroundImageAdapter;
import compat.ValueHolder;
import app.controlpanel.ConnectivityTilePanel;
import app.widget2.RotationLockTile;
import app.widget2.ScreenTimeoutItemView;
import app.widget2.GoneView;
import app.widget2.ExpandableView;
import music.MusicPanelView;
import nightshift.NightShiftView;
import gesture.ControlOverlay;
import app.galnovio.ui.ControlPreviewInflater;
import widget.progress.DialView;
import slider.VolumeIcon;
import widget.progress.VolumeSlider;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import kotlin.collections.CollectionsKt;
// Imports of the library kinds below (not compiled):
/*
import jobs.JobHandle;
import jobs.ListenableJob;
import jobs.RecorderClickListener;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.X_2;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.adjust.sdk.ActivityHandler;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import casts.CastHelper;
import compat.Flags;
import compat.LifecycleCallback;
import compat.RecreateHack;
import concurrent.PendingResult;
import constraints.ConstraintsHelper;
import constraints.ConstraintsTracker;
import database.ConnectionHolder;
import database.ObservedTables;
import executors.InlineExecutor;
import feedback.FeedbackPlayer;
import functions.VoidAction;
import futures.CancelledState;
import futures.ResultFuture;
import ioutils.Streams;
import loader.LoaderCache;
import loader.LoaderQueue;
import refs.NativeConfigHolder;
import runnables.PostTask;
import scheduling.WorkTaskExecutor;
import trackers.TrackerSet;
import tracking.TrackingLog;
import util.Preconditions;
import workmanager.WorkManagerHolder;
import workspec.Spec;
import workspec.SpecDao;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
*/

/**
 * Runs one of several unrelated deferred actions on a single target object, chosen by kind. Each
 * case casts target to its own type, so a kind paired with the wrong target fails with a
 * ClassCastException when run.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Library kinds 0–1 (copies of androidx internals, not app code): not compiled.
            /*
            case 0:
                ActionHolder actionHolder = (ActionHolder) this.target;
                Preconditions.checkParameterNotNull(actionHolder, "this$0");
                Runnable runnable = actionHolder.action;
                if (runnable != null) {
                    runnable.run();
                    // The action is cleared only after it ran, so a second run of this task does
                    // nothing. If run() throws, the field stays set.
                    actionHolder.action = null;
                    return;
                }
                return;
            case 1:
                TaskRunner.runAll((TaskRunner) this.target);
                return;
            */
            case 2:
            default:
                ((GuidelineActivity) this.target).finish();
                return;
            // Library kind 3 (copy of androidx.core ActivityRecreator internals, not app code): not compiled.
            /*
            case 3:
                Activity activity = (Activity) this.target;
                int requestCode = Flags.requestCode;
                // An activity that is already finishing is left alone, since recreating it would
                // bring back a screen that is going away.
                if (activity.isFinishing()) {
                    return;
                }
                // On API 28 and later the platform recreate() is used directly, with no
                // reflection.
                if (Build.VERSION.SDK_INT >= 28) {
                    Class hackClass = RecreateHack.hackClass;
                    activity.recreate();
                    return;
                }
                Class cls = RecreateHack.hackClass;
                boolean legacyApi = 26 == Build.VERSION.SDK_INT || 27 == Build.VERSION.SDK_INT;
                Method method = RecreateHack.invokeMethod;
                // Takes the hidden relaunch path only when the token fields were found and, on API
                // 26/27, the invoke method was found too. Any other combination falls through to a
                // plain recreate() at the end.
                if ((!legacyApi || method != null) && (RecreateHack.tokenField != null || RecreateHack.altTokenField != null)) {
                    try {
                        Object token = RecreateHack.activityToken.get(activity);
                        if (token != null) {
                            Object thread = RecreateHack.tokenHolder.get(activity);
                            if (thread != null) {
                                try {
                                    Application application = activity.getApplication();
                                    // The lifecycle callback is registered before the relaunch so
                                    // it can observe the activity being torn down and brought
                                    // back.
                                    LifecycleCallback lifecycleCallback = new LifecycleCallback(activity);
                                    application.registerActivityLifecycleCallbacks(lifecycleCallback);
                                    Handler handler = RecreateHack.handler;
                                    // The callback is handed the token through a post on the
                                    // handler, so it runs after the current message rather than in
                                    // the middle of the relaunch.
                                    handler.post(new PostTask(lifecycleCallback, token, 2));
                                    try {
                                        if (26 != Build.VERSION.SDK_INT && 27 != Build.VERSION.SDK_INT) {
                                            activity.recreate();
                                        } else {
                                            // API 26/27: relaunch through the hidden activity-thread call
                                            method.invoke(thread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                        }
                                    } finally {
                                        // Unregistering is posted in finally, so the callback is
                                        // removed even if the relaunch throws. It is queued after
                                        // the earlier post, so it runs after it.
                                        handler.post(new PostTask(application, lifecycleCallback, 3));
                                    }
                                    // Returns only when the hidden path finished without throwing.
                                    // Any Throwable is swallowed and control reaches the plain
                                    // recreate() below.
                                    return;
                                } catch (Throwable unused) {
                                }
                            }
                        }
                    } catch (Throwable unused2) {
                    }
                }
                // Fallback for every case where the reflective path was unavailable or failed, so
                // the activity is always recreated unless it was finishing.
                activity.recreate();
                return;
            */
            case 4:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            // Library kinds 5–23 (copies of fragment/lifecycle/Room/WorkManager/Adjust/AppLovin internals, not app code): not compiled.
            /*
            case 5:
                NativeConfigHolder nativeConfigHolder = (NativeConfigHolder) this.target;
                Preconditions.checkParameterNotNull(nativeConfigHolder, "$seekCancelLambda");
                VoidAction voidAction = (VoidAction) nativeConfigHolder.value;
                if (voidAction != null) {
                    voidAction.invoke();
                    return;
                }
                return;
            case 6:
                ArrayList arrayList = (ArrayList) this.target;
                Preconditions.checkParameterNotNull(arrayList, "$transitioningViews");
                g0_2.a(4, arrayList);
                return;
            case 7:
                Fragment.a((Fragment) this.target);
                return;
            case 8:
                // If the list has any element, the element is verified and null is thrown, which
                // raises a NullPointerException. An empty list returns normally.
                Iterator iterator = ((X_2) this.target).m.iterator();
                if (iterator.hasNext()) {
                    CastHelper.verify(iterator.next());
                    throw null;
                }
                return;
            case 9:
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.target;
                ProcessLifecycleOwner instance = ProcessLifecycleOwner.k;
                Preconditions.checkParameterNotNull(owner, "this$0");
                // Pause is sent only when the resumed count is zero at the time this delayed task
                // runs, so a quick resume in between cancels it.
                if (owner.c == 0) {
                    owner.d = true;
                    owner.h.e(androidx.lifecycle.n_2.ON_PAUSE);
                }
                // Stop needs both a zero started count and a pause already sent, which keeps
                // ON_STOP from being sent before ON_PAUSE.
                if (owner.b == 0 && owner.d) {
                    owner.h.e(androidx.lifecycle.n_2.ON_STOP);
                    owner.f = true;
                }
                return;
            case 10:
                ConnectionHolder connectionHolder = (ConnectionHolder) this.target;
                // Runs under the holder lock so no other user can see the connection half closed.
                // The table flags are reset under the tracker's own monitor.
                synchronized (connectionHolder.lock) {
                    connectionHolder.active = false;
                    ObservedTables observedTables = connectionHolder.tracker;
                    synchronized (observedTables) {
                        Arrays.fill(observedTables.flags, false);
                        // Every observed-table flag is cleared and a resync is requested, so
                        // observers re-register on the next connection.
                        observedTables.needsSync = true;
                    }
                    Closeable closeable = connectionHolder.connection;
                    if (closeable != null) {
                        try {
                            closeable.close();
                        } catch (IOException e) {
                            // IOException is checked, so it is rethrown unchanged through
                            // sneakyThrow rather than wrapped.
                            throw sneakyThrow(e);
                        }
                    }
                }
                return;
            case 11:
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                Preconditions.checkParameterNotNull(coroutineWorker, "this$0");
                // Cancellation of the worker's result future is passed on to the job. If the
                // future finished any other way, nothing happens.
                if (coroutineWorker.c.value instanceof CancelledState) {
                    coroutineWorker.b.cancel(null);
                    return;
                }
                return;
            case 12:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                Preconditions.checkParameterNotNull(constraintTrackingWorker, "this$0");
                // A worker that was already cancelled does no delegation at all.
                if (constraintTrackingWorker.f.value instanceof CancelledState) {
                    return;
                }
                String className = constraintTrackingWorker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                Logger logger = Logger.get();
                Preconditions.checkExpressionNotNull(logger, "get()");
                // A null or empty class name fails the work straight away with the failure result,
                // with no retry.
                if (className == null || className.length() == 0) {
                    logger.b(TrackingLog.TAG, "No worker to delegate to.");
                    ResultFuture future = constraintTrackingWorker.f;
                    Preconditions.checkExpressionNotNull(future, "future");
                    future.set(new androidx.work.n_2());
                    return;
                }
                // Assigns the delegate and tests it in one step. A factory that cannot create the
                // class also fails the work.
                if ((constraintTrackingWorker.g = constraintTrackingWorker.getWorkerFactory().createWorkerWithDefaultFallback(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.b)) == null) {
                    logger.a(TrackingLog.TAG, "No worker to delegate to.");
                    ResultFuture future = constraintTrackingWorker.f;
                    Preconditions.checkExpressionNotNull(future, "future");
                    future.set(new androidx.work.n_2());
                    return;
                }
                WorkManagerHolder workManager = WorkManagerHolder.getInstance(constraintTrackingWorker.getApplicationContext());
                SpecDao specDao = workManager.database.specDao();
                String workId = constraintTrackingWorker.getId().toString();
                Preconditions.checkExpressionNotNull(workId, "id.toString()");
                Spec spec = specDao.getSpec(workId);
                // With no stored spec the constraints cannot be checked, so the work fails.
                if (spec == null) {
                    ResultFuture future = constraintTrackingWorker.f;
                    Preconditions.checkExpressionNotNull(future, "future");
                    String tag = TrackingLog.TAG;
                    future.set(new androidx.work.n_2());
                    return;
                }
                TrackerSet trackers = workManager.trackers;
                Preconditions.checkExpressionNotNull(trackers, "workManagerImpl.trackers");
                ConstraintsTracker constraintsTracker = new ConstraintsTracker(trackers);
                RecorderClickListener dispatcher = ((WorkTaskExecutor) workManager.taskExecutor).dispatcher;
                Preconditions.checkExpressionNotNull(dispatcher, "workManagerImpl.workTask\u2026r.taskCoroutineDispatcher");
                ListenableJob job = ConstraintsHelper.listen(constraintsTracker, spec, dispatcher, constraintTrackingWorker);
                // When the result future completes in any way, the constraint listener job is
                // cancelled through kind 13, on the completing thread.
                constraintTrackingWorker.f.addListener(new DispatchRunnable(job, 13), new InlineExecutor(1));
                // Unmet constraints give the retry result rather than failure, so the work is
                // scheduled again.
                if (!constraintsTracker.areAllMet(spec)) {
                    logger.a(TrackingLog.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                    ResultFuture future = constraintTrackingWorker.f;
                    Preconditions.checkExpressionNotNull(future, "future");
                    future.set(new androidx.work.o_2());
                    return;
                }
                logger.a(TrackingLog.TAG, "Constraints met for delegate ".concat(className));
                try {
                    ListenableWorker delegate = constraintTrackingWorker.g;
                    Preconditions.checkNotNull(delegate);
                    PendingResult startWork = delegate.startWork();
                    Preconditions.checkExpressionNotNull(startWork, "delegate!!.startWork()");
                    // The delegate's outcome is copied to this worker's future by the listener on
                    // the background executor.
                    startWork.addListener(new ListenerRunnable(14, constraintTrackingWorker, startWork), constraintTrackingWorker.getBackgroundExecutor());
                    return;
                } catch (Throwable th) {
                    String tag = TrackingLog.TAG;
                    StringBuilder sb = new StringBuilder("Delegated worker ");
                    sb.append(className);
                    sb.append(" threw exception in startWork.");
                    // The stack trace is logged only at debug level or finer.
                    if (logger.a <= 3) {
                        Log.d(tag, sb.toString(), th);
                    }
                    // The flag is read under the lock, so a constraint change that arrives at the
                    // same time is seen consistently. If constraints went unmet, the error becomes
                    // a retry. Otherwise it becomes a failure.
                    synchronized (constraintTrackingWorker.c) {
                        if (constraintTrackingWorker.d) {
                            logger.a(tag, "Constraints were unmet, Retrying.");
                            ResultFuture future = constraintTrackingWorker.f;
                            Preconditions.checkExpressionNotNull(future, "future");
                            future.set(new androidx.work.o_2());
                            return;
                        }
                        ResultFuture future = constraintTrackingWorker.f;
                        Preconditions.checkExpressionNotNull(future, "future");
                        future.set(new androidx.work.n_2());
                        return;
                    }
                }
            case 13:
                JobHandle jobHandle = (JobHandle) this.target;
                Preconditions.checkParameterNotNull(jobHandle, "$job");
                jobHandle.cancel(null);
                return;
            case 14:
                ActivityHandler.b((ActivityHandler) this.target);
                return;
            case 15:
                InputStream inputStream = (InputStream) this.target;
                HashMap cache = LoaderCache.entries;
                Streams.closeQuietly(inputStream);
                return;
            case 16:
                LoaderQueue loaderQueue = (LoaderQueue) this.target;
                ExecutorService executorService = LoaderQueue.executor;
                loaderQueue.drain();
                return;
            case 17:
                ((FeedbackPlayer) this.target).play();
                return;
            case 18:
                ((FeedbackPlayer) this.target).play();
                return;
            case 19:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.target);
                return;
            case 20:
                com.applovin.exoplayer2.ui.b_2.b((com.applovin.exoplayer2.ui.b_2) this.target);
                return;
            case 21:
                MessagingServiceImpl.c((AppLovinCommunicatorMessage) this.target);
                return;
            case 22:
                MaxNativeAdView.c((MaxNativeAdView) this.target);
                return;
            case 23:
                MaxAdPlacer.c((MaxAdPlacer) this.target);
                return;
            */
            case 24:
                BackgroundImageAdapter backgroundImageAdapter = (BackgroundImageAdapter) this.target;
                Intrinsics.checkNotNullParameter(backgroundImageAdapter, "this$0");
                backgroundImageAdapter.loaded = false;
                return;
            case 25:
                NightShiftView nightShiftView = (NightShiftView) this.target;
                int mode = NightShiftView.mode;
                nightShiftView.setVisibility(8);
                ((ControlOverlay) ((ValueHolder) nightShiftView.callback).value).refresh();
                return;
            case 26:
                WifiManager wifiManager = ((ControlOverlay) this.target).service.wifiManager;
                // Flips the current Wi-Fi state.
                wifiManager.setWifiEnabled(!wifiManager.isWifiEnabled());
                return;
            case 27:
                ((ControlOverlay) this.target).controlPanel.getViewPager().setCurrentItem(0, false);
                return;
            case 28:
                ControlPreviewInflater controlPreviewInflater = (ControlPreviewInflater) this.target;
                Intrinsics.checkNotNullParameter(controlPreviewInflater, "this$0");
                Context context = controlPreviewInflater.context;
                // In two-pane layouts the items are sized for half the container width.
                boolean twoPane = context.getResources().getBoolean(2131034119);
                int max = Math.max(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
                FrameLayout container = controlPreviewInflater.container;
                int height = container.getHeight();
                int width = container.getWidth();
                // The cell limit is the smaller of a quarter of the usable width and a seventh of
                // the height. For example, width 1080 and height 2100 on one pane give min(270,
                // 300) = 270.
                int min = Math.min((twoPane ? width / 2 : width) / 4, height / 7);
                // Scales the real screen width to the preview by height over the longest screen
                // side. For example, 2100 / 2400 = 0.875, so 1080 becomes 945.
                float scale = (float) height / max;
                int screenWidth;
                // A zero container height gives scale 0, and then the unscaled screen width is
                // used.
                if (scale > 0.0f) {
                    screenWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * scale);
                } else {
                    screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                }
                int paneWidth = twoPane ? screenWidth / 2 : screenWidth;
                int baseSize = paneWidth * 18 / 100;
                // baseSize is 18% of the pane width, and itemSize rescales the pane so one cell
                // matches min less two gaps of a 25th of the pane. For example, pane 945 gives
                // baseSize 170 and gap 37, so itemSize = 945 * (270 - 74) / 170, which is about
                // 1089. A zero baseSize would divide by zero here.
                int itemSize = (int) (paneWidth * ((float) (min - paneWidth / 25 * 2) / baseSize));
                controlPreviewInflater.itemSize = itemSize;
                // Large tiles are 2/5 of itemSize and small cells are 18%. For example, 1089 gives
                // 435 and 196.
                int largeSize = itemSize * 2 / 5;
                controlPreviewInflater.cellSize = itemSize * 18 / 100;
                int gap = itemSize / 25;
                int pairWidth = largeSize * 2;
                // Centers the two large tiles and the gap between them horizontally in the
                // container.
                int left = (width - (pairWidth + gap)) / 2;
                float top = width * 13.0f / 100.0f;
                int settingSize = controlPreviewInflater.cellSize / 2;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(settingSize, settingSize);
                int themeColor = controlPreviewInflater.themeColor;
                GoneView viewSetting = new GoneView(context, screenWidth, themeColor);
                controlPreviewInflater.viewSetting = viewSetting;
                viewSetting.setId(2131363031);
                viewSetting.setLayoutParams(layoutParams);
                viewSetting.setAlpha(1.0f);
                float leftF = left;
                // The settings icon sits at the right edge of the large pair, pulled in by a third
                // of a cell.
                viewSetting.setX(pairWidth + leftF - controlPreviewInflater.cellSize / 3);
                viewSetting.setY(top);
                container.addView(viewSetting);

                FrameLayout.LayoutParams connectParams = new FrameLayout.LayoutParams(largeSize, largeSize);
                ConnectivityTilePanel connectView = new ConnectivityTilePanel(context, controlPreviewInflater.itemSize);
                controlPreviewInflater.connectView = connectView;
                connectView.setId(2131363017);
                connectView.setLayoutParams(connectParams);
                connectView.setIconState(connectView.greenIcon, true, Color.parseColor("#34C759"));
                connectView.setIconState(connectView.orangeIcon, true, Color.parseColor("#FF9500"));
                connectView.setIconState(connectView.blueIcon, true, Color.parseColor("#007AFF"));
                connectView.setAlpha(1.0f);
                connectView.setX(leftF);
                connectView.setY((controlPreviewInflater.cellSize / 5 + top) * 1.5f);
                container.addView(connectView);

                FrameLayout.LayoutParams musicParams = new FrameLayout.LayoutParams(largeSize, largeSize);
                MusicPanelView musicItemView = new MusicPanelView(context, controlPreviewInflater.itemSize);
                controlPreviewInflater.musicView = musicItemView;
                musicItemView.setId(2131363023);
                musicItemView.setLayoutParams(musicParams);
                musicItemView.setAlpha(1.0f);
                float gapF = gap;
                musicItemView.setX(largeSize + leftF + gapF);
                musicItemView.setY((controlPreviewInflater.cellSize / 5 + top) * 1.5f);
                container.addView(musicItemView);

                int cellSize = controlPreviewInflater.cellSize;
                FrameLayout.LayoutParams lockParams = new FrameLayout.LayoutParams(cellSize, cellSize);
                RotationLockTile lockView = new RotationLockTile(context, controlPreviewInflater.itemSize, themeColor);
                controlPreviewInflater.lockView = lockView;
                lockView.setId(2131363022);
                lockView.setLayoutParams(lockParams);
                lockView.setAlpha(1.0f);
                lockView.setX(leftF);
                // Two-pane layouts push every row below the large tiles down by a further one and
                // a half gaps.
                if (twoPane) {
                    lockView.setY(gapF * 1.5f + (gap * 4 + largeSize + top));
                } else {
                    lockView.setY(gap * 4 + largeSize + top);
                }
                container.addView(lockView);

                FrameLayout.LayoutParams silentParams = new FrameLayout.LayoutParams(controlPreviewInflater.cellSize, controlPreviewInflater.cellSize);
                ExpandableView silentView = new ExpandableView(context, controlPreviewInflater.itemSize, themeColor);
                controlPreviewInflater.silentView = silentView;
                silentView.setId(2131363032);
                silentView.setLayoutParams(silentParams);
                silentView.setAlpha(1.0f);
                silentView.setX(controlPreviewInflater.cellSize + leftF + gapF);
                if (twoPane) {
                    silentView.setY(gapF * 1.5f + (gap * 4 + largeSize + top));
                } else {
                    silentView.setY(gap * 4 + largeSize + top);
                }
                container.addView(silentView);

                int parseColor = Color.parseColor("#E0C8C8C8");
                FrameLayout.LayoutParams brightParams = new FrameLayout.LayoutParams(controlPreviewInflater.cellSize, largeSize);
                VolumeSlider brightView = new VolumeSlider(controlPreviewInflater.context, true, parseColor, controlPreviewInflater.itemSize, controlPreviewInflater.themeColor);
                controlPreviewInflater.brightView = brightView;
                brightView.setId(2131363014);
                brightView.setLayoutParams(brightParams);
                brightView.setAlpha(1.0f);
                brightView.setX((controlPreviewInflater.cellSize + gap) * 2 + leftF);
                // The sliders start on the same row as the lock and silent cells. Their final Y is
                // set again below for two-pane layouts.
                float sliderTop = gap * 4 + largeSize + top;
                brightView.setY(sliderTop);
                if (twoPane) {
                    brightView.setY(gapF * 1.5f + sliderTop);
                } else {
                    brightView.setY(sliderTop);
                }
                brightView.setIcon(new DialView(context, controlPreviewInflater.itemSize), controlPreviewInflater.itemSize / 5, Color.parseColor("#FFD60A"));
                brightView.setProgress(20);
                container.addView(brightView);

                FrameLayout.LayoutParams volumeParams = new FrameLayout.LayoutParams(controlPreviewInflater.cellSize, largeSize);
                VolumeSlider volumeView = new VolumeSlider(controlPreviewInflater.context, true, parseColor, controlPreviewInflater.itemSize, controlPreviewInflater.themeColor);
                controlPreviewInflater.volumeView = volumeView;
                volumeView.setId(2131363042);
                volumeView.setLayoutParams(volumeParams);
                volumeView.setAlpha(1.0f);
                volumeView.setX((controlPreviewInflater.cellSize + gap) * 3 + leftF);
                if (twoPane) {
                    volumeView.setY(gapF * 1.5f + sliderTop);
                } else {
                    volumeView.setY(sliderTop);
                }
                volumeView.setIcon(new VolumeIcon(context, controlPreviewInflater.itemSize), controlPreviewInflater.itemSize / 5, Color.parseColor("#64D2FF"));
                volumeView.setProgress(40);
                container.addView(volumeView);

                FrameLayout.LayoutParams timeParams = new FrameLayout.LayoutParams(largeSize, controlPreviewInflater.cellSize);
                ScreenTimeoutItemView timeScreenView = new ScreenTimeoutItemView(context, controlPreviewInflater.itemSize);
                controlPreviewInflater.timeScreenView = timeScreenView;
                timeScreenView.setId(2131363035);
                timeScreenView.setLayoutParams(timeParams);
                timeScreenView.setAlpha(1.0f);
                timeScreenView.setX(leftF);
                if (twoPane) {
                    timeScreenView.setY(gapF * 1.5f + (gap * 5 + (controlPreviewInflater.cellSize + largeSize) + top));
                } else {
                    timeScreenView.setY(gap * 5 + (controlPreviewInflater.cellSize + largeSize) + top);
                }
                timeScreenView.refresh();
                container.addView(timeScreenView);

                // Offset of the custom grid below the timeout row. It is added to top again for
                // each cell.
                float gridTop = twoPane ? gapF * 1.5f + (controlPreviewInflater.cellSize * 2 + (gap * 6 + largeSize)) : controlPreviewInflater.cellSize * 2 + (gap * 6 + largeSize);
                // 4 x 3 grid of empty cells for the custom controls
                for (int index = 0; index < 12; index++) {
                    FrameLayout cell = new FrameLayout(context);
                    int size = controlPreviewInflater.cellSize;
                    cell.setLayoutParams(new FrameLayout.LayoutParams(size, size));
                    // Cells fill row by row, four to a row. For example, index 5 is at column 1,
                    // row 1.
                    cell.setX((controlPreviewInflater.cellSize + gap) * (index % 4) + left);
                    cell.setY((controlPreviewInflater.cellSize + gap) * (index / 4) + gridTop + top);
                    cell.setClipToPadding(false);
                    container.addView(cell);
                    controlPreviewInflater.cells.add(cell);
                }
                Iterator itemIterator = controlPreviewInflater.items.iterator();
                int position = 0;
                while (itemIterator.hasNext()) {
                    Object next = itemIterator.next();
                    int nextPosition = position + 1;
                    // Guards the position counter against int overflow before it is used as an
                    // index.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Items are added in list order to positions 0, 1, 2 and so on. Their
                    // placement relies on the 12 cells created above.
                    controlPreviewInflater.addItem((ItemControl) next, position, false);
                    position = nextPosition;
                }
                // The adapter is bound only after all items are placed.
                controlPreviewInflater.setEditMode(controlPreviewInflater.editMode);
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler treat a checked exception as T, so it is thrown
        // unchanged without a throws clause. The call never returns normally.
        throw (T) thrown;
    }
}
