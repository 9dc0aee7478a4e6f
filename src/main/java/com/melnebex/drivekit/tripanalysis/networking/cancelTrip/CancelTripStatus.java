package com.melnebex.drivekit.tripanalysis.networking.cancelTrip;

/**
 * Outcome of sending a cancel reason.
 */
public enum CancelTripStatus {
    /**
     * Two outcomes only: the reason reached the server, or it did not.
     */
    NO_ERROR, FAILED_TO_SEND_REASON
}
