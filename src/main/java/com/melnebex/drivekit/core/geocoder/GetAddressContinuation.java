/*
 * Keeps the callback, resumed result and label of a suspended ReverseGeocoder.getAddress call. On
 * resume, invokeSuspend records the result and re-enters getAddress with null and zero arguments
 * and itself as continuation.
 */
package com.melnebex.drivekit.core.geocoder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

/**
 * Continuation class for the [ReverseGeocoder.getAddress] suspend function
 */
public final class GetAddressContinuation extends ContinuationImpl {
    public Function1 callback;
    public Object result;
    public int label;
    public final ReverseGeocoder reverseGeocoder;

    public GetAddressContinuation(ReverseGeocoder reverseGeocoder, Continuation continuation) {
        super(continuation);
        this.reverseGeocoder = reverseGeocoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR sets the sign bit while the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.reverseGeocoder.getAddress(null, 0.0d, 0.0d, 0L, null, this);
    }
}
