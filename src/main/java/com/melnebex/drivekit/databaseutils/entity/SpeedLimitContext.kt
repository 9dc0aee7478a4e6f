package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * Represents statistics by speed limit.
 *
 * @property itinId itinerary id
 * @property speedLimit speed limit
 * @property score score
 */
data class SpeedLimitContext(
    val itinId: String,
    val speedLimit: Int,
    val distance: Int,
    val duration: Int,
    val speedingDistance: Int,
    val speedingDuration: Int,
    val score: Double
) : Serializable {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; it stays
     * 0 until assigned.
     */
    var uniqueId: Long = 0

}
