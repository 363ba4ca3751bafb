/*
 * Makes a package visible to three lookups: the package manager's installed list, resolution of a
 * MAIN/LAUNCHER intent that names the package, and LauncherApps' activity list for the current
 * user. One ActivityInfo backs all three, and its ApplicationInfo is shared with the PackageInfo,
 * so names and labels agree everywhere.
 */
package com.calrinia.galnovio.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Installs another app with a launcher activity, as the package manager and the launcher see it. */
public final class TestApps {
    public static void install(String packageName, String label) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        // The activity class is the package name plus ".Main", for example
        // "recorderpro.screen.Main".
        activity.name = packageName + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = packageName;
        activity.applicationInfo.nonLocalizedLabel = label;
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = packageName;
        pkg.applicationInfo = activity.applicationInfo;
        pkg.activities = new ActivityInfo[]{activity};
        shadowOf(app.getPackageManager()).installPackage(pkg);
        ResolveInfo launcherEntry = new ResolveInfo();
        launcherEntry.activityInfo = activity;
        // Registered for a MAIN/LAUNCHER intent that carries this package, so the entry answers a
        // launcher query made for the package.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcherEntry);
        // LauncherActivityInfo has no public constructor, so it is built reflectively from the
        // context and an internal record that holds the activity and the current user.
        LauncherActivityInfo launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, app),
                ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(activity, null, Process.myUserHandle())));
        shadowOf((LauncherApps) app.getSystemService(Context.LAUNCHER_APPS_SERVICE)).addActivity(Process.myUserHandle(), launcherInfo);
    }
}
