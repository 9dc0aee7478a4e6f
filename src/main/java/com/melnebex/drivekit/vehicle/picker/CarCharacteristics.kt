package com.melnebex.drivekit.vehicle.picker

import java.io.Serializable

/**
 * Characteristics of a car version.
 */
data class CarCharacteristics(val base: VehicleBaseCharacteristics) : Serializable
