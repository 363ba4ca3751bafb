// Stand-in for Firebase Remote Config: answers from the defaults the app sets (an XML resource, parsed) and from values a test sets; fetchAndActivate completes.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Map<String, FirebaseRemoteConfig> INSTANCES = new HashMap<>();
    /** Values a test sets: they stand for what the server would send, and win over the defaults. */
    private static final Map<String, String> REMOTE_VALUES = new ConcurrentHashMap<>();
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private final Context context;
    private final Map<String, String> defaults = new ConcurrentHashMap<>();

    FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static FirebaseRemoteConfig getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseRemoteConfig config = INSTANCES.get(app.getName());
            if (config == null) {
                config = new FirebaseRemoteConfig(app.getApplicationContext());
                INSTANCES.put(app.getName(), config);
            }
            return config;
        }
    }

    /** A test's call: the value the "server" holds for key (null removes it). */
    public static void setRemoteValue(String key, String value) {
        if (value == null) {
            REMOTE_VALUES.remove(key);
        } else {
            REMOTE_VALUES.put(key, value);
        }
    }

    /** A test's call: forget every value set with setRemoteValue. */
    public static void clearRemoteValues() {
        REMOTE_VALUES.clear();
    }

    /**
     * The settings are ignored here, while Firebase Remote Config applies their fetch timeout and
     * minimum fetch interval.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML resource: &lt;defaultsMap&gt;&lt;entry&gt;&lt;key/&gt;&lt;value/&gt;&lt;/entry&gt;...&lt;/defaultsMap&gt;. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser xml = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName()) && key != null) {
                        parsed.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = xml.getText();
                    } else if ("value".equals(tag)) {
                        value = xml.getText();
                    }
                }
            }
        } catch (Exception e) {
            Log.w("FirebaseRemoteConfig", "Caught exception while parsing XML resource. Skipping setDefaults.", e);
            return Tasks.forResult(null);
        }
        defaults.clear();
        defaults.putAll(parsed);
        return Tasks.forResult(null);
    }

    /** Completes at once; true when the "server" holds any value. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(!REMOTE_VALUES.isEmpty());
    }

    private String raw(String key) {
        String v = REMOTE_VALUES.get(key);
        return v != null ? v : defaults.get(key);
    }

    public String getString(String key) {
        String v = raw(key);
        return v != null ? v : "";
    }

    public boolean getBoolean(String key) {
        String v = raw(key);
        // A remote value that is neither a true nor a false form gives false here, while Firebase
        // Remote Config tries the default value before giving false.
        if (v != null) {
            if (TRUE.matcher(v).matches()) {
                return true;
            }
            if (!FALSE.matcher(v).matches()) {
                Log.w("FirebaseRemoteConfig", "\"" + v + "\" for key \"" + key + "\" is not a boolean");
            }
        }
        return false;
    }

    public long getLong(String key) {
        String v = raw(key);
        if (v != null) {
            try {
                // A remote value that is not a long gives 0 here, while Firebase Remote Config
                // falls back to the default value first.
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                Log.w("FirebaseRemoteConfig", "\"" + v + "\" for key \"" + key + "\" is not a long");
            }
        }
        return 0L;
    }
}
