package app.dispatch2;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;

import app.tasks.CoroutineScopes;

import callback.Callback;
import ads2.AppOpenLoader;
import ads2.InterstitialLoader;
import ads2.ResumeAdsManagerImpl;
import ref.AdCallbackHolder;
import kotlin.jvm.internal.Intrinsics;
import ads.config.AdManager;
import ads.config.RemoteConfig;
import app.layout.ActionConsumer;
import com.bumptech.glide.request.FutureTarget;
import app.ads.util.JsonListUtils;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.calrinia.galnovio.screen.activity.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

// Imports of the library kinds below (not compiled):
/*
import app.http.AsyncCallTask;
import app.http.BackPressCallback;
import app.http.HttpCall;
import app.http.HttpCallback;
import app.tasks.WorkExecutionListener;
import app.tasks.WorkProcessor;
import app.tasks.WorkToken;
import app.vendor.AdLoadContext;
import app.common.LoadCallback;
import app.common.WorkGenerationId;
import app.concurrent.ResultFuture;
import app.db.QueryInterceptingDatabase;
import app.emoji.EmojiFontLoader;
import app.lambdas.UnaryFunction;
import app.checks.NullChecks;
import app.util.CursorUtils;
import data.KeyValueMap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.n0_2;
import androidx.fragment.app.u0_2;
import com.applovin.sdk.AppLovinPostbackListener;
import com.facebook.FacebookRequestError;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
*/

// Shared Runnable for many deferred callbacks; caseId selects which one runs with the three captured objects.
public final class DispatchTask implements Runnable {
    /**
     * Each branch of run gives target, payload and extra its own runtime type and casts them, so a
     * caseId paired with the wrong objects fails with ClassCastException when run, not when
     * constructed.
     */
    public final int caseId;
    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * The argument order differs from the field order: obj becomes target, o becomes payload, o2
     * becomes extra, and the case id comes last.
     */
    public DispatchTask(final Object obj, final Object o, final Object o2, final int case_id) {
        this.caseId = case_id;
        this.target = obj;
        this.payload = o;
        this.extra = o2;
    }

