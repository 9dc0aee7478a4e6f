package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * One driver in a challenge ranking; stored as JSON inside ChallengeDetail.
 */
data class ChallengeDriverRanked(
    val nbTrip: Int,
    val pseudo: String?,
    val distance: Double,
    val duration: Double,
    val rank: Int,
    val score: Double
) : Serializable
