package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * Represents scores by road context.
 * @property roadContext road context
 * @property efficiencyScore efficiency score
 * @property safetyScore safety score
 */
data class ScoresRoadContext(
    val roadContext: RoadContext,
    val distance: Double,
    val duration: Double,
    val efficiencyScore: Double,
    val safetyScore: Double
) : Serializable
