package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * Eco-driving scores of a trip within one road context.
 */
data class EcoDrivingContext(
    val itinId: String,
    val contextId: Int,
    val distance: Double,
    val duration: Double,
    val efficiencyScore: Double,
    val scoreAccel: Double,
    val scoreMain: Double,
    val scoreDecel: Double
) : Serializable {
    /**
     * Not in the constructor, so equals, hashCode and copy ignore it; it stays 0 until assigned.
     */
    var uniqueId: Long = 0
}
