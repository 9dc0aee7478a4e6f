package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * Advanced energy estimation recorded during a trip.
 *
 * @property itinId Identifier of the trip the advanced energy is associated to.
 * @property contextId Identifier of the energy estimation context for a set of vehicle settings.
 * @property distance Advanced energy estimation distance.
 * @property duration Advanced energy estimation duration.
 * @property energy Advanced energy estimation energy.
 * @property energyOpti Advanced optimal energy estimation energy.
 * @property energyConsumption Advanced energy estimation energy consumption.
 * @property energyOptiConsumption Advanced optimal energy estimation energy consumption.
 */
data class AdvancedEnergyEstimation(
    val itinId: String,
    val contextId: Int,
    val distance: Double,
    val duration: Double,
    val energy: Double,
    val energyOpti: Double,
    val energyConsumption: Double,
    val energyOptiConsumption: Double
): Serializable {
    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore it; it starts at zero until
     * assigned.
     */
    var uniqueId: Long = 0
}
