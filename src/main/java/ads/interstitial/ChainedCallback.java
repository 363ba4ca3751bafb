/*
 * Callback wrapper that first completes the caller's callback, then starts the next interstitial
 * load if the manager preloads.
 */
package ads.interstitial;

import callback.Callback;

public final class ChainedCallback
        implements Callback {


    public ChainedCallback(InterLoadManager interLoadManager, Callback next, boolean forceShow) {
        this.manager = interLoadManager;
        this.next = next;
        this.forceShow = forceShow;
    }

    public final InterLoadManager manager;
    public final Callback next;
    public final boolean forceShow;

    @Override
    public final void onComplete() {
         InterLoadManager interLoadManager = manager;
         next.onComplete();
        if (interLoadManager.preloadEnabled) {
           // A forced show loads unconditionally; otherwise no load starts while the one-time
           // show-disable counter is positive.
           if (forceShow) {
           interLoadManager.loadInter(null);
         } else {
            interLoadManager.loadInterIfAllowed(null);
         }
        }
    }

}
