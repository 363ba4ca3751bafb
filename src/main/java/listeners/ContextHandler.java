package listeners;

import android.content.Context;

import callbacks.ResultCallback;

/**
 * Single-method callback that receives a context and a result callback.
 */
public interface ContextHandler {
    void handle(Context context, ResultCallback callback);
}
