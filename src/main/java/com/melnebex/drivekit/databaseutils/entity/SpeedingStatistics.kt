package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * Represents statistics for speeding
 *
 * @property distance total distance driven
 * @property duration total duration driven
 * @property speedingDistance total distance driven while speeding
 * @property speedingDuration total duration driven while speeding
 * @property score trip speeding score
 */
data class SpeedingStatistics(
    val distance: Int,
    val duration: Int,
    val speedingDistance: Int,
    val speedingDuration: Int,
    val score: Double
) : Serializable
