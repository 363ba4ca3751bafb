/*
 * Receives the outcome of an ad load chain; null means no unit loaded.
 */
package ads2;

public interface AdLoadCallback {
    void onLoaded(AdWrapper adWrapper);
}
