package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.CommonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class AppRunCounter {
    public static volatile AppRunCounter instance;

    public boolean enabled;
    public int appRunCount;
    public final HashSet firstEvents;
    public final ArrayList pending;
    /** Revenue listeners (DeviceActions.logAdRevenueEvent); the app registers none. */
    public final ArrayList listeners = new ArrayList();

    /**
     * Returns the first stored install time in milliseconds. A missing key (read as -1) or any
     * non-positive value is replaced by the current time and saved with apply(), which writes
     * asynchronously.
     */
    public static long getFirstInstallTime(Context context) {
        SharedPreferences pref = context.getSharedPreferences("analytic-pref", 0);
        long installTime = pref.getLong("first_install_time", -1);
        if (installTime <= 0) {
            installTime = System.currentTimeMillis();
            pref.edit().putLong("first_install_time", installTime).apply();
        }
        return installTime;
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized AppRunCounter getInstance() {
        if (instance == null) {
            instance = new AppRunCounter();
        }
        return instance;
    }

    public final void flushPending() {
        Iterator it = pending.iterator();
        if (it.hasNext()) {
            // Any pending entry aborts here with a NullPointerException.
            CommonUtils.checkCast(it.next());
            throw null;
        }
    }

    /**
     * A new counter starts enabled, with a run count of 0, no first events and no pending entries.
     */
    public AppRunCounter() {
        this.firstEvents = new HashSet();
        this.enabled = true;
        this.appRunCount = 0;
        this.pending = new ArrayList();
    }
}
