/*
 * Each slot's loadAd gets its own completion lambda that counts down a shared counter while a
 * main-looper timer runs against it. Both paths go through finish, and the AtomicBoolean lets only
 * the first of them complete the callback.
 */
package ads.loader;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import admodel.Listener2;
import callback.Callback;

/**
 * Loads several ad slots at once and completes the callback exactly once: when every slot has
 * finished loading, or when maxWaitMs has passed, whichever comes first.
 */
public final class NativeAdBatchLoader {
    public final List items;
    public final long maxWaitMs;

    public NativeAdBatchLoader(List items, long maxWaitMs) {
        this.items = items;
        this.maxWaitMs = maxWaitMs;
    }

    public void load(Callback callback) {
        AtomicBoolean done = new AtomicBoolean(false);
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable finish = () -> {
            // The timer and the last slot may both reach finish; compareAndSet lets exactly one of
            // them call onComplete.
            if (done.compareAndSet(false, true)) {
                callback.onComplete();
            }
        };
        // With no slots no completion would ever arrive, so the callback runs at once and no timer
        // is posted.
        if (items.isEmpty()) {
            finish.run();
            return;
        }
        handler.postDelayed(finish, maxWaitMs);
        AtomicInteger pending = new AtomicInteger(items.size());
        for (Object item : items) {
            ((Listener2) item).loadAd(() -> {
                // Example: three slots start pending at 3, and the third completion takes it to 0,
                // cancels the pending timer and finishes.
                if (pending.decrementAndGet() == 0) {
                    handler.removeCallbacks(finish);
                    finish.run();
                }
            });
        }
    }
}