    @Override
    public final void run() {
        final int case_id = this.caseId;
        // Only case 13 uses notificationBody and only case 5 uses reschedule; they are declared
        // once for the whole switch.
        Object notificationBody = null;
        // Starts true, so case 5 reports reschedule = true when the future is interrupted or
        // fails.
        boolean reschedule = true;
        switch (case_id) {
            // Library kinds 0–5, 26 and default (copies of emoji, fragment, Room, WorkManager and Retrofit internals, not app code): not compiled.
            /*
            // Any caseId without its own branch, including out-of-range values, is handled as an
            // HTTP failure, so extra must then be a Throwable.
            default: {
                final AsyncCallTask callTask = (AsyncCallTask)this.target;
                final HttpCallback httpCallback = (HttpCallback)this.payload;
                final Throwable error = (Throwable)this.extra;
                httpCallback.onFailure((HttpCall)callTask.call, error);
                return;
            }
            case 26: {
                final AsyncCallTask callTask = (AsyncCallTask)this.target;
                final HttpCallback httpCallback = (HttpCallback)this.payload;
                final BackPressCallback backPressCallback = (BackPressCallback)this.extra;
                final HttpCall httpCall = (HttpCall)callTask.call;
                // A canceled call is reported as a failure with an IOException, so the callback
                // never gets onResponse for a canceled call.
                if (httpCall.delegate.isCanceled()) {
                    httpCallback.onFailure(httpCall, new IOException("Canceled"));
                }
                else {
                    httpCallback.onResponse(httpCall, backPressCallback);
                }
                return;
            }
            case 0: {
                final EmojiFontLoader loader = (EmojiFontLoader)this.target;
                final LoadCallback callback = (LoadCallback)this.payload;
                final ThreadPoolExecutor executor = (ThreadPoolExecutor)this.extra;
                loader.getClass();
                try {
                    // A missing provider is thrown into the catch below, which reports it through
                    // the callback and shuts the executor down, so a failure here never leaves the
                    // executor running.
                    final DragTouchListener provider = CursorUtils.findProvider(loader.context);
                    if (provider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    final DeviceApi29 deviceApi29 = (DeviceApi29)provider.holder;
                    // The executor is assigned while holding deviceApi29.lock, so code that reads
                    // it under the same lock sees the new value.
                    synchronized (deviceApi29.lock) {
                        deviceApi29.executor = executor;
                    }
                    // On this path the executor is not shut down here; the wrapper shuts it down
                    // once the load reports either result.
                    provider.holder.register(new ShutdownOnCompleteCallback(callback, executor));
                    return;
                }
                catch (final Throwable error) {
                    callback.onFailed(error);
                    executor.shutdown();
                    return;
                }
            }
            case 1: {
                final ViewGroup viewGroup = (ViewGroup)this.target;
                final View view = (View)this.payload;
                final androidx.fragment.app.d_2 effect = (androidx.fragment.app.d_2)this.extra;
                NullChecks.checkNotNullParameter(viewGroup, "$container");
                NullChecks.checkNotNullParameter(effect, "this$0");
                // The container ends the view's transition before the completion call on effect is
                // made.
                viewGroup.endViewTransition(view);
                effect.c.a.c(effect);
                return;
            }
            case 2: {
                final u0_2 inOperation = (u0_2)this.target;
                final u0_2 outOperation = (u0_2)this.payload;
                final androidx.fragment.app.n_2 owner = (androidx.fragment.app.n_2)this.extra;
                NullChecks.checkNotNullParameter(owner, "this$0");
                final Fragment inFragment = inOperation.c;
                final Fragment outFragment = outOperation.c;
                final boolean isPop = owner.o;
                final KeyValueMap sharedElements = owner.n;
                final l0_2 impl = g0_2.a;
                NullChecks.checkNotNullParameter(inFragment, "inFragment");
                NullChecks.checkNotNullParameter(outFragment, "outFragment");
                NullChecks.checkNotNullParameter((Object)sharedElements, "sharedElements");
                if (isPop) {
                    outFragment.getEnterTransitionCallback();
                }
                else {
                    inFragment.getEnterTransitionCallback();
                }
                return;
            }
            case 3: {
                final n0_2 impl = (n0_2)this.target;
                final View view = (View)this.payload;
                final Rect rect = (Rect)this.extra;
                NullChecks.checkNotNullParameter((Object)impl, "$impl");
                NullChecks.checkNotNullParameter((Object)rect, "$lastInEpicenterRect");
                n0_2.j(rect, view);
                return;
            }
            case 4: {
                final QueryInterceptingDatabase database = (QueryInterceptingDatabase)this.target;
                final String sql = (String)this.payload;
                final List inputArguments = (List)this.extra;
                NullChecks.checkNotNullParameter(database, "this$0");
                NullChecks.checkNotNullParameter(sql, "$sql");
                NullChecks.checkNotNullParameter((Object)inputArguments, "$inputArguments");
                throw null;
            }
            case 5: {
                final WorkProcessor processor = (WorkProcessor)this.target;
                final Future future = (ResultFuture)this.payload;
                final WorkToken token = (WorkToken)this.extra;
                final String tag = WorkProcessor.TAG;
                processor.getClass();
                // Interruption and execution failure are swallowed here, and reschedule keeps its
                // default of true.
                try {
                    // A null result would throw NullPointerException on unboxing, and neither
                    // catch above handles that.
                    reschedule = (Boolean)future.get();
                }
                catch (InterruptedException ex) {}
                catch (ExecutionException ex2) {}
                // Token removal, logging and every listener call happen while processor.lock is
                // held.
                synchronized (processor.lock) {
                    final WorkGenerationId generationId = CursorUtils.toInfo(token.workSpec);
                    final String id = generationId.workSpecId;
                    // The token is removed only if it is still the one registered for this id; a
                    // different token under the same id stays in place.
                    if (processor.getToken(id) == token) {
                        processor.removeToken(id);
                    }
                    androidx.work.s_2.d().a(tag, WorkProcessor.class.getSimpleName() + " " + id + " executed; reschedule = " + reschedule);
                    for (final WorkExecutionListener listener : (ArrayList<WorkExecutionListener>)processor.listeners) {
                        listener.onExecuted(generationId, reschedule);
                    }
                }
                return;
            }
            */
            case 6: {
                final AtomicBoolean atomicBoolean = (AtomicBoolean)this.target;
                final Callback action = (Callback)this.payload;
                final Reference reference = (SoftReference)this.extra;
                // Once the flag is true this does nothing, and the soft reference is cleared only
                // after action has run.
                if (!atomicBoolean.get()) {
                    atomicBoolean.set(true);
                    action.invoke();
                    reference.clear();
                    return;
                }
                return;
            }
            case 7: {
                final InterstitialLoader interstitialLoader = (InterstitialLoader)this.target;
                final String adUnitId = (String)this.payload;
                final AdCallbackHolder adCallbackHolder = (AdCallbackHolder)this.extra;
                interstitialLoader.getClass();
                Log.d("InterFloorsAdLoader", "loadAd: load failed");
                interstitialLoader.logEvent("ad_load_failed", adUnitId);
                // The stored callback, if any, goes to ActionConsumer and is then cleared, so a
                // repeated failure on the same holder finds null and does nothing.
                Optional.ofNullable((Runnable)adCallbackHolder.value).ifPresent(new ActionConsumer(8));
                adCallbackHolder.value = null;
                return;
            }
            case 8: {
                final AppOpenLoader appOpenAdLoader = (AppOpenLoader)this.target;
                final String adUnitId = (String)this.payload;
                final AdCallbackHolder adCallbackHolder2 = (AdCallbackHolder)this.extra;
                appOpenAdLoader.logEvent("ad_load_failed", adUnitId);
                // As in case 7, the callback is handed over once and then cleared.
                Optional.ofNullable((Runnable)adCallbackHolder2.value).ifPresent(new ActionConsumer(14));
                adCallbackHolder2.value = null;
                return;
            }
            case 9: {
                final ResumeAdsManagerImpl resumeAdsManagerImpl = (ResumeAdsManagerImpl)this.target;
                final Context context = (Context)this.payload;
                final SoftReference softReference = (SoftReference)this.extra;
                // Both fields are reset before any reload, so the manager no longer holds the
                // dismissed ad or counts it as showing.
                resumeAdsManagerImpl.appOpenAd = null;
                resumeAdsManagerImpl.isShowing = false;
                Log.d("ResumeAdsManagerImpl", "onAdDismissedFullScreenContent.");
                // A next ad is preloaded only when remote config does not set disable_ads_resume;
                // the interstitial notice and dialog dismissal below happen either way.
                if (!RemoteConfig.getInstance().getBoolean("disable_ads_resume")) {
                    final boolean initialized = AdManager.getInstance().initialized;
                    final List adUnitIds = resumeAdsManagerImpl.adUnitIds;
                    Object adUnits;
                    // Before AdsController is initialized, the unit list is read from remote
                    // config under placement, with adUnitIds as the fallback; after that,
                    // adUnitIds is used directly.
                    if (!initialized) {
                        adUnits = JsonListUtils.getListOrDefault(RemoteConfig.getInstance(), resumeAdsManagerImpl.placement, adUnitIds);
                    }
                    else {
                        adUnits = adUnitIds;
                    }
                    // Loading starts at index 0 of the chosen list.
                    resumeAdsManagerImpl.loadAd(context, (List<String>)adUnits, 0);
                }
                AdManager.getInstance().getLoadInter().onResumeAdClosed();
                // get() returns null once the Dialog has been collected; clearing the reference
                // afterwards means a later get() also returns null.
                CoroutineScopes.dismissSafely((Dialog)softReference.get());
                softReference.clear();
                return;
            }
            case 10: {
                final ResumeAdsManagerImpl resumeAdsManagerImpl2 = (ResumeAdsManagerImpl)this.target;
                final SoftReference softReference2 = (SoftReference)this.payload;
                final String adUnitId = (String)this.extra;
                resumeAdsManagerImpl2.getClass();
                Log.d("ResumeAdsManagerImpl", "onAdShowedFullScreenContent.");
                // Only appOpenAd is cleared here; isShowing is reset later, when the dismissal in
                // case 9 runs.
                resumeAdsManagerImpl2.appOpenAd = null;
                CoroutineScopes.dismissSafely((Dialog)softReference2.get());
                softReference2.clear();
                resumeAdsManagerImpl2.logSimpleEvent("ad_show", adUnitId);
                return;
            }
            // Library kinds 11–12 (copies of AppLovin internals, not app code): not compiled.
            /*
            // Cases 11 to 25 only cast the three objects to the listed types and pass them to a
            // static method.
            case 11: {
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2)this.target, (String)this.payload, (String)this.extra);
                return;
            }
            case 12: {
                com.applovin.impl.sdk.network.b_2.f((com.applovin.impl.sdk.network.b_2)this.target, (com.applovin.impl.sdk.network.d_2)this.payload, (AppLovinPostbackListener)this.extra);
                return;
            }
            */
            case 13: {
                final FutureTarget futureTarget = (FutureTarget)this.target;
                final RemoteMessage remoteMessage = (RemoteMessage)this.payload;
                final Context ctx = (Context)this.extra;
                Intrinsics.checkNotNullParameter(futureTarget, "$futureTarget");
                Intrinsics.checkNotNullParameter(remoteMessage, "$remoteMessage");
                Intrinsics.checkNotNullParameter(ctx, "$context");
                // Any exception while getting the image or building the notification is printed
                // and dropped, and nothing is posted.
                try {
                    final Bitmap bitmap = (Bitmap)futureTarget.get();
                    Intrinsics.checkNotNullExpressionValue(bitmap, "get(...)");
                    // The same bitmap backs both the expanded picture and the style's large icon.
                    final NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
                    pictureStyle.bigPicture(bitmap);
                    pictureStyle.bigLargeIcon(bitmap);
                    final RemoteMessage.Notification summaryNotification = remoteMessage.getNotification();
                    // The summary and the text both come from the notification body, and they and
                    // the title are null when the message has no notification part.
                    pictureStyle.setSummaryText(summaryNotification != null ? summaryNotification.getBody() : null);
                    final Intent intent = new Intent();
                    intent.setComponent(new ComponentName(ctx, MainActivity.class));
                    final Bundle bundle = new Bundle();
                    // Every data entry is copied into the launch intent's extras so MainActivity
                    // receives them.
                    for (final Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                    intent.putExtras(bundle);
                    intent.setFlags(268468224);
                    final PendingIntent activity = PendingIntent.getActivity(ctx, 0, intent, 67108864);
                    final NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, "default_channel_id");
                    builder.setSmallIcon(2131755008);
                    final RemoteMessage.Notification titleNotification = remoteMessage.getNotification();
                    builder.setContentTitle(titleNotification != null ? titleNotification.getTitle() : null);
                    final RemoteMessage.Notification textNotification = remoteMessage.getNotification();
                    if (textNotification != null) {
                        notificationBody = textNotification.getBody();
                    }
                    builder.setContentText((CharSequence)notificationBody);
                    builder.setContentIntent(activity);
                    // The collapsed large icon uses a reduced copy of the bitmap, while the
                    // picture style keeps the full-size bitmap.
                    builder.setLargeIcon(bitmap);
                    builder.setStyle(pictureStyle);
                    builder.setAutoCancel(true);
                    builder.setPriority(0);
                    final NotificationManagerCompat notificationPoster = NotificationManagerCompat.from(ctx);
                    // A result of 0 means the permission is granted; otherwise the built
                    // notification is discarded and the image target is not cleared.
                    if (ContextCompat.checkSelfPermission(ctx, "android.permission.POST_NOTIFICATIONS") == 0) {
                        notificationPoster.notify(0, builder.build());
                        Glide.with(ctx).clear(futureTarget);
                    }
                }
                catch (final Exception ex3) {
                    ex3.printStackTrace();
                }
                return;
            }
            // Library kinds 14–25 (copies of Facebook, Crashlytics, Firebase and Vungle internals, not app code): not compiled.
            /*
            case 14: {
                final CustomTabLoginMethodHandler customTabLoginMethodHandler = (CustomTabLoginMethodHandler)this.target;
                final LoginClient.Request request = (LoginClient.Request)this.payload;
                final Bundle values = (Bundle)this.extra;
                NullChecks.checkNotNullParameter(customTabLoginMethodHandler, "this$0");
                NullChecks.checkNotNullParameter(request, "$request");
                NullChecks.checkNotNullParameter((Object)values, "$values");
                // If either call throws com.facebook.k_2, the request is completed through z with
                // the exception instead of values.
                try {
                    customTabLoginMethodHandler.s(values, request);
                    customTabLoginMethodHandler.z(request, values, null);
                }
                catch (final com.facebook.k_2 exception) {
                    customTabLoginMethodHandler.z(request, null, exception);
                }
                return;
            }
            case 15: {
                final NativeAppLoginMethodHandler nativeAppLoginMethodHandler = (NativeAppLoginMethodHandler)this.target;
                final LoginClient.Request request2 = (LoginClient.Request)this.payload;
                final Bundle extras = (Bundle)this.extra;
                NullChecks.checkNotNullParameter(nativeAppLoginMethodHandler, "this$0");
                NullChecks.checkNotNullParameter(request2, "$request");
                NullChecks.checkNotNullParameter((Object)extras, "$extras");
                // r_2 is caught first, so it passes the request error's fields to z, while any
                // other k_2 passes only its message.
                try {
                    nativeAppLoginMethodHandler.s(extras, request2);
                    nativeAppLoginMethodHandler.A(extras, request2);
                }
                catch (final com.facebook.r_2 serviceException) {
                    final FacebookRequestError requestError = serviceException.b;
                    nativeAppLoginMethodHandler.z(request2, requestError.f, requestError.c(), String.valueOf(requestError.c));
                }
                catch (final com.facebook.k_2 exception) {
                    nativeAppLoginMethodHandler.z(request2, null, exception.getMessage(), null);
                }
                return;
            }
            case 16: {
                Utils.e((Callable)this.target, (Executor)this.payload, (TaskCompletionSource)this.extra);
                return;
            }
            case 17: {
                EnhancedIntentService.a((EnhancedIntentService)this.target, (Intent)this.payload, (TaskCompletionSource)this.extra);
                return;
            }
            case 18: {
                ConfigGetParameterHandler.a((BiConsumer)this.target, (String)this.payload, (ConfigContainer)this.extra);
                return;
            }
            case 19: {
                com.vungle.ads.internal.downloader.l_2.a((com.vungle.ads.internal.downloader.l_2)this.target, (com.vungle.ads.internal.downloader.n_2)this.payload, (com.vungle.ads.internal.downloader.i_2)this.extra);
                return;
            }
            case 20: {
                com.vungle.ads.internal.load.j_2.a((com.vungle.ads.internal.load.k_2)this.target, (Throwable)this.payload, (AdLoadContext)this.extra);
                return;
            }
            case 21: {
                com.vungle.ads.internal.load.j_2.b((com.vungle.ads.internal.load.k_2)this.target, (AdLoadContext)this.payload, (com.vungle.ads.internal.network.j_2)this.extra);
                return;
            }
            case 22: {
                com.vungle.ads.internal.load.m_2.b((File)this.target, (File)this.payload, (File)this.extra);
                return;
            }
            case 23: {
                com.vungle.ads.internal.load.m_2.a((com.vungle.ads.internal.downloader.d_2)this.target, (com.vungle.ads.internal.downloader.n_2)this.payload, (File)this.extra);
                return;
            }
            case 24: {
                com.vungle.ads.internal.network.l_2.b((com.vungle.ads.internal.network.l_2)this.target, (String)this.payload, (String)this.extra);
                return;
            }
            case 25: {
                com.vungle.ads.internal.util.s_2.a((String)this.target, (com.vungle.ads.internal.util.s_2)this.payload, (UnaryFunction)this.extra);
                return;
            }
            */
        }
    }
}
