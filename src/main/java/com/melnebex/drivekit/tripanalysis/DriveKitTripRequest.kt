package com.melnebex.drivekit.tripanalysis

/**
 * Addresses of the requests sent through Volley.
 */
internal object DriveKitTripRequest {
    /**
     * Getters, so each read returns the current TripUrls value rather than one fixed at startup.
     */
    val trip: String
        get() = TripUrls.tripUrl

    val sharePositionAuth: String
        get() = TripUrls.sharePositionAuthUrl
}
