/*
 * Pairs one ranked entry with a list of ranked drivers and a separately stored count, which is not
 * derived from the list size.
 */
package com.melnebex.drivekit.driverachievement.ranking

import java.io.Serializable

data class RankingResponse(
    val userRanked: DriverRankedResponse,
    val driversRanked: List<DriverRankedResponse>,
    val nbDriverRanked: Int
): Serializable
