/*
 * Pairs an id with a label; data-class equality compares both fields.
 */
package com.melnebex.drivekit.databaseutils.entity

data class ChallengeGroup(
    val id: String,
    val label: String
)
