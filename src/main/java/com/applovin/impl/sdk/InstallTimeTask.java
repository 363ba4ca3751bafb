/*
 * run casts context to android.content.Context and passes it to AppRunCounter.getFirstInstallTime,
 * dropping any returned value, so its only effect is whatever that call does. An object that is
 * not a Context fails with ClassCastException when run executes.
 */
package com.applovin.impl.sdk;

import android.content.Context;

import app.analytics.AppRunCounter;

/**
 * Background step of the analytics start-up (kind 7): reads, and on first run stores, the install
 * time that events report their active day from.
 */
public final class InstallTimeTask implements Runnable {
    public final int kind;
    public final Object counter;
    public final Object context;

    public InstallTimeTask(int kind, Object counter, Object context) {
        this.kind = kind;
        this.counter = counter;
        this.context = context;
    }

    @Override
    public void run() {
        AppRunCounter.getFirstInstallTime((Context) context);
    }
}
