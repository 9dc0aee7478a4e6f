/*
 * Pairs a theme key with its list of badge levels, kept in list order.
 */
package com.melnebex.drivekit.driverachievement.badge

import java.io.Serializable

data class BadgeResponse(
    val themeKey: String,
    val levels: List<BadgeLevel>
) : Serializable
