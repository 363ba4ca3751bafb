/*
 * Tears down an ad's dialog and removes its own lifecycle registration when the observed owner is
 * destroyed. Both are held by soft reference, so either may already be gone, and Optional skips
 * any get() that returns null.
 */
package app.ads.util;

import android.app.Dialog;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.SoftReference;
import java.util.Optional;

public final class AdsLifecycleObserver implements DefaultLifecycleObserver {
    public final SoftReference dialogRef;
    public final SoftReference lifecycleRef;

    public AdsLifecycleObserver(SoftReference dialogRef, SoftReference lifecycleRef) {
        this.dialogRef = dialogRef;
        this.lifecycleRef = lifecycleRef;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        StringBuilder sb = new StringBuilder("onDestroy: ");
        // The log reads both references before they are cleared further down.
        sb.append(this.dialogRef.get());
        sb.append(" ");
        SoftReference lifecycleRef = this.lifecycleRef;
        sb.append(lifecycleRef.get());
        Log.d("AdsUtil", sb.toString());
        SoftReference dialogRef = this.dialogRef;
        Optional.ofNullable((Dialog) dialogRef.get()).ifPresent(new app.layout.ActionConsumer(1));
        dialogRef.clear();
        // Kind 0 removes this observer from the lifecycle, so it receives no further events.
        Optional.ofNullable((Lifecycle) lifecycleRef.get()).ifPresent(new ActionConsumer(this, 0));
        lifecycleRef.clear();
    }
}
