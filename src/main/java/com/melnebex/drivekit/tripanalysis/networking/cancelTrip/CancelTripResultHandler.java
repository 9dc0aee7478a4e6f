/*
 * Receives the outcome of a cancel-trip request. Whatever the status, it unregisters the request
 * listener from NetworkingTaskManager under the key that TripUrls builds from the sender's
 * localTripId.
 */
package com.melnebex.drivekit.tripanalysis.networking.cancelTrip;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.tripanalysis.TripUrls;

import kotlin.jvm.internal.Intrinsics;

public final class CancelTripResultHandler {
    public final CancelTripSender tripContext;

    public CancelTripResultHandler(CancelTripSender cancelTripSender) {
        this.tripContext = cancelTripSender;
    }

    public final void handleStatus(CancelTripStatus cancelTripStatus) {
        Intrinsics.checkNotNullParameter(cancelTripStatus, "status");
        NetworkingTaskManager instance = NetworkingTaskManager.INSTANCE;
        // The key must be built the same way it was at registration, from the same localTripId, or
        // the listener stays registered.
        instance.unregisterRequestListener(TripUrls.getCancelTripKey(this.tripContext.localTripId));
    }
}
