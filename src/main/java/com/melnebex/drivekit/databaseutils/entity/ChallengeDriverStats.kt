/*
 * Rank, score and trip totals; only trip count and distance are mutable.
 */
package com.melnebex.drivekit.databaseutils.entity

data class ChallengeDriverStats (
    val rank: Int,
    var numberTrip: Int,
    var distance: Double,
    val duration: Double,
    val score: Double)
