/*
 * Serializable wrapper that holds fuel estimation results as a list of FuelEstimationContext
 * entries.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AdvancedFuelEstimation internal constructor(val fuelEstimationContext: List<FuelEstimationContext>): Serializable
