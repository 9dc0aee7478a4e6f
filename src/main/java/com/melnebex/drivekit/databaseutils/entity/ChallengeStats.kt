/*
 * Immutable counts of drivers and trips, with distance, duration, score, and minimum and maximum
 * scores.
 */
package com.melnebex.drivekit.databaseutils.entity

data class ChallengeStats (
    val numberDriver: Int,
    val numberTrip: Int,
    val distance: Double,
    val duration: Double,
    val score: Double,
    val minScore: Double,
    val maxScore: Double,
)
