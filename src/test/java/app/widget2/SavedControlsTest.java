/*
 * Tests that each control saved in preferences becomes a panel tile and starts its target when
 * tapped. Before the panel opens, the test installs an app with a launcher activity, posts a
 * sticky battery broadcast, and writes a JSON list of five controls along with a chosen recorder
 * app. The panel builds its tiles from these. Each tile is then tapped in turn, with swipeOpen
 * before every tap after the first, and the started intent is checked: camera, calculator, the
 * saved app's component and the recorder app. Finally the setting tile launches the app's own
 * launcher activity.
 */
package app.widget2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;

import com.calrinia.galnovio.testing.PanelHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.controlcenter.panel.ControlCenterView;

@RunWith(RobolectricTestRunner.class)
public class SavedControlsTest {

    @Test
    public void eachSavedControlRunsItsActionWhenThePanelCloses() throws Exception {
        PanelHarness harness = new PanelHarness();
        // An installed app with a launcher activity, picked as a shortcut.
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = "com.example.notes";
        activity.name = "com.example.notes.Main";
        // The activity and the package share one ApplicationInfo, so the package manager sees the
        // activity as part of the installed package.
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = activity.packageName;
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = activity.packageName;
        pkg.applicationInfo = activity.applicationInfo;
        pkg.activities = new ActivityInfo[]{activity};
        shadowOf(harness.app.getPackageManager()).installPackage(pkg);
        ResolveInfo launcherEntry = new ResolveInfo();
        launcherEntry.activityInfo = activity;
        // This registers the entry for a launcher query limited to this package, so a lookup of
        // the app's main activity by package finds it.
        shadowOf(harness.app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.notes"), launcherEntry);
        // The broadcast carries level 42 on a scale of 100 and no status extra.
        harness.app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // Positions 0 to 4 in this JSON are the indexes into savedControlViews used below, and the
        // type 11 entry is the only one naming an app. commit() writes at once, so the list is
        // stored before the panel opens.
        harness.app.getSharedPreferences("sharedpreferences", 0).edit().putString("arr_control",
                "[{\"type\":4},{\"type\":7},{\"type\":3},{\"pkg\":\"com.example.notes\",\"className\":\"com.example.notes.Main\",\"type\":11},{\"type\":5}]")
                .putString("recorder_app", "com.example.notes").commit();

        ControlCenterView panel = harness.open();
        // There is one view per saved entry, in JSON order.
        assertEquals(5, panel.savedControlViews.size());
        GradientTileA battery = (GradientTileA) panel.savedControlViews.get(1);
        // The battery tile at index 1 (type 7) puts level 42 into its icon drawable's level.
        assertEquals(42, battery.icon.getDrawable().getLevel());

        PanelHarness.tap(panel.savedControlViews.get(0), panel.savedControlViews.get(0));
        assertEquals("android.media.action.STILL_IMAGE_CAMERA", shadowOf(harness.app).getNextStartedActivity().getAction());

        harness.swipeOpen();
        PanelHarness.tap(panel.savedControlViews.get(2), panel.savedControlViews.get(2));
        // The calculator is started through a selector intent, so its category sits on
        // getSelector() and not on the outer intent.
        assertEquals(Intent.CATEGORY_APP_CALCULATOR, shadowOf(harness.app).getNextStartedActivity().getSelector().getCategories().iterator().next());

        harness.swipeOpen();
        PanelHarness.tap(panel.savedControlViews.get(3), panel.savedControlViews.get(3));
        // The type 11 entry launches exactly the saved package and class.
        assertEquals(new ComponentName("com.example.notes", "com.example.notes.Main"),
                shadowOf(harness.app).getNextStartedActivity().getComponent());

        // The screen recorder launches the recorder app the user chose (recorder_app).
        harness.swipeOpen();
        PanelHarness.tap(panel.savedControlViews.get(4), panel.savedControlViews.get(4));
        // Only the package is checked; it comes from recorder_app, which here names the same
        // installed app.
        assertEquals("com.example.notes", shadowOf(harness.app).getNextStartedActivity().getComponent().getPackageName());

        // The small button beside them opens the app itself (its launcher activity).
        ComponentName splash = new ComponentName(harness.app, "com.calrinia.galnovio.screen.activity.SplashActivity");
        shadowOf(harness.app.getPackageManager()).addActivityIfNotPresent(splash);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Adds SplashActivity with a MAIN/LAUNCHER filter, so a launcher lookup for the app's own
        // package resolves to it.
        shadowOf(harness.app.getPackageManager()).addIntentFilterForActivity(splash, launcher);
        harness.swipeOpen();
        PanelHarness.tap(panel.settingTile, panel.settingTile);
        Intent launch = shadowOf(harness.app).getNextStartedActivity();
        assertEquals(splash, launch.getComponent());
    }
}
