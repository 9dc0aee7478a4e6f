package com.melnebex.drivekit.vehicle.manager

import java.io.Serializable

/**
 * Server reply to a car or truck creation: the id it gave and whether it created the vehicle.
 */
data class VehicleCreateResponse(
    val vehicleId: String = "",
    val status: Boolean = false
) : Serializable
