/*
 * Holds the suspended state of TripReposter.createItineraryData. This includes the itinerary being
 * built, a label and the last resumed result. When the coroutine resumes, it re-enters that method
 * with this continuation.
 */
package com.melnebex.drivekit.tripanalysis.networking;

import com.melnebex.drivekit.tripanalysis.entity.ItineraryData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItineraryContinuation extends ContinuationImpl {
    public Object result;
    public final TripReposter sender;
    public int label;
    public ItineraryData itinerary;

    public ItineraryContinuation(TripReposter SDPTripReposter, Continuation continuation) {
        super(continuation);
        this.sender = SDPTripReposter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // In the Kotlin continuation convention, setting the sign bit marks the call below as a
        // resumption, so the method continues from its saved label rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.sender.createItineraryData(null, null, false, this);
    }
}
