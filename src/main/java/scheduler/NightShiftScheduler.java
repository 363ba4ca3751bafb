package scheduler;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.calrinia.galnovio.service.NotificationService;
import com.calrinia.galnovio.util.PrefsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Night shift's schedule: keeps the window in "time_from"/"time_to" ("HH:mm") and, on the main
 * looper, turns "night_shift" on at its start and off at its end, every day, until cancelled.
 */
public final class NightShiftScheduler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** The armed start and end: wall-clock alarms that wake the device, so sleep doesn't delay them. */
    private static final List<AlarmManager.OnAlarmListener> alarms = new ArrayList<>();
    private static AlarmManager alarmManager;

    private NightShiftScheduler() {
    }

    /** Stores the window and arms its next start and end. */
    public static void schedule(Context context, String start, String end) {
        Context app = context.getApplicationContext();
        PrefsUtils.getPreferences(app).edit().putString("time_from", start).putString("time_to", end).apply();
        cancel();
        post(app, start, true);
        post(app, end, false);
    }

    /** Drops the armed start and end. */
    public static void cancel() {
        handler.removeCallbacksAndMessages(null);
        for (AlarmManager.OnAlarmListener alarm : alarms) {
            alarmManager.cancel(alarm);
        }
        alarms.clear();
    }

    private static void post(Context app, String time, boolean on) {
        String[] parts = time.split(":");
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        next.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        AlarmManager.OnAlarmListener alarm = new AlarmManager.OnAlarmListener() {
            @Override
            public void onAlarm() {
                alarms.remove(this);
                PrefsUtils.getPreferences(app).edit().putBoolean("night_shift", on).apply();
                app.startService(new Intent(app, NotificationService.class).putExtra("data_id_notification", 13));
                // The same time on the next day.
                post(app, time, on);
            }
        };
        alarms.add(alarm);
        alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), "night_shift", alarm, handler);
    }
}
