/*
 * One no-argument callback; onGoneResult carries no details of the launch.
 */
package app.widget2;

/** Told after the open-app tile has launched the app. */
public interface GoneListener {
    void onGoneResult();
}
