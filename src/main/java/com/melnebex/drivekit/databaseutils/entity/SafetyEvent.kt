/*
 * Serializable record of one safety event on a trip, with its position, speed, heading and level.
 */
package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

data class SafetyEvent(
    val itinId: String,
    val velocity: Double,
    val value: Double,
    val type: Int,
    val time: Double,
    val longitude: Double,
    val level: Int,
    val latitude: Double,
    val heading: Double,
    val elevation: Double,
    val distance: Double
) : Serializable {
    /**
     * Outside the constructor, so events differing only here compare equal; starts at zero.
     */
    var uniqueId: Long = 0
}
