/*
 * Holds a fixed pool of four worker threads, named arch_disk_io_0, arch_disk_io_1 and so on by
 * NamedThreadFactory, plus a main-thread Handler that MainThreadExecutor.post creates on first use
 * under lock. On API 28 and above the handler comes from AsyncHandlerFactory.forLooper. Below
 * that, a hidden constructor is called with its boolean flag set to true, and an ordinary Handler
 * is used if that fails.
 */
package app.executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.facebook.appevents.i_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerExecutorHolder extends i_2 {

    /**
     * Guards the one-time creation of mainHandler in MainThreadExecutor.post.
     */
    public final Object lock;
    public final ExecutorService executor;
    /**
     * Volatile so that a handler set under the lock is seen by threads that check it without the
     * lock.
     */
    public volatile Handler mainHandler;

    public HandlerExecutorHolder() {
        super();

        this.lock = new Object();
        this.executor = Executors.newFixedThreadPool(4, new NamedThreadFactory(this));
    }

    public static Handler createMainHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlerFactory.forLooper(looper);
        } else {
            try {
                // Older releases only offer the async handler through a hidden constructor.
                Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
                return constructor.newInstance(
                        looper,
                        null,
                        Boolean.TRUE
                );
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                return new Handler(looper);
            } catch (InvocationTargetException e) {
                return new Handler(looper);
            }
        }
    }
}
