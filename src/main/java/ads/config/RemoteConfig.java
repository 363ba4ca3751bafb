/*
 * Wraps Firebase Remote Config behind a lazily created singleton whose typed getters check a local
 * override map first and otherwise read the remote values. Overrides apply only while
 * AppRunCounter's enabled flag is true and the key is present. init() must run before remote reads
 * can succeed; until then remoteConfig is null and each getter catches the failure and returns its
 * fallback. Because every getter catches exceptions, an override of the wrong type also yields the
 * fallback.
 */
package ads.config;

import android.util.Log;

import app.analytics.AppRunCounter;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfig {

    public static volatile RemoteConfig instance;

    public FirebaseRemoteConfig remoteConfig;
    /**
     * Values must match the getter's type, Boolean, Long or String. Any other type makes the cast
     * throw, and the getter then returns its fallback.
     */
    public Map overrides;

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            RemoteConfig config = new RemoteConfig();
            config.overrides = new HashMap();
            instance = config;
        }
        return instance;
    }

    public final boolean getBoolean(String key) {
        try {
            if (AppRunCounter.getInstance().enabled && this.overrides.containsKey(key)) {
                return (Boolean) this.overrides.get(key);
            }
            // Before init() this throws on the null field, and the catch returns false.
            return this.remoteConfig.getBoolean(key);
        } catch (Exception e) {
            return false;
        }
    }

    public final long getLong(long defaultValue, String key) {
        long timeout = defaultValue;
        try {
            if (AppRunCounter.getInstance().enabled && this.overrides.containsKey(key)) {
                // The key is known to be present, so getOrDefault returns the stored value. A
                // stored null fails unboxing and the catch returns defaultValue.
                return (Long) this.overrides.getOrDefault(key, defaultValue);
            }
            long value = this.remoteConfig.getLong(key);
            // A remote 0 counts as unset: with a default of 5000, a remote 0 returns 5000 and a
            // remote 8000 returns 8000.
            if (value != 0L) {
                timeout = value;
            }
            return timeout;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * The native loader's names for getInstance and getBoolean.
     */
    public static RemoteConfig get() {
        return getInstance();
    }

    public final boolean isEnabled(String key) {
        return getBoolean(key);
    }

    // Kotlin callers (AdCallbackWrapper kind 4) pass an Int default.
    public final long getLong(int defaultValue, String key) {
        return getLong((long) defaultValue, key);
    }

    public final String getString(String key) {
        try {
            if (AppRunCounter.getInstance().enabled && this.overrides.containsKey(key)) {
                return (String) this.overrides.get(key);
            }
            return this.remoteConfig.getString(key);
        } catch (Exception e) {
            return "";
        }
    }

    public final String getStringOr(String key, String defaultValue) {
        try {
            if (AppRunCounter.getInstance().enabled && this.overrides.containsKey(key)) {
                return (String) this.overrides.getOrDefault(key, defaultValue);
            }
            String value = this.remoteConfig.getString(key);
            // An empty remote string counts as unset, so the caller's default is kept.
            if (!"".equals(value)) {
                defaultValue = value;
            }
            return defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public final void init(FirebaseApp app, long seconds) {
        try {
            remoteConfig = FirebaseRemoteConfig.getInstance(app);
            FirebaseRemoteConfigSettings build = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(seconds / 1000)
                    .build();
            this.remoteConfig.setConfigSettingsAsync(build);
            // The returned task is not awaited, so reads made just after init() may still see
            // earlier activated values rather than this fetch.
            this.remoteConfig.fetchAndActivate();
        } catch (Exception e) {
            // Failures are only logged. remoteConfig may then stay null, and the getters keep
            // returning their fallbacks.
            Log.i("AppConfig", "init: ", e);
        }
    }

    public final String getString(String key, String defaultValue) {
        return getStringOr(key, defaultValue);
    }
}
