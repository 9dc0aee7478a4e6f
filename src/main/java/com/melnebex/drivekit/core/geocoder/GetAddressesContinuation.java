/*
 * Keeps the callback, an ArrayList of addresses, the resumed result and label of a suspended
 * ReverseGeocoder.getAddressesKtx call. On resume, invokeSuspend records the result, sets the sign
 * bit of label and re-enters getAddressesKtx with null arguments and itself as continuation.
 */
package com.melnebex.drivekit.core.geocoder;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

/**
 * Continuation class for the [ReverseGeocoder.getAddressesKtx] suspend function
 */
public final class GetAddressesContinuation extends ContinuationImpl {
    public Function1 callback;
    public ArrayList addresses;
    public Object result;
    public int label;
    public final ReverseGeocoder reverseGeocoder;

    public GetAddressesContinuation(ReverseGeocoder reverseGeocoder, Continuation continuation) {
        super(continuation);
        this.reverseGeocoder = reverseGeocoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reverseGeocoder.getAddressesKtx(null, null, null, this);
    }
}
