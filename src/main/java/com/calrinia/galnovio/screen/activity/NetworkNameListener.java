/*
 * Error consumer for an RxJava stream: it writes the throwable as a warning under the StatusBar
 * tag and does nothing else.
 */
package com.calrinia.galnovio.screen.activity;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/** The status bar's operator-name query failed: the label keeps what it showed. */
public final class NetworkNameListener implements Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
        Log.w("StatusBar", "network name", error);
    }
}
