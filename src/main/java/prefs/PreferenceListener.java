/*
 * Reacts only to the language key; other preference changes are ignored.
 */
package prefs;

import android.app.Application;
import android.content.SharedPreferences;

import com.bumptech.glide.AppUtils;
import com.calrinia.galnovio.ControlApplication;

/**
 * Keeps the application's language in step with the stored choice: a new "language_selected"
 * switches the locale that ControlApplication.getResources applies.
 */
public final class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Application application;

    /**
     * SharedPreferences holds registered listeners weakly, so whoever registers this must keep a
     * reference to it or it stops being called.
     */
    public PreferenceListener(Application application) {
        this.application = application;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Comparing from the literal keeps a null key, which clear() can report on newer Android
        // versions, from throwing.
        if ("language_selected".equals(key)) {
            ((ControlApplication) this.application).language = AppUtils.getSelectedLanguage(this.application, true);
        }
    }
}
