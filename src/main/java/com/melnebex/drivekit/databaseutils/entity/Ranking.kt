/*
 * Serializable value giving a user's position in a named group's ranking for one period.
 */
package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * Data class equality covers all seven properties, including the mutable userPreviousPosition and
 * the driversRanked list.
 */
data class Ranking(
    val rankingType: RankingType,
    val rankingPeriod: String,
    val groupName: String,
    val userPosition: Int,
    val driversRanked: List<DriverRanked>,
    val nbDriverRanked: Int,
        var userPreviousPosition: Int?
) : Serializable
