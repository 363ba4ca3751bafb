package gesture;

/**
 * Marks an observer of a system setting (NotificationSettingsObserver).
 */
public interface SettingsObserver {
}
