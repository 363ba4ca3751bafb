package com.norravo.common.launcher.ads.nativead;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

// Imports of the generated fields below (not compiled):
/*
import model.AdType;
import model.AdUnit;
*/

/**
 * Holds the resumption state of NativeAdLoader.loadFirstAvailable. Each resume re-enters that
 * method with this object as its last argument.
 */
public final class NativeAdContinuation extends ContinuationImpl {
    // Generated fields of types that are not in the tree (nothing reads them): not compiled.
    /*
    public AdUnit ad;
    */
    public Iterator iterator;
    public NativeAdLoader model;
    /*
    public AdType type;
    */

    public final NativeAdLoader owner;
    /**
     * Holds the value delivered on resume so the re-entered call can read it.
     */
    public Object result;
    public int label;

    public NativeAdContinuation(final NativeAdLoader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call so loading continues from the saved state
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFirstAvailable(null, null, null, this);
    }
}
