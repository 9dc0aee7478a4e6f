/*
 * Carries name, model reference, type and a default-vehicle flag for replacing a vehicle.
 */
package com.melnebex.drivekit.vehicle.manager

import java.io.Serializable

internal data class ReplaceVehicleRequest(
    val name: String, val modelRef: String,
    val type: String, val defaultVehicle: Boolean
):Serializable
