/*
 * A stateless Callback whose only method is empty, so completing it has no effect.
 */
package app.splash;

import callback.Callback;

/**
 * Callback for a consent check made after ads were already allowed: the splash does not wait for
 * it, so completing it does nothing.
 */
public final class ShowInterListener implements Callback {
    @Override
    public void onComplete() {
    }
}
