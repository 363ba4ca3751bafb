// Stand-in for Firebase Crashlytics' core: background initialisation has nothing to set up and completes at once.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public class CrashlyticsCore {
    public Task<Void> doBackgroundInitialization(SettingsProvider settingsProvider) {
        return Tasks.forResult(null);
    }
}
