/*
 * Carries the same three badge counts as DKBadgeStatistics, in a separate serializable type.
 */
package com.melnebex.drivekit.driverachievement.badge.model

import java.io.Serializable

data class DKBadgeStatisticsData(
    val acquired: Int,
    val remaining: Int,
    val total: Int
) : Serializable
