/*
 * Holds the same score and event counts as Safety, tagged with a contextId and with the distance
 * and duration they cover.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SafetyContext(
    val contextId: Int,
    val distance: Double,
    val duration: Double,
    val nbAdh: Int,
    val nbAccel: Int,
    val nbDecel: Int,
    val nbAdhCrit: Int,
    val nbAccelCrit: Int,
    val nbDecelCrit: Int,
    val safetyScore: Double
) : Serializable
