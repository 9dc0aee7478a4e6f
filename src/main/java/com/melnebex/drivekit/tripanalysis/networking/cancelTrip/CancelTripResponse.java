/*
 * Immutable body of a successful cancel-trip reply, holding a non-null message that is logged on
 * success.
 */
package com.melnebex.drivekit.tripanalysis.networking.cancelTrip;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class CancelTripResponse {
    private final String message;

    public CancelTripResponse(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }
}
