/*
 * Records one call linked to an itinerary id, with its timing, duration and distance figures,
 * audio routing and a forbidden flag.
 */
package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * Audio input, output and name may be null, and every other constructor value is required.
 */
data class Call(val itinId : String,
                val start : Double,
                val end : Double,
                val duration : Int,
                val durationPercent : Int,
                val distance : Int,
                val distancePercent : Int,
                val type : CallType,
                val audioSystem : AudioSystem,
                val audioInput : String?,
                val audioOutput : String?,
                val audioName : String?,
                val bluetoothClass: Int,
                val isForbidden: Boolean) : Serializable {
    /**
     * Declared in the body, so it is left out of the generated equals, hashCode, toString and
     * copy, and it starts at 0.
     */
    var uniqueId: Long = 0
}
