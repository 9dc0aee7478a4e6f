package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable
import java.util.Date

/**
 * Represents a streak period.
 * @property distance streak total distance
 * @property duration streak total duration
 * @property startDate streak start date
 * @property endDate streak end date
 * @property tripNumber streak trip count
 */
data class StreakResult(
    val distance: Double,
    val duration: Double,
    val startDate: Date,
    val endDate: Date,
    val tripNumber: Int
) : Serializable
