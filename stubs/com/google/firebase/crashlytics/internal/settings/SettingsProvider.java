// Stand-in for Firebase Crashlytics' settings source (no settings are fetched here).
package com.google.firebase.crashlytics.internal.settings;

public interface SettingsProvider {
}
