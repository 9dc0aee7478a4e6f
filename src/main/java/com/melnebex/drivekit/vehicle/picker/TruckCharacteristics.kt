package com.melnebex.drivekit.vehicle.picker

import java.io.Serializable

/**
 * Characteristics of a truck version, with its gross vehicle weight rating (ptac).
 */
data class TruckCharacteristics @JvmOverloads constructor(
    val base: VehicleBaseCharacteristics,
    val ptac: Double = 0.0
) : Serializable
