package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * Fuel estimation of a trip within one road context.
 */
data class FuelEstimationDrivingContext(
    val itinId: String,
    val contextId: Int,
    val distance: Double,
    val duration: Double,
    val co2Mass: Double,
    val co2Emission: Double,
    val fuelVolume: Double,
    val fuelConsumption: Double
) : Serializable {
    /**
     * Not in the constructor, so equals, hashCode and copy ignore it; it stays 0 until assigned.
     */
    var uniqueId: Long = 0
}
