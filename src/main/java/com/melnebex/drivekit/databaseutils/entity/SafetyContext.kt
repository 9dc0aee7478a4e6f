/*
 * Serializable per-trip summary of one context's distance, duration, event counts and safety
 * score.
 */
package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

data class SafetyContext(
    val itinId: String,
    val contextId: Int,
    val distance: Double,
    val duration: Double,
    val nbAdh: Int, val nbAccel: Int, val nbDecel: Int,
    val nbAdhCrit: Int, val nbAccelCrit: Int, val nbDecelCrit: Int,
    val safetyScore: Double
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; starts at zero.
     */
    var uniqueId: Long = 0
}
