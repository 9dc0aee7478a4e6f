/*
 * Holds acquired, remaining and total badge counts as plain serializable integers, with no check
 * tying them together.
 */
package com.melnebex.drivekit.driverachievement.badge.model

import java.io.Serializable

data class DKBadgeStatistics(
    val acquired: Int,
    val remaining: Int,
    val total: Int
) : Serializable
