/*
 * Describes one ranked driver: user id, a pseudo that may be null, rank, score and distance.
 */
package com.melnebex.drivekit.driverachievement.ranking

import java.io.Serializable

data class DriverRankedResponse(
    val userId: String,
    val pseudo: String?,
    val rank: Int,
    val score: Double,
    val distance: Double
): Serializable
