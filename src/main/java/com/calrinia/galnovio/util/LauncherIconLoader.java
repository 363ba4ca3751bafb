/*
 * Coroutine body that finds one launchable activity by package and class name and returns its
 * label and icon as an ItemIcon, or null if nothing matches. Below API 26 it scans the
 * PackageManager's MAIN/LAUNCHER activities. From API 26 it asks LauncherApps for the activities
 * of each user profile. The first entry whose package and activity name both match wins.
 */
package com.calrinia.galnovio.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.UserHandle;

import com.calrinia.galnovio.model.ItemIcon;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class LauncherIconLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String packageName;

    public final Context context;

    public final String className;

    public LauncherIconLoader(Context context, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.packageName = str;
        this.className = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String packageName = this.packageName;
        String className = this.className;
        return new LauncherIconLoader(this.context, packageName, className, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LauncherIconLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = Build.VERSION.SDK_INT;
        String str = this.className;
        String str2 = this.packageName;
        Context context = this.context;
        if (i < 26) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            PackageManager packageManager = context.getPackageManager();
            // Lists every activity that answers a MAIN intent in the LAUNCHER category, across all
            // packages.
            List<ResolveInfo> listQueryIntentActivities = packageManager.queryIntentActivities(intent, 0);
            Intrinsics.checkNotNullExpressionValue(listQueryIntentActivities, "queryIntentActivities(...)");
            for (ResolveInfo resolveInfo : listQueryIntentActivities) {
                // areEqual is null-safe equality; for package "x.y" and class "x.y.Main", an entry
                // from "x.y" named "x.y.Other" is skipped.
                if (Intrinsics.areEqual(resolveInfo.activityInfo.packageName, str2) && Intrinsics.areEqual(resolveInfo.activityInfo.name, str)) {
                    return new ItemIcon(str2, str, resolveInfo.loadLabel(packageManager).toString(), resolveInfo.loadIcon(packageManager));
                }
            }
        } else {
            // A missing or differently typed service becomes null, and the method then falls
            // through to return null.
            Object systemService = context.getSystemService("launcherapps");
            LauncherApps launcherApps = systemService instanceof LauncherApps ? (LauncherApps) systemService : null;
            if (launcherApps != null) {
                List<UserHandle> profiles = launcherApps.getProfiles();
                if (profiles != null) {
                    for (UserHandle userHandle : profiles) {
                        // A null package lists launchable activities of all packages in that
                        // profile, so matching is done by hand below.
                        List<LauncherActivityInfo> activityList = launcherApps.getActivityList(null, userHandle);
                        Intrinsics.checkNotNull(activityList);
                        for (LauncherActivityInfo launcherActivityInfo : activityList) {
                            if (Intrinsics.areEqual(launcherActivityInfo.getComponentName().getPackageName(), str2) && Intrinsics.areEqual(launcherActivityInfo.getName(), str)) {
                                // Density 0 asks for the icon at the default density.
                                return new ItemIcon(str2, str, launcherActivityInfo.getLabel().toString(), launcherActivityInfo.getIcon(0));
                            }
                        }
                    }
                }
            }
        }
        // Reached when no profile or activity matched, or LauncherApps was unavailable.
        return null;
    }
}
