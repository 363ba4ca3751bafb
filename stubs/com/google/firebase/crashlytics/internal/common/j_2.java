// Stand-in for Firebase Messaging's background sync task (named j_2 by the decompiler): runs when the network is back.
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class j_2 implements Runnable {
    public final Context context;
    public final Object f;

    public j_2(Context context, Object firebaseMessaging) {
        this.context = context;
        this.f = firebaseMessaging;
    }

    public Context a() {
        return context;
    }

    /** Whether the device has a network connection. */
    public boolean b() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    @Override
    public void run() {
        // The stand-in messaging service has nothing to sync.
    }
}
