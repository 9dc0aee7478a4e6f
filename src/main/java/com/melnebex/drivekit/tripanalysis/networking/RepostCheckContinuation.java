/*
 * Holds the suspended state of TripReposter.repostTrips, such as the address list, the listener, a
 * counter, the reposter and the label. On resumption it hands itself back to repostTrips so the
 * method can continue.
 */
package com.melnebex.drivekit.tripanalysis.networking;

import com.melnebex.drivekit.tripanalysis.listener.CheckRepostListener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class RepostCheckContinuation extends ContinuationImpl {
    public List addresses;
    public CheckRepostListener listener;
    public int count;
    public Object result;
    public TripReposter service;
    public int label;
    public final TripReposter this$0;

    public RepostCheckContinuation(TripReposter SDPTripReposter, Continuation continuation) {
        super(continuation);
        this.this$0 = SDPTripReposter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the re-entry below as a resumption under the Kotlin
        // continuation convention.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.repostTrips(null, 0, null, this);
    }
}
