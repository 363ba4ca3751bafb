package app.handlers;

import app.adapter.ThemeAdapter;
import app.adapter.WallpaperAdapter;

import controls.ControlPageAdapter;

import app.theme.ItemStatus;
import app.theme.ThemeDeleteAction;
import app.theme.DownloadState;
import app.theme.ThemeRenameAction;
import app.theme.ThemeViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;


import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelKt;

import com.norravo.common.launcher.ads.nativead.NativeAdLoader;
import com.norravo.common.launcher.ads.nativead.NativeAdHelper;
import com.norravo.common.launcher.ads.nativead.NativeAdViewModel;
import com.bumptech.glide.AppUtils;
import com.calrinia.galnovio.database.entities.ThemeEntity;
import com.calrinia.galnovio.model.ItemControl;
import com.calrinia.galnovio.model.WallpaperResponse;
import com.calrinia.galnovio.screen.activity.BackgroundActivity;
import com.calrinia.galnovio.screen.activity.CustomControlActivity;
import com.calrinia.galnovio.screen.activity.MainActivity;
import com.calrinia.galnovio.screen.activity.PermissionNewActivity;
import com.calrinia.galnovio.util.DoNotDisturbUtil;
import com.calrinia.galnovio.util.PrefsUtils;

import androidx.appcompat.app.AppCompatDialog;

import java.io.File;

// Imports of the library kinds below (not compiled):
/*
import X6.D_2;
import com.facebook.internal.J_2;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.facebook.p_2;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;
import java.io.IOException;
import java.util.concurrent.CancellationException;
import z6.A_2;
*/
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * One class serves several lambdas. id picks the behaviour and fixes the runtime types of owner,
 * payload and the invoke argument. Each id must be built with matching objects.
 */
public final class ActionLambda extends Lambda implements Function1 {
    public final int id;
    public final Object owner;
    public final Object payload;

    public ActionLambda(int id, Object owner, Object payload) {
        super(1);
        this.id = id;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Only ids 4 to 9 reach here. Any id other than 4 to 8 falls to the control-item branch.
     */
    public void onViewClick(View view) {
        int id = this.id;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (id) {
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ((WallpaperAdapter) owner).callback.invoke((WallpaperResponse) payload);
                break;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ((ThemeAdapter) owner).callback.invoke((ThemeEntity) payload);
                break;
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                AppCompatTextView textView = (AppCompatTextView) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "$this_apply");
                d3.StateUtils.hideView(textView);
                PrefsUtils.setRewardFlag((BackgroundActivity) payload, false);
                break;
            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                CustomControlActivity activity = (CustomControlActivity) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "<this>");
                SharedPreferences sharedPreferences = activity.getSharedPreferences("share_pref_control", 0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                sharedPreferences.edit().putBoolean("show_dialog_notice", true).apply();
                AppUtils.logAction(activity, "click", "btn_confirm_dialog_notice", activity.getScreen());
                ((AppCompatDialog) payload).dismiss();
                break;
            case 8:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                Context context = ((AppCompatTextView) owner).getContext();
                if (context != null) {
                    MainActivity mainActivity = (MainActivity) payload;
                    // Both branches below require notification access, Do Not Disturb access and
                    // no restriction. If any is missing, the permission screen is opened instead.
                    if (d3.StateUtils.isNotificationAccessGranted(context) && DoNotDisturbUtil.checkAccess(context) && !DoNotDisturbUtil.isRestricted(context)) {
                        SharedPreferences prefs = context.getSharedPreferences("sharedpreferences", 0);
                        if (prefs.getBoolean("ena_control_center", false)) {
                            PrefsUtils.setControlCenterEnabled(context, false);
                        } else {
                            // When the service is already running and the view has been added, the
                            // click returns early. In that case no service start, running listener
                            // or analytics event happens.
                            if (mainActivity.serviceStart() && context.getSharedPreferences("sharedpreferences", 0).getBoolean("add_view_start", false)) {
                                return;
                            } else {
                                PrefsUtils.setControlCenterEnabled(context, true);
                            }
                        }
                        // This runs after both the disable and enable paths, so the service sees
                        // the new preference value.
                        mainActivity.startControlCenterService(context);
                    } else {
                        Intent intent = new Intent(context, PermissionNewActivity.class);
                        // NEW_TASK, CLEAR_TASK and CLEAR_TOP together start the permission screen
                        // as the only activity in a fresh task.
                        intent.addFlags(268435456);
                        intent.addFlags(32768);
                        intent.addFlags(67108864);
                        mainActivity.startActivity(intent);
                        // The feature is marked disabled while permissions are missing, so the
                        // stored state matches what can actually run.
                        PrefsUtils.setControlCenterEnabled(context, false);
                    }
                }
                // This also runs when the context is null. The logged event name carries the
                // stored flag, for example "btn_enable_true".
                MainActivity mainActivity = (MainActivity) this.payload;
                mainActivity.listenerControlRunning();
                AppUtils.logAction(mainActivity, "click", "btn_enable_" + PrefsUtils.getPrefs(mainActivity).getBoolean("ena_control_center", false), mainActivity.getScreen());
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ((ControlPageAdapter) owner).callback.invoke((ItemControl) payload);
                break;
        }
    }

