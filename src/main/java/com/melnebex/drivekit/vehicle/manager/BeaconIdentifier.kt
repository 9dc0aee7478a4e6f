/*
 * Serializable beacon identity; data class equality needs major, minor, UUID and unique id all to
 * match.
 */
package com.melnebex.drivekit.vehicle.manager

import java.io.Serializable

data class BeaconIdentifier(val major: Int,
                            val minor: Int,
                            val proximityUuid: String,
                            val uniqueId: String):Serializable{
}
