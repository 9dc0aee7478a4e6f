package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * Represents scores by time range.
 * @property synthesisType synthesis period
 * @property overall overall score
 * @property currentWeek current week score
 * @property currentMonth current month score
 */
data class ScoresTimeRange(
    val synthesisType: SynthesisType,
    val overall: Double,
    val currentWeek: Double,
    val currentMonth: Double
) : Serializable
