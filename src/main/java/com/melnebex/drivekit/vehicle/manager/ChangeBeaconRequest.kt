/*
 * Serializable data holder with the same four beacon fields as AddBeaconRequest.
 */
package com.melnebex.drivekit.vehicle.manager

import java.io.Serializable

data class ChangeBeaconRequest (
    val major: Int,
    val minor: Int,
    val proximityUuid: String,
    val uniqueId: String
    ) : Serializable{
}
