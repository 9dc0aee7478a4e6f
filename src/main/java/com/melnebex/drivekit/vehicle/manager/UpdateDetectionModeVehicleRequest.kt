/*
 * Holds one typed DetectionMode, not a String as in truck creation, for updating a vehicle.
 */
package com.melnebex.drivekit.vehicle.manager

import com.melnebex.drivekit.databaseutils.entity.DetectionMode
import java.io.Serializable

internal data class UpdateDetectionModeVehicleRequest(val detectionMode: DetectionMode):Serializable
