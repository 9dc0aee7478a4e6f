/*
 * Wraps the single new vehicle name used to rename a vehicle, as a Serializable value.
 */
package com.melnebex.drivekit.vehicle.manager

import java.io.Serializable

internal data class RenameVehicleRequest(
    val vehicleName: String
):Serializable
