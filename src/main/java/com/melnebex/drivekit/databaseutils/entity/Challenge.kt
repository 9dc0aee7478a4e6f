package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable
import java.util.Date

/**
 * A challenge and the driver's registration state in it.
 */
data class Challenge(
    val challengeId: String,
    val title: String,
    val description: String,
    val conditionsDescription: String?,
    val startDate: Date,
    val endDate: Date,
    val conditions: Map<String, String>,
    val rankKey: String?,
    val themeCode: Int,
    val iconCode: Int,
    val type: Int,
    val isRegistered: Boolean,
    val conditionsFilled: Boolean,
    val driverConditions: Map<String, String>,
    val groups: List<ChallengeGroup>,
    val rules: String?,
    val optinText: String?,
    val status: ChallengeStatus,
    val nbDriverRegistered: Int,
    val nbDriverRanked: Int,
    val rank: Int
) : Serializable
