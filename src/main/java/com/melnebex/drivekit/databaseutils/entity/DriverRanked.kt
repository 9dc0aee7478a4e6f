package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * One driver in a ranking; stored as JSON inside Ranking.
 */
data class DriverRanked(
    val userId: String,
    val pseudo: String?,
    val rank: Int,
    val score: Double,
    val distance: Double
) : Serializable
