package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * Represents a streak period and data.
 * @property theme streak category
 * @property best best streak
 * @property current current streak
 */
data class Streak(val theme: StreakTheme, val best: StreakResult, val current: StreakResult) : Serializable
