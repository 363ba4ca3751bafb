/*
 * A start-flow screen that gives its base class a context, a screen name and a way to wait for the
 * ad slot, then replaces itself with MainActivity when onAdReady is called.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.Context;
import android.content.Intent;

import ads.config.AdLoadCallback;
import ads.config.AdManager;

import com.lanrivio.base.startpage.startpage.BaseStartCustomActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import pending.PendingCall;

/**
 * The start flow's theme step, opened after the start pages; Done or Skip lead to the main
 * screen.
 */
public final class StartWallpaperActivity extends BaseStartCustomActivity {
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getScreen() {
        return "started_background";
    }

    /**
     * Suspends until the start ad slot is done (shown and closed, or none to show).
     */
    @Override
    public Object getAdSlot(Continuation continuation) {
        // The continuation is wrapped in a PendingCall and handed to the load callback, which
        // resumes the waiting coroutine once the slot is done.
        AdManager.getInstance().getAdSource().load(this, new AdLoadCallback(new PendingCall(continuation), 0));
        // Returning the suspended marker tells the Kotlin caller to wait for that resumption
        // instead of taking a value now.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public void onAdReady() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes this screen from the back stack, so Back from the main screen does not
        // return to the start flow.
        finish();
    }
}
