/*
 * Serializable value object that pairs a speed limit with distance, duration, their speeding parts
 * and a score.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SpeedLimitContext(val speedLimit: Int,
                             val distance: Int,
                             val duration: Int,
                             val speedingDistance: Int,
                             val speedingDuration: Int,
                             val score: Double): Serializable
