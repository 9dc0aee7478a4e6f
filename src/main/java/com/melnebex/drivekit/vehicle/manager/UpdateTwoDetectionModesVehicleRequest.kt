/*
 * Bundles two DetectionMode values with two vehicle ids into one Serializable request for changing
 * two vehicles' detection modes.
 */
package com.melnebex.drivekit.vehicle.manager

import com.melnebex.drivekit.databaseutils.entity.DetectionMode
import java.io.Serializable

internal data class UpdateTwoDetectionModesVehicleRequest(
    val detectionMode1: DetectionMode, val detectionMode2: DetectionMode,
    val vehicleId1: String, val vehicleId2: String
):Serializable
