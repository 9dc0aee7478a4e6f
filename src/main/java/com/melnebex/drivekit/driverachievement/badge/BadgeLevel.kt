/*
 * Holds one badge level's text and icon keys, with a numeric progress value and an integer
 * threshold, as a serializable value.
 */
package com.melnebex.drivekit.driverachievement.badge

import java.io.Serializable

data class BadgeLevel(
    val nameKey: String,
    val iconKey: String,
    val defaultIconKey: String,
    val descriptionKey: String,
    val progressKey: String,
    val progressValue: Double,
    val congratsKey: String,
    val threshold: Int
) : Serializable
