/*
 * Callable that reads one piece of network state chosen by type. Type 0 gives whether mobile data
 * is enabled, as a Boolean. Any other value gives the network operator's name as a String.
 */
package com.calrinia.galnovio.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public final class NetworkInfoCallable implements Callable {
    public final int type;
    public final Context context;

    public NetworkInfoCallable(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override
    public final Object call() {
        Object objInvoke;
        int i = this.type;
        Context context = this.context;
        switch (i) {
            case 0:
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                try {
                    // getMobileDataEnabled is hidden, so it is reached through reflection
                    Method declaredMethod = Class.forName(connectivityManager.getClass().getName()).getDeclaredMethod("getMobileDataEnabled");
                    declaredMethod.setAccessible(true);
                    objInvoke = (Boolean) declaredMethod.invoke(connectivityManager);
                } catch (Exception unused) {
                    // Any failure, including a null service or a missing method, reports mobile
                    // data as off.
                    objInvoke = Boolean.FALSE;
                }
                return objInvoke;
            default:
                // Unlike the branch above, nothing here is caught, so an exception here leaves
                // call() unhandled.
                return ((TelephonyManager) context.getSystemService("phone")).getNetworkOperatorName();
        }
    }
}
