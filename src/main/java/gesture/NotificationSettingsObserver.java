/*
 * Watches a secure setting. On each change it reads the setting, with 1 as the default, and then
 * has the concrete observer recheck access and restart. resolver and settingName must be set
 * before a change can arrive, and the instance must be a NotificationSettingsObserverImpl for that
 * cast to succeed.
 */
package gesture;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.calrinia.galnovio.screen.activity.NotificationSettingsObserverImpl;

public abstract class NotificationSettingsObserver
extends ContentObserver
implements SettingsObserver {
    public ContentResolver resolver;
    public String settingName;

    public NotificationSettingsObserver(Handler handler) {
        super(handler);
    }

    public final void onChange(boolean bl) {
        super.onChange(bl);
        Settings.Secure.getInt(this.resolver, this.settingName, 1);
        ((NotificationSettingsObserverImpl)this).checkAccessAndRestart();
    }
}
