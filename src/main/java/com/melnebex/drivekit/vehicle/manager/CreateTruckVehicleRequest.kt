/*
 * Carries the detection mode, model reference, name and type as plain strings for creating a truck
 * vehicle.
 */
package com.melnebex.drivekit.vehicle.manager

import java.io.Serializable

internal data class CreateTruckVehicleRequest(
    val detectionMode: String,
    val modelRef: String,
    val name: String,
    val type: String
):Serializable
