/*
 * Holds the state of TripReposter.createPostGeneric across a suspension. That state includes the
 * route, account, vehicle, smartphone data, trip data, the reposter and the label. When resumed,
 * invokeSuspend stores the result, flags the label and calls createPostGeneric again with this
 * continuation, so the method can continue from its saved step.
 */
package com.melnebex.drivekit.tripanalysis.networking;

import com.melnebex.drivekit.tripanalysis.entity.Account;
import com.melnebex.drivekit.tripanalysis.entity.Route;
import com.melnebex.drivekit.tripanalysis.entity.SmartphoneData;
import com.melnebex.drivekit.tripanalysis.entity.TripVehicle;
import com.melnebex.drivekit.tripanalysis.service.recorder.TripData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendTripContinuation extends ContinuationImpl {
    public Route route;
    public Account account;
    public int label;
    public Object result;
    public TripReposter sender;
    public TripData send;
    public TripVehicle tripVehicle;
    public SmartphoneData smartphoneData;
    public final TripReposter this$0;

    public SendTripContinuation(TripReposter SDPTripReposter, Continuation continuation) {
        super(continuation);
        this.this$0 = SDPTripReposter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin continuation convention, the set sign bit tells createPostGeneric this
        // is a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createPostGeneric(null, null, null, false, false, false, this);
    }
}
