/*
 * Fuel and CO2 figures for one road context; the stored FuelEstimationDrivingContext adds itinId
 * and uniqueId to these fields.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FuelEstimationContext(
    val contextId: Int,
    val distance: Double,
    val duration: Double,
    val co2Mass: Double,
    val co2Emission: Double,
    val fuelVolume: Double,
    val fuelConsumption: Double
) : Serializable
