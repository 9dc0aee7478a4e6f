/*
 * Callback that receives the CancelTripStatus of a cancel-trip request.
 */
package com.melnebex.drivekit.tripanalysis.networking.cancelTrip;

import androidx.annotation.Keep;

@Keep
public interface CancelTripQueryListener {
    void onResponse(CancelTripStatus status);
}
