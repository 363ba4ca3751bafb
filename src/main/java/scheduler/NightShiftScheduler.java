/*
 * Turns the stored "HH:mm" window into two main-looper runnables, one setting the flag on and one
 * off, each re-posting itself daily. Because both share the static handler, cancel clears both at
 * once.
 */
package scheduler;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.calrinia.galnovio.service.NotificationService;
import com.calrinia.galnovio.util.PrefsUtils;

import java.util.Calendar;

/**
 * Night shift's schedule: keeps the window in "time_from"/"time_to" ("HH:mm") and, on the main
 * looper, turns "night_shift" on at its start and off at its end, every day, until cancelled.
 */
public final class NightShiftScheduler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private NightShiftScheduler() {
    }

    /** Stores the window and arms its next start and end. */
    public static void schedule(Context context, String start, String end) {
        // The runnables holding this context live for days, so using the application context keeps
        // an activity passed in from being held.
        Context app = context.getApplicationContext();
        PrefsUtils.getPreferences(app).edit().putString("time_from", start).putString("time_to", end).apply();
        // Cancelling before posting keeps a reschedule from leaving the old window's runnables
        // running beside the new ones.
        cancel();
        post(app, start, true);
        post(app, end, false);
    }

    /** Drops the armed start and end. */
    public static void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    private static void post(Context app, String time, boolean on) {
        String[] parts = time.split(":");
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        next.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // A time already passed today moves to tomorrow: at 23:00, "22:30" fires in 23.5 hours and
        // "06:00" in 7 hours.
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PrefsUtils.getPreferences(app).edit().putBoolean("night_shift", on).apply();
                app.startService(new Intent(app, NotificationService.class).putExtra("data_id_notification", 13));
                // this is the anonymous runnable itself, so each run re-arms the same action
                // 86,400,000 ms later.
                handler.postDelayed(this, 24 * 60 * 60 * 1000L);
            }
        }, next.getTimeInMillis() - System.currentTimeMillis());
    }
}
