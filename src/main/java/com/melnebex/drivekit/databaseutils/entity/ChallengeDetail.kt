package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * Results of a challenge: the driver's figures, the challenge's figures and the ranked drivers.
 */
data class ChallengeDetail(
    val challengeId: String,
    val driverStats: ChallengeDriverStats,
    val challengeStats: ChallengeStats,
    val driversRanked: List<ChallengeDriverRanked>?,
    val userIndex: Int,
    val nbDriverRegistered: Int,
    val nbDriverRanked: Int,
    val isRegistered: Boolean,
    val conditionsFilled: Boolean,
    val itinIds: List<String>
) : Serializable
