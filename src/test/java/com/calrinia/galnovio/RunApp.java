/*
 * Starts the app under Robolectric and reports what it shows. main hands its arguments to the
 * Screen test through a system property, runs that test with JUnitCore, prints any failure traces
 * and exits with 0 or 1. launch starts the manifest's startup provider, points the content and
 * tracking URLs at servers it starts itself, and builds the first activity. show then idles the
 * main looper and follows activity starts, while print dumps the visible view tree and writes a
 * PNG under target. Each id argument is clicked in turn, and the screen is saved after every
 * click.
 */
package com.calrinia.galnovio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start command, with Robolectric as the device: the Application from the manifest, then the launcher
 * activity (or the activity named by the first argument) as Android starts it; runs the main looper, prints the
 * visible view tree and saves a PNG. Each further argument is a view id name to tap in turn; the screen in front
 * is printed after each tap.
 *   mvn -q test-compile exec:java [-Dapp.args="[ActivityClass] [id ...]"]
 * (not exec.args: that property would also replace the arguments of the build's aapt step)
 * Not a test: surefire's default includes do not match its name.
 */
public final class RunApp {
    public static void main(String[] a) {
        // The test below runs in Robolectric's own class loader: hand the arguments over as a system property.
        if (a.length > 0) System.setProperty("app.args", String.join(" ", a));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Screen runs as an ordinary JUnit test, so Robolectric's runner builds the same sandbox
        // the real tests get.
        Result r = new JUnitCore().run(Screen.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        // An exit status of 1 on any failure lets a calling script detect it.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics makes the screenshots contain rendered pixels. The qualifiers give a 360x640
     * dp screen at mdpi, where one dp is one pixel, so the decor view is laid out at 360x640 px.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public static class Screen {
        @Test
        public void launch() throws Exception {
            String given = System.getProperty("app.args", "").trim();
            // Splits on runs of whitespace; splitting an empty string would give one empty
            // element, which is why the isEmpty check comes first.
            String[] args = given.isEmpty() ? new String[0] : given.split("\\s+");
            android.app.Application app = RuntimeEnvironment.getApplication();
            // Android creates the manifest's content providers at process start; Robolectric doesn't.
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
            System.out.println("application: " + app.getClass().getName());
            // The content API's stand-in, on 127.0.0.1, as the app's content_api_url setting.
            contentserver.ContentServer content = contentserver.ContentServer.start(contentserver.ContentServer.defaultDataDir(), 0);
            // The URL is read back from baseUrl() after the server has started, so the preference
            // holds the address the server actually got.
            app.getSharedPreferences("sharedpreferences", 0).edit().putString("content_api_url", content.baseUrl()).commit();
            System.out.println("content:     " + content.baseUrl());
            // The event log's tracking server: a local stand-in (stubs/trackingserver).
            trackingserver.TrackingServer tracking = trackingserver.TrackingServer.start(0);
            app.getSharedPreferences("analytic-pref", 0).edit().putString("tracking_api_url", tracking.baseUrl()).commit();
            Intent intent;
            int firstTap = 0;
            // An argument containing a dot is taken as an activity class; for example,
            // "x.y.MainActivity nightShift" starts MainActivity and then taps nightShift, so taps
            // begin at index 1.
            if (args.length > 0 && args[0].contains(".")) {
                intent = new Intent().setClassName(app, args[0]);
                firstTap = 1;
            } else {
                // Otherwise this resolves MAIN/LAUNCHER within the app's own package, as a home
                // screen would, and sets the class explicitly so the component is present for
                // Class.forName below.
                intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
                ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
                if (ri == null) throw new AssertionError("no launcher activity in the manifest");
                intent.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
            }
            System.out.println("start:       " + intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            // The first screen as it comes up (the splash), before its posted work moves on.
            print(a, "target/screen-start.png");
            // show idles before printing, so screen.png captures the screen after posted work has
            // run, which may be a different activity than the one started.
            a = show(a, "target/screen.png");
            for (int i = firstTap; i < args.length; i++) {
                // getIdentifier returns 0 for an unknown name; that case, and a view missing from
                // the current screen, both end the run with an AssertionError.
                int id = a.getResources().getIdentifier(args[i], "id", app.getPackageName());
                View v = id == 0 ? null : a.findViewById(id);
                if (v == null) throw new AssertionError("no view #" + args[i] + " on " + a.getClass().getName());
                System.out.println("tap #" + args[i]);
                v.performClick();
                // PNG numbers count taps from 1; with a class argument, the tap on args[1] writes
                // screen-1.png.
                a = show(a, "target/screen-" + (i - firstTap + 1) + ".png");
            }
            // This reports how many events reached the tracking server during the whole run.
            System.out.println("tracking events received: " + tracking.events().size());
        }

        /** Runs the main looper, follows a started activity, prints the screen in front and saves it. */
        private static Activity show(Activity a, String png) throws Exception {
            // Runs at most 20 rounds, so a chain of activity starts is followed for up to 20 hops.
            // If round 0 finds nothing started, it sleeps 50 ms of wall time and retries, which
            // gives background threads time to post; any later empty round ends the loop.
            for (int round = 0; round < 20; round++) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(a).getNextStartedActivity();
                // An implicit intent with no component is treated as no start, since there is no
                // class to build from it.
                if (next == null || next.getComponent() == null) {
                    if (round > 0) break;
                    Thread.sleep(50);
                    continue;
                }
                System.out.println("started:     " + next.getComponent().getClassName());
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                // Later rounds ask the newly built activity for its own starts.
                a = Robolectric.buildActivity(cls, next).setup().get();
            }
            print(a, png);
            return a;
        }

        /** Prints the screen of the given activity and saves it. */
        private static void print(Activity a, String png) throws Exception {
            View root = a.getWindow().getDecorView();
            System.out.println(a.getClass().getSimpleName() + " " + root.getWidth() + "x" + root.getHeight() + ":");
            dump(root, "  ");
            // createBitmap rejects a zero width or height, as a view that was never laid out would
            // have, so both are kept at least 1.
            Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (OutputStream os = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("screenshot: " + png);
        }

        private static void dump(View v, String indent) {
            // Views that are GONE or INVISIBLE are skipped together with their whole subtree.
            if (v.getVisibility() != View.VISIBLE) return;
            StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
            if (v.getId() != View.NO_ID) {
                try {
                    // Ids created in code have no resource entry, so getResourceEntryName throws
                    // and the hex id is printed instead.
                    sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
                } catch (RuntimeException e) {
                    sb.append(" #0x").append(Integer.toHexString(v.getId()));
                }
            }
            if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
            // Left and top are relative to the parent, not to the screen.
            sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                    .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
            System.out.println(sb);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                // Each level down is indented by two more spaces.
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
