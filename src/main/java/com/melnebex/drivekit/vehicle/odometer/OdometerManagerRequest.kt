package com.melnebex.drivekit.vehicle.odometer

import java.io.Serializable

/**
 * Bodies of the odometer requests.
 */
object OdometerManagerRequest {

    /** A reading to add, or the new distance of a reading. */
    data class OdometerDistanceRequest(val distance: Double) : Serializable
}
