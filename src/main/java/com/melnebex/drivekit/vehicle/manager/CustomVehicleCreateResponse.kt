/*
 * Custom vehicle creation result whose unset fields default to error code -1 and status false.
 */
package com.melnebex.drivekit.vehicle.manager

import java.io.Serializable

internal data class CustomVehicleCreateResponse(
    val errorCode: Int = -1,
    val status: Boolean = false
): Serializable
