// Stand-in for Firebase Crashlytics' internal logger: writes to logcat under "FirebaseCrashlytics".
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    private static final Logger DEFAULT = new Logger();

    public static Logger getLogger() {
        return DEFAULT;
    }

    public void d(String text) {
        Log.d("FirebaseCrashlytics", text);
    }

    public void v(String text) {
        Log.v("FirebaseCrashlytics", text);
    }
}