    /**
     * Ids 0, 3, 12 and 13 reach here. A null exception means success for id 0 only.
     */
    public void onError(Throwable exception) {
        int id = this.id;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (id) {
            // Library kind 0 (copy of androidx.concurrent-futures / kotlinx.coroutines internals, not app code): not compiled.
            /*
            case 0:
                if (exception != null) {
                    // Cancellation is forwarded as a cancel, not as a failure, so waiters see a
                    // cancelled future.
                    if (exception instanceof CancellationException) {
                        v.i_2 completer = (v.i_2) owner;
                        completer.d = true;
                        v.k_2 future = completer.b;
                        // The completer's references are cleared only when the future accepted the
                        // outcome. If the future was already completed, they are kept.
                        if (future != null && (future.c.cancel(true))) {
                            completer.a = null;
                            completer.b = null;
                            completer.c = null;
                        }
                    } else {
                        v.i_2 completer = (v.i_2) owner;
                        completer.d = true;
                        v.k_2 future = completer.b;
                        if (future != null && (future.c.l(exception))) {
                            completer.a = null;
                            completer.b = null;
                            completer.c = null;
                        }
                    }
                } else {
                    v.i_2 completer = (v.i_2) owner;
                    // On success the result is read from the payload at this point, not captured
                    // when the lambda was built.
                    Object result = ((D_2) payload).b();
                    completer.d = true;
                    v.k_2 future = completer.b;
                    if (future != null && (future.c.k(result))) {
                        completer.a = null;
                        completer.b = null;
                        completer.c = null;
                    }
                }
                break;
            */
            // The request completes first. Then both loader slots are cleared, so the loader holds
            // no reference to a finished request.
            case 3:
                ((NativeAdHelper) owner).complete();
                NativeAdLoader nativeAdLoader = ((NativeAdViewModel) payload).model;
                nativeAdLoader.pendingRequest = null;
                nativeAdLoader.activeRequest = null;
                break;
            // Library kinds 12–13 (copies of kotlinx.coroutines internals, not app code): not compiled.
            /*
            case 12:
                ((Y6.d_2) owner).d.removeCallbacks((Runnable) payload);
                break;
            default:
                ((e7.d_2) owner).e(payload);
                break;
            */
        }
    }

    /**
     * Every case returns the same unit value Unit.INSTANCE. Only the side effects differ.
     */
    @Override
    public Object invoke(Object obj) {
        switch (this.id) {
            // Library kind 0 (copy of androidx.concurrent-futures / kotlinx.coroutines internals, not app code): not compiled.
            /*
            case 0:
                onError((Throwable) obj);
                return A_2.a;
            */
            case 3:
                onError((Throwable) obj);
                return Unit.INSTANCE;
            case 4:
                onViewClick((View) obj);
                return Unit.INSTANCE;
            case 5:
                onViewClick((View) obj);
                return Unit.INSTANCE;
            case 6:
                onViewClick((View) obj);
                return Unit.INSTANCE;
            case 7:
                onViewClick((View) obj);
                return Unit.INSTANCE;
            case 8:
                onViewClick((View) obj);
                return Unit.INSTANCE;
            case 9:
                onViewClick((View) obj);
                return Unit.INSTANCE;
            case 10:
                // After a download, the renamed file path and the theme deletion are launched as
                // separate coroutines in the view model's scope, so they are not ordered relative
                // to each other. Both status fields are set to DOWNLOADED right away, without
                // waiting for either coroutine.
                File it = (File) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                ThemeViewModel viewModel = (ThemeViewModel) this.owner;
                ThemeEntity themeEntity = (ThemeEntity) this.payload;
                int themeId = themeEntity.themeId;
                String filePath = it.getAbsolutePath();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(filePath, "getAbsolutePath(...)");
                viewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeRenameAction(viewModel, themeId, filePath, null));
                int themeId2 = themeEntity.themeId;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeDeleteAction(viewModel, themeId2, null));
                viewModel.downloadState.setValue(DownloadState.DOWNLOADED);
                viewModel.themeState.setValue(ItemStatus.DOWNLOADED);
                return Unit.INSTANCE;
            // Library kinds 11–13 and default (copies of Facebook login, kotlinx.coroutines and okhttp/Glide internals, not app code): not compiled.
            /*
            case 11:
                ActivityResult activityResult = (ActivityResult) obj;
                j6.a_2.p(activityResult, "result");
                int resultCode = activityResult.b;
                // -1 is Activity.RESULT_OK. Any other result, including cancel, finishes the
                // hosting activity instead of completing login.
                if (resultCode == -1) {
                    LoginClient loginClient = ((LoginFragment) this.owner).b();
                    p_2 sdk = p_2.a;
                    J_2.N();
                    loginClient.s(p_2.i, resultCode, activityResult.c);
                } else {
                    ((FragmentActivity) this.payload).finish();
                }
                return A_2.a;
            case 12:
                onError((Throwable) obj);
                return A_2.a;
            case 13:
                onError((Throwable) obj);
                return A_2.a;
            default:
                // The argument must be an IOException. Any other type throws ClassCastException
                // before the lock is taken.
                j6.a_2.p((IOException) obj, "it");
                q7.i_2 lock = (q7.i_2) this.owner;
                com.bumptech.glide.k_2 request = (com.bumptech.glide.k_2) this.payload;
                // request.c runs while holding the lock object's monitor, so it is serialized with
                // other code synchronized on the same object.
                synchronized (lock) {
                    request.c();
                }
                return A_2.a;
            */
        }
        return Unit.INSTANCE;
    }
}
