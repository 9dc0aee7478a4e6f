package com.melnebex.drivekit.vehicle.manager.beacon

import java.io.Serializable

/**
 * Server reply to a beacon lookup by unique id.
 */
data class VehicleGetBeaconIdResponse(
    val proximityUuid: String = "",
    val major: Int = -1,
    val minor: Int = -1,
    val uniqueId: String = ""
) : Serializable
