/*
 * Serializable speeding totals and score, with a breakdown by speed limit held as a list of
 * SpeedLimitContext.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Each list entry carries the same five measures as the outer fields, plus its speed limit.
 */
@Keep
data class SpeedingStatistics(val distance: Int,
                              val duration: Int,
                              val speedingDistance: Int,
                              val speedingDuration: Int,
                              val score: Double,
                              val speedLimitContexts: List<SpeedLimitContext>): Serializable
