/*
 * Carries the cancellation reason as the body of the cancel-trip PUT request.
 */
package com.melnebex.drivekit.tripanalysis.networking.cancelTrip

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CancelTripRequest(val reason: String): Serializable
