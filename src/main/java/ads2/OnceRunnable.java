/*
 * Runs a callback only while a shared AtomicBoolean flag is still unset, and sets the flag before
 * calling it; both modes behave the same.
 */
package ads2;

import java.util.concurrent.atomic.AtomicBoolean;

import callback.Callback;

public final class OnceRunnable implements Runnable {

    public final int mode;

    public OnceRunnable(AtomicBoolean atomicBoolean, Callback callback, int mode) {
        this.mode = mode;
        this.done = atomicBoolean;
        this.callback = callback;
    }

    public final Callback callback;
    public final AtomicBoolean done;

    @Override
    public final void run() {
        switch (this.mode){
            case 0: {
                Callback callback = this.callback;
                AtomicBoolean done = this.done;
                // Once the flag is set, by this runnable or any other holder of the same
                // AtomicBoolean, later runs do nothing. Setting it before the call means a
                // callback that re-enters run is not repeated.
                if (!done.get()) {
                    done.set(true);
                    callback.call();
                }
                return;
            }
            // Identical to mode 0.
            default: {
                Callback callback = this.callback;
                AtomicBoolean done = this.done;
                if (!done.get()) {
                    done.set(true);
                    callback.call();
                }
                return;
            }
        }
    }
}
